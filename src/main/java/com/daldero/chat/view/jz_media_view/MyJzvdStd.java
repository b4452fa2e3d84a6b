package com.daldero.chat.view.jz_media_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.daldero.chat.R;
import com.daldero.chat.utils.DialogUtils;

/**
 * Standard player using jz_layout_std with the same purchase lock as JzvdStdMp3; most overrides
 * only delegate to JzvdStd.
 */
public class MyJzvdStd extends JzvdStd {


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
    public void A() {
        super.A();
    }

    @Override
    public void B0() {
        super.B0();
    }

    /**
     * Returns the new value, so the lock can be set and tested in one expression.
     */
    public boolean setLocked(boolean locked) {
        this.locked = locked;
        return locked;
    }

    @Override
    public void X() {
        super.X();
    }

    @Override
    public void b(float percent) {
        super.b(percent);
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
    }

    @Override
    public void k0() {
        super.k0();
    }

    @Override
    public void l0() {
        super.l0();

    }

    @Override
    public void m() {
        super.m();
    }

    @Override
    public void m0() {
        super.m0();
    }

    @Override
    public void n() {
        super.n();
    }

    @Override
    public void n0() {
        super.n0();

    }

    @Override
    public void o(Context context) {
        super.o(context);
    }

    @Override
    public void onClick(View v) {
        // Fullscreen clicks still run the superclass handling first; nothing extra follows.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fullscreen) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked every touch is intercepted before reaching children and a toast is shown on
        // each call; unlocked, the superclass decides.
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
        // The superclass still handles the touch but its result is discarded: this method always
        // returns false, reporting the event as not consumed.
        super.onTouch(v, event);
        int i = v.getId();
        if (i == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:

                    if (F && E) {
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void q(int width, int height) {
        super.q(width, height);

    }

    @Override
    public void r(int percent, int position) {
        super.r(percent, position);
    }

    @Override
    public void v() {
        super.v();
    }

    @Override
    public void w() {
        super.w();
    }

    @Override
    public void x() {
        super.x();
    }

    @Override
    public void y() {
        super.y();
    }

    @Override
    public void z() {
        super.z();
    }
}
