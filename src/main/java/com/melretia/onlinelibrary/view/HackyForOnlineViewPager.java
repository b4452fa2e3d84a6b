package com.melretia.onlinelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos: the pointer-index IllegalArgumentException that ViewPager can
 * throw during a pinch is swallowed instead of crashing.
 */
public class HackyForOnlineViewPager extends ViewPager {

    public HackyForOnlineViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
