/*
 * Home screen: a start button opens the riddle screen, and other buttons open the about dialog,
 * the more-apps screen and this app's own Play Store page. onCreate wires the buttons, then
 * load_ads requests a banner and an interstitial that shows itself as soon as it has loaded. Back,
 * whether it arrives through onKeyDown or onBackPressed, opens the exit dialog instead of closing
 * the screen; that dialog finishes the activity only when the user confirms.
 */
package com.zalvitro.androidapps.wasla;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    Button btn_go;
    Button btn_about;
    Button btn_more_apps;
    Button btn_rate;
    /**
     * Kept as a field because the load listener reads it back to check isLoaded and call show.
     */
    InterstitialAd interstitialAd;
    AdView adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn_go = (Button) findViewById(R.id.btn_go_main);
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent to Questions_activity, with no extras, so the riddle screen
                // always starts from its own initial state.
                Intent intent = new Intent(MainActivity.this, Questions_activity.class);
                startActivity(intent);
            }
        });

        set_btns();
        load_ads();
    }

    private void set_btns() {
        btn_about = (Button) findViewById(R.id.btn_main_about);
        btn_more_apps = (Button) findViewById(R.id.btn_main_more_apps);
        btn_rate = (Button) findViewById(R.id.btn_main_rate_app);

        btn_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_dialog_about();
            }
        });
        btn_more_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, More_apps_act.class));
            }
        });
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getPackageName() points the link at the package this build is installed as,
                    // not at a fixed id.
                    Intent mIt = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    mIt.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    mIt.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mIt.addFlags(Intent.FLAG_FROM_BACKGROUND);

                    startActivity(mIt);
                } catch (Exception e) {
                    // If no app can open the link, the error is logged and nothing is shown to the
                    // user.
                    e.printStackTrace();

                }
            }
        });
    }

    private void load_ads() {
        adview = (AdView) findViewById(R.id.adv_main);
        AdRequest myadrequest = new AdRequest.Builder().build();
        adview.loadAd(myadrequest);
        // The ad unit id must be set before loadAd is called, so these steps keep this order.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The interstitial is shown from its own load callback, so it appears as soon as
                // the single request made in onCreate returns.
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // The exit dialog decides whether the activity closes, so back does not finish it here.
        show_dialog_on_exit();
    }

    private void show_dialog_on_exit() {
        Custom_Dialog dlg = new Custom_Dialog(MainActivity.this);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dlg.show();
    }

    private void show_dialog_about() {
        Custom_Dialog_about dlgab = new Custom_Dialog_about(MainActivity.this);
        dlgab.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dlgab.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling, which would finish the
        // activity, does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show_dialog_on_exit();
            return true;
        } else {
            // All other keys keep their normal behaviour.
            return super.onKeyDown(keyCode, event);
        }
    }
}
