/*
 * Collects a feedback message and contact details, requires both to be non-empty, and submits them
 * through FeedbackApi, closing the screen on success. onCreate sets the layout, stores context and
 * calls bindViews. bindViews wires the buttons, styles the two contact links and opens the
 * customer-service dialog once. validateInput copies the edit texts into the feedbackContent and
 * contactInfo fields, and onClick then sends those fields, so validation has to run before each
 * submit.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldero.chat.R;
import com.daldero.chat.api.FeedbackApi;
import com.daldero.chat.callback.ErrorSuccessCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.ui.dialog.CustomerServiceDialog;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ClipboardHelper;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private EditText feedbackEdit, contactEdit;
    private Button commitButton, backButton;
    private String feedbackContent, contactInfo;

    /**
     * TextUtils.isEmpty only rejects null or length 0. Whitespace-only input such as "   "
     * therefore passes validation.
     */
    private boolean validateInput() {
        feedbackContent = feedbackEdit.getText().toString();
        contactInfo = contactEdit.getText().toString();
        if (TextUtils.isEmpty(feedbackContent) || TextUtils.isEmpty(contactInfo)) {
            DialogUtils.getInstance().showAlertDialog(this, "注 意",
                    "请输入内容后再提交！");
            return false;
        }
        return true;
    }

    private void bindViews() {
        backButton = findViewById(R.id.back_btn);
        commitButton = findViewById(R.id.feedback_commit);
        feedbackEdit = findViewById(R.id.feedback_edit);
        contactEdit = findViewById(R.id.feedback_contact_edit);
        // Runs after onCreate has set context, which the click listeners and showContactDialog
        // below depend on.
        setupContactViews();
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // The dialog opens as soon as the screen is created, before any user action.
        showContactDialog();
    }
    private TextView wechatView,contactView;

    private Context context;

    private void setupContactViews() {
        wechatView = findViewById(R.id.activity_feedback_contact_Wechat);
        // setFlags replaces the whole flag set with just the underline flag, so the bold setting
        // here is applied after it.
        wechatView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        wechatView.getPaint().setFakeBoldText(true);
        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A throwaway TextView carries the stored WeChat ID, because
                // ClipboardHelper.copyText takes a view rather than a string.
                TextView idView = new TextView(context);
                idView.setText(ChatPreferences.getInstance().getServiceWechat(context));
                ClipboardHelper.getInstance().copyText(context, idView);
            }
        });
        contactView = findViewById(R.id.contact);

        contactView.getPaint().setFakeBoldText(true);
        contactView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        contactView.getPaint().setAntiAlias(true);
        contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactDialog();
            }
        });
    }

    /**
     * 显示联系微信客服窗口
     */
    private void showContactDialog() {
        // Every call builds a new dialog filled with the stored WeChat ID and phone number; its
        // "no" button only dismisses it.
        final CustomerServiceDialog dialog = new CustomerServiceDialog(context);
        dialog.setNoOnclickListener(new CustomerServiceDialog
                .OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setWechat(ChatPreferences.getInstance().getServiceWechat(context));
        dialog.setMobile(ChatPreferences.getInstance().getTelNo(context));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.feedback_commit:
                boolean validated = validateInput();
                if (!validated) return;
                // The two literal numbers are sent unchanged on every submit, next to the
                // validated text and contact. The result arrives asynchronously through
                // ErrorSuccessCallback.
                FeedbackApi.getInstance(context)
                        .submitFeedback(1, feedbackContent, 0, contactInfo,
                                new ErrorSuccessCallback(){

 @Override
 public void success() {
     DialogUtils.getInstance().showToast(context, "提交成功，感谢您的反馈！");
     // Closing happens only after a successful response, right after the confirmation toast.
     finish();
 }

 @Override
 public void onFailure(String message) {
     // On failure the screen stays open with the entered text intact, so the user can submit
     // again.
     ErrorHelper.getInstance().handleError(context, message);
 }
});
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        context = this;
        bindViews();
    }
}
