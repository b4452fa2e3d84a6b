/*
 * Draws starCount square stars side by side. Each star is the empty drawable with the full one
 * drawn over it, clipped to the covered fraction. The size comes from the drawable on measure and
 * from the view's bounds on draw. When change is on, a touch turns its x position into a new
 * rating.
 */
package com.daldero.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A row of starCount stars, filled up to the rating. When changeable, touching sets the rating,
 * in whole or (with half on) half steps.
 */
public class YStarView extends View {

    /**
     * Both drawables are set together by setStarDrawables; until then onDraw draws nothing.
     */
    private int starCount = 5;
    private float rating;
    private boolean change;
    private boolean half;
    private Drawable fullStar;
    private Drawable emptyStar;

    public YStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
    }

    public void setRating(int rating) {
        this.rating = rating;
        invalidate();
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    public void setStarDrawables(int fullResId, int emptyResId) {
        fullStar = ContextCompat.getDrawable(getContext(), fullResId);
        emptyStar = ContextCompat.getDrawable(getContext(), emptyResId);
        requestLayout();
    }

    private int starSize() {
        // The star side is the smaller of the height and an equal share of the width; for example,
        // 250x60 with 5 stars gives 50. Zero stars give 0 instead of dividing by zero.
        return starCount == 0 ? 0 : Math.min(getHeight(), getWidth() / starCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests a row of starCount squares, each the full drawable's intrinsic height.
        int size = fullStar == null ? 0 : fullStar.getIntrinsicHeight();
        setMeasuredDimension(resolveSize(size * starCount, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fullStar == null) return;
        int size = starSize();
        for (int i = 0; i < starCount; i++) {
            int left = i * size;
            emptyStar.setBounds(left, 0, left + size, size);
            emptyStar.draw(canvas);
            // Fraction of star i to fill, from 0 to 1. With rating 2.5, stars 0 and 1 are full,
            // star 2 is half and the rest are empty.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                fullStar.setBounds(left, 0, left + size, size);
                fullStar.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!change || starSize() == 0) return super.onTouchEvent(event);
        float stars = event.getX() / starSize();
        // Rounds up to a whole or half star. An x of 120 over 50 px stars gives 2.4, which becomes
        // 3, or 2.5 with half on. The result is clamped to 0..starCount.
        float value = half ? (float) Math.ceil(stars * 2) / 2 : (float) Math.ceil(stars);
        rating = Math.max(0, Math.min(starCount, value));
        invalidate();
        return true;
    }
}
