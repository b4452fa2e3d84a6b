/*
 * Shows one video category as a two-column staggered grid with paging, and on tap either plays the
 * video or sends the user to log in or open VIP. Loading starts only once the view has been
 * created and the page is visible to the user. At that point it reads the arguments, sets up the
 * banner, list and refresh layout, and fetches page 1. Each response sets currentPage and
 * totalPages from the server's page info. Page 1 replaces dataList and later pages are appended to
 * it; the adapter and the video player launcher both work from that same list. Pull-to-refresh,
 * the sticky event codes 0, 1 and 3, and returning from a VIP prompt all reload page 1, and
 * Glide's memory cache is trimmed through component callbacks registered when loading starts.
 */
package com.daldero.chat.fragment.emotional_video;

import android.app.Activity;
import android.content.ComponentCallbacks2;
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
import com.daldero.chat.adapter.video_emotional.VideoNewestListAdapter;
import com.daldero.chat.api.EmotionalVideoApi;
import com.daldero.chat.callback.EmotionalVideoListCallback;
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
 * Implements ComponentCallbacks2 so that initFragment can register it with the activity and
 * receive onLowMemory and onTrimMemory calls.
 */
public class NewestFragment extends BaseFragment implements ComponentCallbacks2 {

    /**
     * Set in onCreateView and used as the context for every API call, dialog, navigation and Glide
     * call, so all of those assume onCreateView has already run.
     */
    private Activity activity;
    /**
     * Kept for the life of the fragment: onCreateView inflates and binds only while this is null,
     * so a recreated view gets the same tree back without being bound again.
     */
    View rootView;
    private String name;
    private String parentTypeName;
    private ImageView topBanner;

    /**
     * These three flags gate loadIfReady: userVisible comes from setUserVisibleHint, viewCreated
     * from onCreateView, and dataLoaded is set when loading starts, so the setup runs at most once
     * per instance.
     */
    public boolean userVisible = false;
    public boolean viewCreated = false;
    public boolean dataLoaded = false;

    private VideoNewestListAdapter videoAdapter;
    private int currentPage = 1;    //当前加载的视频列表第几页
    private int totalPages = 1;     //当前视频类型的总页数
    private List<EmotionalVideoListInfo.DataBean> dataList = new ArrayList<>();   //当前加载的list
    private boolean isRefreshing;   //是否在下拉刷新
    private boolean isLoadingMore;  //是否在上拉加载更多
    /**
     * Set when a tap on a paid video opens the VIP screen; onResume then reloads page 1 and clears
     * it.
     */
    private boolean needRefresh;

    /**
     * 情感视频分类的父类ID
     */
    private int typeId = -1;

    @BindView(R.id.newest_loading_fl)
    FrameLayout loadLayout;
    @BindView(R.id.video_list_recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second call returns the cached view, so ButterKnife binding and loadIfReady run only
        // on the first inflation.
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_newest, container, false);
            ButterKnife.bind(this,rootView);
            this.activity = getActivity();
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
        // Codes 3, 1 and 0 are handled the same way: reset to page 1 and fetch, so showVideoList
        // replaces the list. Any other code is ignored here, and totalPages is left as it was
        // until the response arrives.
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


