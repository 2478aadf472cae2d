/*
 * Robolectric tests for the start screen. Each test builds a fresh MainActivity, taps a button or
 * sends the back key, and then checks the dialog shown or the intent that would start. Most of
 * those intents are views of store listings, built from STORE plus a package name. Started intents
 * and dialogs are captured by Robolectric rather than launched, so each check reads them back from
 * the shadows.
 */
package com.zalvitro.androidapps.wasla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Listing URLs in these tests are this prefix followed by a package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private MainActivity activity;

    @Before
    public void start() {
        // setup() drives the activity through create, start, resume and visible, so its views and
        // listeners are in place before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next_started() {
        // Each call returns the oldest started intent not yet read, or null if there is none. Two
        // consecutive starts therefore need two calls, in the same order.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Dialog click_for_dialog(int button) {
        activity.findViewById(button).performClick();
        // Returns the dialog most recently shown, so it must be called right after the click that
        // opens it.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void starts_with_its_buttons_and_ads() {
        assertEquals("Go", activity.btn_go.getText().toString());
        assertNotNull(activity.btn_about);
        assertNotNull(activity.btn_more_apps);
        assertNotNull(activity.btn_rate);
        assertNotNull(activity.adview);
    }

    @Test
    public void about_dialog_opens_listings_and_privacy_and_closes() {
        Dialog dialog = click_for_dialog(R.id.btn_main_about);
        assertTrue(dialog instanceof Custom_Dialog_about);
        dialog.findViewById(R.id.img_app_scratch_dlgab).performClick();
        Intent store = next_started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.zalvitro.androidapps.scratchandanswer", store.getDataString());
        dialog.findViewById(R.id.btn_dlg_privacy).performClick();
        // The privacy button starts a second intent. It is read here after the store intent was
        // already taken off the queue.
        assertEquals("http://apps-author.example/p/privacy.html", next_started().getDataString());
        dialog.findViewById(R.id.btn_dlg_yesab).performClick();
        assertFalse(dialog.isShowing());
        // Closing the about dialog leaves the start screen running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void more_apps_opens_its_screen_whose_images_open_their_listings() {
        activity.btn_more_apps.performClick();
        Intent intent = next_started();
        assertEquals(More_apps_act.class.getName(), intent.getComponent().getClassName());
        // Building More_apps_act from the captured intent starts it as MainActivity would have.
        More_apps_act more = Robolectric.buildActivity(More_apps_act.class, intent).setup().get();
        assertNotNull(more.myadview);
        more.findViewById(R.id.img_app_cards).performClick();
        assertEquals(STORE + "com.zalvitro.androidapps.funmatchmemory",
                shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void rate_opens_this_apps_own_listing() {
        activity.btn_rate.performClick();
        assertEquals(STORE + "com.zalvitro.androidapps.wasla", next_started().getDataString());
    }

    @Test
    public void back_key_opens_exit_dialog_whose_no_cancels_and_yes_finishes() {
        // Only a key-down event is sent, so the exit dialog must open on the down event alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Custom_Dialog);
        assertFalse(activity.isFinishing());
        // An app image in the exit dialog opens its listing while the dialog stays up.
        dialog.findViewById(R.id.img_app_maths_dlg).performClick();
        assertEquals(STORE + "com.zalvitro.androidapps.math", next_started().getDataString());
        dialog.findViewById(R.id.btn_dlg_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press shows a new dialog, so getLatestDialog returns that one and not the
        // dismissed one.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dlg_yes).performClick();
        // Yes finishes the activity itself, not just the dialog.
        assertTrue(activity.isFinishing());
    }
}
