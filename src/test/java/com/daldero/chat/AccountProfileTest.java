/*
 * Drives the Me tab and its profile, logout and account-deletion screens in Robolectric against
 * the local backend that BackendTestBase starts for each test. Each test first signs in by phone
 * code and opens the Me tab through meTabOfSignedInUser. It then taps through the screens, follows
 * the activities they start with follow, and waits on the main looper with until. Profile edits
 * are checked on the screen that started the editor, on the Me tab and on a newly built profile
 * screen. Logout and deletion are checked through ChatPreferences, which afterwards must hold a
 * new guest with a non-empty session.
 */
package com.daldero.chat;

import static com.daldero.chat.AccountLoginTest.follow;
import static com.daldero.chat.AccountLoginTest.openMeTab;
import static com.daldero.chat.AccountLoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.ModifyIntroActivity;
import com.daldero.chat.ui.ModifyNickNameActivity;
import com.daldero.chat.ui.SettingOtherActivity;
import com.daldero.chat.ui.UserInfoActivity;
import com.daldero.chat.utils.ChatPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab, profile editing, logout and account closing against the backend stand-in. */
public class AccountProfileTest extends BackendTestBase {
    /**
     * Phone number used by every test here; meTabOfSignedInUser expects it masked as its first
     * three digits, five stars and its last three.
     */
    private static final String MOBILE = "13800000002";

    /**
     * Reads a TextView's text by id; a view of another type throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the Me tab of a signed-in user and waits until it shows them. */
    private MainActivity meTabOfSignedInUser() throws Exception {
        // Signing in before building MainActivity means the screen starts with the session and
        // nickname already stored in ChatPreferences.
        signIn(MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView nick = openMeTab(main);
        // The label is filled after the tab opens, so the test waits until it matches the stored
        // nickname instead of reading it at once.
        assertTrue(until(() -> nick.getText().toString().equals(ChatPreferences.getInstance().getNickName(ctx))));
        // For an 11-digit number, substring(0, 3) and substring(8) keep three digits on each side
        // of five stars, so 13800000002 must read 138*****002.
        assertEquals(MOBILE.substring(0, 3) + "*****" + MOBILE.substring(8), text(main, R.id.fragment_setting_tel_tv));
        return main;
    }

    /** Opens an editor from the profile row, saves the text and hands the result back to the profile screen. */
    private void edit(UserInfoActivity info, int row, Class<? extends Activity> editor, int field, int save, String value) throws Exception {
        tap(info.findViewById(row));
        // The editor is built from the intent the profile screen started for a result, so it gets
        // the same extras the app passes.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(info).getNextStartedActivityForResult();
        Activity e = Robolectric.buildActivity(editor, request.intent).setup().get();
        ((EditText) e.findViewById(field)).setText(value);
        tap(e.findViewById(save));
        // Saving first goes to the backend, and the editor finishes only once that call answers,
        // hence the wait.
        assertTrue(until(e::isFinishing));
        assertEquals("修改成功", lastToast());
        // Robolectric does not deliver results by itself; passing the editor's result code and
        // intent back lets the profile screen refresh its row.
        Shadows.shadowOf(info).receiveResult(request.intent, Shadows.shadowOf(e).getResultCode(), Shadows.shadowOf(e).getResultIntent());
    }

    /** Confirms the account dialog the button opens and waits for the reset and the new guest. */
    private void confirmAccountDialog(SettingOtherActivity s, int button, String message) throws Exception {
        tap(s.findViewById(button));
        // The latest dialog is the one the button just opened; its message tells the logout dialog
        // from the delete dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        tap(dialog.findViewById(R.id.yes));
        // Confirming resets the account and signs in a guest in the background, so both the guest
        // flag and a non-empty session id are awaited.
        assertTrue(until(() -> ChatPreferences.getInstance().getIsGuest(ctx)
                && !ChatPreferences.getInstance().getSessionId(ctx).isEmpty()));
    }

    @Test
    public void profileEditsComeBackOnProfileScreenAndMeTab() throws Exception {
        MainActivity main = meTabOfSignedInUser();
        tap(main.findViewById(R.id.fragment_setting_user_setting_rl));
        UserInfoActivity info = follow(UserInfoActivity.class);

        // The nickname is edited first, then the intro; the second edit must leave the shown
        // nickname unchanged.
        edit(info, R.id.activity_user_info_name_rl, ModifyNickNameActivity.class,
                R.id.activity_personal_nickname_change_et, R.id.activity_modify_nickname_save, "小明");
        assertEquals("小明", text(info, R.id.activity_user_info_name_tv));
        edit(info, R.id.activity_user_info_intro_rl, ModifyIntroActivity.class,
                R.id.activity_modify_intro_et, R.id.activity_modify_intro_save, "爱看电影");
        assertEquals("爱看电影", text(info, R.id.activity_user_info_intro_tv));
        assertEquals("小明", text(info, R.id.activity_user_info_name_tv));

        // The Me tab is still alive behind the profile screen and must show both new values
        // without being rebuilt.
        assertEquals("小明", text(main, R.id.fragment_setting_nick_name_tv));
        assertEquals("爱看电影", text(main, R.id.fragment_setting_introduce_tv));
        // A newly built profile screen reads the nickname again, proving that it was stored and
        // not only shown.
        assertEquals("小明", text(Robolectric.buildActivity(UserInfoActivity.class).setup().get(), R.id.activity_user_info_name_tv));
    }

    @Test
    public void logoutClearsUserAndSignsInNewGuest() throws Exception {
        MainActivity main = meTabOfSignedInUser();
        // Kept so that the guest signed in after logout can be shown to have a different id.
        String userId = ChatPreferences.getInstance().getId(ctx);
        tap(main.findViewById(R.id.fragment_setting_center_ll));
        SettingOtherActivity s = follow(SettingOtherActivity.class);
        confirmAccountDialog(s, R.id.activity_setting_exit_btn, "确定要退出当前账号吗？");

        assertEquals("退出登录成功！", lastToast());
        assertTrue(s.isFinishing());
        assertTrue(main.isFinishing());
        // The finished MainActivity's views stay readable: the name row shows the login label and
        // the phone row is hidden.
        assertEquals("登录/注册", text(main, R.id.fragment_setting_nick_name_tv));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_setting_tel_tv).getVisibility());
        assertEquals("", ChatPreferences.getInstance().getMobile(ctx));
        assertNotEquals(userId, ChatPreferences.getInstance().getId(ctx));
        assertTrue(ChatPreferences.getInstance().getNickName(ctx).startsWith("游客"));

