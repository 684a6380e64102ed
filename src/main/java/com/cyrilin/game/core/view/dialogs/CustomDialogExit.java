package com.cyrilin.game.core.view.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.mopub.mobileads.MoPubView;
import com.ninja.puzzlegame.slicer.cakesplash.R;

import come.halloween.game.utils.GameUtils;

public class CustomDialogExit extends Dialog implements android.view.View.OnClickListener {
    private View decorView = null;
    private Button btn_rate_us, btn_remind_me_later;
    private Activity mActivity;
    private MoPubView moPubView;
    private ResourceManager mResourceManager;

    public CustomDialogExit(ResourceManager mResourceManager) {
        super(mResourceManager.getGameActivity());
        mActivity = mResourceManager.getGameActivity();
        this.mResourceManager = mResourceManager;
        // The no-title feature must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit);
        decorView = getWindow().getDecorView();
        // A transparent decor background removes the default dialog window backdrop, so only the
        // exit layout's own drawing shows.
        decorView.setBackgroundResource(android.R.color.transparent);
        btn_rate_us = (Button) findViewById(R.id.btn_rate_us_exit);
        btn_remind_me_later = (Button) findViewById(R.id.btn_no_thanks_exit);
        btn_rate_us.setOnClickListener(this);
        btn_remind_me_later.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the constructor registers this listener on the two
        // buttons alone.
        switch (v.getId()) {
            case R.id.btn_rate_us_exit:
                if (GameUtils.IS_SOUND_ENABLE) {
                    mResourceManager.getGameSound().play();
                }
                this.dismiss();
                // The store URI is built from the running package name, so the link follows
                // whatever application id is installed.
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName())));
                break;
            case R.id.btn_no_thanks_exit:
                if (GameUtils.IS_SOUND_ENABLE) {
                    mResourceManager.getGameSound().play();
                }
                this.dismiss();
                // The dialog is dismissed before the activity finishes so its window is not still
                // attached when the activity is torn down.
                mActivity.finish();
                break;
            default:
                break;
        }
    }


}
