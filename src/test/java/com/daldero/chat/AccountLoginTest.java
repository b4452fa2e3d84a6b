/*
 * Robolectric tests that drive the login screens with real taps, then check toasts, finished
 * activities, started activities and saved preferences. Static helpers handle the plumbing. tap
 * clears the click timestamp before clicking. follow and started consume the next started Intent.
 * tickAgreement accepts the agreement. answerAsWeChat replays WeChat's SendAuth reply into
 * WXEntryActivity. getNextStartedActivity removes the Intent it returns, so follow and started
 * must be called in the order the activities were launched.
 */
package com.daldero.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldero.chat.ui.LoginActivity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.splash.LoginMobileActivity;
import com.daldero.chat.ui.splash.LoginV2Activity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ext.ClickExtKt;
import com.daldero.chat.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** WeChat, phone, skip and legacy login against the backend stand-in. */
public class AccountLoginTest extends BackendTestBase {
    private static final String MOBILE = "13800000001";

    static void tap(View v) {
        // Resets the last-click time kept by ClickExtKt, so back-to-back taps in one test are not
        // judged against the time of the previous one.
        ClickExtKt.setLastClickTime(0L);
        v.performClick();
    }

    /** Builds the activity the app started last, after checking it is the expected one. */
    static <T extends Activity> T follow(Class<T> cls) {
        // Null when nothing was started; the next line then throws a NullPointerException rather
        // than failing the assertion.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building from the captured Intent keeps its extras, and setup drives the activity
        // through create, start and resume so its views can be used.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static boolean started(Class<?> cls) {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns false instead of failing, but still consumes the Intent it checks.
        return next != null && cls.getName().equals(next.getComponent().getClassName());
    }

    /** Switches to the Me tab (position 4 in the app's five-tab count) and returns its nickname view. */
    public static TextView openMeTab(MainActivity main) {
        main.selectTab(0, 4);
        // Runs the posted main-thread work so the tab's views exist before the lookup.
        ShadowLooper.idleMainLooper();
        return main.findViewById(R.id.fragment_setting_nick_name_tv);
    }

