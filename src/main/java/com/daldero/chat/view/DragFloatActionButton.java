/*
 * Tracks one touch sequence in fields. DOWN records the start, and MOVE decides once whether the
 * gesture has become a drag. UP then either snaps to an edge or clicks. Raw screen coordinates are
 * used because they do not shift when the view itself moves.
 */
package com.daldero.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that can be dragged inside its parent and snaps to the nearer side when
 * released. A touch that never moves beyond the touch slop is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    // Moves by the change since the last event, clamped so the button stays inside
                    // its parent, between 0 and the parent width minus its own width.
                    setX(Math.max(0, Math.min(getX() + event.getRawX() - lastX, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(getY() + event.getRawY() - lastY, parent.getHeight() - getHeight())));
                }
                // Updated even before dragging starts, so the first drag step moves only by the
                // latest delta, not by the slop already travelled.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    // Snaps by the button's centre. In a 1080 px parent, a 150 px button centred
                    // left of 540 goes to x 0; otherwise it goes to 930.
                    animate().x(getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth()).start();
                } else {
                    performClick();
                }
                return true;
            // A cancelled gesture neither snaps nor clicks.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
