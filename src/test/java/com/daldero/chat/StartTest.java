/*
 * Checks each start step on its own by building that screen directly and presetting the stored
 * flags the step reads, rather than walking the whole chain. The steps covered are the agreement
 * dialog on the splash screen, the phone-state explainer and its two answers, the splash screen's
 * guest sign-in and config, the guide pages and the VIP guide's skip. prefs is the ChatPreferences
 * singleton the app itself uses, so values set before building a screen decide where that screen
 * sends the user. next reads which screen was started, and tap waits past the click guard and runs
 * the main looper after each click.
 */
package com.daldero.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.PermissionRequestExpressDigAct;
import com.daldero.chat.ui.splash.SplashVip2Activity;
import com.daldero.chat.ui.splash.WelcomeActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.adutils.AdManager;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start, the phone-state explainer, the guide pages and the VIP guide's skip. */
public class StartTest extends BackendTestBase {
    /**
     * Same store the screens read, so a value set here is what the next screen built sees.
     */
    private final ChatPreferences prefs = ChatPreferences.getInstance();

    @Test
    public void newInstallShowsAgreementThenPermissionExplainer() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        tap(popup.findViewById(R.id.btn_confirm));
        // Confirming sets the first-install flag to 1; the cancel test shows it stays 0 otherwise.
        assertEquals(1, prefs.getIsFirstInstall(ctx));
        assertEquals(PermissionRequestExpressDigAct.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void cancellingTheAgreementLeavesTheApp() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(splash.isFinishing());
        // Cancelling finishes the splash screen without starting any screen, so null here means no
        // next step.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, prefs.getIsFirstInstall(ctx));
    }

    @Test
    public void explainerAllowedAsksTheSystemStoresTheGrantAndGoesOn() throws Exception {
        Activity a = Robolectric.buildActivity(PermissionRequestExpressDigAct.class).setup().get();
        tap(a.findViewById(R.id.yes));
        // The explainer's yes starts the system permission request; its intent is kept so the test
        // can answer it.
        Intent ask = shadowOf(a).getNextStartedActivity();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Grants the permission in the shadow app, then delivers the result with the platform's
        // request-permission extras; a result of 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        ShadowLooper.idleMainLooper();
        // A granted answer stores -1, while a declined one stores a positive time, as the next
        // test checks.
        assertEquals(-1L, prefs.getPermission(ctx));
        assertEquals(SplashADActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void explainerDeclinedStoresTheTimeAndGoesOn() throws Exception {
        Activity a = Robolectric.buildActivity(PermissionRequestExpressDigAct.class).setup().get();
        tap(a.findViewById(R.id.no));
        assertTrue(prefs.getPermission(ctx) > 0);
        assertEquals(SplashADActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void afterThePermissionStepSplashSignsInAGuestAppliesConfigAndOpensTheGuide() throws Exception {
        // Presets the state after agreement and a granted permission, so splash goes straight to
        // sign-in and config.
        prefs.setIsFirstInstall(ctx, 1);
        prefs.setPermission(ctx, -1L);
        // Clearing the ad switches lets the last check show that this start loaded them again from
        // config.
        AdManager.instance.setAdSwitches(null);
        Activity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), next(splash).getComponent().getClassName());
        // A non-empty session together with the guest flag shows that splash signed in a guest.
        assertFalse(prefs.getSessionId(ctx).isEmpty());
        assertTrue(prefs.getIsGuest(ctx));
        assertEquals(1, prefs.getIsShowVip(ctx));
        assertEquals("kefu001", prefs.getServiceWechat(ctx));
        assertTrue(AdManager.instance.getAdSwitches().containsKey("launch"));
    }

    @Test
    public void secondStartGoesStraightOnToTheVipGuideKeepingTheSession() throws Exception {
        prefs.setIsFirstInstall(ctx, 1);
        // A positive permission value, as a decline stores, also counts as the step done, and the
        // guide is marked seen so splash skips it.
        prefs.setPermission(ctx, 1L);
        prefs.setWelcomeSplash(ctx, false);
        // Signs in first so the last check can tell whether splash kept this session or replaced
        // it.
        String session = signIn("13800000005").getData().getSessionid();
        Activity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        // No agreement dialog appears, because the first-install flag is already 1.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashVip2Activity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals(session, prefs.getSessionId(ctx));
    }

    @Test
    public void guideHasTwoPagesThenOpensTheVipGuideForANonVip() throws Exception {
        // The config applied here sets the VIP flag that makes the guide end at the VIP guide; the
        // next test clears it to get main instead.
        loadConfig();
        Activity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        BannerViewPager<?> pager = a.findViewById(R.id.banner_view);
        tap(a.findViewById(R.id.btn_next));
        // The first tap only turns to page 1; nothing starts until the second tap.
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(a).peekNextStartedActivity());
        tap(a.findViewById(R.id.btn_next));
        assertEquals(SplashVip2Activity.class.getName(), next(a).getComponent().getClassName());
        // Finishing the guide clears the welcome flag, which is what lets later starts skip it.
        assertFalse(prefs.getWelcomeSplash(ctx));
    }

    @Test
    public void guideOpensMainWhenVipIsNotShown() throws Exception {
        prefs.setIsShowVip(ctx, 0);
        Activity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        tap(a.findViewById(R.id.btn_next));
        tap(a.findViewById(R.id.btn_next));
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void vipGuideSkipOpensMain() throws Exception {
        Activity a = Robolectric.buildActivity(SplashVip2Activity.class).setup().get();
        tap(a.findViewById(R.id.iv_back));
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // Skipping also finishes the VIP guide, so back from main does not return to it.
        assertTrue(a.isFinishing());
    }

    /** Taps as a user does, after the app's 500 ms repeat-click guard. */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(600);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity a) throws InterruptedException {
        // The wait's result is ignored: if nothing starts, getNextStartedActivity returns null and
        // the caller's getComponent call throws.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }
}