    //点击视频列表的itemView
    VideoNewestListAdapter.OnItemClickListener itemClickListener = new VideoNewestListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, List<EmotionalVideoListInfo.DataBean> dataList) {
            //判断用户是否已登陆
            if (!isLoggedIn()) {
                return;
            }
            // The VIP check applies only when the preference returns 1. A video whose isFree is 0
            // is then blocked, while all other videos, and every video when the check is off, go
            // straight to playVideo. Position indexes the list the adapter passes in, not this
            // fragment's field.
            if (1 == ChatPreferences.getInstance().getIsShowVip(activity)) {
                //开启了vip控制,非vip点击时提示
                //是免费视频还是收费视频
                if (dataList.get(position).getIsFree() == 0) {
                    DialogUtils.getInstance().showInfoPopup(activity, "使用该功能需要先开通vip");
                    NavigationHelper.getInstance().openVip(activity, "video_vip");
                    EventTracker.getInstance().trackEvent(activity, "video_vip");
                    // Once the user comes back from the VIP screen, onResume sees this flag and
                    // reloads page 1.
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

    /**
     * An empty or missing session id counts as logged out: it opens the login screen, shows a
     * toast and returns false, so the click handler stops.
     */
    private boolean isLoggedIn() {
        if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(activity))) {
            NavigationHelper.getInstance().openLoginV2(activity, 0);
            DialogUtils.getInstance().showToast(activity,"请先登录！");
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
        // Passes the whole loaded list along with the current paging state and typeId, so the
        // player works from the same pages this fragment has loaded.
        VideoPlayLauncher.getInstance().startVideoPlay(
                activity,
                position,
                2,
                dataList,
                currentPage,
                totalPages,
                typeId
        );
    }

    /**
     * The currentPage parameter shadows the field, so the callbacks read the requested page from
     * the parameter and must use NewestFragment.this to write the field.
     */
    private void loadVideoList(int typeId, int currentPage) {
        EmotionalVideoApi.getInstance(activity).getVideoList(typeId, currentPage, new EmotionalVideoListCallback() {
            @Override
            public void onFailure(String msg) {
                DialogUtils.getInstance().showToast(activity, msg);
                // Undoes the advance made by load-more. For example, if page 3 fails the field
                // drops back to 2, and the next pull-up asks for page 3 again; a failed page 1 is
                // left unchanged.
                if (currentPage > 1) {
                    NewestFragment.this.currentPage = currentPage - 1;
                }
                hideLoadLayout();
                // Finishing the refresh or load-more animation is skipped while the bound layout
                // field is null.
                if (refresh_layout != null) {
                    finishRefreshOrLoadMore();
                }
            }

            @Override
            public void onVideoListLoaded(EmotionalVideoListInfo videoListInfo) {
                // A null response leaves the paging fields and the list untouched.
                if (videoListInfo == null) {
                    return;
                }

                hideLoadLayout();
                // The server's page info replaces the local counters. For example, a reply of page
                // 2 of 4 sets currentPage to 2 and totalPages to 4, so the next pull-up requests
                // page 3.
                totalPages = videoListInfo.getPageInfo().getTotalPages();
                NewestFragment.this.currentPage = videoListInfo.getPageInfo().getCurrentPage();

                //加载视频
                showVideoList(videoListInfo);
            }
        });

    }

    /**
     * 展示视频列表视频
     * @param data 本次分页加载的视频数据
     */
    private void showVideoList(EmotionalVideoListInfo data) {
        EmotionalVideoListInfo.PageInfoBean pageInfo = null;
        List<EmotionalVideoListInfo.DataBean> videoListData = null;
        if (data != null) {
            pageInfo = data.getPageInfo();
            videoListData = data.getData();
        }

        if (pageInfo == null) {
            return;
        }

        // Page 1 replaces the list: after this dataList refers to the response's own list object,
        // and later pages are appended into it.
        if (pageInfo.getCurrentPage() == 1) {
                finishRefreshOrLoadMore();
                if (videoListData != null) {
                    //第一页
                    dataList = videoListData;
                    if (videoAdapter != null) {
                        videoAdapter.setData(videoListData);
                    }
                }

        } else {

                finishRefreshOrLoadMore();
                //非第一页，表示已经加载过了
                if (videoListData != null && dataList != null) {
                    // Later pages are appended and the full list is handed to the adapter again.
                    // For example, 20 items already loaded plus 20 new ones gives a 40-item list,
                    // so positions from the adapter still match dataList.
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
        // Called from both onCreateView and setUserVisibleHint because either may come first; only
        // the call that finds all three conditions true starts loading.
        if(viewCreated && !dataLoaded && userVisible) {
            dataLoaded = true;
            // Must run before initFragment, since the banner and the first fetch depend on
            // parentTypeName and typeId.
            readArguments();
            initFragment();
        }
    }


    private void setupRefreshLayout() {
        //设置经典样式的 Header
        refresh_layout.setRefreshHeader(new ClassicsHeader(activity));

        //设置经典样式的 Footer
        refresh_layout.setRefreshFooter(new ClassicsFooter(activity));

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                currentPage = 1;
                // With totalPages at 0, a pull-up during the refresh finds currentPage <
                // totalPages false and shows the no-more toast until the page-1 response sets the
                // real total.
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
                    // No request is sent here, so the footer animation must be stopped directly or
                    // it keeps spinning.
                    refreshLayout.finishLoadMore();
                    DialogUtils.getInstance().showToast(activity, "已无更多.");
                }
            }
        });
    }


    private void setupTopBanner() {
        topBanner = rootView.findViewById(R.id.newest_top_banner);
        // Only the two category names shown get a banner image, and only the first one is
        // clickable; any other name, or a null or empty one, leaves the banner untouched.
        if (!TextUtils.isEmpty(parentTypeName)) {
            if ("情感素材".equals(parentTypeName)) {
                topBanner.setBackground(activity.getResources().getDrawable(R.mipmap.video_material_banner_2));
                topBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到协议界面
                        Intent intent = new Intent();
                        intent.setClass(activity, UserProtocolActivity.class);
                        intent.putExtra("tag",1);
                        activity.startActivity(intent);
                    }
                });
            } else if ("情感视频".equals(parentTypeName)) {
                topBanner.setBackground(activity.getResources().getDrawable(R.drawable.emotional_video_banner));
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
     * 完成下拉刷新或者上拉加载更多的操作
     */
    private void finishRefreshOrLoadMore() {
        // Both flags are false before the first gesture, so completing the initial load finishes
        // neither animation; otherwise only the animation the last gesture started is ended.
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
        // Registration happens here rather than in onCreate, which is why onDestroy unregisters
        // only when dataLoaded is true.
        activity.registerComponentCallbacks(this);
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
            Bundle bundle = getArguments();
            // If there are no arguments this throws NullPointerException. The catch logs it,
            // leaving name and parentTypeName null and typeId at -1.
            name = bundle.getString("name");
            parentTypeName = bundle.getString("emotional_video_parent_type_name");
            typeId = bundle.getInt("emotional_video_parent_type_id");
            if (name == null) {
                name = "参数非法";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        // Two vertical columns of items with different heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL
        );
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        videoAdapter = new VideoNewestListAdapter(activity);
        recyclerView.setAdapter(videoAdapter);
        // The click listener is attached only after the adapter exists; the refresh layout is
        // configured last so its listeners are ready before the first fetch in initFragment.
        videoAdapter.setRecyclerItemClickListener(itemClickListener);

        //初始化智能下拉刷新控件
        setupRefreshLayout();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so that the analytics service counts time on this page.
        MobclickAgent.onPageStart("NewestFragment");
        // Reloads page 1 once after the user returns from the VIP screen, then clears the flag so
        // later resumes do not reload.
        if (needRefresh) {
            DebugLog.d("tag-- isNeedRefresh()" + needRefresh);
            currentPage = 1;
            loadVideoList(typeId, currentPage);
            needRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewestFragment");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DebugLog.d("内存回收！！----》onLowMemory（）");
        Glide.get(activity).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        DebugLog.d("内存回收！！----》" + level);
        // When the UI is hidden the whole Glide memory cache is cleared; every level is then also
        // passed to Glide's own trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(activity).clearMemory();
        }
        Glide.get(activity).trimMemory(level);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initFragment, which only ran if dataLoaded became true.
        if (dataLoaded && activity != null) {
            activity.unregisterComponentCallbacks(this);
        }
        if (dataList != null) {
            dataList = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        DebugLog.d("tag2 最新是否可见：" + isVisibleToUser);
        // The hint may arrive before the view exists, in which case loadIfReady does nothing and
        // onCreateView starts the load later.
        this.userVisible = isVisibleToUser;
        loadIfReady();
    }
}
