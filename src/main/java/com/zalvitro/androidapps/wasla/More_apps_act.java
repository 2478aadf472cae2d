/*
 * Full-screen grid of image buttons, each opening the Play Store page of one related app, together
 * with a banner ad. onCreate inflates the layout, then set_app_pic looks up every button before
 * registering this activity as their shared click listener, and finally load_ads requests the
 * banner. onClick maps each view id to a package suffix, and goto_app turns that suffix into a
 * store link and launches it. Adding an app means adding a field, a lookup, a listener
 * registration and a case in the switch.
 */
package com.zalvitro.androidapps.wasla;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class More_apps_act extends Activity implements View.OnClickListener {
    /**
     * One field per store button; each is filled in set_app_pic_ids and must be non-null before
     * set_app_pic_onclick runs, so every id has to exist in activity_more_apps_act.
     */
    ImageButton nilesat;
    ImageButton barcode;
    ImageButton english;
    /**
     * Banner view, filled in load_ads rather than with the buttons.
     */
    AdView myadview;
    ImageButton scratch;
    ImageButton maths;
    ImageButton coloring;
    ImageButton blagues_fr;
    ImageButton blagues_mar;
    ImageButton call_recorder;
    ImageButton voice_changer;
    ImageButton tile_puzzle;
    ImageButton abc;
    ImageButton  matchcards;
    ImageButton  tattoo;
    ImageButton  bubbles;
    ImageButton  medicaments;
    ImageButton coran_fr;
    ImageButton torch;
    ImageButton puzzle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps_act);
        set_app_pic();
        load_ads();

    }

    /**
     * The lookups must come before the listener registration, which dereferences every field.
     */
    private void set_app_pic() {
        set_app_pic_ids();
        set_app_pic_onclick();

    }

    /**
     * All nineteen buttons are registered here; a button looked up but left out of this list would
     * still be drawn but would do nothing when tapped.
     */
    private void set_app_pic_onclick() {
        abc.setOnClickListener(this);
        barcode.setOnClickListener(this);
        blagues_fr.setOnClickListener(this);
        blagues_mar.setOnClickListener(this);
        bubbles.setOnClickListener(this);
        call_recorder.setOnClickListener(this);
        coloring.setOnClickListener(this);
        coran_fr.setOnClickListener(this);
        english.setOnClickListener(this);
        matchcards.setOnClickListener(this);
        maths.setOnClickListener(this);
        medicaments.setOnClickListener(this);
        nilesat.setOnClickListener(this);
        puzzle.setOnClickListener(this);
        scratch.setOnClickListener(this);
        tattoo.setOnClickListener(this);
        tile_puzzle.setOnClickListener(this);
        torch.setOnClickListener(this);
        voice_changer.setOnClickListener(this);
    }

    /**
     * findViewById returns null for an id missing from the layout, which would surface as a
     * NullPointerException in the listener step.
     */
    private void set_app_pic_ids() {
        abc=(ImageButton)findViewById(R.id.img_app_abc) ;
        barcode = (ImageButton) findViewById(R.id.img_app_barcode);
        blagues_fr = (ImageButton) findViewById(R.id.img_app_blagues_fr);
        blagues_mar = (ImageButton) findViewById(R.id.img_app_blagues_mar);
        bubbles=(ImageButton)findViewById(R.id.img_app_bubbles) ;
        // Field names and view ids do not always match, as with call_recorder and img_app_recorder
        // here; onClick switches on the id, not on the field.
        call_recorder = (ImageButton) findViewById(R.id.img_app_recorder);
        coloring = (ImageButton) findViewById(R.id.img_app_coloring);
        coran_fr = (ImageButton) findViewById(R.id.img_app_coran_fr);
        english = (ImageButton) findViewById(R.id.img_app_english);
        matchcards=(ImageButton) findViewById(R.id.img_app_cards);
        maths = (ImageButton) findViewById(R.id.img_app_maths);
        medicaments=(ImageButton)findViewById(R.id.img_app_medicaments) ;
        nilesat = (ImageButton) findViewById(R.id.img_app_nilesat);
        puzzle=(ImageButton)findViewById(R.id.img_app_puzzle) ;
        scratch = (ImageButton) findViewById(R.id.img_app_scratch);
        tattoo=(ImageButton)findViewById(R.id.img_app_tattoo) ;
        tile_puzzle=(ImageButton)findViewById(R.id.img_app_tile) ;
        torch=(ImageButton)findViewById(R.id.img_app_torch) ;
        voice_changer=(ImageButton)findViewById(R.id.img_app_voice) ;
    }

    private void load_ads() {
        // The banner loads once per onCreate, with a default request that has no extra targeting.
        myadview = (AdView) findViewById(R.id.adv_more_apps);
        AdRequest myadrequest = new AdRequest.Builder().build();
        myadview.loadAd(myadrequest);
    }

    @Override
    public void onClick(View v) {
        // Several suffixes differ from their id names, for example img_app_cards maps to
        // funmatchmemory and img_app_tile to tilepuzzle, so this switch is the only place that
        // ties a button to its store package.
        switch (v.getId()) {
            case R.id.img_app_nilesat:
                goto_app("nilesatchannels");
                break;
            case R.id.img_app_barcode:
                goto_app("barcodscanner");
                break;
            case R.id.img_app_scratch:
                goto_app("scratchandanswer");
                break;
            case R.id.img_app_maths:
                goto_app("math");
                break;
            case R.id.img_app_coloring:
                goto_app("coloringapp");
                break;
            case R.id.img_app_english:
                goto_app("englishdictionary");
                break;
            case R.id.img_app_blagues_fr:
                goto_app("blaguesfrancaises");
                break;
            case R.id.img_app_blagues_mar:
                goto_app("blaguesmarocaines");
                break;
            case R.id.img_app_recorder:
                goto_app("callrecorder");
                break;
            case R.id.img_app_voice:
                goto_app("voicechanger");
                break;
            case R.id.img_app_tile:
                goto_app("tilepuzzle");
                break;
            case R.id.img_app_abc:
                goto_app("abcsmatchmemory");
                break;
            case R.id.img_app_bubbles:
                goto_app("bubblesonsky");
                break;
            case R.id.img_app_cards:
                goto_app("funmatchmemory");
                break;
            case R.id.img_app_medicaments:
                goto_app("medicaments");
                break;
            case R.id.img_app_coran_fr:
                goto_app("coranenfrancais");
                break;
            case R.id.img_app_puzzle:
                goto_app("simplekidspuzzle");
                break;
            case R.id.img_app_tattoo:
                goto_app("tattou");
                break;
            case R.id.img_app_torch:
                goto_app("torch");
                break;
            // Clicks from any id without a case are ignored.
            default:
                break;
        }
    }

    private void goto_app(String name_of_app) {
        // Example: "torch" gives ...details?id=com.zalvitro.androidapps.torch.
        String app_link = "https://play.google.com/store/apps/details?id=com.zalvitro.androidapps." + name_of_app;
        try {
            // Uri.parse does not validate its input, so any suffix produces an intent; only
            // startActivity can fail.
            Intent mIt = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
            // NO_HISTORY drops the store page from the back stack once the user leaves it, and
            // SINGLE_TOP avoids stacking a second copy of an activity already on top.
            mIt.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            mIt.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mIt.addFlags(Intent.FLAG_FROM_BACKGROUND);

            // Started from this activity itself, so no separate owner reference is needed, unlike
            // in the dialogs.
            startActivity(mIt);
        } catch (Exception e) {
            // A failed launch is only logged, and the grid stays where it is.
            e.printStackTrace();

        }
    }
}
