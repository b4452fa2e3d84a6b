/*
 * Covers the scene library, the girl area, one category's chat lines and search, using HomeTest's
 * static helpers to find views by text, take started intents and read the clipboard. Each test
 * builds its screen directly, waits until server content shows, taps it, then checks the started
 * screen's extras, the clipboard or the latest toast. Locked chat lines are followed through three
 * session states in order: no session, signed in through `signIn`, then VIP through `becomeVip`.
 * `lines()` builds the extras that `ContentListDetailActivity` is opened with.
 */
package com.daldero.chat.home;

import static com.daldero.chat.home.HomeTest.clip;
import static com.daldero.chat.home.HomeTest.row;
import static com.daldero.chat.home.HomeTest.started;
import static com.daldero.chat.home.HomeTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.BackendTestBase;
import com.daldero.chat.R;
import com.daldero.chat.ui.CasesWebViewActivity;
import com.daldero.chat.ui.ContentListDetailActivity;
import com.daldero.chat.ui.GirlAreaActivity;
import com.daldero.chat.ui.LoginActivity;
import com.daldero.chat.ui.SceneLibraryActivity;
import com.daldero.chat.ui.SearchActivity;
import com.daldero.chat.ui.VipActivity;
import com.daldero.chat.ui.splash.LoginV2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Scene library, girl area, a category's chat lines and search, on the backend stand-in. */
public class HomeContentTest extends BackendTestBase {

    private static View screen(Activity a) {
        // The decor view is the window's root, so `withText` searches every view the screen shows.
        return a.getWindow().getDecorView();
    }

    private static Intent lines(int categoryId, String parentType, int gender) {
        // The extras match what tapping a library category sends. For example, `lines(2012,
        // "first_boyChatPage", 1)` reproduces the scene library's tap on its first category, which
        // the first test checks; `pageTitle` is always the same.
        return new Intent().putExtra("categoryId", categoryId).putExtra("pageTitle", "场景")
                .putExtra("parentType", parentType).putExtra("gender", gender);
    }

    @Test
    public void sceneLibraryListsItsCategoriesAndOpensASubCategory() throws Exception {
        SceneLibraryActivity lib = Robolectric.buildActivity(SceneLibraryActivity.class).setup().get();
        // Categories arrive from the server, so the test waits for the first one before checking
        // the section headings.
        assertTrue(until(() -> withText(screen(lib), "破冰") != null));
        assertNotNull(withText(screen(lib), "男生聊天"));
        assertNotNull(withText(screen(lib), "2.升温"));
        // The tap sends category 2012 with gender 1 and the boy-chat parent type; the girl area's
        // tap below sends gender 2.
        withText(screen(lib), "破冰").performClick();
        Intent open = started(lib, ContentListDetailActivity.class);
        assertEquals(2012, open.getIntExtra("categoryId", 0));
        assertEquals("first_boyChatPage", open.getStringExtra("parentType"));
        assertEquals(1, open.getIntExtra("gender", 0));
    }

    @Test
    public void girlAreaListsItsSectionsAndOpensAGirlSidePage() throws Exception {
        GirlAreaActivity area = Robolectric.buildActivity(GirlAreaActivity.class).setup().get();
        assertTrue(until(() -> withText(screen(area), "拒绝套路") != null));
        assertNotNull(withText(screen(area), "女生篇"));
        withText(screen(area), "拒绝套路").performClick();
        Intent open = started(area, ContentListDetailActivity.class);
        assertEquals(302, open.getIntExtra("categoryId", 0));
        assertEquals("first_girlChatPage", open.getStringExtra("parentType"));
        assertEquals(2, open.getIntExtra("gender", 0));
    }

