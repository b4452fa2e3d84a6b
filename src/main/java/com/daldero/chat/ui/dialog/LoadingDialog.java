/*
 * Shows a progress dialog with a custom layout and a message line. The line is filled and made
 * visible only when a constructor received a non-empty message. The dialog cannot be cancelled,
 * and touch events skip Dialog's own handling. A dismiss listener can be attached through a thin
 * wrapper.
 */
package com.daldero.chat.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daldero.chat.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends ProgressDialog {
    /**
     * Read only in onCreate, so it must come through a constructor before the dialog is shown.
     */
    private String message;
    public LoadingDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // TextUtils.isEmpty treats both null and "" as empty, which leaves the message view in the
        // layout's default state.
        if(!TextUtils.isEmpty(message)){
            TextView mTv = findViewById(R.id.mTv);
            mTv.setText(message);
            mTv.setVisibility(View.VISIBLE);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
    /**
     * Returns false without calling super, so Dialog's default touch handling, such as cancel on
     * an outside touch, never runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Forwards to setOnDismissListener. A second call replaces the first listener.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener){
        setOnDismissListener(listener);
    }
    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }
    /**
     * Passes theme to ProgressDialog as the window theme.
     */
    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }
    public LoadingDialog(Context context, String message, boolean shouldDismissStart) {
        super(context);
        this.message = message;
    }
}
