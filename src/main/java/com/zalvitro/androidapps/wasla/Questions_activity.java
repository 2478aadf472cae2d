/*
 * Riddle screen that shows one question at a time and passes its answer, together with the is_help
 * flag, to Scramble_word along with the three letter layouts and the win image. current_id is the
 * single cursor: next, previous, the win image and help change it or is_help and then call
 * set_question, which reads the row by id from DB_HELPER and refreshes both the text and the
 * letters. load_ads runs before Scramble_word is built because the interstitial it creates is
 * passed in; this class loads that ad but never shows it. Share sends the current question as
 * plain text to any app that accepts ACTION_SEND.
 */
package com.zalvitro.androidapps.wasla;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Questions_activity extends AppCompatActivity {
    LinearLayout lay_letters_top;

    TextView tv_qst;
    LinearLayout lay_letters_down;
    LinearLayout linearLayout_answer;
    Scramble_word scramble_word;
    Integer current_id;
    Button btn_next;
    Button btn_prev;
    Button btn_help;
    Button btn_share;
    ArrayList<Question> arr_question;
    DB_HELPER db_helper;
    ImageButton img_win;
    AdView adview;
    InterstitialAd interstitialAd;
    /**
     * True only between a help tap and the next navigation; do_next and do_prev clear it before
     * redrawing.
     */
    boolean is_help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_activity);
        lay_letters_top = (LinearLayout) findViewById(R.id.lay_lin_letters_top_qst);
        lay_letters_down = (LinearLayout) findViewById(R.id.lay_lin_letters_down_qst);
        linearLayout_answer = (LinearLayout) findViewById(R.id.lin_lay_answer_qst);
        tv_qst=(TextView)findViewById(R.id.tv_qst_question) ;
        img_win = (ImageButton) findViewById(R.id.img_win_qst);
        is_help=false;
        // Must come before the Scramble_word construction, otherwise interstitialAd would still be
        // null when it is passed in.
        load_ads();
        scramble_word = new Scramble_word(this, lay_letters_top, lay_letters_down, linearLayout_answer, img_win,interstitialAd);
        // Ids start at 1, the same lower bound that do_prev keeps.
        current_id = 1;
        arr_question = new ArrayList<>();
        db_helper = new DB_HELPER(this);
        arr_question.addAll(db_helper.getQuestions());
        // Runs before the buttons are looked up; it needs only tv_qst, scramble_word and
        // db_helper, which are all set by this point.
        set_question();
        btn_next = (Button) findViewById(R.id.btn_next_qst);
        btn_prev = (Button) findViewById(R.id.btn_prev_qst);
        btn_help = (Button) findViewById(R.id.btn_help_qst);
        btn_share=(Button)findViewById(R.id.btn_share_qst) ;


        // Tapping the win image advances exactly like the next button, including the wrap back to
        // the first question.
        img_win.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             do_next();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             share_question();
            }
        });
        btn_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help redraws the same question with is_help set and does not move current_id.
                is_help=true;
                set_question();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                do_next();
            }
        });
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                do_prev();
            }
        });
    }

    private void do_prev() {
        is_help=false;
        // At id 1 the cursor stays put and the first question is redrawn, so previous never goes
        // below 1.
        if (current_id > 1) {
            current_id--;
            set_question();
        } else {
            current_id = 1;
            set_question();
        }
    }

    // Past the last question the lookup fails, so start again from the first one.
    private void do_next() {
        is_help=false;
        try {
            // The increment happens before set_question, so when set_question throws, the cursor
            // is already past the end and is reset to 1 before the redraw.
            current_id++;
            set_question();
        } catch (Exception e) {
            current_id = 1;
            set_question();
        }
    }

    private void load_ads() {
        adview = (AdView) findViewById(R.id.adv_qst);
        AdRequest myadrequest = new AdRequest.Builder().build();
        adview.loadAd(myadrequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));

        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    private void set_question() {
          // The question and its answer are read by the same current_id, so the text and the
          // letters always belong to one row.
          tv_qst.setText(db_helper.getQuestionById(current_id).getQuestion());
        scramble_word.scramble(db_helper.getQuestionById(current_id).getAnswer(),is_help);
    }
    private void share_question(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The question is wrapped in double quotes, followed by a blank line, a fixed promotional
        // line and this app's store link.
        sendIntent.putExtra(Intent.EXTRA_TEXT,"\""+db_helper.getQuestionById(current_id).getQuestion()+"\"" +
                "\n\n"+"Check thaousands of riddles by downloading 500+ riddles app \nhttps://play.google.com/store/apps/details?id=com.zalvitro.androidapps.wasla");
        // The text/plain type lets the system offer any app that accepts plain text.
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

}
