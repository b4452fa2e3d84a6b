/*
 * Shows a service contact panel whose WeChat, public account, QQ, tutor and tips text come from
 * the ChatPreferences singleton when onCreate runs. Each copy control passes a TextView to
 * ClipboardHelper. The tutor entry copies only the id, not the label shown before it. Cancel and
 * outside taps are disabled, so the close button's listener has to dismiss, though the back-key
 * override dismisses directly.
 */
package com.daldero.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.daldero.chat.R;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ClipboardHelper;

public class ServiceDialog extends Dialog {

    private ImageButton closeButton;
    private TextView wechatView;
    private TextView serviceView;
    private TextView qqView;
    private TextView teacherView;
    private TextView tipsView;
    private OnCloseClickListener noListener;
    /**
     * Needed both for the preference lookups and for the clipboard helper.
     */
    private Context context;

    public ServiceDialog(Context context) {
        super(context, R.style.Dialog_bg);
        this.context = context;
    }

    private void copyText(TextView textView) {
        ClipboardHelper.getInstance().copyText(context, textView);
    }

    /**
     * Values are read once at creation, so later changes to the preferences show only in a newly
     * created dialog.
     */
    private void bindData() {
        wechatView.setText(ChatPreferences.getInstance().getServiceWechat(context));
        serviceView.setText(ChatPreferences.getInstance().getPublic(context));
        qqView.setText(ChatPreferences.getInstance().getServiceQQ(context));
        // The visible text puts a fixed label before the tutor id. The click handler on this view
        // copies the id alone.
        teacherView.setText("复制导师微信:" + ChatPreferences.getInstance().getTutorWechat(context));
        // Html.fromHtml turns the stored tips into styled text, so tags in the preference are
        // rendered, not shown.
        tipsView.setText(Html.fromHtml(ChatPreferences.getInstance().getCustomerServiceTips(context)));
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onClick();
                }
            }
        });
    }

    private void bindViews() {
        // The close control is an ImageButton under the id no. It only calls the listener and does
        // not dismiss by itself.
        closeButton = findViewById(R.id.no);
        wechatView = findViewById(R.id.wechat_tv);
        serviceView = findViewById(R.id.service_tv);
        qqView = findViewById(R.id.qq_tv);
        teacherView = findViewById(R.id.copy_teacher_tv);
        tipsView = findViewById(R.id.tv_service_tips);
        findViewById(R.id.copy_wechat_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(wechatView);
            }
        });
        findViewById(R.id.copy_service_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(serviceView);
            }
        });
        findViewById(R.id.copy_qq_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(qqView);
            }
        });
        teacherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a throwaway TextView that holds just the tutor id from preferences.
                // Passing teacherView would copy the label as well.
                TextView idView = new TextView(context);
                idView.setText(ChatPreferences.getInstance().getTutorWechat(context));
                copyText(idView);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_service2);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindViews();
        bindData();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog and shows a short toast, then hands the event to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.dismiss();

                Toast.makeText(getContext(), "取消", Toast.LENGTH_SHORT).show();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Without this listener the close button does nothing, and only the back key closes the
     * dialog.
     */
    public void setNoOnclickListener(OnCloseClickListener listener) {
        noListener = listener;
    }

    public interface OnCloseClickListener {
        void onClick();
    }

}
