/*
 * Shows an about dialog with three image buttons that open Play Store pages of related apps, a
 * close button and a privacy button. Views are looked up before listeners are set, because the
 * listener step dereferences the fields. onClick routes by view id: image buttons call goto_app
 * with a package suffix, the close button cancels the dialog, and the privacy button opens a web
 * page in whichever app handles ACTION_VIEW.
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

public class Custom_Dialog_about extends Dialog implements View.OnClickListener {

    /**
     * Owning activity, used only as the context that starts the store and privacy intents.
     */
    public Activity act;
    public ImageButton nilesat;
    public ImageButton barcode;
    public ImageButton scratch;
    public Button yes;
    public Button btn_privacy;

    public Custom_Dialog_about(Activity actv) {
        super(actv);
        this.act = actv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_about);
        set_buttons();
    }

    private void set_buttons() {
        set_app_pic_ids();
        set_app_pic_onclick();
    }

    private void set_app_pic_onclick() {
        barcode.setOnClickListener(this);
        nilesat.setOnClickListener(this);
        scratch.setOnClickListener(this);
        yes.setOnClickListener(this);
        btn_privacy.setOnClickListener(this);
    }

    private void set_app_pic_ids() {
        barcode = (ImageButton) findViewById(R.id.img_app_barcode_dlgab);
        nilesat = (ImageButton) findViewById(R.id.img_app_nilesat_dlgab);
        scratch = (ImageButton) findViewById(R.id.img_app_scratch_dlgab);
        yes = (Button) findViewById(R.id.btn_dlg_yesab);
        // The privacy button is a plain Button, looked up under its own id in custom_dialog_about.
        btn_privacy=(Button) findViewById(R.id.btn_dlg_privacy);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_app_nilesat_dlgab:
                goto_app("nilesatchannels");
                break;
            case R.id.img_app_barcode_dlgab:
                goto_app("barcodscanner");
                break;
            case R.id.img_app_scratch_dlgab:
                goto_app("scratchandanswer");
                break;

            case R.id.btn_dlg_yesab:
                // Unlike the exit dialog's yes button, this one only closes the dialog and leaves
                // the activity running.
                cancel();
                break;
            case R.id.btn_dlg_privacy:
                get_privacy();
                break;

            default:
                break;
        }

    }
    /**
     * Builds a bare ACTION_VIEW intent for the privacy page, without the flags goto_app adds, and
     * starts it from the owning activity.
     */
    public void get_privacy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://apps-author.example/p/privacy.html"));
        act.startActivity(intent);
    }
    private void goto_app(String name_of_app) {
        try {
            // For example, "barcodscanner" yields the store details page for
            // com.zalvitro.androidapps.barcodscanner.
            Intent mIt = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalvitro.androidapps." + name_of_app));
            mIt.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            mIt.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mIt.addFlags(Intent.FLAG_FROM_BACKGROUND);

            act.startActivity(mIt);
        } catch (Exception e) {
            // A failed launch is only logged, so the dialog stays on screen.
            e.printStackTrace();

        }


    }
}
