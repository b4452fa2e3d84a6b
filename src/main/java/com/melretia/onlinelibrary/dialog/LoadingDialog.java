/*
 * Shows a ProgressDialog with its content replaced by the dialog_loading layout and an optional
 * message. An outside touch does not dismiss it.
 */
package com.melretia.onlinelibrary.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.util.StringChecks;

public class LoadingDialog extends ProgressDialog {

    private String message;

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * The theme goes to ProgressDialog. The message is kept until onCreate, where it is written
     * into the mTv view.
     */
    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public LoadingDialog(Context context, String message, boolean outsideTouchable) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // If StringChecks.isNotEmpty rejects the message, mTv keeps the text from the layout.
        if(StringChecks.isNotEmpty(message)){
            TextView mTv = (TextView) findViewById(R.id.mTv);
            mTv.setText(message);
        }
    }

    /**
     * 修改由默认外围点击不可取消
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super skips Dialog's default touch handling. The back
        // key is unaffected, because onKeyDown still defers to super.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only forwards to setOnDismissListener, so a later call replaces the earlier listener.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener){
        setOnDismissListener(dismissListener);
    }

}
