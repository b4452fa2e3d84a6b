/*
 * A settings screen that links to agreement, statement and ad-setting pages and lets a signed-in
 * user sign out or close the account. onCreate inflates the layout, sets context, wires every
 * clickable view to the single onClick switch, then adjusts button and row visibility from stored
 * preferences. Signing out and closing the account follow the same steps: a guest check, a confirm
 * dialog, a progress dialog while the UserApi2 call runs, and on success a visibility update
 * followed by clearUserData. clearUserData resets the stored profile to a guest state, posts a
 * sticky event and finishes every activity.
 */
package com.daldero.chat.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.daldero.chat.R;
import com.daldero.chat.api.UserApi2;
import com.daldero.chat.callback.SuccessOrErrorCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.dialog.MainDialog;
import com.daldero.chat.ui.statement.ADAreaSettingActivity;
import com.daldero.chat.ui.statement.ADFeedbackSettingActivity;
import com.daldero.chat.ui.statement.ADPersonalSettingActivity;
import com.daldero.chat.ui.statement.PaymentAgreementActivity;
import com.daldero.chat.ui.statement.UserProtocolActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.NavigationHelper;

/**
 * 其他设置
 *
 * onClick		处理视图的点击事件
 * onCreate	    创建时，初始化操作
 * onDestroy	销毁时
 * initViews    初始化视图
 * onResume		重新开始
 * showVersion	显示版本号
 * 控件：
 * 用户协议：LinearLayout控件== R.id.fragment_user_protocol_ll
 */


public class SettingOtherActivity extends BaseActivity implements View.OnClickListener {

    private Button logoutButton; // 注销按钮
    private Button exitButton; // 退出按钮
    private TextView versionText; // 软件版本号
    private LinearLayout userProtocolLayout; // 用户服务协议
    private LinearLayout paymentAgreementLayout; // 支付协议
    private LinearLayout backLayout; // 返回按钮
    private LinearLayout thirdStatementLayout; // 第三方声明
    /**
     * Set in onCreate; the dialogs, preference reads and API calls all go through it, so it must
     * be assigned before any of them run.
     */
    private Context context;

