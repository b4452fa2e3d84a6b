/*
 * Opens MainActivity, selects its second tab and takes the view of the EmotionalVideoFragment it
 * shows. The fragment nests pagers and lists that reuse view ids, so all() collects every view
 * with an id in layout order, and the helpers index into that list. From the assertions,
 * tab_layout 0 holds the categories and tab_layout 1 the hot and newest tabs of the first
 * category. Lists are indexed in the order they were created. Tests check category tabs, paging of
 * both lists, and the session and VIP checks before a tap opens the player.
 */
package com.daldero.chat.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daldero.chat.BackendTestBase;
import com.daldero.chat.R;
import com.daldero.chat.fragment.EmotionalVideoFragment;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.VideoPlayActivity;
import com.daldero.chat.ui.VipActivity;
import com.daldero.chat.ui.splash.LoginV2Activity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The 情感视频 tab of the home screen (isShowVideo 1) with its categories, hot and newest lists, and the tap into the player. */
public class VideoTabTest extends BackendTestBase {
    private MainActivity main;
    private View tab;

    @Before
    public void openVideoTab() throws Exception {
        // The server reports isShowVideo as "1" unless setShowVideo(false) was called, which is
        // what puts the video tab on the home screen.
        loadConfig();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The top TabLayout is taken as the second child of the pager's parent. Selecting tab 1
        // opens the video tab; if there are fewer tabs, getTabAt returns null and this throws.
        ViewPager pages = main.findViewById(R.id.view_pager);
        ((TabLayout) ((ViewGroup) pages.getParent()).getChildAt(1)).getTabAt(1).select();
        // Settling loads the categories and the first list's page 1 before any view is read.
        VideoPlayTest.settle();
        // If no EmotionalVideoFragment is attached, tab stays null and every helper below fails
        // with NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof EmotionalVideoFragment) tab = f.getView();
    }

    /** Views with this id under root, in layout order (the nested pagers reuse tab_layout and the lists reuse their ids). */
    static List<View> all(View root, int id) {
        // The walk is depth-first, adding a view before its children. Index 0 is therefore the
        // first match in layout order, and a nested pager's views come after those of its parent.
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    private List<String> tabNames(int which) {
        // Indexes are counted over the whole fragment. A category's inner tabs only join the list
        // once that category's page has been created.
        TabLayout tabs = (TabLayout) all(tab, R.id.tab_layout).get(which);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        return names;
    }

    private List<String> titles(int list) {
        List<String> out = new ArrayList<>();
        // Only the titles under the chosen RecyclerView are read, so another list's items never
        // mix in.
        for (View v : all(all(tab, R.id.video_list_recyclerView).get(list), R.id.video_title)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * autoLoadMore makes SmartRefreshLayout fire its load-more request, which asks the server for
     * the next page of that list.
     */
    private void loadMore(int list) throws InterruptedException {
        ((SmartRefreshLayout) all(tab, R.id.refresh_layout).get(list)).autoLoadMore();
        VideoPlayTest.settle();
    }

    @Test
    public void categoriesBecomeTabsAndBothListsShowAndPage() throws Exception {
        assertEquals(Arrays.asList("情感视频", "情感素材"), tabNames(0));
        assertEquals(Arrays.asList("最火", "最新"), tabNames(1));
        // The server pages at 5 rows, so page 1 of the hot list holds the first five titles.
        assertEquals(Arrays.asList("如何开场", "约会穿搭建议", "见面前的准备", "如何邀约第二次", "读懂她的回复"), titles(0));
        // The item at position 1 shows the VIP badge. The later test shows that tapping it sends a
        // non-VIP user to VipActivity.
        assertEquals(View.VISIBLE, all(tab, R.id.video_vip_pic).get(1).getVisibility());
        loadMore(0);
        assertEquals("吵架后怎么和好", titles(0).get(5));
        // Page 2 of 2 is already loaded, so another load-more adds nothing and shows the "no more"
        // toast.
        loadMore(0);
        assertEquals(6, titles(0).size());
        assertEquals("已无更多.", lastToast());

        ((TabLayout) all(tab, R.id.tab_layout).get(1)).getTabAt(1).select();
        // Selecting the second inner tab creates the newest list, which becomes index 1 among the
        // lists and refresh layouts.
        VideoPlayTest.settle();
        assertEquals(5, titles(1).size());
        loadMore(1);
        // Newest holds 8 items, so page 1 gives 5 and page 2 gives 3 ((8 + 4) / 5 = 2 pages). The
        // order differs from the hot list.
        assertEquals(Arrays.asList("如何开场", "约会穿搭建议", "聊天不冷场的秘诀", "见面前的准备", "如何邀约第二次",
                "读懂她的回复", "吵架后怎么和好", "异地恋的小心思"), titles(1));

        ((TabLayout) all(tab, R.id.tab_layout).get(0)).getTabAt(1).select();
        // Selecting the second top-level tab creates that category's own inner tabs, which become
        // tab_layout 2, and its list, which becomes list index 2.
        VideoPlayTest.settle();
        assertEquals(Arrays.asList("最火", "最新"), tabNames(2));
        assertEquals(Arrays.asList("晚安素材：星空"), titles(2));
    }

    @Test
    public void aTapNeedsASessionAndVipForPaidVideosThenOpensThePlayerOnThatVideo() throws Exception {
        ViewGroup hot = (ViewGroup) all(tab, R.id.video_list_recyclerView).get(0);
        // With no session, tapping the item at position 2 only shows the login prompt and starts
        // LoginV2Activity.
        hot.getChildAt(2).performClick();
        assertEquals("请先登录！", lastToast());
        assertEquals(LoginV2Activity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000003");
        // Once signed in but without VIP, the paid item at position 1 sends the user to
        // VipActivity instead of the player.
        hot.getChildAt(1).performClick();
        assertEquals(VipActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The media info provider must be set before the player activity is built, or its
        // MediaPlayer has no info for the video URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        hot.getChildAt(2).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        VideoPlayTest.settle();
        View page = ((ViewGroup) play.findViewById(R.id.recyclerView)).getChildAt(0);
        // The player opens on the tapped item (position 2 of the hot list), not on the first video
        // of the list.
        assertEquals("见面前的准备", ((TextView) page.findViewById(R.id.video_title)).getText().toString());
    }
}
