/*
 * Shows a download prompt with a title, a message that can hold tappable links, a confirm button,
 * and a secondary area shown only when mode is 1. The setters store values, and onCreate applies
 * any that are non-null once, then attaches handlers that call the yes and no listeners. The
 * dialog is not cancelable and ignores outside taps. Button taps do not close it, so the listeners
 * decide when to close, while the back-key override dismisses it directly.
 */
package com.daldero.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.daldero.chat.R;

public class DownloadDialog extends Dialog{
    /**
     * A SpannableString keeps spans such as links when it is set on the view.
     */
    private  SpannableString message;
    private String title;
    private Button yesButton;
    private TextView titleView;
    private TextView messageView;
    private int mode;
    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;
    private String yesText;
    private LinearLayout noLayout;

    public DownloadDialog(Context context) {
        super(context, R.style.Dialog_bg);
    }



    private void bindData() {
        if (title!=null){
            titleView.setText(title);
        }
        if (message!=null){
            messageView.setText(message);
            // LinkMovementMethod makes clickable spans in the message react to taps. Without it,
            // links would show but do nothing.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    //移动方式
        }
        if (yesText!=null){
            yesButton.setText(yesText);
        }
        // Only mode 1 shows the secondary area. Any other value, including the default 0, hides
        // it.
        if (1==mode){
            noLayout.setVisibility(View.VISIBLE);
        }else {
            noLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after bindViews. Each listener field is read at click time, so a null listener
     * makes its tap do nothing.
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
        noLayout.setOnClickListener(new View.OnClickListener() {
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
        noLayout= (LinearLayout) findViewById(R.id.no);
        titleView= (TextView) findViewById(R.id.title);
        messageView= (TextView) findViewById(R.id.message);
    }
    /**
     * Stores mode as given in either branch. Only bindData's check for 1 gives the value any
     * meaning.
     */
    public void setMode(int mode) {
        if (1 == mode ? true : false) {

            this.mode = mode;
        } else {

            this.mode = mode;
        }
    }

    public void setMessage(SpannableString message) {
        this.message = message;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    /**
     * A null label keeps the earlier or default text. The listener is always replaced, even by
     * null.
     */
    public void setYesButton(String yesText,OnYesClickListener listener) {
        if (yesText != null) {
            this.yesText = yesText;
        }
        this.yesListener = listener;
    }

    /**
     * Setters called after this point do not reach the views, because bindData runs only here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindViews();
        bindData();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog and shows a short toast, then falls through to the default key
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.dismiss();
               
                    Toast.makeText(getContext(), "取消",Toast.LENGTH_SHORT).show();
                    break;
                
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used when mode is 1 and the secondary area is visible. This dialog has no other way to
     * trigger it.
     */
    public void setNoOnclickListener(OnNoClickListener listener){
        noListener=listener;
    }
    public interface OnYesClickListener {
        void onYesClick();
    }
    public interface OnNoClickListener{
        void   onNoClick();
    }
}