    @Test
    public void aFreeChatLineCopiesToTheClipboard() throws Exception {
        loadConfig();
        ContentListDetailActivity page = Robolectric.buildActivity(ContentListDetailActivity.class,
                lines(101, "first_recommend", 1)).setup().get();
        RecyclerView list = page.findViewById(R.id.content_list_recyclerView);
        // `loadConfig()` runs first so that the list can load; free lines show their text in full.
        assertTrue(until(() -> withText(list, "周末有空一起看电影吗？") != null));
        assertNotNull(withText(list, "她说“看情况”怎么回？"));
        // `row` confines the search to this line's row, because every free row shows its own copy
        // button with the same label.
        withText(row(list, "周末有空一起看电影吗？"), "复制").performClick();
        assertEquals("周末有空一起看电影吗？", clip());
        // The expected toast keeps its leading space, because the match is exact.
        assertEquals(" 已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLockedLineGoesToLoginThenToVipAndOpensOnceBought() throws Exception {
        loadConfig();
        ActivityController<ContentListDetailActivity> c = Robolectric.buildActivity(ContentListDetailActivity.class,
                lines(2012, "first_boyChatPage", 1)).setup();
        RecyclerView list = c.get().findViewById(R.id.content_list_recyclerView);
        // Locked lines show this mask text instead of their content.
        assertTrue(until(() -> withText(list, "********VIP解锁********") != null));
        // Without a session, the first view button leads to `LoginV2Activity` with `type_flag` 63;
        // once signed in, the same tap leads to the VIP page.
        withText(list, "查看").performClick();
        assertEquals(63, started(c.get(), LoginV2Activity.class).getIntExtra("type_flag", 0));

        signIn("13800000021");
        withText(list, "查看").performClick();
        assertEquals("boyChatPage_vip", started(c.get(), VipActivity.class).getStringExtra("vip_create_flag"));

        becomeVip();
        // The list is checked only after pause and resume, so the unlocked text is expected from a
        // reload on resume after `becomeVip()`.
        c.pause().resume();
        assertTrue(until(() -> withText(list, "猜猜我今天遇到了什么好笑的事？") != null));
        // The first copy button now belongs to the unlocked line.
        withText(list, "复制").performClick();
        assertEquals("猜猜我今天遇到了什么好笑的事？", clip());
    }

    @Test
    public void searchShowsHotWordsAndResultsToCopyOrOpen() throws Exception {
        // A session is needed; without one, a search asks for login, as the last test shows.
        signIn("13800000022");
        loadConfig();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(until(() -> withText(search.findViewById(R.id.flow), "晚安") != null));
        // Tapping a hot word in `flow` runs a search for it and fills the result list.
        withText(search.findViewById(R.id.flow), "晚安").performClick();
        RecyclerView list = search.findViewById(R.id.activity_search_list_recyclerView);
        assertTrue(until(() -> withText(list, "晚安，今天也辛苦了。") != null));
        withText(row(list, "晚安，今天也辛苦了。"), "复制").performClick();
        assertEquals("晚安，今天也辛苦了。", clip());

        ((EditText) search.findViewById(R.id.activity_search_edittext)).setText("约 会");
        search.findViewById(R.id.do_search).performClick();
        assertTrue(until(() -> withText(list, "第一次约会聊什么") != null));
        // A case result opens its article screen with the case's content id.
        row(list, "第一次约会聊什么").performClick();
        assertEquals(5001, started(search, CasesWebViewActivity.class).getIntExtra("caseContentId", 0));
        // a new word starts again from its first page, also after load-more went on to page 2
        ((EditText) search.findViewById(R.id.activity_search_edittext)).setText("我");
        search.findViewById(R.id.do_search).performClick();
        // The wait requires exactly 5 items, the first page for this word, so that the load-more
        // below can be told apart by a larger count.
        assertTrue(until(() -> withText(list, "她说“我好无聊”怎么接？") != null && list.getAdapter().getItemCount() == 5));
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(until(() -> list.getAdapter().getItemCount() > 5));
        ((EditText) search.findViewById(R.id.activity_search_edittext)).setText("晚安");
        search.findViewById(R.id.do_search).performClick();
        assertTrue(until(() -> withText(list, "晚安，今天也辛苦了。") != null));

        // The banner is driven with BackendTestBase's `touch` rather than `performClick`.
        touch(search.findViewById(R.id.search_result_banner));
        started(search, VipActivity.class);
    }

    @Test
    public void searchWithAnEmptyWordSaysSoAndWithoutASessionAsksForLogin() throws Exception {
        // Built with no session and no config.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.activity_search_edittext)).setText("  ");
        // A word made only of spaces counts as empty.
        search.findViewById(R.id.do_search).performClick();
        // This toast carries a custom view, so its text is read from the view's `R.id.message`
        // rather than from `getTextOfLatestToast`.
        TextView popup = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("搜索内容为空！", popup.getText().toString());

        ((EditText) search.findViewById(R.id.activity_search_edittext)).setText("晚安");
        search.findViewById(R.id.do_search).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        // Here login is `LoginActivity` with `type_flag` 10, unlike the `LoginV2Activity` with 63
        // that a locked chat line opens.
        assertEquals(10, started(search, LoginActivity.class).getIntExtra("type_flag", 0));
    }
}
