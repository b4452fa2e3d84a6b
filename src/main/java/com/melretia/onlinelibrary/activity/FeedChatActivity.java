/*
 * Feedback screen where the user enters a contact and a message, confirms in a dialog, and is sent
 * to MessageChatActivity with both joined into one feedback string. The phone number, avatar URL
 * and wxServer address arrive as intent extras from start and are read in initViews. The phone
 * number is shown on each resume and can be copied. The wxServer address opens in
 * BrowserXingActivity, and its row is hidden when the address is empty. The title bar's right
 * action opens a plain chat with the same avatar and wxServer values.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.dialog.FeedbackDialog;
import com.melretia.onlinelibrary.util.LogUtils2;
import com.melretia.onlinelibrary.view.TitleBarChatView;

public class FeedChatActivity extends BaseActivity implements TitleBarChatView.TitleBarClickListener, View.OnClickListener {

    private TitleBarChatView titleBar;
    private EditText accountEdit, contentEdit;
    private TextView submitView;
    private TextView wechatView;
    private TextView mobileView;
    private TextView copyView;
    private RelativeLayout wxServerLayout;
    private FeedbackDialog dialog = null;
    private boolean canSubmit = true;
    /**
     * Static, so the last click time is shared by every instance of this activity and carries over
     * between them. It starts at 0.
     */
    private static long lastClickTime;
    /**
     * 2000 × 15 = 30000 ms, which is 30 seconds.
     */
    private static final int MIN_CLICK_INTERVAL_MS = 2000 * 15;

    private String phoneNumber, avatarUrl, wxServer;

    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    private boolean isClickIntervalElapsed() {
        long currentClickTime = System.currentTimeMillis();
        // Stores the current time on every call, even when it returns false. After a click at time
        // T, a call at T + 20000 ms returns false and restarts the window. A call at T + 45000 ms
        // therefore also returns false.
        boolean isElapsed = currentClickTime - lastClickTime >= MIN_CLICK_INTERVAL_MS;
        lastClickTime = currentClickTime;
        return isElapsed;
    }

    public static boolean toggleKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only if it hid a showing keyboard. In that case the
        // keyboard is asked to show again and true is returned, so the method reports whether the
        // keyboard was open.
        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            imm.showSoftInput(view, 0);
            return true;
        }
        return false;
    }

    public static void start(Activity launcher, String number, String avartar, String wx) {
        Intent intent = new Intent(launcher, FeedChatActivity.class);
        intent.putExtra("phone_contact", number);
        intent.putExtra("user_avartar_url", avartar);
        intent.putExtra("user_wx_server", wx);
        launcher.startActivity(intent);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 获取窗口的DecorView
        View view = getWindow().peekDecorView();
        if (view != null) {
            // 隐藏键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onRightClick() {
        // 跳转聊天界面
        MessageChatActivity.startChat(this, avatarUrl, wxServer);
    }

    @Override
    public void onBackClick() {
        boolean keyboard = toggleKeyboard(this, titleBar);
        if (keyboard) {
            // When the keyboard was open, it is hidden through the decor view's window token
            // before finishing.
            hideKeyboard();
        }
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_chat;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            final String account = accountEdit.getText().toString();
            final String content = contentEdit.getText().toString();

            // The contact is checked before the content, so with both empty only the contact
            // prompt shows.
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort("请填写联系方式");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请反馈内容");
                return;
            }
            hideKeyboard();
            dialog = FeedbackDialog.create(this).setListener(new FeedbackDialog.FeedbackListener() {
                @Override
                public void onConfirm() {
                    // Contact and content are joined by a tab character, so "abc" and "hi" become
                    // abc, a tab, then hi.
                    String feedback = account + "\t" + content;
                    LogUtils2.logInfo("current feedback:" + feedback);
                    MessageChatActivity.startFeedbackChat(FeedChatActivity.this, feedback, avatarUrl, wxServer);

                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setTitle("确定提交反馈")
                    .setDescribe("确定提交反馈并转接到人工客服？")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .show();
        } else if (id == R.id.tv_copy_mobile) {
            copyToClipboard(phoneNumber);
            ToastUtils.showShort("复制成功");
        } else if (id == R.id.tv_service_wechat) {
            // wxServer is used as the URL to load; its row is hidden in initViews when it is
            // empty.
            BrowserXingActivity.launch(this, wxServer, "联系微信客服");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a confirmation dialog left open so it does not outlive the activity.
        if (dialog != null) dialog.dismiss();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume from phoneNumber, which initViews has already read during onCreate.
        mobileView.setText("客服手机号：" + phoneNumber);
    }

    @Override
    protected void initViews() {
        wxServerLayout = findViewById(R.id.rl_wx_server);
        titleBar = findViewById(R.id.title_bar);
        accountEdit = findViewById(R.id.edt_account_number);
        contentEdit = findViewById(R.id.edt_content);
        submitView = findViewById(R.id.tv_submit);
        wechatView = findViewById(R.id.tv_service_wechat);
        mobileView = findViewById(R.id.tv_service_mobile);
        copyView = findViewById(R.id.tv_copy_mobile);
        wechatView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        titleBar.setTitleBarClickListener(this);
        copyView.setOnClickListener(this);
        phoneNumber = getIntent().getStringExtra("phone_contact");
        avatarUrl = getIntent().getStringExtra("user_avartar_url");
        wxServer = getIntent().getStringExtra("user_wx_server");
        // A missing or empty service address hides the whole service row, so its link cannot be
        // tapped.
        if (TextUtils.isEmpty(wxServer)){
            wxServerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

}
