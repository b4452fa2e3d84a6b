/*
 * Shows the recommended videos for one category in a paged, two-column staggered grid and gates
 * playback behind login and an optional VIP check. Loading waits until the view exists and the
 * page is visible. It then reads the arguments, sets up the banner, list and refresh layout, and
 * requests page 1 from the recommend endpoint. Server page info drives currentPage and totalPages,
 * page 1 replaces the shared dataList and later pages are appended to it. Pull-to-refresh saves
 * the paging state first so that a failed refresh can restore it. Sticky event codes 0, 1 and 3,
 * and returning from the VIP screen, reload page 1, and Glide memory is trimmed through registered
 * component callbacks.
 */
package com.daldero.chat.fragment.emotional_video;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.adapter.video_emotional.VideoRecommedListAdapter;
import com.daldero.chat.api.EmotionalVideoApi;
import com.daldero.chat.callback.CompleteCallback;
import com.daldero.chat.callback.EmotionalVideoPageCallback;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.statement.UserProtocolActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.VideoPlayLauncher;
import com.daldero.chat.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ComponentCallbacks2 so that initFragment can register it with the context for
 * memory-pressure callbacks.
 */
public class RecommendFragment extends BaseFragment implements ComponentCallbacks2 {

    View rootView;
    private String name;
    private String parentTypeName;
    private ImageView topBanner;
    Bundle arguments;
    Intent intent;

    /**
     * Captured from getContext in onCreateView and used for API calls, dialogs, navigation,
     * resources and Glide, so those all assume the view has been created.
     */
    private Context context;
    public boolean userVisible = false;
    public boolean viewCreated = false;
    public boolean dataLoaded = false;

    private VideoRecommedListAdapter videoAdapter;
    private int currentPage = 1;    //当前加载的视频列表第几页
    private int totalPages = 1;     //当前视频类型的总页数
    /**
     * Paging state saved at the start of a pull-to-refresh, so that onFailure can put it back if
     * the page-1 request fails.
     */
    private int pageBeforeRefresh = 1;
    private int totalPagesBeforeRefresh = 1;
    private List<EmotionalVideoListInfo.DataBean> dataList = new ArrayList<>();   //当前加载的list
    private boolean isRefreshing;   //是否在下拉刷新
    private boolean isLoadingMore;  //是否在上拉加载更多
    private boolean needRefresh;

