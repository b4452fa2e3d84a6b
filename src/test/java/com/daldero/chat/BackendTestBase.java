package com.daldero.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.api.UserApi2;
import com.daldero.chat.callback.ConfigCallback;
import com.daldero.chat.callback.ErrorOrDoneCallback;
import com.daldero.chat.callback.UserEntityFirstCallback;
import com.daldero.chat.callback.VipOrderCallback;
import com.daldero.chat.entity.ConfigInfo;
import com.daldero.chat.entity.UserEntity;
import com.daldero.chat.entity.VipOrderInfo;
import com.daldero.chat.entity.WXInfo;
import com.daldero.chat.entity.WxAPPInfo;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ConfigApplier;
import com.daldero.chat.utils.adutils.AdManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import com.blankj.utilcode.util.ActivityUtils;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in for each test and points the JVM's HTTP proxy at it, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected BackendServer server;
    protected final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // A fresh default bus: no sticky events and no fragments of earlier tests still subscribed.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** After pending layout, whether some of the view shows in its window (360x720dp, robolectric.properties); r gets that part. */
    protected static boolean onScreen(View v, Rect r) {
        View root = v.getRootView();
        ShadowLooper.idleMainLooper();
        return v.isShown() && v.getGlobalVisibleRect(r) && r.intersect(0, 0, root.getWidth(), root.getHeight());
    }

    /** Taps the view as a user does, in the middle of the part of it that shows; fails when none of it shows. */
    protected static void touch(View v) {
        Rect r = new Rect();
        assertTrue("not on screen", onScreen(v, r));
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** The stand-in's answer for a page that a WebView loads (Robolectric's WebView fetches nothing). */
    protected static String page(String url) throws java.io.IOException {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.isSuccessful() ? r.body().string() : "HTTP " + r.code();
        }
    }

    /** Runs the main looper until the condition holds (at most about 10 s); returns whether it did. */
    protected static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Whether the app's HTTP client has no call in flight. */
    protected static boolean noCallRunning() {
        return com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    protected static Object await(AtomicReference<Object> got) throws InterruptedException {
        until(() -> got.get() != null);
        return got.get();
    }

    /** Signs in by phone code through the app's own UserApi2, as LoginMobileActivity does; returns the user. */
    protected UserEntity signIn(String mobile) throws InterruptedException {
        AtomicReference<Object> sent = new AtomicReference<>(), login = new AtomicReference<>();
        UserApi2.getInstance(ctx).getVerifyCode(mobile, new ErrorOrDoneCallback() {
            @Override public void onDone() { sent.set("done"); }
            @Override public void onFailure(String message) { sent.set(message); }
        });
        if (!"done".equals(await(sent))) throw new AssertionError("verify code: " + sent.get());
        UserApi2.getInstance(ctx).loginByMobile(mobile, server.lastVerifyCode(mobile), new UserEntityFirstCallback() {
            @Override public void onUserEntityLoaded(UserEntity user) { login.set(user); }
            @Override public void onFailure(String message) { login.set(message); }
        });
        Object user = await(login);
        if (!(user instanceof UserEntity)) throw new AssertionError("login: " + user);
        return (UserEntity) user;
    }

    /** Text of the latest toast, also for blankj ToastUtils toasts, which carry it in their own view. */
    protected static String lastToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Loads the app config and applies it as the splash does; AdManager reads isShowAd anew, as a new process would. */
    protected void loadConfig() throws Exception {
        // the app applies it with a screen up (splash, Me tab): setServiceWX writes through the top screen
        if (ActivityUtils.getTopActivity() == null) Robolectric.buildActivity(Activity.class).setup();
        AtomicReference<Object> got = new AtomicReference<>();
        PayConfigApi.getInstance(ctx).getConfig(new ConfigCallback() {
            @Override public void onConfigLoaded(ConfigInfo config) { ConfigApplier.getInstance().applyConfig(config, ctx); got.set(config); }
            @Override public void onFailure(String message) { got.set(message); }
        });
        if (!(await(got) instanceof ConfigInfo)) throw new AssertionError("config: " + got.get());
        Field once = AdManager.class.getDeclaredField("showAllAd$delegate");
        once.setAccessible(true);
        Field value = once.get(null).getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(once.get(null), ChatPreferences.getInstance().getIsShowAd(ctx) == 1);
    }

    /** Creates a VIP order (price 1, H5 pay way 2) through the app's own PayConfigApi; returns its number. */
    protected String createVipOrder() throws InterruptedException {
        AtomicReference<Object> order = new AtomicReference<>();
        PayConfigApi.getInstance(ctx).createOrder(1, 2, new VipOrderCallback() {
            @Override public void onVipOrderLoaded(VipOrderInfo info, int payType) { order.set(info.getData().getOrderNo()); }
            @Override public void onWxPayInfoLoaded(WXInfo wxInfo, int payType) { order.set("mini"); }
            @Override public void onWxAppPayLoaded(WxAPPInfo wxAppInfo, int payType) { order.set("app"); }
            @Override public void onFailure(String message) { order.set(message); }
        });
        return (String) await(order);
    }

    /** Buys VIP through the app's own order call; the stand-in's markPaid pays it; VipManager then stores it. */
    protected void becomeVip() throws Exception {
        if (!server.markPaid(createVipOrder())) throw new AssertionError("order not paid");
        VipManager vip = VipManager.getInstance(ctx);
        // A config answer asked for before the payment may land after this one: ask again until the VIP time stays.
        for (int i = 0; i < 5; i++) {
            vip.fetchConfig();
            if (until(vip::isGuestUser)) {
                Thread.sleep(300);
                ShadowLooper.idleMainLooper();
                if (vip.isGuestUser()) return;
            }
        }
        throw new AssertionError("VIP not stored");
    }
}
