/*
 * Drives the home tab inside `MainActivity`, and holds the static view helpers that
 * HomeContentTest also imports. `home()` loads config and builds `MainActivity`. Tests find views
 * by id, or by visible text through `withText` and `row`, then tap them. `started()` takes the
 * next intent that activity started and checks its class, and some tests build that activity to go
 * further. Each test shapes `server` first through `signIn`, `setPageSize`, `setShowVideo`,
 * `markPaid` or `becomeVip`, and one cuts the network for a single request by changing the
 * `http.proxyPort` system property.
 */
package com.daldero.chat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldero.chat.BackendTestBase;
import com.daldero.chat.R;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.fragment.CasesPracticalFragment;
import com.daldero.chat.ui.ActiveActivity;
import com.daldero.chat.ui.CasesWebViewActivity;
import com.daldero.chat.ui.ContentListDetailActivity;
import com.daldero.chat.ui.GirlAreaActivity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.SceneLibraryActivity;
import com.daldero.chat.ui.SearchActivity;
import com.daldero.chat.ui.VipActivity;
import com.daldero.chat.ui.VipBuyActivity;
import com.daldero.chat.view.coverflow.RecyclerCoverFlow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home tab (OneFragment) as MainActivity hosts it, on the backend stand-in. */
public class HomeTest extends BackendTestBase {

    private MainActivity home() throws Exception {
        // Config is loaded before the activity is built, so the first screen sees it; tests that
        // need a session call `signIn` before `home()`.
        loadConfig();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The first view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        // The search is depth-first and follows child order, so the first match wins. Only whole
        // text matches, and Buttons and EditTexts match by their text because they are TextViews.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Waits for the next screen this activity starts and checks its class. */
    static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent. Checking `next[0]` first stops a
        // later poll from taking, and so consuming, a second intent. Only intents started by
        // `from` are seen.
        until(() -> next[0] != null || (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        // `until`'s result is ignored; this assertion reports which screen was expected.
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next[0]);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The row of this list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only rows currently laid out are scanned. The row itself is returned, so later lookups
        // stay inside it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // This gives the first item's text of the primary clip, or null when nothing has been
        // copied.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void recommendedCaseOpensItsArticleAndALockedOneTheVipPage() throws Exception {
        signIn("13800000011");
        // Pages of two items make the load-more add a third recommendation, and they make the
        // sign-in refresh below bring the count back to exactly 2.
        server.setPageSize(2);
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.fragment_one_recommend_recyclerView);
        assertTrue(until(() -> withText(list, "约会迟到了怎么补救") != null));
        // The view count is shown as the server's text.
        assertEquals("2300", ((TextView) row(list, "第一次约会聊什么").findViewById(R.id.cases_list_item_view_count)).getText().toString());

        row(list, "第一次约会聊什么").performClick();
        Intent article = started(main, CasesWebViewActivity.class);
        assertEquals(5001, article.getIntExtra("caseContentId", 0));
        CasesWebViewActivity page = Robolectric.buildActivity(CasesWebViewActivity.class, article).setup().get();
        WebView web = page.findViewById(R.id.ecWebView);
        // The article arrives through `loadDataWithBaseURL`, so its HTML is checked for the
        // content and the title is read from the screen.
        assertTrue(until(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("从对方的兴趣聊起"));
        assertEquals("第一次约会聊什么", ((TextView) page.findViewById(R.id.page_title)).getText().toString());

        row(list, "约会迟到了怎么补救").performClick();
        // A locked recommendation opens the VIP page with the `case_recommend_vip` flag instead of
        // its article.
        assertEquals("case_recommend_vip", started(main, VipActivity.class).getStringExtra("vip_create_flag"));

        // a pull-up brings the next page of recommendations, also after one that found no backend
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // Waiting until no call is running makes the port change below hit only the first
        // load-more.
        assertTrue(until(BackendTestBase::noCallRunning));
        System.setProperty("http.proxyPort", "1");
        // Pooled connections are dropped so that the next request must open a new one through port
        // 1 and fail.
        com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
        // The failure is recognised by a toast that differs from this one.
        String toast = lastToast();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        refresh.autoLoadMore();
        assertTrue(until(() -> !java.util.Objects.equals(toast, lastToast())));
        // The server's port is restored, so the second load-more succeeds and brings the third
        // item.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        refresh.autoLoadMore();
        assertTrue(until(() -> withText(list, "表白前要确认的信号") != null));
        // a sign-in's refresh reloads the first page
        EventBusHelper.postSticky(new MessageEvent<>(1));
        // A reload of the first page replaces the three items with the first page's two.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void coverFlowScrollsToATappedSceneThenOpensItsChatLines() throws Exception {
        MainActivity main = home();
        RecyclerView flow = main.findViewById(R.id.cover_flow);
        assertTrue(until(() -> flow.getAdapter() != null && flow.getChildCount() > 0));
        // The scene flow holds 7 items.
        assertEquals(7, flow.getAdapter().getItemCount());
        // The first tap on a non-selected item only scrolls it into the selected place and starts
        // nothing; a second tap on it opens its chat lines.
        int other = ((RecyclerCoverFlow) flow).getSelectedPos() + 1;
        flow.findViewHolderForAdapterPosition(other).itemView.performClick();
        until(() -> ((RecyclerCoverFlow) flow).getSelectedPos() == other);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        flow.findViewHolderForAdapterPosition(other).itemView.performClick();
        Intent lines = started(main, ContentListDetailActivity.class);
        // The category id is 101 plus the item's position; for example, if the selected position
        // were 3, `other` is 4 and the id is 105.
        assertEquals(101 + other, lines.getIntExtra("categoryId", 0));
        assertEquals("first_recommend", lines.getStringExtra("parentType"));
        assertEquals(1, lines.getIntExtra("gender", 0));
    }

    @Test
    public void homeBannerAndFloatButtonRouteTheServerAdsToTheVipPage() throws Exception {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.bannerViewPager);
        // The banner pager's adapter count is checked against 2 * 1000.
        assertTrue(until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 * 1000));
        // Running the looper lets the pager lay out its pages, so that `currentPage` can find the
        // one in view.
        ShadowLooper.idleMainLooper();
        currentPage(pager).performClick();
        assertEquals("first_banner", started(main, VipActivity.class).getStringExtra("vip_create_flag"));

