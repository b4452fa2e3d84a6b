/*
 * Standard JzvdStd player view that inflates jz_layout_std and adds a lock on touch input; almost
 * every override only delegates to the superclass. setLocked stores a flag that
 * onInterceptTouchEvent checks: while it is set, the view takes touches away from its child views
 * and shows a toast asking the user to buy the course first. onTouch lets the superclass handle
 * surface touches but always reports the event as not consumed.
 */
package com.daldero.chat.view.jz_media_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.daldero.chat.R;
import com.daldero.chat.utils.DialogUtils;

public class MyJzvdStd extends JzvdStd {


    /**
     * Read by onInterceptTouchEvent. It defaults to false until setLocked changes it.
     */
    private boolean locked;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }


    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
    }

    /**
     * Returns the argument itself, so callers get back the state they just set rather than the old
     * one.
     */
    public boolean setLocked(boolean locked) {
        this.locked = locked;
        return locked;
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void autoFullscreen(float percent) {
        super.autoFullscreen(percent);
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();

    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();

    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fullscreen) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true keeps every touch away from the child controls, so play, seek and
        // fullscreen can't be reached while locked. The toast is shown each time an event is
        // intercepted.
        if (locked) {
            DialogUtils.getInstance().showToast(getContext(), "请先购买课程！");
            return locked;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The superclass does the real gesture work, such as seeking or changing volume. Its
        // return value is dropped, and this method always returns false whatever the view id or
        // action.
        super.onTouch(v, event);
        int i = v.getId();
        if (i == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:

                    if (mChangePosition && mChangeVolume) {
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void onError(int width, int height) {
        super.onError(width, height);

    }

    @Override
    public void onInfo(int percent, int position) {
        super.onInfo(percent, position);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }
}
