package com.daldero.chat.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that turns to the next page every few seconds, scrolling with a BannerScroller so the
 * page change takes a set time. A finger on the pager holds the auto-play.
 */
public class BannerViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final BannerScroller scroller;
    private boolean autoPlay;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new BannerScroller(context);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setScrollerDuration(int duration) {
        scroller.setDuration(duration);
    }

    public void startAutoPlay() {
        autoPlay = true;
        hold(false);
    }

    /** Stops (true) or restarts (false) the page timer without changing whether auto-play is on. */
    void hold(boolean held) {
        removeCallbacks(nextPage);
        if (autoPlay && !held) {
            postDelayed(nextPage, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            hold(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            hold(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