    /**
     * 情感视频分类的父类ID
     */
    private int typeId = -1;
    @BindView(R.id.recommend_loading_fl)
    FrameLayout loadLayout;
    @BindView(R.id.video_list_recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once; if the fragment's view is recreated it gets
        // the same root back.
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_recommend_video,container,false);
            ButterKnife.bind(this,rootView);
            this.context = getContext();
            viewCreated = true;
            loadIfReady();
        }
        return rootView;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleStickyEvent(MessageEvent event) {
        super.handleStickyEvent(event);
        // Codes 3, 1 and 0 all reset to page 1 and fetch, which replaces the list; other codes
        // fall through with no effect here.
        if (3 == event.getCode()) {
            //刷新列表
            currentPage = 1;
            loadVideoList(typeId, currentPage);

        } else if (1 == event.getCode()) {
            currentPage = 1;
            loadVideoList(typeId, currentPage);

        } else if (event.getCode() == 0) {
            currentPage = 1;
            loadVideoList(typeId, currentPage);
        }
    }

    //点击视频列表的itemView方法
    VideoRecommedListAdapter.OnItemClickListener itemClickListener = new VideoRecommedListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, List<EmotionalVideoListInfo.DataBean> dataList) {
            //判断用户是否已登陆
            if (!isLoggedIn()) {
                return;
            }
            // VIP gating applies only when the preference is 1. A video with isFree 0 then opens
            // the VIP prompt instead of playing, and everything else plays.
            if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                //开启了vip控制,非vip点击时提示
                //是免费视频还是收费视频
                if (dataList.get(position).getIsFree() == 0) {
                    DialogUtils.getInstance().showInfoPopup(context, "使用该功能需要先开通vip");
                    NavigationHelper.getInstance().openVip(context, "video_vip");
                    EventTracker.getInstance().trackEvent(context, "video_vip");
                    // Makes onResume reload page 1 when the user comes back from the VIP screen.
                    needRefresh = true;
                } else {
                    //免费视频
                    playVideo(position);
                }
            } else {
                //未开通vip控制
                playVideo(position);
            }
        }
    };


    private boolean isLoggedIn() {
        if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
            NavigationHelper.getInstance().openLoginV2(context, 0);
            DialogUtils.getInstance().showToast(context, "请先登录！");
            return false;
        } else {
            return true;
        }
    }


    /**
     * 播放短视频
     * @param position 当前点击的item列表位置
     */
    private void playVideo(int position) {
        // The player receives the loaded list together with the current page, the total pages and
        // typeId.
        VideoPlayLauncher.getInstance().startVideoPlay(
                context,
                position,
                1,
                dataList,
                currentPage,
                totalPages,
                typeId
        );
    }

    /**
     * The callbacks read the currentPage parameter, which is the page that was requested, but
     * totalPages there is the field, so only the page write needs RecommendFragment.this.
     */
    private void loadVideoList(int contentType, int currentPage) {
        EmotionalVideoApi.getInstance(context).getRecommendVideos(contentType, currentPage, new EmotionalVideoPageCallback() {
            @Override
            public void onFailure(String msg) {
                DialogUtils.getInstance().showToast(context, msg);
                finishRefreshOrLoadMore();
                // A failed later page rolls the field back one page, so the next pull-up retries
                // it. A failed refresh (page 1 with totalPages at 0) restores the saved state: for
                // example, if the refresh began at page 3 of 5, the fields return to 3 and 5 and
                // load-more continues with page 4.
                if (currentPage > 1) {
                    RecommendFragment.this.currentPage = currentPage - 1;
                } else if (totalPages == 0) {
                    totalPages = totalPagesBeforeRefresh;
                    RecommendFragment.this.currentPage = pageBeforeRefresh;
                }
            }

            @Override
            public void onVideoPageLoaded(EmotionalVideoListInfo dataBean) {
                if (dataBean == null) {
                    return;
                }

                // On success the server's page info overwrites both counters, which also discards
                // the values saved before a refresh.
                hideLoadLayout();
                totalPages = dataBean.getPageInfo().getTotalPages();
                RecommendFragment.this.currentPage = dataBean.getPageInfo().getCurrentPage();
                //加载视频
                showVideoList(dataBean);
            }
        });

    }

    CompleteCallback refreshListener = new CompleteCallback() {
        @Override
        public void onComplete() {
            needRefresh = true;
        }
    };


    /**
     * 展示视频列表视频
     * @param data 本次分页加载的视频数据
     */
    private void showVideoList(EmotionalVideoListInfo data) {
        EmotionalVideoListInfo.PageInfoBean pageInfo = null;
        List<EmotionalVideoListInfo.DataBean> videoListData = null;
        if (data!=null) {
            pageInfo = data.getPageInfo();
            videoListData = data.getData();
        }

        if (pageInfo==null)
            return;

        // For page 1, dataList is pointed at the response's list, and later pages are appended
        // into that same object.
        if (1 == pageInfo.getCurrentPage()) {
                finishRefreshOrLoadMore();
                if (videoListData != null) {
                    //第一页
                    dataList = videoListData;
                    if (videoAdapter != null) {
                        videoAdapter.setData(dataList);
                    }
                }

        } else {
                finishRefreshOrLoadMore();
                //非第一页，表示已经加载过了
                if (videoListData != null) {
                    // dataList is nulled in onDestroy, so a response that arrives after that
                    // returns here without touching the adapter.
                    if (dataList == null) {
                        return;
                    }
                    dataList.addAll(videoListData);
                    if (videoAdapter != null) {
                        videoAdapter.setData(dataList);
                        videoAdapter.notifyDataSetChanged();
                    }
                }

        }
    }


    /**
     *  加载列表
     */
    private void loadIfReady() {
        // Both onCreateView and setUserVisibleHint call this; dataLoaded ensures that reading
        // arguments, registering callbacks and the first fetch happen only once.
        if(viewCreated && !dataLoaded && userVisible) {
            dataLoaded = true;
            readArguments();
            initFragment();
        }
    }

    private void setupRefreshLayout() {
        //设置经典样式的 Header
        refresh_layout.setRefreshHeader(new ClassicsHeader(context));

        //设置经典样式的 Footer
        refresh_layout.setRefreshFooter(new ClassicsFooter(context));

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                pageBeforeRefresh = currentPage;
                totalPagesBeforeRefresh = totalPages;
                currentPage = 1;
                totalPages = 0;

                //标记为下拉刷新
                isRefreshing = true;
                isLoadingMore = false;
                loadVideoList(typeId,currentPage);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                //判断有无更多数据
                if (currentPage < totalPages) {
                    currentPage++;

                    //标记为上拉加载更多
                    isRefreshing = false;
                    isLoadingMore = true;
                    loadVideoList(typeId, currentPage);
                } else {
                    refreshLayout.finishLoadMore();
                    DialogUtils.getInstance().showToast(context, "已无更多.");
                }
            }
        });
    }


    private void setupTopBanner() {
        topBanner = rootView.findViewById(R.id.recommend_top_banner);
        // Only the two listed category names set a banner image, and only the first also opens the
        // protocol screen on tap.
        if (!TextUtils.isEmpty(parentTypeName)) {
            if ("情感素材".equals(parentTypeName)) {
                topBanner.setBackground(context.getResources().getDrawable(R.mipmap.video_material_banner_2));
                topBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到协议界面
                        Intent intent = new Intent();
                        intent.setClass(context, UserProtocolActivity.class);
                        intent.putExtra("tag",1);
                        context.startActivity(intent);
                    }
                });
            } else if ("情感视频".equals(parentTypeName)) {
                topBanner.setBackground(context.getResources().getDrawable(R.drawable.emotional_video_banner));
            }
        }
    }

    private void showLoadLayout() {
        if (loadLayout!=null) {
            if (View.GONE == loadLayout.getVisibility()) {
                loadLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 完成下拉刷新或者上拉加载更多
     */
    private void finishRefreshOrLoadMore() {
        // Ends only the animation the last gesture started; on the initial load both flags are
        // false, so nothing is finished.
        if (isRefreshing) {
            refresh_layout.finishRefresh();
        }

        if (isLoadingMore) {
            refresh_layout.finishLoadMore();
        }
    }

    private void hideLoadLayout() {
        if (loadLayout==null)
            return;
        if (View.VISIBLE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    private void initFragment() {
        // Registered here, after the arguments have been read, and removed again in onDestroy.
        context.registerComponentCallbacks(this);
        //加载顶部banner
        setupTopBanner();

        //初始化recyclerview
        setupRecyclerView();

        //加载视频数据
        if (-1 != typeId) {
            loadVideoList(typeId, currentPage);
        }
    }

    private void readArguments() {
        try {
            // A null bundle throws NullPointerException here; the catch prints it and leaves the
            // defaults in place.
            Bundle arguments = getArguments();
            name = arguments.getString("name");
            parentTypeName = arguments.getString("emotional_video_parent_type_name");
            typeId = arguments.getInt("emotional_video_parent_type_id");
            if (name == null) {
                name = "参数非法";
            }
            DebugLog.d("tag--推荐视频列表页---获取到contentType--" + typeId + "子name=" + name + "父namep=" + parentTypeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL
        );
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // The adapter gets the activity rather than the context field.
        videoAdapter = new VideoRecommedListAdapter(getActivity());
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setRecyclerItemClickListener(itemClickListener);

        //初始化智能下拉刷新控件
        setupRefreshLayout();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DebugLog.d("tag-- onAttach()");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RecommendFragment");
        // Reloads page 1 once after returning from the VIP screen.
        if (needRefresh) {
            DebugLog.d("tag-- isNeedRefresh()" + needRefresh);
            currentPage = 1;
            loadVideoList(typeId, currentPage);
        }
        // Cleared on every resume, whether or not a reload happened.
        needRefresh = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RecommendFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.d("tag-- onStop()");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DebugLog.d("内存回收！！----》onLowMemory（）");
        Glide.get(context).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        DebugLog.d("内存回收！！----》" + level);
        // Hiding the UI clears Glide's memory cache entirely, and every level is also forwarded to
        // Glide's trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(context).clearMemory();
        }
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the callbacks registered in initFragment whenever a context was captured.
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        if (dataList != null) {
            dataList = null;
        }
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        DebugLog.d("tag2 推荐是否可见：" + isVisibleToUser);
        // Visibility can arrive before onCreateView; loadIfReady then waits for viewCreated.
        this.userVisible = isVisibleToUser;
        loadIfReady();
    }


}