    /** Taps the agreement line's first clickable span, its tick icon. */
    private static void tickAgreement(Activity a) {
        // Index 0 relies on the tick icon being the line's first clickable span; reordering the
        // spans would tap a different one.
        TextView line = a.findViewById(R.id.tv_agreement);
        ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class)[0].onClick(line);
    }

    /** Plays WeChat's part: sends the SendAuth answer to the app's WXEntryActivity as WeChat does. */
    static void answerAsWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The token key and the sendresp content let the OpenSDK message reach the app's WeChat
        // entry point as a response.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addresses the message to this app's own package.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The send starts WXEntryActivity; building it here is what delivers the code to the login
        // flow.
        follow(WXEntryActivity.class);
    }

    private boolean toastIs(String text) throws InterruptedException {
        // until receives the condition itself rather than one result, so a toast shown later can
        // still match.
        return until(() -> text.equals(lastToast()));
    }

    /**
     * Full phone path: the Me tab's placeholder nickname, the login picker, the SMS code and
     * confirm, then back to Main showing the new user.
     */
    @Test
    public void phoneLoginFromMeTabGetsCodeSignsInAndMeTabShowsUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView nick = openMeTab(main);
        assertEquals("登录/注册", nick.getText().toString());
        tap(main.findViewById(R.id.fragment_setting_user_setting_rl));
        LoginV2Activity v2 = follow(LoginV2Activity.class);
        tap(v2.findViewById(R.id.iv_login_mobile));
        LoginMobileActivity a = follow(LoginMobileActivity.class);

        tickAgreement(a);
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(MOBILE);
        tap(a.findViewById(R.id.btn_sms_code));
        assertTrue(toastIs("验证码获取成功！"));
        assertFalse(a.findViewById(R.id.btn_sms_code).isEnabled());
        ((EditText) a.findViewById(R.id.et_login_code)).setText(server.lastVerifyCode(MOBILE));
        // The code entered just before this tap is read from the server's record for this number,
        // so the test needs no fixed code.
        tap(a.findViewById(R.id.btn_confirm));

        // Success finishes both login screens and starts Main again.
        assertTrue(until(a::isFinishing));
        assertTrue(v2.isFinishing());
        assertTrue(started(MainActivity.class));
        assertTrue(until(() -> nick.getText().toString().startsWith("用户")));
        // The shown nickname must equal the saved one, not just share its prefix.
        assertEquals(ChatPreferences.getInstance().getNickName(ctx), nick.getText().toString());
    }

    /**
     * Walks the local checks in the order the screen applies them: agreement, phone length, code
     * requested first, code length, and last the server's answer.
     */
    @Test
    public void phoneLoginChecksShowTheirMessages() throws Exception {
        LoginMobileActivity a = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.et_login_phone), code = a.findViewById(R.id.et_login_code);
        View getCode = a.findViewById(R.id.btn_sms_code), confirm = a.findViewById(R.id.btn_confirm);
        phone.setText(MOBILE);
        tap(getCode);
        // Without the tick, both buttons stop at the same agreement toast.
        assertTrue(toastIs("请查看并同意用户许可！"));
        tap(confirm);
        assertTrue(toastIs("请查看并同意用户许可！"));
        tickAgreement(a);
        // A 7-digit number fails the phone check.
        phone.setText("1380000");
        tap(getCode);
        assertTrue(toastIs("请输入正确的手机号"));
        tap(confirm);
        // Confirm is refused because no code was obtained, even though the agreement is now
        // ticked.
        assertTrue(toastIs("请获取验证码后登陆！"));
        phone.setText(MOBILE);
        tap(getCode);
        assertTrue(toastIs("验证码获取成功！"));
        // A 3-digit code fails the local code-format check.
        code.setText("123");
        tap(confirm);
        assertTrue(toastIs("请输入正确的验证码"));
        // Picks a six-digit code that differs from the real one: 000000, or 111111 when the real
        // code is 000000.
        String wrong = server.lastVerifyCode(MOBILE).equals("000000") ? "111111" : "000000";
        code.setText(wrong);
        tap(confirm);
        // The server's error code and message are appended to the failure toast, and the screen
        // stays open.
        assertTrue(toastIs("登录失败 ：1002验证码错误"));
        assertFalse(a.isFinishing());
    }

    /**
     * WeChat is not installed under Robolectric, so the first ticked tap only toasts, and the
     * reply is then injected as WeChat would send it.
     */
    @Test
    public void wechatLoginCompletesThroughSendAuthAnswer() throws Exception {
        LoginV2Activity v2 = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        tap(v2.findViewById(R.id.iv_login_wx));
        // A tap without the agreement stops at the agreement toast.
        assertTrue(toastIs("请查看并同意《用户协议》和《隐私政策》"));
        tickAgreement(v2);
        tap(v2.findViewById(R.id.iv_login_wx));
        assertTrue(toastIs("您还未安装微信客户端"));

        answerAsWeChat("wx-code-1");
        assertTrue(until(v2::isFinishing));
        assertTrue(started(MainActivity.class));
        // A WeChat sign-in clears the guest flag and saves a generated nickname.
        assertFalse(ChatPreferences.getInstance().getIsGuest(ctx));
        assertTrue(ChatPreferences.getInstance().getNickName(ctx).startsWith("用户"));
    }

    /**
     * Skipping opens Main without storing a session.
     */
    @Test
    public void skipOpensMainWithoutLogin() {
        LoginV2Activity v2 = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        tap(v2.findViewById(R.id.iv_skip));
        assertTrue(started(MainActivity.class));
        assertTrue(v2.isFinishing());
        // The session id stays empty because no login happened.
        assertEquals("", ChatPreferences.getInstance().getSessionId(ctx));
    }

    /**
     * Older login screen: phone checks, a protocol dialog before QQ, then a WeChat sign-in that
     * finishes the screen and runs the registered callback.
     */
    @Test
    public void legacyLoginChecksPhoneAndProtocolSignsInByWeChatAndRoutesByTypeFlag() throws Exception {
        // An array so the lambda can record that the callback ran.
        boolean[] searched = {false};
        LoginActivity.setLoginCallback(() -> searched[0] = true);
        // type_flag 10 selects the routing whose effect is checked at the end through the
        // callback.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent(ctx, LoginActivity.class).putExtra("type_flag", 10)).setup().get();
        EditText phone = a.findViewById(R.id.activity_login_tel_edittext);
        phone.setText("1380000");
        // Length is checked before format, so 7 digits fail on length.
        tap(a.findViewById(R.id.activity_login_authcode_get_btn));
        assertTrue(toastIs("手机号不足11位"));
        // Eleven digits pass the length check, but this number fails the format check.
        phone.setText("12800000000");
        tap(a.findViewById(R.id.activity_login_authcode_get_btn));
        assertTrue(toastIs("手机号不合法"));

        tap(a.findViewById(R.id.activity_login_by_qq));
        // The missing protocol tick shows up as a dialog message here, not as a toast.
        assertEquals("登陆请同意用户协议", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        tap(a.findViewById(R.id.user_protocol_checkbox));
        tap(a.findViewById(R.id.activity_login_by_qq));
        // With the box ticked, the QQ attempt ends in the failure toast carrying the error's
        // message.
        assertTrue(toastIs("失败：sign-in service unavailable"));

        tap(a.findViewById(R.id.activity_login_by_wx));
        answerAsWeChat("wx-code-2");
        // until has already waited for the finish, so the success toast is read once.
        assertTrue(until(a::isFinishing));
        assertEquals("登录成功！", lastToast());
        // Only this routing runs the callback registered through LoginActivity.setLoginCallback.
        assertTrue(searched[0]);
        assertFalse(ChatPreferences.getInstance().getIsGuest(ctx));
    }
}
