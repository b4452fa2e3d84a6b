/*
 * Drives the login screen: phone number plus SMS code, or WeChat and QQ sign-in through the login
 * library, with every route gated on the user-agreement checkbox. Clicks go through two shared
 * listeners. A phone login, a WeChat token arriving via TokenReceiver, or a completed QQ or WeChat
 * authorization each reach the server through UserApi or UserApi2. Any success funnels into
 * onLoginSuccess, which uses loginType (read once from the launching intent) to pick the next
 * screen, posts a login event and closes this one. onCreate must run init before bindListeners and
 * restoreProtocolCheck, since both use the views init looks up.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.daldero.chat.R;
import com.daldero.chat.api.UserApi;
import com.daldero.chat.api.UserApi2;
import com.daldero.chat.callback.ErrorOrDoneCallback;
import com.daldero.chat.callback.SuccessCallback;
import com.daldero.chat.callback.UserCallback;
import com.daldero.chat.callback.UserEntityCallback;
import com.daldero.chat.callback.UserEntityFirstCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.UserEntity;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.statement.UserProtocolActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.PhoneValidator;
import com.daldero.chat.utils.bus.EventBusHolder;
import com.daldero.chat.utils.bus.TokenListener;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.library.login.LoginListener;
import com.daldero.library.login.api.LoginManagerHolder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoginActivity extends BaseActivity {
    /**
     * Static, so it is set through setLoginCallback before this screen opens and is shared by
     * every instance; it is only invoked when loginType is 10.
     */
    private static SuccessCallback loginCallback;
    private Context context;
    /**
     * Replaced by each sendAuthCode call and cancelled in onDestroy.
     */
    private CodeCountDownTimer codeTimer;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button backButton;
    private Button enterButton;
    private Button getCodeButton;

    private ImageView wxImage;
    private ImageView qqImage;

    private CheckBox protocolCheckBox;
    private LinearLayout protocolLayout;

    /**
     * Route selector taken from the "type_flag" extra; at 0 onLoginSuccess matches no case and
     * only posts the event and finishes.
     */
    int loginType = 0;

    /**
     * Returns true only for an exactly 11-character number that PhoneValidator accepts. Empty
     * input returns false with no message, fewer than 11 characters shows a toast, and more than
     * 11 returns false with no toast because neither length branch matches.
     */
    private boolean isValidPhone(String phoneNumberStr) {
        boolean result = false;
        if (!TextUtils.isEmpty(phoneNumberStr)) {
            if (phoneNumberStr.length() < 11) {
                DialogUtils.getInstance().showToast(context, "手机号不足11位");
            }

            if (phoneNumberStr.length() == 11) {
                PhoneValidator.getInstance();
                if (!PhoneValidator.isMobileNumber(phoneNumberStr)) {
                    DialogUtils.getInstance().showToast(context, "手机号不合法");
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Handles back, get-code, enter and the agreement row. Get-code validates the phone first and
     * enter requires the checked box; both then treat a network type of -1 as offline and stop
     * with a toast before any request.
     */
    private View.OnClickListener mainClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_login_back_btn:
                    trackEvent("login_Cancel");
                    finish();
                    break;
                case R.id.activity_login_authcode_get_btn:
                    if (isValidPhone(phoneEdit.getText().toString().trim())) {
                        if (-1 == NetworkMonitor.getInstance().getNetworkType(context)) {
                            DialogUtils.getInstance().showToast(context, "当前无网络，请稍后再试");
                        } else {
                            sendAuthCode();
                        }
                    }
                    break;
                case R.id.activity_login_enter_btn:
                    if (protocolCheckBox.isChecked()) {
                        if (-1 == NetworkMonitor.getInstance().getNetworkType(context)) {
                            DialogUtils.getInstance().showToast(context, "当前无网络，请稍后再试");
                        } else {
                            loginWithPassword();
                        }
                    } else {
                        DialogUtils.getInstance().showAlertDialog(LoginActivity.this, "警告", "登陆请同意用户协议");
                    }
                    break;
                case R.id.user_protocol_ll:
                    openProtocol();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * WeChat and QQ buttons start their flows only when the agreement box is checked, otherwise
     * the same warning alert as the phone login is shown.
     */
    private View.OnClickListener thirdPartyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_login_by_wx:
                    if (protocolCheckBox.isChecked())
                        loginWithWeChat();
                    else
                        DialogUtils.getInstance().showAlertDialog(LoginActivity.this, "警告", "登陆请同意用户协议");
                    break;
                case R.id.activity_login_by_qq:
                    if (protocolCheckBox.isChecked()) {
                        loginWithQq();
                    } else
                        DialogUtils.getInstance().showAlertDialog(LoginActivity.this, "警告", "登陆请同意用户协议");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Common end of every successful login. It routes on loginType: 11 opens the message chat, 2
     * the feed chat, 1 the VIP page, 4 defers to handleLoginFlag, 3 branches on the stored
     * share-VIP value, 10 notifies the static callback, and the VIP-related codes go to
     * showVipDialog. Routing happens before finish, so the next screen is already started when
     * this one closes.
     */
    private void onLoginSuccess(UserEntity userEntity) {
        trackEvent("login_success");
        switch (loginType) {
            case 11:
                openByFlag(1);
                break;
            case 3:
                if (ChatPreferences.getInstance().getIsShareVip(context) == 0) {
                    onRedirectDefault();
                } else {
                    onRedirectMain();
                }
                break;
            case 2:
                openByFlag(0);
                break;
            case 4:
                handleLoginFlag();
                break;
            case 1:
                startVipPage();
                break;
            case 10:
                if (loginCallback != null) {
                    loginCallback.success();
                }
                break;
            case 8:
            case 51:
            case 52:
            case 7:
            case 61:
            case 62:
            case 63:
                showVipDialog();
                break;
            default:
        }

        // A null user skips the event, but the activity still finishes.
        postLoginEvent(userEntity);

        finish();
    }

    /**
     * The 60-second countdown, ticking once a second, starts before the request is sent, so the
     * button stays locked whether or not the code request succeeds. The server's failure reason or
     * a success message is shown as a toast.
     */
    private void sendAuthCode() {
        codeTimer = new CodeCountDownTimer(1000 * 60, 1000);
        codeTimer.start();
        UserApi2.getInstance(context).getVerifyCode(
                phoneEdit.getText().toString().trim(), new ErrorOrDoneCallback() {
                    @Override
                    public void onFailure(String reason) {
                        DialogUtils.getInstance().showToast(context, reason);
                    }

                    @Override
                    public void onDone() {
                        DialogUtils.getInstance().showToast(context, "验证码获取成功！");
                    }
                });
    }

    private void openByFlag(int flag) {
        if (1 == flag) {
            NavigationHelper.getInstance().openMessageChat(this);
        } else {
            NavigationHelper.getInstance().openFeedChat(this);
        }
    }

    private void startMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startVipPage() {
        NavigationHelper.getInstance().openActivity(context, VipActivity.class);
    }

    /**
     * Maps loginType to the source flag handed to openVip; 51 and 52 also show a popup first. Case
     * 1 and unknown codes pass a null flag. Example: loginType 62 opens the VIP page with
     * "girlChatPage_vip".
     */
    private void showVipDialog() {
        String flag = null;
        switch (loginType) {
            case 1:
                break;
            case 7:
                flag = "personal_vip";
                break;
            case 8:
                flag = "toolsPage_vip";
                break;
            case 51:
                DialogUtils.getInstance().showInfoPopup(context, "使用该功能需要先开通vip");
                flag = "case_recommend_vip";
                break;
            case 52:
                DialogUtils.getInstance().showInfoPopup(context, "使用该功能需要先开通vip");
                flag = "casePage_vip";
                break;
            case 61:
                flag = "recommend_vip";
                break;
            case 62:
                flag = "girlChatPage_vip";
                break;
            case 63:
                flag = "boyChatPage_vip";
                break;
            default:
                break;
        }
        NavigationHelper.getInstance().openVip(context, flag);
    }

    /**
     * 恢复用户协议选择框
     */
    private void restoreProtocolCheck() {
        // A stored 0 means the user last unchecked the box; any other value restores it as
        // checked.
        if (ChatPreferences.getInstance().getIsFirst(context) == 0) {
            protocolCheckBox.setChecked(false);
        } else {
            protocolCheckBox.setChecked(true);
        }
    }

    /*
     * 处理登录之后的操作
     */
    private void handleLoginFlag() {
        // A share-VIP value of 1 goes to MainActivity; any other value goes to the VIP page.
        if (1 == ChatPreferences.getInstance().getIsShareVip(context)) {
            startMainActivity();
        } else {
            startVipPage();
        }
    }


    /**
     * Sends the trimmed phone number and the SMS code exactly as typed (not trimmed) to UserApi2.
     * Success shows a toast and continues in onLoginSuccess; failure shows the server's reason and
     * leaves the screen open.
     */
    private void loginWithPassword() {
        //执行登录操作
        trackEvent("login_in");
        UserApi2.getInstance(context).loginByMobile(
                phoneEdit.getText().toString().trim(), codeEdit.getText().toString()
                , new UserEntityFirstCallback() {
                    @Override
                    public void onUserEntityLoaded(UserEntity userEntity) {
                        DialogUtils.getInstance().showToast(context, "登录成功！");
                        onLoginSuccess(userEntity);
                    }

                    @Override
                    public void onFailure(String reason) {
                        DialogUtils.getInstance().showToast(context, reason);
                    }
                });

    }

    /**
     * Starts QQ authorization in the login library; the outcome comes back through shareListener.
     */
    private void loginWithQq() {
        trackEvent("login_qq");
        LoginManagerHolder.Companion.getInstance().login(this, SHARE_MEDIA.QQ, shareListener);
    }

    /**
     * 友盟、微信
     */
    private void loginWithWeChat() {
        trackEvent("login_WeChat");
        // Requests WeChat authorization, then registers a TokenReceiver to receive the code; each
        // tap registers another receiver.
        LoginManagerHolder.Companion.getInstance().wxLogin();
        EventBusHolder.getInstance().addTokenListener(new TokenReceiver());
    }

    /**
     * Exchanges the WeChat code for a user on the server. A failure is ignored, so the screen
     * stays open with no message.
     */
    private void loginWithToken(String token) {
        UserApi.getInstance(this).loginByWxCode(token, new UserCallback() {
            @Override
            public void onUserLoaded(UserEntity user) {
                DialogUtils.getInstance().showToast(context, "登录成功！");
                onLoginSuccess(user);
            }

            @Override
            public void onFailure(String reason) {
            }
        });
    }

    private void openProtocol() {
        Intent intent = new Intent(this, UserProtocolActivity.class);
        startActivity(intent);
    }

    private void bindListeners() {
        getCodeButton.setOnClickListener(mainClickListener);

        backButton.setOnClickListener(mainClickListener);

        enterButton.setOnClickListener(mainClickListener);

        protocolLayout.setOnClickListener(mainClickListener);

        // The box is checked here before its listener is attached, so this does not write the
        // preference; restoreProtocolCheck in onCreate then replaces this default with the stored
        // value.
        protocolCheckBox.setChecked(true);
        // Persists every later toggle as 1 (checked) or 0 (unchecked), which restoreProtocolCheck
        // reads on the next launch. Example: with 0 stored, the line above sets true,
        // restoreProtocolCheck sets false, and this listener fires and writes 0 again.
        protocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ChatPreferences.getInstance().setIsFirst(context, 1);
                } else {
                    ChatPreferences.getInstance().setIsFirst(context, 0);
                }
            }
        });

        wxImage.setOnClickListener(thirdPartyClickListener);
        qqImage.setOnClickListener(thirdPartyClickListener);
    }

    /*
     * 发送登录事件
     */
    private void postLoginEvent(UserEntity user) {
        if (user == null) {
            return;
        }
        // The event payload is the constant 1; the user object itself is not sent.
        MessageEvent<Integer> event = new MessageEvent<>(1);
        EventBusHelper.postSticky(event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards activity results to the Umeng share API, which needs them to complete
        // third-party authorization and report to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the login library's authorization result. On completion QQ is logged in through
     * loginByQq, and WeChat through loginByWxInfo with the profile map from buildThirdPartyParams;
     * both share onLoginSuccess and ignore server failures. Cancel and error only show a toast.
     */
    LoginListener shareListener = new LoginListener() {

        @Override
        public void onComplete(@Nullable SHARE_MEDIA platform, @NotNull HashMap<String, Object> data) {

            DebugLog.logWarn("lib-login---" + "onComplete()-" + platform);
            switch (platform) {
                case QQ:
                    UserApi.getInstance(LoginActivity.this).loginByQq(null, new UserEntityCallback() {
                        @Override
                        public void onUserEntityLoaded(UserEntity user) {
                            DialogUtils.getInstance().showToast(context, "登录成功！");
                            onLoginSuccess(user);
                        }

                        @Override
                        public void onFailure(String reason) {
                        }
                    });
                    break;
                case WEIXIN:
                    DebugLog.logInfo("第三方登陆--->调用自己服务器--" + platform);
                    UserApi.getInstance(LoginActivity.this).loginByWxInfo(buildThirdPartyParams(data, 1), new UserCallback() {
                        @Override
                        public void onUserLoaded(UserEntity user) {
                            DialogUtils.getInstance().showToast(context, "登录成功！");
                            onLoginSuccess(user);
                        }

                        @Override
                        public void onFailure(String reason) {
                        }
                    });
                    break;
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            DebugLog.logInfo("第三方登陆--->授权开始");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int code) {
            DialogUtils.getInstance().showToast(context, "取消了");

        }

        @Override
        public void onError(SHARE_MEDIA platform, int code, Throwable error) {
            DialogUtils.getInstance().showToast(context, "失败：" + error.getMessage());
        }
    };


    /**
     * Turns the platform's profile map into server parameters. Gender "男" becomes 1, "女" becomes
     * 2, and anything else or a missing value becomes 0. loginType 1 fills the WeChat keys, with
     * city concatenated into a string so a missing city becomes "null". loginType 2 fills the QQ
     * keys, and any other value returns null. An exception while filling stops at that key, so the
     * returned map may be partial.
     */
    private Map<String, Object> buildThirdPartyParams(@Nullable Map data, int loginType) {
        int sex = 0;
        DebugLog.logInfo("第三方登陆--->调用自己服务器--数据加工");
        Map paramMap = null;
        String genderStr = "";
        try {
            DebugLog.logInfo("第三方登陆--->调用自己服务器--数据加工--获取性别");
            // A missing gender entry or a null map throws here, and the catch leaves sex at 0.
            genderStr = data.get("gender").toString();
        } catch (NullPointerException nullPointerError) {
            DebugLog.logInfo("第三方登陆--->调用自己服务器--数据加工--获取性别出错");
        }
        if ("男".equals(genderStr)) {
            sex = 1;
        } else if ("女".equals(genderStr)) {
            sex = 2;
        }
        switch (loginType) {
            case 2://QQ登陆
                paramMap = new HashMap();
                try {
                    paramMap.put("openid", data.get("openid"));
                    paramMap.put("nickName", data.get("name"));
                    paramMap.put("sex", sex);
                    paramMap.put("avatar", data.get("iconurl"));
                    paramMap.put("city", data.get("city"));
                    paramMap.put("province", data.get("province"));
                    paramMap.put("country", data.get("country"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1://微信登陆
                paramMap = new HashMap();
                try {
                    DebugLog.logInfo("第三方登陆--->调用自己服务器--数据加工--微信用户信息");
                    paramMap.put("unionid", data.get("unionid"));
                    paramMap.put("openid", data.get("openid"));
                    paramMap.put("nickName", data.get("name"));
                    paramMap.put("sex", sex);
                    paramMap.put("avatar", data.get("iconurl"));
                    paramMap.put("city", "" + data.get("city"));
                    paramMap.put("province", data.get("province"));
                    paramMap.put("country", data.get("country"));
                } catch (Exception e) {
                    DebugLog.logInfo("第三方登陆--->调用自己服务器--数据加工--微信用户信息出错--");
                    e.printStackTrace();
                }
                break;
        }
        return paramMap;
    }

    public static void setLoginCallback(SuccessCallback callback) {
        loginCallback = callback;
    }


    private void init() {
        phoneEdit = (EditText) findViewById(R.id.activity_login_tel_edittext);
        codeEdit = (EditText) findViewById(R.id.activiyt_login_authcode_edittext);
        backButton = (Button) findViewById(R.id.activity_login_back_btn);
        enterButton = (Button) findViewById(R.id.activity_login_enter_btn);
        getCodeButton = (Button) findViewById(R.id.activity_login_authcode_get_btn);
        protocolCheckBox = (CheckBox) findViewById(R.id.user_protocol_checkbox);
        protocolLayout = (LinearLayout) findViewById(R.id.user_protocol_ll);
        wxImage = (ImageView) findViewById(R.id.activity_login_by_wx);
        qqImage = (ImageView) findViewById(R.id.activity_login_by_qq);
    }

    private void trackEvent(String flag) {
        EventTracker.getInstance().trackEvent(context, flag);
    }

    /**
     * The layout must be set before init looks up views, and bindListeners must run before
     * restoreProtocolCheck so the stored agreement state overrides the default checked box.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(R.layout.activity_login_page);
        context = this;
        trackEvent("login");
        try {
            // A missing extra yields the default 0.
            loginType = getIntent().getIntExtra("type_flag", 0);
        } catch (Exception e) {
        }

        init();
        bindListeners();
        restoreProtocolCheck();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating getCodeButton after the screen is gone; the
        // Umeng resources held for this activity are released afterwards.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        UMShareAPI.get(this).release();
    }

    private void onRedirectMain() {
    }

    private void onRedirectDefault() {
    }

    /**
     * Locks getCodeButton while counting down. Each tick disables it and shows the whole seconds
     * left, for example 42500 ms left gives "42秒后可重发" because integer division truncates. On
     * finish the button is re-enabled with a retry label.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("重新获取");
            getCodeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setEnabled(false);
            getCodeButton.setText((millisUntilFinished / 1000) + "秒后可重发");
        }
    }

    private class TokenReceiver implements TokenListener {
        @Override
        public void onTokenReceived(String token) {

            // An empty token ends the WeChat flow silently.
            if (TextUtils.isEmpty(token)) {
                return;
            }

            loginWithToken(token);
        }
    }
}
