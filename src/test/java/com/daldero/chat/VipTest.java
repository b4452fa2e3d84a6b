/*
 * Tests the paid-membership screens against the test server: the VIP page, the VIP guide, their
 * price lists and pay routes, the result dialogs after paying, and the VIP tip dialog opened
 * through UrlRouter. member signs a user in and opens the Me tab so the app treats them as a
 * member. buyOnH5Page picks the H5 pay way, follows its web page and returns the order number. The
 * tests pass that number to the server's markPaid so a recheck finds the order paid. installWeChat
 * and answerPayAsWeChat play WeChat's side so the OpenSDK path through WXPayEntryActivity runs.
 */
package com.daldero.chat;

import static com.daldero.chat.AccountLoginTest.follow;
import static com.daldero.chat.AccountLoginTest.openMeTab;
import static com.daldero.chat.AccountLoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldero.chat.ui.DogActivity;
import com.daldero.chat.ui.DogCreateDigAct;
import com.daldero.chat.ui.LoginActivity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.FeedBackActivity;
import com.daldero.chat.ui.VipActivity;
import com.daldero.chat.ui.VipBuyActivity;
import com.daldero.chat.ui.VipTipDigAct;
import com.daldero.chat.ui.splash.LoginV2Activity;
import com.daldero.chat.ui.splash.SplashVip2Activity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.UrlRouter;
import com.daldero.chat.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The VIP page and guide, their orders, pay routes and answers, and the VIP tip dialog. */
public class VipTest extends BackendTestBase {

    /** Signs in and opens the Me tab, whose config load makes the user count as a member, not a guest. */
    MainActivity member(String mobile) throws Exception {
        // signIn alone leaves the guest flag set; the Me tab's config load clears it, and the
        // until waits for that.
        signIn(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMeTab(main);
        assertTrue(until(() -> !ChatPreferences.getInstance().getIsGuest(ctx)));
        return main;
    }

    static String title(Dialog d) {
        // A null dialog and a dialog without a title view both give an empty title, so waits can
        // compare before any dialog exists without throwing.
        TextView t = d == null ? null : d.findViewById(R.id.title);
        return t == null ? "" : t.getText().toString();
    }

    /** Waits for the app to start a screen and takes its intent. */
    static Intent nextStarted() throws InterruptedException {
        // The application shadow records starts whatever screen made them, so this works for
        // screens the test did not build itself.
        until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean pricesShown(Activity a) throws InterruptedException {
        // The pay-way grid gets its adapter only once prices have loaded, so a non-null adapter
        // marks them shown.
        return until(() -> ((GridView) a.findViewById(R.id.activity_vip_pay_type_grid)).getAdapter() != null);
    }

    /** Picks the H5 pay way and buys; the H5 page shows the order's pay page and its back key leaves it. Returns the order number. */
    static String buyOnH5Page(Activity a, int buyButton) throws InterruptedException {
        ((GridView) a.findViewById(R.id.activity_vip_pay_type_grid)).performItemClick(null, 1, 1);
        // After position 1 (the H5 way) is picked in the grid, the buy click orders and starts
        // VipBuyActivity with the pay page URL in its url extra.
        a.findViewById(buyButton).performClick();
        Intent h5 = nextStarted();
        VipBuyActivity page = Robolectric.buildActivity(VipBuyActivity.class, h5).setup().get();
        String url = h5.getStringExtra("url");
        // The web view must have loaded exactly the URL it was handed.
        assertEquals(url, Shadows.shadowOf((WebView) page.findViewById(R.id.fragment_webview)).getLastLoadedUrl());
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
        // The greedy .* removes everything up to the last orderNo=, leaving its value: a URL
        // ending in &orderNo=A12 gives A12.
        return url.replaceAll(".*orderNo=", "");
    }

    /** Makes WeChat present for the OpenSDK: a package com.tencent.mm signed with the certificate the SDK checks for. */
    void installWeChat() throws Exception {
        // Reads the bytes of the SDK's own class to get the certificate its presence check
        // compares with.
        byte[] sdk = IWXAPI.class.getResourceAsStream("WXApiImplComm.class").readAllBytes();
        // ISO_8859_1 maps each byte to one char, so a hex run stored in the class stays intact as
        // text for the pattern to find.
        Matcher cert = Pattern.compile("3082[0-9a-f]{500,}").matcher(new String(sdk, StandardCharsets.ISO_8859_1));
        // Fails here if the SDK class holds no run the pattern matches.
        assertTrue(cert.find());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Signature's String constructor takes hex text, so the match is used as it stands.
        wx.signatures = new Signature[]{new Signature(cert.group())};
        Shadows.shadowOf(ctx.getPackageManager()).installPackage(wx);
    }

    /** Plays WeChat's part after a payment: hands WXPayEntryActivity a PayResp and returns that screen. */
    WXPayEntryActivity answerPayAsWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras that WXPayEntryActivity reads back
        // through the SDK.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = ctx.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        // send starts WXPayEntryActivity in this app with those extras, and follow then builds
        // that screen.
        MMessageActV2.send(ctx, args);
        return follow(WXPayEntryActivity.class);
    }

    @Test
    public void vipPageChecksGuestNetworkAndChoiceBeforeOrdering() throws Exception {
        VipActivity guest = Robolectric.buildActivity(VipActivity.class).setup().get();
        // As a guest, buying opens login, and the contact link opens feedback and finishes the
        // page.
        guest.findViewById(R.id.bottom_vip_buy_tv).performClick();
        assertTrue(started(LoginActivity.class));
        guest.findViewById(R.id.activity_vip_contact_text).performClick();
        assertTrue(started(FeedBackActivity.class));
        assertTrue(guest.isFinishing());

        // From here on the user is a member, so buying gets past the guest check.
        member("13800000301");
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(pricesShown(a));
        // VIP特权 shows its picture in the upper half; 精彩评价, the page beside it, has its own
        ViewPager tabs = a.findViewById(R.id.view_pager);
        // onScreen checks the first page's first child lies on screen, and the second page's first
        // child must have been laid out with a height.
        assertTrue(onScreen(((ViewGroup) tabs.getChildAt(0)).getChildAt(0), new Rect()));
        assertTrue(((ViewGroup) tabs.getChildAt(1)).getChildAt(0).getHeight() > 0);
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, buying stops at the network toast before any order is made.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.bottom_vip_buy_tv).performClick();
        assertEquals("当前网络状态不佳,请稍后再试！", lastToast());

        // With the server stopped, a new page gets no prices, so buying fails the choice check.
        server.stop();
        VipActivity b = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Waits until the latest toast differs from the network one, so the next check reads a
        // toast page b produced.
        until(() -> !"当前网络状态不佳,请稍后再试！".equals(lastToast()));
        b.findViewById(R.id.bottom_vip_buy_tv).performClick();
        assertEquals("请选择时长或支付方式", lastToast());
    }

