/*
 * Shows an exit dialog over the activity that created it, with six image buttons that open Play
 * Store pages of related apps, plus yes and no buttons. onCreate inflates the layout, then
 * set_buttons looks up every view and only after that registers this dialog as the single click
 * listener for all eight of them. onClick dispatches on the clicked view's id: an image button
 * passes a package suffix to goto_app, yes finishes the owning activity, and no just cancels the
 * dialog.
 */
package com.zalvitro.androidapps.wasla;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

public class Custom_Dialog extends Dialog implements View.OnClickListener {

    /**
     * Activity that created the dialog; yes calls finish() on it, and it is the context that
     * launches the store intents.
     */
    public Activity act;
    public ImageButton nilesat;
    public ImageButton barcode;
    public ImageButton scratch;
    public ImageButton english;
    public ImageButton maths;
    public ImageButton coloring;
    public Button yes;
    public Button no;

    public Custom_Dialog(Activity actv) {
        super(actv);
        this.act = actv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        set_buttons();
    }

    /**
     * The lookups come first because set_app_pic_onclick dereferences the fields; swapping the two
     * calls would throw a NullPointerException.
     */
    private void set_buttons() {
        set_app_pic_ids();
        set_app_pic_onclick();
    }

    private void set_app_pic_onclick() {
        barcode.setOnClickListener(this);
        coloring.setOnClickListener(this);
        english.setOnClickListener(this);
        maths.setOnClickListener(this);
        nilesat.setOnClickListener(this);
        scratch.setOnClickListener(this);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    private void set_app_pic_ids() {
        barcode = (ImageButton) findViewById(R.id.img_app_barcode_dlg);
        coloring = (ImageButton) findViewById(R.id.img_app_coloring_dlg);
        english = (ImageButton) findViewById(R.id.img_app_english_dlg);
        maths = (ImageButton) findViewById(R.id.img_app_maths_dlg);
        nilesat = (ImageButton) findViewById(R.id.img_app_nilesat_dlg);
        scratch = (ImageButton) findViewById(R.id.img_app_scratch_dlg);
        yes = (Button) findViewById(R.id.btn_dlg_yes);
        no = (Button) findViewById(R.id.btn_dlg_no);
    }

    @Override
    public void onClick(View v) {

        // Ids with no case fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.img_app_nilesat_dlg:
                goto_app("nilesatchannels");
                break;
            case R.id.img_app_barcode_dlg:
                goto_app("barcodscanner");
                break;
            case R.id.img_app_scratch_dlg:
                goto_app("scratchandanswer");
                break;
            case R.id.img_app_maths_dlg:
                goto_app("math");
                break;
            case R.id.img_app_coloring_dlg:
                goto_app("coloringapp");
                break;
            case R.id.img_app_english_dlg:
                goto_app("englishdictionary");
                break;
            case R.id.btn_dlg_yes:
                // Yes ends the activity that owns the dialog, which is how this exit prompt closes
                // that screen.
                act.finish();
                break;
            case R.id.btn_dlg_no:
                // No only closes the dialog and leaves the activity running.
                cancel();
                break;

            default:
                break;
        }

    }

    private void goto_app(String name_of_app) {
        try {
            // The argument is appended to a fixed package prefix, so "math" opens the store
            // details page for com.zalvitro.androidapps.math.
            Intent mIt = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalvitro.androidapps." + name_of_app));
            // NO_HISTORY keeps the launched page off the back stack once the user leaves it, and
            // SINGLE_TOP reuses an instance already on top instead of stacking another.
            mIt.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            mIt.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mIt.addFlags(Intent.FLAG_FROM_BACKGROUND);

            act.startActivity(mIt);
        } catch (Exception e) {
            // If no app can handle the link, startActivity throws; the error is only logged and
            // the dialog stays open.
            e.printStackTrace();

        }


    }
}
