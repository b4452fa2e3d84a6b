/*
 * Robolectric tests of the tools tab and the checks each tool makes before opening. A signed-out
 * user is sent to login. A signed-in non-VIP user goes to the rewarded-ad unlock screen while the
 * tools_unlock ad slot is on, and to the VIP screen otherwise. Two watched ads unlock the rainbow
 * tool for good. requestedAd drives the main looper's queued tasks by hand so the test can
 * intercept the ad request and call its callbacks itself.
 */
package com.daldero.chat.tools;

import static com.daldero.chat.tools.ToolsTest.pass;
import static com.daldero.chat.tools.ToolsTest.start;
import static com.daldero.chat.tools.ToolsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldero.chat.BackendTestBase;
import com.daldero.chat.R;
import com.daldero.chat.fragment.ToolsFragment;
import com.daldero.chat.ui.ConstellationActivity;
import com.daldero.chat.ui.DogActivity;
import com.daldero.chat.ui.JokesActivity;
import com.daldero.chat.ui.PoemsActivity;
import com.daldero.chat.ui.PuzzleActivity;
import com.daldero.chat.ui.RainBowActivity;
import com.daldero.chat.ui.RainbowCreateDigAct;
import com.daldero.chat.ui.VipActivity;
import com.daldero.chat.ui.VipUnlockByAdDigAct;
import com.daldero.chat.ui.ZodiacActivity;
import com.daldero.chat.ui.splash.LoginV2Activity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.library.ad.AdCallbacks;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tools tab and the gate in front of each tool: login, VIP, a tool unlocked by a rewarded ad. */
public class ToolsGateTest extends BackendTestBase {

