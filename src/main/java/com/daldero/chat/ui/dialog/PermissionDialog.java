/*
 * Shows a non-cancelable permission explanation with two buttons, and passes each tap to a
 * listener the caller sets. onCreate inflates the layout, finds both buttons and attaches
 * handlers. The handlers read the listener fields at click time, so a missing listener makes its
 * tap do nothing. No code here dismisses the dialog, so the listeners must close it.
 */
package com.daldero.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.daldero.chat.R;

public class PermissionDialog extends Dialog {

    private Button yesButton;
    private Button noButton;
    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;


    public PermissionDialog(Context context) {
        super(context, R.style.Dialog_bg);
    }

    /**
     * Requires bindViews to have run. Otherwise both button fields are null and this throws.
     */
    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener!=null){
                    yesListener.onClick();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener!=null){
                    noListener.onClick();
                }
            }
        });
    }

    private void bindViews() {
        yesButton= (Button) findViewById(R.id.yes);
        noButton= (Button) findViewById(R.id.no);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_express);
        // With cancel disabled, back and outside touches leave the dialog open, and only the
        // buttons act.
        setCancelable(false);
        bindViews();
        bindListeners();
    }

    /**
     * Passing null clears the yes callback.
     */
    public void  setYesOnclickListener(OnYesClickListener listener){
        this.yesListener=listener;
    }
    public void setNoOnclickListener(OnNoClickListener listener){
        noListener=listener;
    }

    public interface OnActionClickListener {
        void onClick();
    }
    public interface OnConfirmClickListener {
        void onClick();
    }
    public interface OnYesClickListener {
        void onClick();
    }
    public interface OnNoClickListener{
        void   onClick();
    }
}
