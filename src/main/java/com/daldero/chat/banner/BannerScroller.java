/*
 * A Scroller that forces every startScroll onto one configurable duration, so any code driving
 * scrolls through it gets the same pace whatever duration it passes in.
 */
package com.daldero.chat.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class BannerScroller extends Scroller {

    /**
     * Milliseconds applied to each startScroll; setDuration changes only scrolls started after the
     * call, since the value is read when a scroll begins.
     */
    private int duration = 880;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public BannerScroller(Context context) {
        super(context);
    }

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public BannerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    // 忽略传入的时长，始终使用设定的滚动时长
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}