    @Test
    public void toolsTabOpensEachTool() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToolsFragment tools = new ToolsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        tools.setUserVisibleHint(true);
        // buttons[i] must start screens[i], so both arrays keep the same order.
        int[] buttons = {R.id.rainbow, R.id.dog, R.id.poem, R.id.jock, R.id.constellation, R.id.guesting, R.id.zodiac};
        Class<?>[] screens = {RainBowActivity.class, DogActivity.class, PoemsActivity.class, JokesActivity.class,
                ConstellationActivity.class, PuzzleActivity.class, ZodiacActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tools.getView().findViewById(buttons[i]).performClick();
            Intent started = Shadows.shadowOf(host).getNextStartedActivity();
            // A click that starts nothing is compared as null, failing with the expected class
            // name instead of a NullPointerException.
            assertEquals(screens[i].getName(), started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void aToolAsksASignedOutUserToLogInFirst() {
        // No signIn has run in this test, so the create button meets the login gate.
        start(PuzzleActivity.class).findViewById(R.id.puzzle_btn_create).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        // The login screen is started through the application context, so it is looked for there
        // rather than on the tool activity.
        assertEquals(LoginV2Activity.class.getName(), Shadows.shadowOf((Application) ctx).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLockedToolLeadsToTheAdUnlockWhileItsSlotIsOnElseToVip() throws Exception {
        signIn("13800000201");
        loadConfig();
        // Signed in without paying, the dog tool goes to the ad-unlock screen and names itself in
        // the tools_type extra.
        Activity unlock = pass(start(DogActivity.class), R.id.dog_start_study, VipUnlockByAdDigAct.class);
        assertEquals("tool_type_dog", unlock.getIntent().getStringExtra("tools_type"));
        // its config answer carries the ad switches too: let it land before the switch changes
        assertTrue(until(() -> "/2".equals(((TextView) unlock.findViewById(R.id.total_count_need_play_txt)).getText().toString())));

        // Switching the slot off takes effect only after the config is loaded again; with it off,
        // a locked tool leads straight to VIP.
        server.setAdSwitch("tools_unlock", 0);
        loadConfig();
        pass(start(JokesActivity.class), R.id.jokes_crate, VipActivity.class);
    }

    @Test
    public void watchingTheRewardedAdUnlocksTheToolForGood() throws Exception {
        signIn("13800000202");
        loadConfig();
        Activity form = start(RainBowActivity.class);
        Activity unlock = pass(form, R.id.rainbow_start_study, VipUnlockByAdDigAct.class);
        assertEquals("彩虹屁", ((TextView) unlock.findViewById(R.id.unlock_tool_type_tv)).getText().toString());
        assertTrue(until(() -> "/2".equals(((TextView) unlock.findViewById(R.id.total_count_need_play_txt)).getText().toString())));

        View loading = unlock.findViewById(R.id.activity_vip_unlock_progress_fl);
        // The first request gets no ad: the loading overlay shows and hides again, the no-ad toast
        // appears, and neither the progress nor the stored unlock flag moves.
        unlock.findViewById(R.id.vip_unlock_by_ad).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(until(() -> loading.getVisibility() == View.GONE));
        assertTrue(until(() -> "暂无广告".equals(lastToast())));
        assertEquals("0", ((TextView) unlock.findViewById(R.id.progress_tv)).getText().toString());
        assertEquals(0, ChatPreferences.getInstance().getToolTypeRainbow(ctx));

        for (int watched = 1; watched <= 2; watched++) {
            assertEquals(0, ChatPreferences.getInstance().getToolTypeRainbow(ctx));
            unlock.findViewById(R.id.vip_unlock_by_ad).performClick();
            // requestedAd intercepts the ad request the click queued; onAdShow followed by onClose
            // play one full viewing.
            AdCallbacks ad = requestedAd();
            ad.onAdShow(0);
            ad.onClose();
            assertEquals("视频观看完成", ShadowToast.getTextOfLatestToast());
            // Progress counts each completed viewing, 1 and then 2.
            assertEquals("" + watched, ((TextView) unlock.findViewById(R.id.progress_tv)).getText().toString());
        }
        // Only after the second viewing, matching the /2 target, is the rainbow flag stored as 1
        // and the success dialog shown.
        assertEquals(1, ChatPreferences.getInstance().getToolTypeRainbow(ctx));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("解锁成功，快去使用吧"));

        // The flag persists, so the same start button now opens the tool itself.
        pass(form, R.id.rainbow_start_study, RainbowCreateDigAct.class);
    }

    // ---- helpers ----

    /**
     * Plays the ad SDK's part: runs the main thread's due tasks one by one until the ad view asks for the screen's
     * rewarded ad, takes that request from the stand-in (its "no ad" answer is dropped) and returns the ad's callbacks.
     */
    private static AdCallbacks requestedAd() throws Exception {
        // The queue's pending messages are read through its private mMessages head and each
        // Message's next link.
        MessageQueue main = Looper.getMainLooper().getQueue();
        Field first = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        first.setAccessible(true);
        next.setAccessible(true);
        for (int i = 0; i < 1000; i++) {
            Message due = null;
            // The walk holds the queue's monitor, which the queue itself locks on, so posts from
            // other threads cannot change the list mid-walk.
            synchronized (main) {
                // The first message with a handler, a Runnable callback and a due time is chosen;
                // messages without a target or without a callback are skipped.
                for (Message m = (Message) first.get(main); m != null && due == null; m = (Message) next.get(m))
                    if (m.getTarget() != null && m.getCallback() != null && m.getWhen() <= SystemClock.uptimeMillis()) due = m;
            }
            if (due == null) {
                // Nothing is due yet, so this sleeps 10 ms for background work to post; idle
                // rounds still count toward the 1000, so waiting ends after roughly 10 s of sleep.
                Thread.sleep(10);
                continue;
            }
            Runnable task = due.getCallback();
            // Removing the runnable from its handler keeps the looper from running it later;
            // removeCallbacks drops every pending post of that same runnable.
            due.getTarget().removeCallbacks(task);
            // A runnable holding an AdCallbacks field is the ad request: its callbacks are
            // returned and the request itself is never run.
            for (Field f : task.getClass().getDeclaredFields()) {
                if (!AdCallbacks.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                return (AdCallbacks) f.get(task);
            }
            // Any other due task is run here in place of the looper, in queue order.
            task.run();
        }
        throw new AssertionError("no ad was asked for");
    }
}
