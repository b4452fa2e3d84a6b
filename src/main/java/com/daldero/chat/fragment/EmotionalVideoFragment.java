/*
 * Builds its tabs from video categories fetched through EmotionalVideoApi, and starts only once
 * the view exists and the fragment is reported visible. tryLoadData sets dataLoaded and calls
 * loadTypes. A non-null, non-empty response goes to parseTypeData, which builds parallel lists of
 * titles and EmotionalVideoTypeName entries and then calls setupViewPager to hand both to the
 * adapter. The failure callback clears dataLoaded so that a later visibility change can request
 * again. Page start and end are reported to the analytics agent in onResume and onPause.
 */
package com.daldero.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.adapter.video_emotional.ZeroContentFragmentAdapter;
import com.daldero.chat.api.EmotionalVideoApi;
import com.daldero.chat.callback.EmotionalVideoTypeCallback;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.entity.emotional_video.EmotionalVideoType;
import com.daldero.chat.entity.emotional_video.EmotionalVideoTypeName;
import com.daldero.chat.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 情感视频Fragment
 */
public class EmotionalVideoFragment extends BaseFragment {

    View rootView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ZeroContentFragmentAdapter adapter;

    /**
     * Null until onCreateView assigns it; loadTypes and the adapter both receive this value.
     */
    private Context context;
    private List<String> tabTitles;
    /**
     * Reassigned on each loop iteration in parseTypeData, so afterwards it holds only the last
     * category built.
     */
    private EmotionalVideoTypeName currentTypeName;
    /**
     * Index i here matches index i in tabTitles because both lists are appended in the same loop.
     * For example, categories (A, id 3) and (B, id 7) give titles [A, B] and names [(A,3), (B,7)].
     */
    private List<EmotionalVideoTypeName> typeNames;

    //用户可见
    public boolean userVisible = false;
    //view创建完成
    public boolean viewCreated = false;
    //数据加载完成
    public boolean dataLoaded = false;


    private void setupViewPager() {
        // The network callback can arrive after the fragment is detached. getChildFragmentManager
        // throws when the fragment is not attached, so setup is skipped in that case.
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            adapter = new ZeroContentFragmentAdapter(fragmentManager, context);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            if (tabTitles != null && tabTitles.size() > 0) {
                DebugLog.logWarn("tag--绑定数据" + tabTitles.size());
                adapter.setTabs(tabTitles);
                adapter.setData(typeNames);
            } else {
                DebugLog.logWarn("tag--绑定数据-数据为null");

            }
        }
    }

    private void parseTypeData(List<EmotionalVideoType.DataBean> dataBeans) {
        // Fresh lists on every parse, so a repeated load replaces the earlier tabs instead of
        // appending to them.
        tabTitles = new ArrayList<>();
        typeNames = new ArrayList<>();
        for (EmotionalVideoType.DataBean typeData : dataBeans) {
            tabTitles.add(typeData.getName());
            currentTypeName = new EmotionalVideoTypeName();
            currentTypeName.setName(typeData.getName());
            currentTypeName.setCategoryId(typeData.getId());
            typeNames.add(currentTypeName);
        }
        // Logging only; it has no effect on the lists or the pager.
        if (typeNames.size()>0){
            for (EmotionalVideoTypeName name :typeNames
                 ) {
                DebugLog.logInfo("tag--name:"+name.getName()+"id="+ name.getCategoryId());
            }

        }


        setupViewPager();
    }

    /**
     * A null or empty response leaves the tabs unset. dataLoaded is already true, so no retry
     * happens. A failure clears dataLoaded so the next visible call loads again.
     */
    private void loadTypes() {
        EmotionalVideoApi.getInstance(context).getVideoCategories(new EmotionalVideoTypeCallback() {
            @Override
            public void onVideoTypeLoaded(EmotionalVideoType dataBeanList) {
                if (dataBeanList == null) {
                    return;
                }
                List<EmotionalVideoType.DataBean> dataBeans = dataBeanList.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    parseTypeData(dataBeans);
                }
            }

            @Override
            public void onFailure(String info) {
                dataLoaded = false;
            }
        });
    }

    private void tryLoadData() {

        // dataLoaded is set before the asynchronous request starts, so visibility changes while
        // the request is still in flight do not start a second one.
        if (viewCreated && !dataLoaded && userVisible) {
            dataLoaded = true;
            loadTypes();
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
            rootView = inflater.inflate(R.layout.fragment_emotional_video, container, false);
            ButterKnife.bind(this, rootView);
            // Captured before tryLoadData, because loadTypes passes this context to the API and it
            // would otherwise still be null.
            context = getContext();
            viewCreated = true;
            tryLoadData();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EmotionalVideoFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EmotionalVideoFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        DebugLog.logInfo("tag2 情感视频父容器是否可见："+isVisibleToUser);
        //用户可见
        userVisible = isVisibleToUser;
        tryLoadData();

    }


}
