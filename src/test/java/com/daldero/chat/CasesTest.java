/*
 * Exercises the cases tab, the course screens and the love-test list in Robolectric against the
 * local backend. casesTab sets the VIP and course flags in ChatPreferences and hosts
 * CasesPracticalFragment in a bare AppCompatActivity. list and row force a tall layout so that
 * RecyclerView rows exist to read and click. Activities the app starts are built from the intents
 * it recorded, and most checks wait through until because lists, dialogs and titles arrive
 * asynchronously from the backend. Orders become paid only when markPaid is called on the server,
 * so one test covers both the unpaid and the paid path.
 */
package com.daldero.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.fragment.CasesPracticalFragment;
import com.daldero.chat.ui.CasesWebViewActivity;
import com.daldero.chat.ui.CourseBuyDigAct;
import com.daldero.chat.ui.CourseDetailActivity;
import com.daldero.chat.ui.CourseWebViewActivity;
import com.daldero.chat.ui.LoveEvaluationAct;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.view.jz_media_view.MyJzvdStd;
import com.google.android.material.tabs.TabLayout;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.jzvd.Jzvd;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Cases tab (sub-tabs, categories, paging, article), courses (detail, lessons, buying, service) and love tests. */
public class CasesTest extends BackendTestBase {

    /** Hosts the cases container as MainActivity's pager does: attached, then made visible. */
    private AppCompatActivity casesTab(int showCourse) throws Exception {
        // Both flags are written before the fragment exists; the first test shows the course
        // sub-tab appears with showCourse 1 and VIP shown, and not with showCourse 0.
        ChatPreferences.getInstance().setIsShowVip(ctx, 1);
        ChatPreferences.getInstance().setIsShowCourse(ctx, showCourse);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CasesPracticalFragment tab = new CasesPracticalFragment();
        // commitNow adds the fragment synchronously, and the fragment is then marked visible as a
        // pager would mark it; the wait below covers views that appear only afterwards.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        assertTrue(until(() -> host.findViewById(R.id.recyclerView_category) != null));
        return host;
    }

