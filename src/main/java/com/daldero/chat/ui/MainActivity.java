/*
 * Builds the home screen: a ViewPager with a bottom TabLayout of four or five tabs, chosen by a
 * stored video flag, plus an optional floating button and a repeating ad-log upload. onCreate
 * binds the views, then init runs loadUserConfig, which sets showExtraTabs and fills the parallel
 * title and icon lists, before setupViewPager and setupTabViews, since both read that state.
 * Selecting a tab moves the pager, and swiping the pager moves the tab. Leaving needs two back
 * presses within two seconds, and onDestroy stops the ad timer.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.daldero.chat.MyApplication;
import com.daldero.chat.R;
import com.daldero.chat.adapter.HomePageAdapter;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.view.DragFloatActionButton;
import com.daldero.library.ad.api.AdLogUtlis;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Wall-clock millis of the last back press that showed the exit hint; it is zero until then,
     * so the first press always shows the hint.
     */
    private long lastBackPressTime;//上次按下返回键的时间

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Reassigned for each tab in setupTabViews, so after setup it refers to the last tab's title
     * view.
     */
    TextView tabTitleView;
    /**
     * Parallel lists of string and drawable resource ids, filled by initTabData; entry i of each
     * describes tab i.
     */
    private final List<Integer> tabTitles = new ArrayList<>();
    private final List<Integer> tabIcons = new ArrayList<>();

    private DragFloatActionButton floatButton;
    private PagerAdapter pagerAdapter;
    /**
     * False unless loadUserConfig reads a stored video flag of 1; it selects the five-tab layout
     * instead of the four-tab one.
     */
    private boolean showExtraTabs; // 是否显示额外的Tab

    private Activity activity = null;
    private CountDownTimer adTimer; // 统一广告上报计时器

    /**
     * 广告上报计时器，30秒检查一次
     */
    private void startAdTimer() {
        // Runs for 30 seconds with one-second ticks that do nothing; only onFinish matters.
        adTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Restarts first so the cycle repeats every 30 seconds even when this run returns
                // early; only the cancel in onDestroy stops it.
                adTimer.start();
                String logJson;
                AdLogUtlis adLogUtlis = AdLogUtlis.INSTANCE;
                int num = adLogUtlis.getAdSize();
                logJson = adLogUtlis.getAdLogJson();
                // Uploads only when the app is in the foreground, the ad log count is nonzero and
                // the JSON text is non-empty.
                if (!MyApplication.instance.isAppBackground() && num != 0) {

                    if (TextUtils.isEmpty(logJson)) {
                        return; //无需上报，退出
                    }
                    AdApi.getInstance(activity).reportAd(logJson);
                }

            }
        }.start();
    }

    /**
     * 读取用户配置，决定是否显示视频tab
     */
    private void loadUserConfig() {

        int showVideo = ChatPreferences.getInstance().getIsShowVideo(activity);
        ChatPreferences.getInstance().getNewUrl(activity);
        // 如果 Preferences 里面为已显示视频tab
        if (1 == showVideo) {
            showExtraTabs = true;
        }
        // Must run after the flag is set, because the lists it builds depend on it.
        initTabData();// 初始化tab显示文字内容、tab显示图标资源id

    }

    private void setupViewPager() {
        pagerAdapter = new HomePageAdapter(getSupportFragmentManager(), tabTitles, showExtraTabs);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the selected tab in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        //设置tab点击事件 事件统计上报
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 初始化 所选tab，加入 false参数，去除了tab所带的平滑滚动效果
                viewPager.setCurrentItem(tab.getPosition(), false);

                int position = tab.getPosition();
                // Events are sent only in the five-tab layout, where the positions run first,
                // video, case, tools, personal; position 1 sends two events. The four-tab layout
                // sends none here.
                if (showExtraTabs) {
                    switch (position) {
                        case 0:
                            //这里上报首页的event
                            trackPage("first");
                            break;
                        case 1:
                            trackPage("videoPage");
                            trackPage("video");
                            break;
                        case 2:
                            //这里上报案例Page的event
                            trackPage("casePage");
                            break;
                        case 3:
                            //这里上报工具Page的event
                            trackPage("toolsPage");
                            break;
                        case 4:
                            //这里上报个人中心Page的event
                            trackPage("personal");
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTabData() {
        // Clearing first keeps a repeated call from appending a second set of ids.
        if (tabTitles != null && tabTitles.size() > 0) {
            tabTitles.clear();
        }
        if (tabIcons != null && tabIcons.size() > 0) {
            tabIcons.clear();
        }
        // Both branches add titles and icons in the same order and count, which setupTabViews
        // needs because it reads both lists with one index.
        if (showExtraTabs) {//显示额外视频tab

            tabTitles.add(R.string.tab_name1);
            tabTitles.add(R.string.tab_name_emotional_video);
            tabTitles.add(R.string.tab_name_teacher);
            tabTitles.add(R.string.tab_name_tools);
            tabTitles.add(R.string.tab_setting);

            tabIcons.add(R.drawable.tab_one_selector);
            tabIcons.add(R.drawable.tab_emotional_video_selector);
            tabIcons.add(R.drawable.tab_three_selector);
            tabIcons.add(R.drawable.tab_tools_selector);
            tabIcons.add(R.drawable.tab_setting_selector);
        } else {//不显示额外视频tab
            tabTitles.add(R.string.tab_name1);
            tabTitles.add(R.string.tab_name_teacher);
            tabTitles.add(R.string.tab_name_tools);
            tabTitles.add(R.string.tab_setting);

            tabIcons.add(R.drawable.tab_one_selector);
            tabIcons.add(R.drawable.tab_three_selector);
            tabIcons.add(R.drawable.tab_tools_selector);
            tabIcons.add(R.drawable.tab_setting_selector);
        }
    }

    private void setupTabViews(
            TabLayout tabLayout,
            LayoutInflater layoutInflater,
            List<Integer> tabTitles,
            List<Integer> tabIcons
    ) {
        //循环设定tab_item 的内容
        for (int i = 0; i < tabIcons.size(); ++i) {
            // The loop runs over the icon list's size and reads the title at the same index, so
            // the title list must be at least as long; each tab gets its own inflated view with no
            // parent.
            TabLayout.Tab tab = tabLayout.newTab();
            View view = layoutInflater.inflate(R.layout.activit_main_tab_item, null);
            tab.setCustomView(view);
            tabTitleView = view.findViewById(R.id.txt_tab);
            tabTitleView.setText(tabTitles.get(i));//设置该tab图标文字
            ImageView imageView = view.findViewById(R.id.img_tab);
            imageView.setImageResource(tabIcons.get(i));//设置该tab图标的资源id
            tabLayout.addTab(tab);
        }
    }

    /**
     * 初始化信息
     */
    private void init() {
        // Runs first so the flag and the tab lists are ready before the pager and the tabs are
        // built.
        loadUserConfig();
        boolean isShowFloat = ChatPreferences.getInstance().getIsShowFloating(this);
        //2.加载浮动按钮
        if (isShowFloat) {
            // The button is found and shown only when the stored floating flag is true; otherwise
            // floatButton stays null.
            floatButton = findViewById(R.id.activity_main_action_btn);
            floatButton.setVisibility(View.VISIBLE);
            floatButton.setImageDrawable(getDrawable(R.drawable.ic_teacher));
            floatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.getInstance().showNoticeDialog(activity);
                }
            });
        }
        //3.加载底部导航栏
        setupViewPager();
        // Tabs are added after the pager listeners are attached; adding the first tab selects it,
        // which fires the selection listener for position 0.
        setupTabViews(tabLayout, getLayoutInflater(), tabTitles, tabIcons);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        startAdTimer();
    }

    private void trackPage(String name) {
        EventTracker.getInstance().trackEvent(activity, name);
    }

    /**
     * 选择Tab
     */
    public void selectTab(int currentPosition, int targetPosition) {
        // The bound views are null before ButterKnife binds them in onCreate and after unbind
        // clears them; in that case the call does nothing.
        if (tabLayout == null || viewPager == null) {
            return;
        }
        // Callers count in the five-tab order; the four-tab layout lacks the video tab at 1.
        if (!showExtraTabs && targetPosition > 1) {
            // Example: target 3, the tools tab in the five-tab order, becomes 2, the tools
            // position among four tabs; targets 0 and 1 are kept.
            targetPosition--;
        }
        tabLayout.setScrollPosition(targetPosition, 0f, true);
        viewPager.setCurrentItem(targetPosition, false);
    }

    /**
     * Acts only on the first ACTION_DOWN of the back key; repeats from a held key and the up event
     * pass through to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 拦截返回键事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Example: presses at 0 ms and 1500 ms exit, but presses at 0 ms and 2500 ms only show
            // the hint again and restart the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // 显示提示框
                Snackbar snackbar = Snackbar.make(viewPager, "再按一次退出程序", Snackbar.LENGTH_SHORT);
                View view = snackbar.getView();
                view.setBackgroundResource(R.color.colorAccent);
                snackbar.show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 退出界面
                finish();
            }
            // The press is consumed in both branches, so the default back handling never runs for
            // it.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init, because the listeners, the timer and trackPage all use this field.
        activity = this;
        setContentView(R.layout.activity_main);//设定layout 有tab的layout
        // Must follow setContentView and come before init, which uses viewPager and tabLayout.
        ButterKnife.bind(this);// 将view绑定到Activity上
        init();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatPreferences.getInstance().setVipCountTime(activity, 0L);
        if (null != adTimer) {
            // The timer restarts itself, so this cancel is what ends the cycle; clearing the field
            // keeps a second pass from cancelling again.
            adTimer.cancel();
            adTimer = null;
        }
    }
}
