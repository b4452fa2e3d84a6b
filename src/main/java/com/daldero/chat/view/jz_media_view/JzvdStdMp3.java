package com.daldero.chat.view.jz_media_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.daldero.chat.R;
import com.daldero.chat.utils.DialogUtils;

/**
 * Player variant that inflates the mp3 layout and can swallow all touch input while locked.
 */
public class JzvdStdMp3 extends JzvdStd {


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
     * Returns the value it was given, so callers can set and test the lock in one expression.
     */
    public boolean setLocked(boolean locked) {
        this.locked = locked;
        return locked;
    }

    @Override
    public void g0() {
        super.g0();
    }

    @Override
    public void h0() {
        super.h0();
    }

    @Override
    public void i0() {
        super.i0();
    }

    @Override
    public void j0() {
        super.j0();
        S0.setVisibility(VISIBLE);
    }

    @Override
    public void k0() {
        super.k0();
        S0.setVisibility(VISIBLE);
    }

    @Override
    public void l0() {
        super.l0();
        S0.setVisibility(VISIBLE);

    }

    @Override
    public void m0() {
        super.m0();
        S0.setVisibility(VISIBLE);
    }

    @Override
    public void n0() {
        super.n0();

    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A thumb tap calls B0 only when a is 5 or 6; fullscreen taps are dropped, and every other
        // view goes to the superclass.
        if (i == R.id.thumb && (a == 5 || a == 6)) {
            B0();
        } else if (i != R.id.fullscreen) {
            // the fullscreen button is ignored
            super.onClick(v);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts every touch before children see it, and a toast is shown on
        // each call.
        if (locked) {
            DialogUtils.getInstance().showToast(getContext(), "请先购买课程！");
            return locked;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }
}
