/*
 * One instance serves every riddle. scramble clears and rebuilds the three rows, and the two
 * listeners then move letters between tiles and slots. Each slot's tag is the only record of which
 * tile filled it. check_win runs after every fill, and emptying a slot hides the win image again.
 */
package com.zalvitro.androidapps.wasla;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Letter tiles for one answer. The shuffled letters are split between the top and bottom rows, and
 * the answer row holds one empty slot a letter. A tapped tile fills the first empty slot; a tapped
 * filled slot gives its letter back. When the slots spell the answer, the win image shows, and so
 * does the interstitial if it has loaded.
 */
public class Scramble_word {
    Context context;
    LinearLayout lay_top;
    LinearLayout lay_down;
    LinearLayout lay_answer;
    ImageButton img_win;
    InterstitialAd interstitialAd;
    String answer;
    /**
     * Holds the current riddle's tile buttons in shuffled order. It is cleared by each scramble,
     * and only the help loop reads it.
     */
    ArrayList<Button> tiles = new ArrayList<>();

    public Scramble_word(Context context, LinearLayout lay_top, LinearLayout lay_down, LinearLayout lay_answer, ImageButton img_win, InterstitialAd interstitialAd) {
        this.context = context;
        this.lay_top = lay_top;
        this.lay_down = lay_down;
        this.lay_answer = lay_answer;
        this.img_win = img_win;
        this.interstitialAd = interstitialAd;
    }

    public void scramble(String answer, boolean is_help) {
        this.answer = answer;
        lay_top.removeAllViews();
        lay_down.removeAllViews();
        // Dropping the old views also drops the old slots' tags, so no slot from a previous riddle
        // can point at a tile.
        lay_answer.removeAllViews();
        tiles.clear();
        img_win.setVisibility(View.GONE);

        ArrayList<Character> letters = new ArrayList<>();
        for (char letter : answer.toCharArray()) {
            letters.add(letter);
            // One empty slot is added per character, so the slot count equals the answer length:
            // PIANO gives 5 slots.
            lay_answer.addView(new_button("", slot_click));
        }
        Collections.shuffle(letters);
        for (int i = 0; i < letters.size(); i++) {
            Button tile = new_button(String.valueOf(letters.get(i)), tile_click);
            tiles.add(tile);
            (i < (letters.size() + 1) / 2 ? lay_top : lay_down).addView(tile);
        }

        // Help taps, for each letter of the answer in turn, an unused tile that holds it.
        if (is_help) {
            for (char letter : answer.toCharArray()) {
                for (Button tile : tiles) {
                    // Tiles hold a single character. The VISIBLE check skips tiles already placed,
                    // so repeated letters use different tiles. Because tile_click fills the first
                    // empty slot, tapping in answer order spells the answer. The last tap reaches
                    // check_win, so help also shows the win image and may show the interstitial.
                    if (tile.getVisibility() == View.VISIBLE && tile.getText().charAt(0) == letter) {
                        tile.performClick();
                        break;
                    }
                }
            }
        }
    }

    private Button new_button(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    // A filled slot keeps the tile that filled it as its tag; an empty slot has none.
    private final View.OnClickListener tile_click = new View.OnClickListener() {
        @Override
        public void onClick(View tile) {
            // Slots are scanned left to right. If all are full, the tap does nothing and the tile
            // stays visible.
            for (int i = 0; i < lay_answer.getChildCount(); i++) {
                Button slot = (Button) lay_answer.getChildAt(i);
                if (slot.getTag() == null) {
                    slot.setText(((Button) tile).getText());
                    slot.setTag(tile);
                    // INVISIBLE keeps the tile's space in its row, so the other tiles do not
                    // shift. The tile also stays in tiles, where help skips it by its visibility.
                    tile.setVisibility(View.INVISIBLE);
                    check_win();
                    return;
                }
            }
        }
    };

    private final View.OnClickListener slot_click = new View.OnClickListener() {
        @Override
        public void onClick(View slot) {
            // Emptying a middle slot leaves a gap. The next tile tap fills that gap before any
            // later empty slot.
            View tile = (View) slot.getTag();
            if (tile != null) {
                tile.setVisibility(View.VISIBLE);
                ((Button) slot).setText("");
                slot.setTag(null);
                // A slot was just emptied, so the slots can no longer spell the answer.
                img_win.setVisibility(View.GONE);
            }
        }
    };

    private void check_win() {
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < lay_answer.getChildCount(); i++) {
            // Empty slots add nothing, so the word is shorter than the answer until every slot is
            // full. A full word in the wrong order, such as PIAON, fails the comparison.
            word.append(((Button) lay_answer.getChildAt(i)).getText());
        }
        if (word.toString().equals(answer)) {
            img_win.setVisibility(View.VISIBLE);
            // If the interstitial has not loaded, the win image shows alone.
            if (interstitialAd.isLoaded())
                interstitialAd.show();
        }
    }
}