    /**
     * 显示退出登录对话框
     */
    private void showExitLoginDialog() {
        // The guest check comes first, so a guest never sees the confirm dialog or starts a logout
        // request; it shows a short toast and returns.
        if (ChatPreferences.getInstance().getIsGuest(context)) {
            ToastUtils.showShort("\u60a8\u5f53\u524d\u8d26\u53f7\u5c5e\u4e8e\u6e38\u5ba2\u8d26\u53f7,\u8bf7\u767b\u5f55\u540e\u5728\u8fdb\u884c\u5f53\u524d\u64cd\u4f5c\uff01");
            return;
        }
        // Declared final so the anonymous yes and no listeners can dismiss it.
        final MainDialog dialog = new MainDialog(context);
        dialog.setTitleText("退出登录");
        dialog.setMessage("确定要退出当前账号吗？");
        dialog.setYesButton("确定", new MainDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                // From here on, the name dialog refers to this progress dialog, so the dismiss
                // calls in the callback below close the progress dialog. The confirm dialog was
                // already dismissed on the line above.
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.show();
                // On failure it closes the progress dialog and toasts the message it is given. On
                // success it toasts, updates button visibility, then calls clearUserData, which
                // ends this screen.
                SuccessOrErrorCallback logoutCallback = new SuccessOrErrorCallback() {
                    @Override
                    public void onFailure(String msg) {
                        dialog.dismiss();
                        DialogUtils.getInstance().showToast(context, msg);
                    }
                    @Override
                    public void success() {
                        dialog.dismiss();
                        DialogUtils.getInstance().showToast(context, "退出登录成功！");
                        // This reads the session id as it is stored at this moment, before
                        // clearUserData blanks it on the next line.
                        hideLogoutButtonsIfGuest();
                        clearUserData();
                    }
                };
                UserApi2.getInstance(context).logout(logoutCallback);
            }
        });
        dialog.setNoButton("取消", new MainDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void initViews() {
        userProtocolLayout = findViewById(R.id.fragment_user_protocol_ll);
        paymentAgreementLayout = findViewById(R.id.payment_agreement_ll);
        thirdStatementLayout = findViewById(R.id.ll_third_statement);
        versionText = findViewById(R.id.fragment_setting_version_tv);
        backLayout = findViewById(R.id.activity_setting_back_iv);
        logoutButton = findViewById(R.id.activity_setting_logout_btn);
        exitButton = findViewById(R.id.activity_setting_exit_btn);
        userProtocolLayout.setOnClickListener(this);
        paymentAgreementLayout.setOnClickListener(this);
        thirdStatementLayout.setOnClickListener(this);
        findViewById(R.id.ll_third_area_setting).setOnClickListener(this);
        findViewById(R.id.ll_third_info_setting).setOnClickListener(this);
        findViewById(R.id.ll_third_personal_setting).setOnClickListener(this);
        backLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }
   //注销账户

    private void showCancelAccountDialog() {
        if (ChatPreferences.getInstance().getIsGuest(context)) {
            ToastUtils.showShort("\u60a8\u5f53\u524d\u8d26\u53f7\u5c5e\u4e8e\u6e38\u5ba2\u8d26\u53f7,\u8bf7\u767b\u5f55\u540e\u5728\u8fdb\u884c\u5f53\u524d\u64cd\u4f5c\uff01");
            return;
        }
        final MainDialog dialog = new MainDialog(context);
        dialog.setTitleText("注销账户");
        dialog.setMessage("确定要删除当前账号？\n*删除后账号信息不可恢复");
        dialog.setYesButton("确定", new MainDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.show();
                // Same flow as sign-out, but it calls closeAccount; the success path is identical,
                // including the reset to a guest state.
                UserApi2.getInstance(context).closeAccount(new SuccessOrErrorCallback() {
                    @Override
                    public void onFailure(String msg) {
                        dialog.dismiss();
                        DialogUtils.getInstance().showToast(context, msg);
                    }

                    @Override
                    public void success() {
                        dialog.dismiss();
                        DialogUtils.getInstance().showToast(context, "注销成功!");
                        hideLogoutButtonsIfGuest();
                        clearUserData();
                    }
                });
            }
        });
        dialog.setNoButton("取消", new MainDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //清除用户数据
    private void clearUserData() {
        // After these writes, getIsGuest returns true and the VIP value is 0. Both dialogs then
        // stop at their guest check until a new login stores fresh values.
        ChatPreferences.getInstance().setSessionId(context, "");
        ChatPreferences.getInstance().setVipIsValid(context, 0);
        ChatPreferences.getInstance().setAvatar(context, "");
        ChatPreferences.getInstance().setIsGuest(context, true);
        ChatPreferences.getInstance().setNickName(context, "");
        ChatPreferences.getInstance().setIntro(context, "");
        ChatPreferences.getInstance().setMobile(context, "");
        ChatPreferences.getInstance().setId(context, "");
        ChatPreferences.getInstance().setVipTime(context, "");
        // Code 0 reaches the Me tab while it is still alive, which signs in a new guest.
        EventBusHelper.postSticky(new MessageEvent<>(0));
        // finishAllActivities closes the whole activity stack, and finish() is also called on this
        // one.
        ActivityUtils.finishAllActivities();
        finish();
    }
    /**
     * The test is on the stored session id, not the isGuest flag: an empty or null id hides both
     * the sign-out and the account-closing buttons.
     */
    private void hideLogoutButtonsIfGuest() {
        String sessionId = ChatPreferences.getInstance().getSessionId(context);
        if (TextUtils.isEmpty(sessionId)) {
            logoutButton.setVisibility(View.GONE);
            exitButton.setVisibility(View.GONE);
        }
    }

    /**
     * The payment agreement row is made visible only when getIsShowVip returns exactly 1; any
     * other value leaves the row at its layout-defined visibility.
     */
    private void showPaymentAgreementIfEnabled() {
        int isChargingMode = ChatPreferences.getInstance().getIsShowVip(context);
        if (1 == isChargingMode) {
            paymentAgreementLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The version shown is a fixed literal, not read from package info. This touches views, so it
     * must run after initViews.
     */
    void showVersion() {
        versionText.setText("2.1.0");
        hideLogoutButtonsIfGuest();
        showPaymentAgreementIfEnabled();
    }

    @Override
    public void onClick(View v) {
        // Field names and ids cross here: activity_setting_exit_btn opens the sign-out dialog,
        // while activity_setting_logout_btn (the logoutButton field) opens the account-closing
        // dialog. The agreement pages open through NavigationHelper or a plain Intent, and the
        // three ad pages open through their static start helpers.
        switch (v.getId()) {
            case R.id.activity_setting_back_iv:
                finish();
                break;
            case R.id.activity_setting_exit_btn:
                showExitLoginDialog();
                break;
            case R.id.activity_setting_logout_btn:
                showCancelAccountDialog();
                break;
            case R.id.fragment_user_protocol_ll:
                NavigationHelper.getInstance().openActivity(context, UserProtocolActivity.class);
                break;
            case R.id.payment_agreement_ll:
                startActivity(new Intent(context, PaymentAgreementActivity.class));
                break;
            case R.id.ll_third_area_setting:
                ADAreaSettingActivity.start(this);
                break;
            case R.id.ll_third_info_setting:
                ADFeedbackSettingActivity.start(this);
                break;
            case R.id.ll_third_personal_setting:
                ADPersonalSettingActivity.start(this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_other);
        // Must be set before showVersion, because it reads preferences through context.
        context = this;
        // initViews must run before showVersion, because showVersion writes to versionText and the
        // buttons it finds.
        initViews();
        showVersion();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


}
