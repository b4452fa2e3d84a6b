/*
 * Checks the agreement and privacy pages, the settings centre, the three ad privacy switches, the
 * feedback form and the user guide, each driven in Robolectric against the local backend. Screens
 * are reached by tapping a row and following the activity it starts. Web pages are checked by the
 * URL their WebView last loaded, because Robolectric's WebView fetches nothing, and page() asks
 * the backend for that URL instead. Some tests load the app config first, which makes
 * config-dependent parts appear, such as the payment agreement row and the service contact dialog.
 */
package com.daldero.chat;

import static com.daldero.chat.AccountLoginTest.follow;
import static com.daldero.chat.AccountLoginTest.openMeTab;
import static com.daldero.chat.AccountLoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daldero.chat.ui.DemoJokeActivity;
import com.daldero.chat.ui.DemoPoemActivity;
import com.daldero.chat.ui.FeedBackActivity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.SettingOtherActivity;
import com.daldero.chat.ui.UserGuideActivity;
import com.daldero.chat.ui.splash.LoginV2Activity;
import com.daldero.chat.ui.statement.ADAreaSettingActivity;
import com.daldero.chat.ui.statement.ADFeedbackSettingActivity;
import com.daldero.chat.ui.statement.ADPersonalSettingActivity;
import com.daldero.chat.ui.statement.PaymentAgreementActivity;
import com.daldero.chat.ui.statement.UserProtocolActivity;
import com.daldero.chat.ui.statement.UserStatementActivity;
import com.daldero.chat.utils.ChatPreferences;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Agreements, statement, settings centre, ad privacy switches, feedback and the user guide. */
public class AccountSettingsTest extends BackendTestBase {

    /** The url the WebView last child of the container loaded. */
    private static String loaded(Activity a, int container) {
        // Takes the container's last child, so it reads the WebView added to it most recently; if
        // that child is not a WebView the cast throws.
        ViewGroup box = a.findViewById(container);
        return Shadows.shadowOf((WebView) box.getChildAt(box.getChildCount() - 1)).getLastLoadedUrl();
    }

