/*
 * Player view built on JzvdStd that inflates its own audio layout and keeps the poster image
 * visible in every pause and playing UI state. Taps on the thumbnail toggle the controls only in
 * two player states, and taps on the fullscreen button are swallowed. A lock flag, set through
 * setLocked, makes the view take all touches for itself and show a toast asking the user to buy
 * the course first, so the child controls get none.
 */
package com.daldero.chat.view.jz_media_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.daldero.chat.R;
import com.daldero.chat.utils.DialogUtils;

public class JzvdStdMp3 extends JzvdStd {


    /**
     * When true, onInterceptTouchEvent takes touch events away from the child views. It starts out
     * false, so the view is unlocked until setLocked(true) is called.
     */
    private boolean locked;

    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard_mp3;
    }


    /**
     * Returns the value just stored, not the previous one.
     */
    public boolean setLocked(boolean locked) {
        this.locked = locked;
        return locked;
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
        // This runs after super, so the poster ends up visible whatever visibility the superclass
        // state change applied. The same order is used in the other pause and playing overrides.
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        posterImageView.setVisibility(VISIBLE);

    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();

    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A thumb tap calls onClickUiToggle only when state is 5 or 6; fullscreen taps are dropped, and every other
        // view goes to the superclass.
        if (i == R.id.thumb && (state == 5 || state == 6)) {
            onClickUiToggle();
        } else if (i != R.id.fullscreen) {
            // the fullscreen button is ignored
            super.onClick(v);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here stops touches from reaching the child controls. A toast is shown on
        // each intercepted event.
        if (locked) {
            DialogUtils.getInstance().showToast(getContext(), "请先购买课程！");
            return locked;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }
}