        View floatButton = main.findViewById(R.id.ad_news_ivbtn);
        // The float button gets its listener only after the server's ad answer arrives.
        assertTrue(until(() -> floatButton.getVisibility() == View.VISIBLE && floatButton.hasOnClickListeners()));
        floatButton.performClick();
        started(main, VipActivity.class);

        // left before the banner's answer arrives: the late answer binds nothing and the app goes on
        synchronized (server) {
            // The whole lifecycle, up to destroy, runs while holding `server`'s monitor, so
            // anything in `server` that is synchronized on it waits until this activity is gone.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // The test then lets the calls finish and runs their callbacks on the main looper; it
        // passes if nothing throws.
        assertTrue(until(BackendTestBase::noCallRunning));
        ShadowLooper.idleMainLooper();
    }

    static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the scroll offset is the one in view; mid-scroll, no
            // page matches and the method throws.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page in view");
    }

    @Test
    public void newYearBannerOpensTheActivityWhoseKeywordSearchesForAVip() throws Exception {
        signIn("13800000012");
        MainActivity main = home();
        View banner = main.findViewById(R.id.iv_active_banner);
        // The banner gets its click listener only once its data is loaded.
        assertTrue(until(banner::hasOnClickListeners));
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent open = started(main, ActiveActivity.class);
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class, open).setup().get();
        assertEquals("新年活动", ((TextView) active.findViewById(R.id.tv_active_title)).getText().toString());
        assertTrue(until(() -> withText(active.getWindow().getDecorView(), "七夕") != null));
        assertNotNull(withText(active.getWindow().getDecorView(), "节日活动"));

        withText(active.getWindow().getDecorView(), "七夕").performClick();
        // Without VIP, a keyword opens the VIP page with an empty flag.
        assertEquals("", started(active, VipActivity.class).getStringExtra("vip_create_flag"));

        becomeVip();
        withText(active.getWindow().getDecorView(), "七夕").performClick();
        // With VIP, the same keyword opens search, passing it as `search_keyword`.
        Intent search = started(active, SearchActivity.class);
        assertEquals("七夕", search.getStringExtra("search_keyword"));
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        assertEquals("七夕", ((TextView) page.findViewById(R.id.activity_search_edittext)).getText().toString());
        // The search page fills its box with the keyword and searches at once; finding nothing
        // ends in this toast.
        assertTrue(until(() -> "无搜索内容，换个再尝试！".equals(ShadowToast.getTextOfLatestToast())));
    }


    @Test
    public void buyingVipSendsTheRefreshThatUnlocksTheHomeAndAnOpenChatLinePage() throws Exception {
        signIn("13800000013");
        MainActivity main = home();
        RecyclerView cases = main.findViewById(R.id.fragment_one_recommend_recyclerView);
        assertTrue(until(() -> withText(cases, "约会迟到了怎么补救") != null));
        View lock = row(cases, "约会迟到了怎么补救").findViewById(R.id.vip_lock_iv);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // These are the same extras as a scene library category, without a page title; the page
        // stays open so that it can receive the refresh.
        Intent linesIntent = new Intent().putExtra("categoryId", 2012).putExtra("parentType", "first_boyChatPage").putExtra("gender", 1);
        RecyclerView lines = Robolectric.buildActivity(ContentListDetailActivity.class, linesIntent).setup().get()
                .findViewById(R.id.content_list_recyclerView);
        assertTrue(until(() -> withText(lines, "********VIP解锁********") != null));

        ActivityController<VipActivity> vip = Robolectric.buildActivity(VipActivity.class).setup();
        GridView ways = vip.get().findViewById(R.id.activity_vip_pay_type_grid);
        assertTrue(until(() -> ways.getAdapter() != null));
        // Position 1 with id 1 picks the second pay type in the grid.
        ways.performItemClick(null, 1, 1);
        vip.get().findViewById(R.id.bottom_vip_buy_tv).performClick();
        String url = started(vip.get(), VipBuyActivity.class).getStringExtra("url");
        // The greedy pattern removes everything up to the last `orderNo=`, leaving the order
        // number for `markPaid`, which must accept it.
        assertTrue(server.markPaid(url.replaceAll(".*orderNo=", "")));
        // Bringing the VIP page back to resumed, as after returning from payment, is what the test
        // relies on to send the refresh.
        vip.pause().stop().restart().start().resume();

        // Both the open chat-line page and the home list must unlock: the line's text appears and
        // the lock icon disappears.
        assertTrue(until(() -> withText(lines, "猜猜我今天遇到了什么好笑的事？") != null));
        assertTrue(until(() -> lock.getVisibility() == View.GONE));
    }

    @Test
    public void quickButtonsOpenTheirScreensAndBackToTopScrollsUp() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.fragment_one_scene_lib).performClick();
        // Each `started` call consumes one intent, so the three buttons are checked in the order
        // they are tapped.
        started(main, SceneLibraryActivity.class);
        main.findViewById(R.id.fragment_one_girl_area).performClick();
        started(main, GirlAreaActivity.class);
        main.findViewById(R.id.fragment_home_search_rl).performClick();
        started(main, SearchActivity.class);

        NestedScrollView scroll = main.findViewById(R.id.nestedScrollView);
        View top = main.findViewById(R.id.goto_top_ivBtn);
        scroll.scrollTo(0, 2000);
        // Scrolled 2000 down, the back-to-top button shows once the looper runs; the tap hides it
        // at once, without waiting.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void homeShortcutsPickTheCasesAndToolsTabsInBothLayouts() throws Exception {
        MainActivity five = home();
        ViewPager tabs = five.findViewById(R.id.view_pager);
        five.findViewById(R.id.fragment_one_practical_cases).performClick();
        // With the default config, the cases shortcut picks tab 2, and the cases tab then switches
        // its own pager to item 1.
        assertEquals(2, tabs.getCurrentItem());
        ViewPager sub = casesTab(five).getView().findViewById(R.id.view_pager);
        assertTrue(until(() -> sub.getCurrentItem() == 1));
        // The pager goes back to the home tab so that the next shortcut is tapped from there.
        tabs.setCurrentItem(0, false);
        five.findViewById(R.id.fragment_one_atmosphere).performClick();
        assertEquals(3, tabs.getCurrentItem());

        // Without the video setting, a new `MainActivity` has 4 tabs, and both shortcuts' tab
        // indices drop by one; only the four-tab count is asserted.
        server.setShowVideo(false);
        MainActivity four = home();
        ViewPager tabs4 = four.findViewById(R.id.view_pager);
        assertEquals(4, tabs4.getAdapter().getCount());
        four.findViewById(R.id.fragment_one_practical_cases).performClick();
        assertEquals(1, tabs4.getCurrentItem());
        tabs4.setCurrentItem(0, false);
        four.findViewById(R.id.fragment_one_atmosphere).performClick();
        assertEquals(2, tabs4.getCurrentItem());
    }

    private static Fragment casesTab(MainActivity main) {
        // The cases fragment is searched through the fragment manager, and its own view is used,
        // because its inner pager shares the id `view_pager` with the tab pager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CasesPracticalFragment) return f;
        }
        throw new AssertionError("no cases tab");
    }

    @Test
    public void shareReportsTheMissingWeChatAndTheMeTabCopiesTheServiceContact() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.home_share_ll).performClick();
        // Only the toast's prefix is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));

        ViewPager tabs = main.findViewById(R.id.view_pager);
        tabs.setCurrentItem(4, false);
        TextView contact = main.findViewById(R.id.custom_contact);
        // The contact comes from the server config, so the test waits for it on the me tab, item
        // 4.
        assertTrue(until(() -> "kefu001".equals(contact.getText().toString())));
        main.findViewById(R.id.fragment_setting_contact_ll).performClick();
        assertEquals("kefu001", clip());
        // This copy toast has no leading space, unlike the chat-line copy toast.
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