    /** The list laid out on a tall screen, so that every row has a view holder. */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Measured at exactly 1080 by 4000 pixels and laid out, the list binds a holder for each
        // row that fits; findViewHolderForAdapterPosition returns null for any row beyond that.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(Activity a, int listId, int pos) {
        // The list is laid out again on each call, so the holders reflect the latest adapter data.
        return list(a, listId).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // The lookup goes through the decor view, so any id in the whole window is found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static boolean rows(Activity a, int listId, int count) {
        // Compares the adapter's item count, which changes before any layout, so the check does
        // not depend on rows being drawn.
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount() == count;
    }

    private ActivityController<CourseDetailActivity> detail(Intent open) throws Exception {
        ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class, open).setup();
        // The detail screen counts as ready once a non-empty course name has arrived from the
        // backend.
        assertTrue(until(() -> text(c.get(), R.id.course_name).length() > 0));
        return c;
    }

    @Test
    public void courseSubTabOnlyWhenCoursesAndVipAreShown() throws Exception {
        TabLayout tabs = casesTab(1).findViewById(R.id.tab_layout);
        // With showCourse 1 there are two tabs with courses first; with 0, only the teaching tab
        // remains.
        assertEquals(2, tabs.getTabCount());
        assertEquals("实战课堂", tabs.getTabAt(0).getText());
        assertEquals("实战教学", tabs.getTabAt(1).getText());
        tabs = casesTab(0).findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("实战教学", tabs.getTabAt(0).getText());
    }

    @Test
    public void casesPageByCategoryAndOpenTheArticle() throws Exception {
        AppCompatActivity host = casesTab(0);
        // The first load gives 3 categories and a first page of 5 articles.
        assertTrue(until(() -> rows(host, R.id.recyclerView_category, 3) && rows(host, R.id.recyclerView_content, 5)));
        assertEquals("约会", text(row(host, R.id.recyclerView_category, 1), R.id.cases_category_title));

        SmartRefreshLayout refresh = host.findViewById(R.id.refresh_layout);
        // Loading more adds one row, going from 5 to 6.
        refresh.autoLoadMore();
        assertTrue(until(() -> rows(host, R.id.recyclerView_content, 6)));
        // Lets 3 seconds of main-looper time pass before the second load-more, which then finds no
        // further page and toasts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        refresh.autoLoadMore();
        assertTrue(until(() -> "已无更多.".equals(ShadowToast.getTextOfLatestToast())));

        // the category dialog picks 表白: page 1 of that category replaces the list
        host.findViewById(R.id.open_dig_win_ll).performClick();
        // The dialog's grid gets its own fixed 1080 by 1000 layout so that the holder at position
        // 2 exists; clicking its title picks that category.
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.dig_rv);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cases_category_title).performClick();
        // Picking a category replaces the list with that category's first page, 3 rows.
        assertTrue(until(() -> rows(host, R.id.recyclerView_content, 3)));
        assertEquals("被拒绝后如何保持体面", text(row(host, R.id.recyclerView_content, 1), R.id.cases_list_item_title));

        row(host, R.id.recyclerView_content, 1).performClick();
        // The row click starts CasesWebViewActivity, which is built from that intent so its extras
        // come through.
        CasesWebViewActivity page = Robolectric.buildActivity(CasesWebViewActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("被拒绝后如何保持体面", text(page, R.id.page_title));
        WebView web = page.findViewById(R.id.ecWebView);
        // The article body arrives later and is loaded with loadDataWithBaseURL rather than by
        // URL, so the test waits for that call and reads its data.
        assertTrue(until(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("接受结果，留下好印象。"));
    }

    @Test
    public void courseListOpensDetailWhereTrialPlaysAndLockedAsksToBuy() throws Exception {
        AppCompatActivity host = casesTab(1);
        assertTrue(until(() -> rows(host, R.id.fragment_two_cases_recyclerView, 2)));
        assertEquals("恋爱沟通实战课", text(row(host, R.id.fragment_two_cases_recyclerView, 0), R.id.course_item_title));
        row(host, R.id.fragment_two_cases_recyclerView, 0).performClick();
        // Without a session the row click only toasts a request to log in.
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        signIn("13800000031");
        // Once signed in, the status label inside the row is clicked; other activities may be
        // recorded first, so the loop skips intents until the course detail one.
        row(host, R.id.fragment_two_cases_recyclerView, 0).findViewById(R.id.course_item_status).performClick();
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        while (!CourseDetailActivity.class.getName().equals(open.getComponent().getClassName())) open = Shadows.shadowOf(host).getNextStartedActivity();
        CourseDetailActivity page = detail(open).get();
        assertEquals("恋爱沟通实战课", text(page, R.id.course_name));
        // Price, lesson count and tutor all come from the backend's course data shown on the
        // detail header.
        assertEquals("￥199", text(page, R.id.course_price));
        assertEquals("共3节课", text(page, R.id.top_course_count));
        assertEquals("李老师", text(page, R.id.tutor_name));

        // the index tab: the pager takes its height, a locked lesson asks to buy, the trial one plays
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals("共3节课程", text(page, R.id.course_index_course_count));
        // Measuring the whole window at 1080 by 1920 checks that the pager below the tabs gets a
        // non-zero height once the index tab is selected.
        page.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertTrue(page.findViewById(R.id.view_pager).getMeasuredHeight() > 0);
        // Only the first lesson carries the free flag; the second is locked.
        assertEquals(View.VISIBLE, row(page, R.id.course_index_recycler_view, 0).findViewById(R.id.index_course_free_flag).getVisibility());
        assertEquals(View.GONE, row(page, R.id.course_index_recycler_view, 1).findViewById(R.id.index_course_free_flag).getVisibility());
        row(page, R.id.course_index_recycler_view, 1).performClick();
        assertEquals("请先购买课程！", ShadowToast.getTextOfLatestToast());
        row(page, R.id.course_index_recycler_view, 0).performClick();
        MyJzvdStd video = page.findViewById(R.id.jz_video);
        assertEquals("http://app-backend.example/files/course31_1.mp4", video.jzDataSource.getCurrentUrl().toString());
        // The first lesson's file is set as the source, and playback has moved the player out of
        // its normal and idle states.
        assertTrue(video.state != Jzvd.STATE_NORMAL && video.state != Jzvd.STATE_IDLE);
    }

    @Test
    public void buyingCreatesAnUnpaidOrderAndOnceMarkedPaidTheLessonsUnlock() throws Exception {
        // Signed in before the tab is built, so the row click goes straight to the detail screen.
        signIn("13800000032");
        AppCompatActivity host = casesTab(1);
        assertTrue(until(() -> rows(host, R.id.fragment_two_cases_recyclerView, 2)));
        row(host, R.id.fragment_two_cases_recyclerView, 0).performClick();
        ActivityController<CourseDetailActivity> detail = detail(Shadows.shadowOf(host).getNextStartedActivity());
        CourseDetailActivity page = detail.get();

        page.findViewById(R.id.bottom_buy_tv).performClick();
        // Kept as a controller so the buy screen can later be paused and resumed, as if coming
        // back from the pay page.
        ActivityController<CourseBuyDigAct> buy = Robolectric.buildActivity(CourseBuyDigAct.class, Shadows.shadowOf(page).getNextStartedActivity()).setup();
        CourseBuyDigAct pay = buy.get();
        assertEquals("课程：恋爱沟通实战课", text(pay, R.id.course_buy_name_tv));
        assertEquals("￥199", text(pay, R.id.course_buy_price_tv));
        // Pay ways load asynchronously; the adapter must exist and hold 2 ways before a way is
        // chosen.
        assertTrue(until(() -> ((RecyclerView) pay.findViewById(R.id.course_buy_recycler_view)).getAdapter() != null
                && rows(pay, R.id.course_buy_recycler_view, 2)));
        // the first way is WeChat app pay: the order is made, the real OpenSDK finds no WeChat
        pay.findViewById(R.id.vip_confirm_btn).performClick();
        // The first way creates the order, and the pay SDK then reports in a toast that the app is
        // not installed.
        assertTrue(until(() -> "该应用未安装".equals(ShadowToast.getTextOfLatestToast())));

        // the second way is a pay page; back from it the order is queried and still unpaid
        row(pay, R.id.course_buy_recycler_view, 1).performClick();
        pay.findViewById(R.id.vip_confirm_btn).performClick();
        assertTrue(until(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null));
        String url = Shadows.shadowOf(pay).getNextStartedActivity().getStringExtra("url");
        // The pay page URL ends with orderNo= followed by the number; indexOf plus the 8
        // characters of orderNo= gives where the number starts, which requires it to be the last
        // parameter.
        String orderNo = url.substring(url.indexOf("orderNo=") + 8);
        // pause then resume stands for coming back from the pay page; on resume the screen queries
        // the order and, since it is still unpaid, shows the failure dialog.
        buy.pause().resume();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("支付失败", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));

        // The server marks the order paid before the dialog's yes button queries it again, so the
        // same dialog then shows the success title.
        server.markPaid(orderNo);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(until(() -> "支付成功".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title))));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Confirming success finishes the buy screen.
        assertTrue(pay.isFinishing());

        // event 7 reloads the course list; the detail reloads on its return and every lesson plays
        assertTrue(until(() -> "继续学习".equals(text(row(host, R.id.fragment_two_cases_recyclerView, 0), R.id.course_item_status))));
        // Resuming the detail screen reloads it, and the buy button then reads as bought.
        detail.pause().resume();
        assertTrue(until(() -> "您已购买".equals(text(page, R.id.bottom_buy_tv))));
        // Lesson 3, locked before the purchase, now plays its own file.
        row(page, R.id.course_index_recycler_view, 2).performClick();
        MyJzvdStd video = page.findViewById(R.id.jz_video);
        assertEquals("http://app-backend.example/files/course31_3.mp4", video.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void courseIntroLinksToCustomerService() throws Exception {
        signIn("13800000033");
        // Opened directly with contentId 32, skipping the course list.
        CourseDetailActivity page = detail(new Intent(ctx, CourseDetailActivity.class).putExtra("contentId", 32)).get();
        assertEquals("晚安电台：声音的魅力", text(page, R.id.course_name));
        page.findViewById(R.id.tv_customer_chat_online).performClick();
        // The online service link starts MessageChatActivity.
        assertEquals(MessageChatActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loveTestsListAndOpenTheirPage() throws Exception {
        LoveEvaluationAct tests = Robolectric.buildActivity(LoveEvaluationAct.class).setup().get();
        // The love-test list reuses the course item layout and its recycler id; two tests load.
        assertTrue(until(() -> rows(tests, R.id.fragment_two_cases_recyclerView, 2)));
        View second = row(tests, R.id.fragment_two_cases_recyclerView, 1);
        assertEquals("TA到底喜不喜欢你", text(second, R.id.course_item_title));
        assertEquals("￥9.9", text(second, R.id.course_item_price));

        // Clicking the price opens the test page, which loads a URL ending with that test's
        // content id 6002.
        second.findViewById(R.id.course_item_price).performClick();
        CourseWebViewActivity page = Robolectric.buildActivity(CourseWebViewActivity.class, Shadows.shadowOf(tests).getNextStartedActivity()).setup().get();
        assertEquals("TA到底喜不喜欢你", text(page, R.id.course_page_title));
        assertTrue(Shadows.shadowOf((WebView) page.findViewById(R.id.ecWebView)).getLastLoadedUrl().endsWith("clickContent?contentId=6002"));
    }
}
