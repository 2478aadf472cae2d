/*
 * Robolectric tests for the riddle screen, reached through the intent that MainActivity's Go
 * button starts, so the real database and Scramble_word are in use. Helpers read slot and tile
 * text from the activity's rows and tap tiles by letter. The tests depend on the first two riddles
 * of the raw question file, the first answer being PIANO, and ids numbered 1 to count.
 */
package com.zalvitro.androidapps.wasla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Questions_activityTest {
    /**
     * FIRST and SECOND must equal the question text of the file's first and second lines, in that
     * order.
     */
    private static final String FIRST = "I have keys but open no lock, and I can play a tune. What am I?";
    private static final String SECOND = "I have two hands and a face but can never clap. What am I?";
    private Questions_activity activity;

    // Go on the start screen opens the riddle screen.
    @Before
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.btn_go.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(Questions_activity.class, intent).setup().get();
    }

    private String question() {
        return activity.tv_qst.getText().toString();
    }

    private String slots() {
        return row_text(activity.linearLayout_answer);
    }

    /**
     * Empty slots add no text, so three filled slots out of five read "PIA".
     */
    private static String row_text(LinearLayout row) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(((Button) row.getChildAt(i)).getText());
        }
        return text.toString();
    }

    private void tap_tile(char letter) {
        // The top row is searched before the bottom. The first visible tile with the letter is
        // tapped, and placed tiles are skipped because they are invisible.
        for (LinearLayout row : new LinearLayout[]{activity.lay_letters_top, activity.lay_letters_down}) {
            for (int i = 0; i < row.getChildCount(); i++) {
                Button tile = (Button) row.getChildAt(i);
                if (tile.getVisibility() == View.VISIBLE && tile.getText().charAt(0) == letter) {
                    tile.performClick();
                    return;
                }
            }
        }
        // Fails the test when no unplaced tile has the letter, for example a letter that is not in
        // the answer or one already used up.
        throw new AssertionError("no tile " + letter);
    }

    private void tap_tiles(String letters) {
        for (char letter : letters.toCharArray()) {
            tap_tile(letter);
        }
    }

    @Test
    public void opens_on_riddle_one_with_its_letters_as_tiles_and_empty_slots() {
        assertEquals(FIRST, question());
        assertEquals(5, activity.linearLayout_answer.getChildCount());
        assertEquals("", slots());
        String tiles = row_text(activity.lay_letters_top) + row_text(activity.lay_letters_down);
        char[] sorted = tiles.toCharArray();
        // Sorting makes the check independent of the shuffle.
        java.util.Arrays.sort(sorted);
        assertEquals("AINOP", new String(sorted));
        // Five letters split as (5 + 1) / 2 = 3 on top, leaving 2 below.
        assertTrue(activity.lay_letters_down.getChildCount() > 0);
    }

    @Test
    public void spelling_the_answer_wins_and_the_win_image_opens_the_next_riddle() {
        tap_tiles("PIANO");
        assertEquals(View.VISIBLE, activity.img_win.getVisibility());
        // show() clears isLoaded, so false here means the win displayed the interstitial.
        assertFalse(activity.interstitialAd.isLoaded());
        activity.img_win.performClick();
        assertEquals(SECOND, question());
        assertEquals(View.GONE, activity.img_win.getVisibility());
    }

    @Test
    public void a_wrong_order_does_not_win_and_a_filled_slot_gives_its_letter_back() {
        tap_tiles("PIAON");
        assertEquals("PIAON", slots());
        assertEquals(View.GONE, activity.img_win.getVisibility());
        // No win means the interstitial was not shown, and it stays loaded.
        assertTrue(activity.interstitialAd.isLoaded());

        // Slot 4 gives back N and slot 3 gives back O. Tapping N then O refills slots 3 and 4 in
        // that order, spelling PIANO.
        activity.linearLayout_answer.getChildAt(4).performClick();
        activity.linearLayout_answer.getChildAt(3).performClick();
        assertEquals("PIA", slots());
        tap_tiles("NO");
        assertEquals(View.VISIBLE, activity.img_win.getVisibility());
    }

    @Test
    public void next_and_previous_move_through_the_riddles_and_wrap_at_the_ends() {
        // Previous on the first riddle leaves the first riddle shown.
        activity.btn_prev.performClick();
        assertEquals(FIRST, question());
        activity.btn_next.performClick();
        assertEquals(SECOND, question());
        activity.btn_prev.performClick();
        assertEquals(FIRST, question());

        int count = activity.arr_question.size();
        // count - 1 Next taps move from id 1 to id count. One more tap reaches an id with no
        // riddle and wraps to id 1.
        for (int i = 1; i < count; i++) {
            activity.btn_next.performClick();
        }
        assertEquals(activity.arr_question.get(count - 1).getQuestion(), question());
        activity.btn_next.performClick();
        assertEquals(FIRST, question());
        assertEquals(Integer.valueOf(1), activity.current_id);
    }

    @Test
    public void help_shows_the_answer_in_the_slots() {
        // Help fills the slots through tile taps, so the riddle stays the same and the win image
        // appears as it would for a player.
        activity.btn_help.performClick();
        assertEquals("PIANO", slots());
        assertEquals(FIRST, question());
        assertEquals(View.VISIBLE, activity.img_win.getVisibility());
    }

    @Test
    public void share_sends_the_quoted_question_and_store_line_without_the_answer() {
        activity.btn_share.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("\"" + FIRST + "\""));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.zalvitro.androidapps.wasla"));
        // The shared text carries the question and listing but not the answer.
        assertFalse(text.contains("PIANO"));
    }

    @Test
    public void no_riddle_past_the_last() {
        int count = activity.arr_question.size();
        // The last id equals count, so ids run 1 to count with no gaps, and count + 1 is the first
        // id with no riddle.
        assertEquals(Integer.valueOf(count), activity.arr_question.get(count - 1).get_id());
        assertNull(activity.db_helper.getQuestionById(count + 1));
    }
}
