/*
 * Shows one or two tabs in a ViewPager and builds them lazily, only after the view is inflated and
 * the fragment has been reported visible. onCreateView and setUserVisibleHint each record their
 * condition and then call tryLoadData. tryLoadData runs initTabTitles and then setupViewPager at
 * most once, because it sets dataLoaded first and nothing here clears it. A sticky event with code
 * 500 moves the pager to its second page, and onResume and onPause report page start and end to
 * the analytics agent.
 */
package com.daldero.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.adapter.cases_practical.CasesPracticalAdapter;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class CasesPracticalFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls so that inflation and view binding happen only once; later
     * calls return this same view.
     */
    View rootView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private CasesPracticalAdapter adapter;

    //用户可见
    public boolean userVisible = false;
    //view创建完成
    public boolean viewCreated = false;
    //数据加载完成
    public boolean dataLoaded = false;
    private Context context = getContext();
    private List<String> tabTitles;

    private void setupViewPager() {
        // Uses the child fragment manager so the pager's pages are nested in this fragment and
        // follow its lifecycle.
        adapter = new CasesPracticalAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Titles reach the adapter only when the list is non-empty. initTabTitles always adds at
        // least one title, so on the tryLoadData path this branch is taken.
        if (tabTitles != null && tabTitles.size() > 0) {
            DebugLog.logWarn("tag--绑定数据" + tabTitles.size());
            adapter.setTitles(tabTitles);
        }else {
            DebugLog.logWarn("tag--绑定数据-数据为null");
        }
    }

    private void initTabTitles(){
        tabTitles = new ArrayList<>();
        // Both preference values must equal 1 to add the extra first tab. For example, course 1
        // and vip 0 yields a single title, so the pager has one page.
        if (1==ChatPreferences.getInstance().getIsShowCourse(context)&&1==ChatPreferences.getInstance().getIsShowVip(context)) {
            tabTitles.add("实战课堂");
        }
        tabTitles.add("实战教学");
    }

    private void tryLoadData() {
        // Three flags must line up: view ready, not yet loaded, and visible. Setting dataLoaded
        // before the setup means later visibility changes are no-ops.
        if (viewCreated && !dataLoaded && userVisible) {
            dataLoaded = true;
            initTabTitles();
            setupViewPager();
        }
    }
    @Override
    protected void handleStickyEvent(MessageEvent event) {
        super.handleStickyEvent(event);
        // event code 500 switches to the second tab
        if (500 == event.getCode()) {
            // Index 1 is the second title only when the preference check in initTabTitles added
            // the extra first tab.
            viewPager.setCurrentItem(1, true);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cases_practical, container, false);
            ButterKnife.bind(this, rootView);
            viewCreated = true;
            tryLoadData();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CasesPracticalFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CasesPracticalFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.logInfo("tag2 实战案例父容器是否可见："+isVisibleToUser);

        // Visibility can be reported before the view exists. The flag is stored so that
        // onCreateView's later call to tryLoadData can still load.
        userVisible = isVisibleToUser;
        tryLoadData();

    }

    // this fragment receives events
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

}
