/*
 * Shows a cancelable message dialog that reuses the gift layout. By default it tells the player
 * they lack coins to buy an item. Callers can swap the text and image through setText and
 * setImage. Pressing OK plays the click sound when sound is on, then dismisses the dialog.
 */
package com.cyrilin.game.core.view.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.ninja.puzzlegame.slicer.cakesplash.R;

import come.halloween.game.utils.GameUtils;

public class SorryDialog extends Dialog implements android.view.View.OnClickListener {
    TextView mTextView;
    ImageView mImgeItem;
    View decorView = null;
    private ResourceManager mResourceManager;

    public SorryDialog(ResourceManager mResourceManager) {
        super(mResourceManager.getGameActivity());
        setCancelable(true);
        this.mResourceManager = mResourceManager;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sorry);
        decorView = getWindow().getDecorView();
        decorView.setBackgroundResource(android.R.color.transparent);
        mTextView = (TextView) findViewById(R.id.txt_warning_sorry);
        Button btn_ok = (Button) findViewById(R.id.btn_ok_sorry);
        mImgeItem = (ImageView) findViewById(R.id.img_item_image_sorry);
        mTextView.setText("Sorry you do not have enough coin to purchase the item,\nPlease play game and collect coins.");
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        if (GameUtils.IS_SOUND_ENABLE) {
            mResourceManager.getGameSound().play();
        }
        this.dismiss();


    }

    /**
     * Changes the image only when the constructor's view lookup found the image view. resource_id
     * must be a drawable resource id.
     */
    public void setImage(int resource_id) {
        if (mImgeItem != null) {
            mImgeItem.setImageResource(resource_id);
        }

    }

    /**
     * Replaces the default coin message; the gallery uses this to say a locked background must be
     * unlocked first.
     */
    public void setText(String text) {
        if (mImgeItem != null) {
            mTextView.setText(text);
        }

    }
}
