/*
 * Shows a two-button confirmation with a title, a message, and labels and callbacks chosen by the
 * caller. The setters store values, and onCreate applies the non-null ones once, then attaches
 * handlers that read the listener fields at tap time. Outside taps are ignored, but cancel is not
 * disabled, and the back-key override dismisses the dialog with a toast. Button taps only call the
 * listeners, so they must dismiss if the dialog should close.
 */
package com.daldero.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.daldero.chat.R;

public class MainDialog extends Dialog {

    private Button yesButton;
    private Button noButton;
    private TextView titleView;
    private TextView messageView;
    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;
    private String title;
    private String message;
    private String yesText;
    private String noText;

    public MainDialog(Context context) {
        super(context, R.style.Dialog_bg);
    }



    /**
     * A null field keeps the layout's default text, so the caller can skip any setter.
     */
    private void bindData() {
        if (title!=null){
            titleView.setText(title);
        }
        if (message!=null){
            messageView.setText(message);
        }
        if (yesText!=null){
            yesButton.setText(yesText);
        }
        if (noText!=null){
            noButton.setText(noText);
        }
    }

    /**
     * Both listener fields are read at click time, so a null listener makes its button do nothing.
     */
    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener!=null){
                    yesListener.onYesClick();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener!=null){
                    noListener.onNoClick();
                }
            }
        });
    }

    private void bindViews() {
        yesButton= (Button) findViewById(R.id.yes);
        noButton= (Button) findViewById(R.id.no);
        titleView= (TextView) findViewById(R.id.title);
        messageView= (TextView) findViewById(R.id.message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A null label keeps the earlier or default text. The listener is always overwritten, even
     * with null.
     */
    public void setNoButton(String noText,OnNoClickListener listener) {
        if (noText != null) {
            this.noText = noText;
        }
        this.noListener = listener;
    }

    /**
     * Named setTitleText, not setTitle, so it does not override Dialog.setTitle.
     */
    public void setTitleText(String title) {
        this.title = title;
    }

    public void setYesButton(String yesText,OnYesClickListener listener) {
        if (yesText != null) {
            this.yesText = yesText;
        }
        this.yesListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main);
        // Outside taps are ignored. Back is handled by the onKeyDown override.
        setCanceledOnTouchOutside(false);
        // Order matters: views first, then data, then listeners, since both later steps
        // dereference the view fields.
        bindViews();
        bindData();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog and shows a short toast, then passes the event to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.dismiss();
               
                    Toast.makeText(getContext(), "取消",Toast.LENGTH_SHORT).show();
                    break;
                
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnYesClickListener {
        void onYesClick();
    }
    public interface OnNoClickListener{
        void   onNoClick();
    }
}
