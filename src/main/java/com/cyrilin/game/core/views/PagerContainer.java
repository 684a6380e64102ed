/*
 * Wraps a ViewPager declared as this layout's first child and forwards its page selections to one
 * PageListener. The pager is looked up and hooked once inflation finishes, so getViewPager returns
 * null before then. Scroll events are ignored; only a completed selection reaches the listener,
 * and none is lost to a crash when no listener is set.
 */
package com.cyrilin.game.core.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the gallery's ViewPager, its only child, and gives its page changes to the PageListener.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPager mPager;
    private PageListener mListener;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast assumes the ViewPager is child 0 in the inflated layout; any other first child
        // throws ClassCastException here.
        mPager = (ViewPager) getChildAt(0);
        mPager.setOnPageChangeListener(this);
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    public void setListener(PageListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        // Selections that happen before setListener is called are dropped, not queued.
        if (mListener != null) {
            mListener.pageChanged(position);
        }
    }

    /**
     * Required by OnPageChangeListener; intentionally empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