    @Test
    public void agreementsAndStatementOpenTheirPagesAndClose() throws Exception {
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        TextView line = login.findViewById(R.id.tv_agreement);
        // The agreement line carries its links as ClickableSpans, and calling onClick directly
        // avoids working out where each span sits; index 2 opens the protocol screen and index 3
        // the statement screen, as the checks below confirm.
        ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
        links[2].onClick(line);
        UserProtocolActivity protocol = follow(UserProtocolActivity.class);
        // Here R.id.webView names a container whose last child is the WebView that loaded the
        // page.
        assertEquals("http://www.chat-app.example/html/eula_chat.html", loaded(protocol, R.id.webView));
        tap(protocol.findViewById(R.id.ok_user_protocol));
        assertTrue(protocol.isFinishing());
        links[3].onClick(line);
        UserStatementActivity statement = follow(UserStatementActivity.class);
        assertEquals("http://www.chat-app.example/html/privacy_chat.html", loaded(statement, R.id.ll_root));
        // The backend serves this privacy page, and its body must contain the policy heading.
        assertTrue(page(loaded(statement, R.id.ll_root)).contains("隐私政策"));
        tap(statement.findViewById(R.id.btn_close));
        assertTrue(statement.isFinishing());

        // The Me tab's statement row opens the same statement screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMeTab(main);
        tap(main.findViewById(R.id.fragment_setting_statement_ll));
        follow(UserStatementActivity.class);

        // The payment agreement row stays hidden without config (see the next test), so config is
        // loaded before this settings screen is built.
        loadConfig();
        SettingOtherActivity settings = Robolectric.buildActivity(SettingOtherActivity.class).setup().get();
        tap(settings.findViewById(R.id.payment_agreement_ll));
        PaymentAgreementActivity payment = follow(PaymentAgreementActivity.class);
        // This page loads a bundled asset rather than a backend URL, and that asset must exist and
        // be non-empty.
        assertEquals("file:///android_asset/payment_agreement.htm", Shadows.shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(payment.getAssets().open("payment_agreement.htm").available() > 0);
        tap(payment.findViewById(R.id.ok_user_protocol));
        assertTrue(payment.isFinishing());
    }

    @Test
    public void settingsCentreShowsVersionHidesAccountButtonsWithoutSessionAndOpensProtocol() {
        // Neither a sign-in nor a config load happens in this test, so the logout, delete and
        // payment agreement rows must all be hidden.
        SettingOtherActivity s = Robolectric.buildActivity(SettingOtherActivity.class).setup().get();
        assertEquals("2.1.0", ((TextView) s.findViewById(R.id.fragment_setting_version_tv)).getText().toString());
        assertEquals(View.GONE, s.findViewById(R.id.activity_setting_exit_btn).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.activity_setting_logout_btn).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.payment_agreement_ll).getVisibility());
        tap(s.findViewById(R.id.fragment_user_protocol_ll));
        follow(UserProtocolActivity.class);
        // The back icon finishes the settings screen.
        tap(s.findViewById(R.id.activity_setting_back_iv));
        assertTrue(s.isFinishing());
    }

    @Test
    public void adPrivacySwitchesOpenFromSettingsAndKeepTheirChoice() {
        SettingOtherActivity s = Robolectric.buildActivity(SettingOtherActivity.class).setup().get();
        // Three parallel tables: the row to tap, the screen it opens and the preference that
        // screen writes. Index i must name the same switch in all three.
        int[] rows = {R.id.ll_third_personal_setting, R.id.ll_third_info_setting, R.id.ll_third_area_setting};
        Class<?>[] screens = {ADPersonalSettingActivity.class, ADFeedbackSettingActivity.class, ADAreaSettingActivity.class};
        ChatPreferences p = ChatPreferences.getInstance();
        // Method references to the boolean getters, so the loop can read each preference by index.
        List<Predicate<Context>> prefs = List.of(p::getAdPersonal, p::getAdFeedback, p::getAdArea);
        for (int i = 0; i < rows.length; i++) {
            tap(s.findViewById(rows[i]));
            // The cast is unchecked, but each entry of screens is an Activity subclass.
            Activity screen = follow((Class<? extends Activity>) screens[i]);
            CheckBox box = screen.findViewById(R.id.setting_floating_window_checkbox);
            // Each switch starts checked, so each preference is on by default.
            assertTrue(box.isChecked());
            tap(box);
            // One tap turns the switch off and writes false at once, with no separate save step.
            assertFalse(prefs.get(i).test(ctx));
            // A newly built screen of the same kind reads the stored value, so the choice outlives
            // the screen that made it.
            CheckBox again = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get().findViewById(R.id.setting_floating_window_checkbox);
            assertFalse(again.isChecked());
        }
    }

    @Test
    public void feedbackShowsServiceContactsChecksEmptyFieldsAndSends() throws Exception {
        // Config supplies the service contact that the feedback screen shows in a dialog as soon
        // as it opens.
        loadConfig();
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Dialog service = ShadowDialog.getLatestDialog();
        assertEquals("kefu001", ((TextView) service.findViewById(R.id.wechat_tv)).getText().toString());
        tap(service.findViewById(R.id.copy_wechat_btn));
        ClipboardManager clip = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the contact on the system clipboard as the first item of the
        // primary clip.
        assertEquals("kefu001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(service.findViewById(R.id.no));
        assertFalse(service.isShowing());

        ((EditText) f.findViewById(R.id.feedback_edit)).setText("希望多一些案例");
        // Only the content is filled in here, yet submitting shows the dialog and sends nothing,
        // so the contact field is required as well.
        tap(f.findViewById(R.id.feedback_commit));
        assertEquals("请输入内容后再提交！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertTrue(server.feedback().isEmpty());
        ((EditText) f.findViewById(R.id.feedback_contact_edit)).setText("wx_abc");
        tap(f.findViewById(R.id.feedback_commit));
        // With both fields filled in, the submit goes to the backend, and the screen finishes only
        // after the answer.
        assertTrue(until(f::isFinishing));
        assertEquals("提交成功，感谢您的反馈！", lastToast());
        // The backend records each feedback as a JSON object, with the content under data and the
        // contact under contacts.
        assertEquals("希望多一些案例", server.feedback().get(0).get("data").getAsString());
        assertEquals("wx_abc", server.feedback().get(0).get("contacts").getAsString());
    }

    @Test
    public void userGuideListsThreeGuidesThatOpenTheirDemos() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMeTab(main);
        // The guide row shows even without a sign-in or config.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_setting_guides_ll).getVisibility());
        tap(main.findViewById(R.id.fragment_setting_guides_ll));
        UserGuideActivity guide = follow(UserGuideActivity.class);
        ListView list = guide.findViewById(R.id.float_window_guide_listview);
        // Three guides: position 0 opens the protocol screen, 1 the poem demo and 2 the joke demo.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("恋爱工具-藏头情诗演示案例", list.getAdapter().getItem(1));
        list.performItemClick(null, 0, 0);
        // The first guide reuses UserProtocolActivity and is told apart by a tag extra of 1; 0 is
        // the default when the extra is absent.
        assertEquals(1, follow(UserProtocolActivity.class).getIntent().getIntExtra("tag", 0));
        list.performItemClick(null, 1, 1);
        DemoPoemActivity poem = follow(DemoPoemActivity.class);
        // The demo's back icon finishes it.
        tap(poem.findViewById(R.id.activity_user_info_back_iv));
        assertTrue(poem.isFinishing());
        list.performItemClick(null, 2, 2);
        follow(DemoJokeActivity.class);
    }
}
