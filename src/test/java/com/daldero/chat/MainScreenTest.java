/*
 * Drives a fresh install through the start screens to the main screen under Robolectric, then
 * checks the main screen: its bottom tab titles and icon, the text each tab's page shows, the
 * tutor dialog's copy buttons and the double-back exit. launch chains the start screens with two
 * helpers. tap waits out the click guard and runs the main looper. follow takes the intent a
 * screen started and builds the next screen from it. tabs, titles, shows and has read the view
 * tree, and the four-tab case only changes a server flag before the same launch.
 */
package com.daldero.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.PermissionRequestExpressDigAct;
import com.daldero.chat.ui.splash.SplashVip2Activity;
import com.daldero.chat.ui.splash.WelcomeActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A new install from the launcher to the main screen, its tabs with their data, the tutor button and the double-back exit. */
public class MainScreenTest extends BackendTestBase {

    @Test
    public void newInstallReachesFiveTabsWithDataTheTutorDialogCopiesAndDoubleBackExits() throws Exception {
        // launch runs every start step, so MainActivity here is built from the intent the VIP
        // guide started, not created directly.
        MainActivity main = launch();
        TabLayout tabs = tabs(main);
        assertEquals(Arrays.asList("首页", "情感视频", "导师", "工具", "我的"), titles(tabs));
        // The video tab at index 1 must carry the selector drawable; getCreatedFromResId gives the
        // resource id the drawable was inflated from, so the check fails if the icon is set any
        // other way.
        assertEquals(R.drawable.tab_emotional_video_selector,
                shadowOf(((ImageView) tabs.getTabAt(1).getCustomView().findViewById(R.id.img_tab)).getDrawable()).getCreatedFromResId());
        // A page's text may appear only after its tab opens, so each check is wrapped in until
        // rather than asserted at once.
        assertTrue(until(() -> shows(main, "第一次约会聊什么")));
        tabs.getTabAt(1).select();
        assertTrue(until(() -> shows(main, "如何开场")));
        tabs.getTabAt(2).select();
        assertTrue(until(() -> shows(main, "恋爱沟通实战课")));
        tabs.getTabAt(3).select();
        assertTrue(until(() -> main.findViewById(R.id.love_test) != null && main.findViewById(R.id.love_test).isShown()));
        tabs.getTabAt(4).select();
        // The Me tab shows the guest ID built from the stored id, beside the service WeChat id
        // that the config supplied.
        assertTrue(until(() -> shows(main, "游客ID:" + ChatPreferences.getInstance().getId(ctx)) && shows(main, "kefu001")));

        main.findViewById(R.id.activity_main_action_btn).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service.isShowing());
        service.findViewById(R.id.copy_wechat_tv).performClick();
        // Each copy button replaces the primary clip, so reading item 0 after each click sees only
        // that button's value.
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        service.findViewById(R.id.copy_teacher_tv).performClick();
        assertEquals("daoshi001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        service.findViewById(R.id.no).performClick();
        assertFalse(service.isShowing());

        // The first back press only posts the hint; idleMainLooper runs it so the hint text is in
        // the window before the check.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(shows(main, "再按一次退出程序"));
        assertFalse(main.isFinishing());
        // A second press straight after the first, with no clock time advanced, finishes the
        // activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutVideoTheMainScreenHasFourTabs() throws Exception {
        // With the server's video flag off, the video tab is dropped and the other four keep their
        // order.
        server.setShowVideo(false);
        assertEquals(Arrays.asList("首页", "导师", "工具", "我的"), titles(tabs(launch())));
    }

    /** Agreement, permission explainer (declined), guide pages, VIP guide skipped, driven as StartTest drives each step. */
    private MainActivity launch() throws Exception {
        // Agreement dialog first: confirming it moves the splash screen on to the permission
        // explainer.
        Activity a = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        a = follow(a, PermissionRequestExpressDigAct.class);
        tap(a.findViewById(R.id.no));
        // Declining sends the explainer back to the splash screen, which now passes the agreement
        // and permission steps and opens the guide; the two follows take both hops.
        a = follow(follow(a, SplashADActivity.class), WelcomeActivity.class);
        // The guide has two pages: the first tap turns the page, the second leaves for the VIP
        // guide.
        tap(a.findViewById(R.id.btn_next));
        tap(a.findViewById(R.id.btn_next));
        a = follow(a, SplashVip2Activity.class);
        tap(a.findViewById(R.id.iv_back));
        return follow(a, MainActivity.class);
    }

    /** Taps after the app's 500 ms repeat-click guard. */
    private static void tap(View v) throws InterruptedException {
        // 600 ms clears the 500 ms guard; a shorter sleep makes the click count as a repeat and it
        // is ignored.
        Thread.sleep(600);
        v.performClick();
        // Runs the work the click posts, such as starting the next screen.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the screen this one starts, checks it and opens it. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) throws InterruptedException {
        // getNextStartedActivity consumes the intent, so each follow takes exactly one start and a
        // later follow on the same screen waits for a new one.
        assertTrue(until(() -> shadowOf(from).peekNextStartedActivity() != null));
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the started intent passes its extras on to the next screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The bottom bar (the pages' own pagers reuse the id tab_layout). */
    private static TabLayout tabs(MainActivity main) {
        // Index 1 under view_pager's parent is the bottom bar in the main layout; reordering that
        // layout breaks this cast.
        return (TabLayout) ((ViewGroup) main.findViewById(R.id.view_pager).getParent()).getChildAt(1);
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        // The tabs use custom views, so each title is read from their txt_tab view rather than
        // from Tab.getText.
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_tab)).getText().toString());
        return out;
    }

    private static boolean shows(Activity a, String text) {
        // Starts at the decor view so text anywhere in the activity's window counts.
        return has(a.getWindow().getDecorView(), text);
    }

    private static boolean has(View v, String text) {
        // Matches the whole text exactly and ignores visibility, so a hidden TextView with that
        // text also counts.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        // Depth-first over the children, stopping at the first match.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
