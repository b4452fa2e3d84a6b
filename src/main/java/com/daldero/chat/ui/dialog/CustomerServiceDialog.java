/*
 * Shows a customer-service card with a WeChat id and a mobile number, each with a button that
 * copies that view through the ClipboardHelper singleton. The strings are copied into the views
 * once, in onCreate, so callers must set them before the dialog is first shown. Outside taps and
 * cancel are disabled. The close area only calls the listener, but the back-key override dismisses
 * the dialog directly.
 */
package com.daldero.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.daldero.chat.R;
import com.daldero.chat.utils.ClipboardHelper;

public class CustomerServiceDialog extends Dialog {

    private LinearLayout noLayout;
    private TextView wechatView;
    private TextView mobileView;
    private OnNoClickListener noListener;
    private String wechat;
    private String mobile;
    /**
     * Kept because ClipboardHelper needs a Context for each copy.
     */
    private Context context;

    public CustomerServiceDialog(Context context) {
        super(context, R.style.Dialog_bg);
        this.context = context;
    }

    /**
     * Passes the TextView itself, not a string, to the shared helper.
     */
    private void copyText(TextView textView) {
        ClipboardHelper.getInstance().copyText(context, textView);
    }

    /**
     * A null value leaves the text from the layout in place.
     */
    private void bindData() {
        if (wechat != null) {
            wechatView.setText(wechat);
        }
        if (mobile != null) {
            mobileView.setText(mobile);
        }
    }

    private void bindListeners() {
        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
    }

    private void bindViews() {
        noLayout = (LinearLayout) findViewById(R.id.no);
        wechatView = (TextView) findViewById(R.id.wechat_tv);
        mobileView = (TextView) findViewById(R.id.mobile_tv);
        // The copy buttons are wired here, not in bindListeners, and are never stored in fields.
        // Each one reads its TextView at click time.
        findViewById(R.id.copy_wechat_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(wechatView);
            }
        });
        findViewById(R.id.copy_mobile_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(mobileView);
            }
        });
    }

    /**
     * Only takes effect if called before onCreate. Later calls do not refresh the view.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_service);
        setCanceledOnTouchOutside(false);
        // This blocks Dialog's own cancel path, but onKeyDown below still dismisses on back.
        setCancelable(false);
        bindViews();
        bindData();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog and shows a short toast, then still passes the key to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.dismiss();

                Toast.makeText(getContext(), "取消", Toast.LENGTH_SHORT).show();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The close area does not dismiss by itself, so this listener has to close the dialog.
     */
    public void setNoOnclickListener(OnNoClickListener listener) {
        noListener = listener;
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

}