    @Test
    public void vipPageOrderStaysUnpaidUntilMarkedPaidThenRefreshMakesTheUserVip() throws Exception {
        MainActivity main = member("13800000302");
        main.findViewById(R.id.fragment_setting_vip_create_btn).performClick();
        // The Me tab's button starts VipActivity; building from that intent keeps its
        // vip_create_flag extra.
        ActivityController<VipActivity> c = Robolectric.buildActivity(VipActivity.class, nextStarted()).setup();
        VipActivity a = c.get();
        assertEquals("personal_vip", a.getIntent().getStringExtra("vip_create_flag"));
        assertEquals("精彩评价", ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
        // One second of main looper time lets the text switcher show its line and the countdown
        // tick.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("开通会员，解锁全部话术", ((TextView) ((TextSwitcher) a.findViewById(R.id.text_switcher)).getCurrentView()).getText().toString());
        // The countdown starts at 11:00:00, so after about a second it shows that or 10:59:5x.
        assertTrue(((TextView) a.findViewById(R.id.vip_time_count_down)).getText().toString().matches("11:00:00|10:59:5\\d"));
        assertTrue(pricesShown(a));
        RecyclerView plans = a.findViewById(R.id.activity_vip_recyclerview);
        // Three plans and three pay ways; the first plan is chosen at start, which sets the bottom
        // price.
        assertEquals(3, plans.getAdapter().getItemCount());
        assertEquals(3, ((GridView) a.findViewById(R.id.activity_vip_pay_type_grid)).getAdapter().getCount());
        assertEquals("￥19.90", ((TextView) a.findViewById(R.id.bottom_price)).getText().toString());
        // Scrolls and idles so position 1 has a bound view holder; without that the holder can be
        // null.
        plans.scrollToPosition(1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("￥49.90", ((TextView) a.findViewById(R.id.bottom_price)).getText().toString());
        // Picking plan 1 sets both the price and the original-price line.
        assertEquals("原价:￥90.00", ((TextView) a.findViewById(R.id.bottom_discount)).getText().toString());

        String orderNo = buyOnH5Page(a, R.id.bottom_vip_buy_tv);
        // Cycling the lifecycle, as on return from the pay page, makes the page check the still
        // unpaid order and show the failure dialog.
        c.pause().stop().restart().start().resume();
        assertTrue(until(() -> "支付失败".equals(title(ShadowDialog.getLatestDialog()))));
        // markPaid returns true for an order the server knows; the dialog's yes then rechecks and
        // finds it paid.
        assertTrue(server.markPaid(orderNo));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(until(() -> ChatPreferences.getInstance().getVipIsValid(ctx) == 1));
        assertEquals("解锁成功", title(ShadowDialog.getLatestDialog()));
        assertEquals("恭喜您成功开通季卡", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // Confirming the success dialog closes the VIP page.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(a.isFinishing());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
        openMeTab(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_setting_vip_true_ll).getVisibility());
        // For a VIP, the Dog screen's study button opens the create dialog.
        Robolectric.buildActivity(DogActivity.class).setup().get().findViewById(R.id.dog_start_study).performClick();
        assertTrue(started(DogCreateDigAct.class));
    }

    @Test
    public void guideSkipsToMainSwallowsBackAndSendsGuestsToLogInBeforePaying() {
        SplashVip2Activity g = Robolectric.buildActivity(SplashVip2Activity.class).setup().get();
        // Back is swallowed; the guide stays open until skipped.
        g.onBackPressed();
        assertFalse(g.isFinishing());
        // A guest's confirm opens login without finishing the guide; the skip then opens main and
        // finishes it.
        g.findViewById(R.id.btn_confirm).performClick();
        assertTrue(started(LoginActivity.class));
        g.findViewById(R.id.iv_back).performClick();
        assertTrue(started(MainActivity.class));
        assertTrue(g.isFinishing());
    }

    @Test
    public void guidePurchaseFailsUntilMarkedPaidThenRefreshOpensMainAsVip() throws Exception {
        member("13800000303");
        ActivityController<SplashVip2Activity> c = Robolectric.buildActivity(SplashVip2Activity.class).setup();
        assertTrue(pricesShown(c.get()));
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline check.
        NetworkInfo network = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        c.get().findViewById(R.id.btn_confirm).performClick();
        assertEquals("当前网络状态不佳,请稍后再试！", lastToast());
        // The latest dialog is not showing, so the offline click opened no pay dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        String orderNo = buyOnH5Page(c.get(), R.id.btn_confirm);
        // As on the VIP page, the lifecycle cycle triggers the order check and the failure dialog.
        c.pause().stop().restart().start().resume();
        assertTrue(until(() -> "支付失败".equals(title(ShadowDialog.getLatestDialog()))));
        // A failed check leaves the user without VIP.
        assertEquals(0, ChatPreferences.getInstance().getVipIsValid(ctx));

        assertTrue(server.markPaid(orderNo));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(until(() -> ChatPreferences.getInstance().getVipIsValid(ctx) == 1));
        assertEquals("解锁成功", title(ShadowDialog.getLatestDialog()));
        // On the guide, success also opens main and finishes the guide.
        assertTrue(started(MainActivity.class));
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void weChatPayAnswerReachesTheVipPageThroughWXPayEntryActivity() throws Exception {
        member("13800000304");
        // With WeChat present, the default pay way sends the order through the OpenSDK.
        installWeChat();
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(pricesShown(a));
        a.findViewById(R.id.bottom_vip_buy_tv).performClick();
        // The stored WeChat app id becomes non-empty once the WeChat payment has been sent.
        assertTrue(until(() -> !"".equals(ChatPreferences.getInstance().getWxAppId(ctx))));

        // -2 is BaseResp.ErrCode.ERR_USER_CANCEL; the entry screen finishes, the stored app id is
        // cleared and the VIP page shows the failure dialog.
        WXPayEntryActivity entry = answerPayAsWeChat(-2);
        assertTrue(entry.isFinishing());
        assertEquals("", ChatPreferences.getInstance().getWxAppId(ctx));
        assertTrue(until(() -> "支付失败".equals(title(ShadowDialog.getLatestDialog()))));
    }

    @Test
    public void vipTipFromTheActivityRouteSendsGuestsToLoginAndMembersToTheVipPage() throws Exception {
        // A route made of the activity scheme and a class name opens that class's screen.
        String route = "zychat:activity//" + VipTipDigAct.class.getName();
        UrlRouter.getInstance(ctx).handleUrl(null, route, 0);
        VipTipDigAct tip = follow(VipTipDigAct.class);
        tip.findViewById(R.id.vip_confirm_btn).performClick();
        // A guest's confirm opens LoginV2Activity with type_flag 1 and closes the tip.
        Intent login = nextStarted();
        assertEquals(LoginV2Activity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type_flag", 0));
        assertTrue(tip.isFinishing());

        // After sign-in, the same confirm opens the VIP page instead of login.
        signIn("13800000305");
        UrlRouter.getInstance(ctx).handleUrl(null, route, 0);
        follow(VipTipDigAct.class).findViewById(R.id.vip_confirm_btn).performClick();
        assertTrue(started(VipActivity.class));
        UrlRouter.getInstance(ctx).handleUrl(null, route, 0);
        tip = follow(VipTipDigAct.class);
        // The cancel button closes the tip.
        tip.findViewById(R.id.share_task_cancel_ivbtn).performClick();
        assertTrue(tip.isFinishing());
    }
}

