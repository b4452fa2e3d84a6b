/*
 * A yes/no dialog whose title and message are stored by setTitle and setMessage and copied into
 * the layout only in onCreate, so texts set after the first show are not displayed. Button clicks
 * go to whichever listeners are set at click time. Touching outside does not cancel it, and the
 * back key dismisses it with a toast.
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

public class AllowRetipDialog extends Dialog {
    public AllowRetipDialog(Context context) {
        // R.style.Dialog_bg supplies the window theme; the content view is set later in onCreate.
        super(context, R.style.Dialog_bg);
    }

    private Button yesButton;
    private Button noButton;
    //Title & Message
    private TextView titleView;
    private TextView messageView;
    private String title;
    private String message;

    private NoClickListener noListener;
    private YesClickListener yesListener;

    /**
     * 设置标题
     *
     * @param text 文本
     */
    public void setTitle(String text) {
        // This overload takes a String, so a String argument lands here instead of
        // Dialog.setTitle(CharSequence) and is only stored until applyTexts runs.
        this.title = text;
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the click does nothing; neither button dismisses the dialog
                // itself, so a listener has to do that.
                if (null != yesListener) {
                    yesListener.onYesClick();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != noListener) {
                    noListener.onNoClick();
                }
            }
        });
    }

    private void findViews() {
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
    }

    /**
     * 设置消息
     *
     * @param msg 文本
     */
    public void setMessage(String msg) {
        this.message = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_allow_retip);
        setCanceledOnTouchOutside(false);
        // Order matters: findViews fills the view fields that applyTexts and bindListeners read,
        // and running them first would throw a NullPointerException.
        findViews();
        applyTexts();
        bindListeners();
    }

    private void applyTexts() {
        // A null title or message leaves whatever text the layout already holds.
        if (title != null) {
            titleView.setText(title);
        }

        if (message != null) {
            messageView.setText(message);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back dismisses and shows a cancel toast, then still returns the superclass result so
            // default key handling runs too.
            dismiss();

            Toast.makeText(getContext(), "取消", Toast.LENGTH_SHORT).show();
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface YesClickListener {
        void onYesClick();
    }

    public interface NoClickListener {
        void onNoClick();
    }

    public void setNoOnclickListener(NoClickListener noListener) {
        this.noListener = noListener;
    }

    public void setYesOnclickListener(YesClickListener yesListener) {
        this.yesListener = yesListener;
    }
}
