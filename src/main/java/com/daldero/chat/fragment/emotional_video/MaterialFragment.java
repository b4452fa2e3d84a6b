/*
 * Hosts a two-tab pager of material lists, with tabs 最火 and 最新, built lazily the first time the
 * fragment has both a view and visible status. onCreateView binds tabLayout and viewPager through
 * ButterKnife before calling tryLoad, and setUserVisibleHint also calls tryLoad, so bindViews runs
 * once, from whichever call comes last. bindViews reads the parent tab index from the arguments,
 * builds a child-fragment adapter and links the tabs to the pager.
 */
package com.daldero.chat.fragment.emotional_video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.adapter.video_emotional.ZeroContentFragmentAdapter;
import com.daldero.chat.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends Fragment {

    private List<String> titles;
    private ZeroContentFragmentAdapter adapter;
    View rootView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    public boolean isUserVisible = false;
    public boolean isViewCreated = false;
    public boolean isDataLoaded = false;
    private Context context;

    /**
     * Parent tab index passed to the adapter; it stays -1 when the arguments bundle is missing,
     * and becomes 0 when the key is absent, because Bundle.getInt returns 0 for a missing key.
     */
    private int tabIndex = -1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_sub, container, false);
            // Binding must come before tryLoad, which uses tabLayout and viewPager.
            ButterKnife.bind(this, rootView);
            context = getContext();
            isViewCreated = true;
            tryLoad();
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MaterialFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MaterialFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.logInfo("tag2 情感素材是否可见：" + isVisibleToUser);
        isUserVisible = isVisibleToUser;
        tryLoad();
    }

    private void bindViews() {
        initTitles();
        // Uses the child fragment manager, so the tab pages belong to this fragment and not to the
        // host activity.
        adapter = new ZeroContentFragmentAdapter(getChildFragmentManager(), context);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        adapter.setTabs(titles);
        adapter.setParentTypeId(tabIndex);
        adapter.setParentTypeName("情感素材");
    }

    private void initTitles() {
        titles = new ArrayList<>();
        titles.add("最火");
        titles.add("最新");

        try {
            Bundle bundle = getArguments();
            tabIndex = bundle.getInt("emotional_video_p");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tryLoad() {
        if (isViewCreated && !isDataLoaded && isUserVisible) {
            isDataLoaded = true;
            bindViews();
        }
    }
}