        // A new main screen shows the guest's id, with its prefix, in the intro row.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMeTab(again);
        assertEquals("游客ID:" + ChatPreferences.getInstance().getId(ctx), text(again, R.id.fragment_setting_introduce_tv));
    }

    @Test
    public void closingAccountDeletesItAndGuestsCannotLogOut() throws Exception {
        MainActivity main = meTabOfSignedInUser();
        String userId = ChatPreferences.getInstance().getId(ctx);
        tap(main.findViewById(R.id.fragment_setting_center_ll));
        SettingOtherActivity s = follow(SettingOtherActivity.class);
        confirmAccountDialog(s, R.id.activity_setting_logout_btn, "确定要删除当前账号？\n*删除后账号信息不可恢复");
        assertEquals("注销成功!", lastToast());
        assertEquals("", ChatPreferences.getInstance().getMobile(ctx));

        // With only a guest signed in, a freshly built settings screen's logout button only toasts
        // a request to log in.
        SettingOtherActivity guest = Robolectric.buildActivity(SettingOtherActivity.class).setup().get();
        tap(guest.findViewById(R.id.activity_setting_exit_btn));
        assertTrue(until(() -> "您当前账号属于游客账号,请登录后在进行当前操作！".equals(lastToast())));
        // Signing in again with the same number yields a new user id, so the earlier account was
        // removed and not reused.
        assertNotEquals(userId, String.valueOf(signIn(MOBILE).getData().getUser().getId()));
    }

    @Test
    public void meTabShowsVipFilingAndFunctionCardFromConfig() throws Exception {
        // Config is applied before the Me tab opens, so its VIP, filing and function-card rows
        // follow that config.
        loadConfig();
        MainActivity main = meTabOfSignedInUser();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_vip_setting_vip_llayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_setting_vip_false_ll).getVisibility());
        // The filing number and the function card appear only after asynchronous work, so both are
        // awaited.
        assertTrue(until(() -> "京ICP备00000000号-1".equals(text(main, R.id.tv_filing_number))));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_filing_version).getVisibility());
        assertTrue(until(() -> main.findViewById(R.id.fragment_setting_ad_ll).getVisibility() == View.VISIBLE));
        tap(main.findViewById(R.id.fragment_setting_vip_create_btn));
        // The VIP button starts a screen whose class name ends in VipActivity, and the main screen
        // stays open.
        assertTrue(Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("VipActivity"));
        assertFalse(main.isFinishing());
    }
}
