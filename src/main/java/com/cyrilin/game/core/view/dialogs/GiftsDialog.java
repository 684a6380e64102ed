/*
 * Shows a gift-box reveal that cannot be cancelled by back press or an outside tap. The dialog
 * first shows the gift image with empty text. After 500 ms it plays the unlock sound when sound is
 * on and swaps in the given item image with a message built from the count and name. The OK button
 * is the way out: it dismisses the dialog and plays the click sound.
 */
package com.cyrilin.game.core.view.dialogs;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.ninja.puzzlegame.slicer.cakesplash.R;

import come.halloween.game.utils.GameUtils;

public class GiftsDialog extends Dialog implements android.view.View.OnClickListener {
    TextView mTextView;
    ImageView mImgeItem;
    View decorView = null;
    private ResourceManager mResourceManager;

    /**
     * Must be constructed on a thread with a Looper, normally the UI thread, because the
     * no-argument Handler below binds to the calling thread. The posted runnable runs there after
     * 500 ms even if the dialog has already been dismissed.
     */
    public GiftsDialog(final ResourceManager mResourceManager, final String name, final int resource_id, final int numbers_of_item) {
        super(mResourceManager.getGameActivity());
        this.mResourceManager = mResourceManager;
        setCancelable(false);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sorry);
        decorView = getWindow().getDecorView();
        decorView.setBackgroundResource(android.R.color.transparent);
        mTextView = (TextView) findViewById(R.id.txt_warning_sorry);
        Button btn_ok = (Button) findViewById(R.id.btn_ok_sorry);
        mImgeItem = (ImageView) findViewById(R.id.img_item_image_sorry);
        mImgeItem.setImageResource(R.drawable.gift);
        mTextView.setText("");
        // Reveal the gift contents after a short delay
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (GameUtils.IS_SOUND_ENABLE) {
                    mResourceManager.getUnLockedSound().play();
                }
                mImgeItem.setImageResource(resource_id);
                // With numbers_of_item 3 and name "Bomb", the text reads "Congrates you got 3 Bomb
                // in gift box".
                mTextView.setText("Congrates you got " + numbers_of_item + " " + name + " in gift box");
            }
        }, 500);

        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        dismiss();
        if (GameUtils.IS_SOUND_ENABLE) {
            mResourceManager.getGameSound().play();
        }

    }
}
