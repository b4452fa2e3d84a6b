/*
 * Shows a paged scene-library list for the category given in the launching Intent, filling a
 * RecyclerView through DetailOneAdapter and mixing native feed ads into the rows. readIntentExtras
 * builds the adapter and requests the current page. The loadPage callback stores the server's page
 * counters and hands the data to handlePageResult, which fixes up answer flags, replaces the list
 * on page 1 or appends later pages, then may request ads. Ad responses go through chatFeedListener
 * and showAdsFromInfo into insertAdsIntoList, which splices ad rows into the shared dataList at
 * nextAdPosition. Pull-to-refresh, load-more, event-bus events and the refresh() flag checked in
 * onResume all lead back to loadPage.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.daldero.chat.R;
import com.daldero.chat.adapter.content_detail.DetailOneAdapter;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.ChatApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.Refreshable;
import com.daldero.chat.callback.SceneLibDetailCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.scenelib.SceneLibDetail;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 场景库详情页Activity
 * 展示场景库的详细内容列表，支持下拉刷新和上拉加载更多
 */
public class ContentListDetailActivity extends BaseActivity implements View.OnClickListener, Refreshable {

    // 进度条布局
    private FrameLayout progressLayout;

    /**
     * Rebuilt and re-attached to the RecyclerView each time readIntentExtras runs, including when
     * a code-0 event calls it again.
     */
    private DetailOneAdapter detailAdapter;
    // RecyclerView列表
    private RecyclerView recyclerView;
    // 场景库分类ID
    private int categoryId;
    // 页面标题
    private String pageTitle;
    // 父页面类型
    private String parentType;
    // 性别标识
    private int gender;
    // 页面标题显示控件
    private TextView pageNameView;
    // 当前页码
    private int currentPage = 1;
    // 总页数
    private int totalPages = 1;
    // 数据列表
    private List<SceneLibDetail.DataBean> dataList = new ArrayList<>();
    // 下拉刷新布局
    private SmartRefreshLayout refreshLayout;
    // 是否正在执行下拉刷新
    private boolean isRefreshing;
    // 是否正在执行加载更多
    private boolean isLoadingMore;
    // 是否需要重新加载数据
    private boolean needReload;
    /**
     * Set to this activity in onCreate before init runs, so every API, preference, tracker and
     * dialog call made from init onward has a context.
     */
    private Context context;
    /**
     * Passed unchanged to AdManagerHolder.loadAdAndShow as its third argument.
     */
    private final int adStartIndex = 2;
    // 下一个广告插入位置
    private int nextAdPosition = 3;
    // 信息流广告数据加载回调
    AdInfoCallback chatFeedListener = new AdInfoCallback() {
        // A null response is ignored; otherwise the ad info goes to showAdsFromInfo, which loads
        // the native views.
        @Override
        public void onAdLoaded(ADInfo adInfo) {
            if (adInfo == null) {
                return;
            }
            showAdsFromInfo(adInfo);
        }

        @Override
        public void onFailure(String str) {

        }

        @Override
        public void onAdClosed() {

        }
    };


    /**
     * Requests the feed ad only when the stored ad flag equals 1 and the network state is not -1.
     * Any other flag value, or a state of -1, leaves the list without ads. handlePageResult calls
     * this after every load that leaves dataList non-empty, so each loaded page can trigger
     * another ad request.
     */
    private void maybeRegisterFeed() {
        int isClosed = ChatPreferences.getInstance().getIsShowAd(context);
        if (1 == isClosed) {
            NetworkMonitor m = NetworkMonitor.getInstance();
            int netState = m.getNetworkState(context);
            if (-1 == netState) {
                return;
            }
            registerFeedListener();
        }
    }

    /**
     * 根据广告信息显示广告
     *
     * @param adInfo 广告信息对象
     */
    private void showAdsFromInfo(ADInfo adInfo) {
        List<ADInfo.DataBean> ads = adInfo.getData();
        // A response without a data list loads nothing.
        if (ads == null) return;
        // Only onAdNativeExpress does work; the fail, show and click overrides just defer to the
        // base AdCallbacks.
        AdCallbacks adCallbacks = new AdCallbacks() {
            @Override
            public void onAdNativeExpress(@NotNull List<BaseAdNativeExpressView> data) {
                super.onAdNativeExpress(data);
                // An empty batch is skipped, so the adapter is not rebuilt when no ad views came
                // back.
                if (data.size() <= 0) return;
                insertAdsIntoList(data);
            }

            @Override
            public void onFail(int adIndex, @NotNull String errorInfo, int errorCode) {
                super.onFail(adIndex, errorInfo, errorCode);
            }

            @Override
            public void onAdShow(int sort) {
                super.onAdShow(sort);
            }

            @Override
            public void onClick(int sort) {
                super.onClick(sort);
            }
        };
        new AdManagerHolder().loadAdAndShow(ads, adCallbacks, adStartIndex);
    }

    /**
     * 将广告插入到数据列表中
     *
     * @param data 广告列表
     */
    private void insertAdsIntoList(List<BaseAdNativeExpressView> data) {
        // Ads are placed every 8 rows: with nextAdPosition at 3, three ads go to 3, 11 and 19,
        // then 27 after the final +8. Positions are checked against the current size, and an ad
        // whose position is not below that size is dropped.
        if (dataList == null) return;
        // Positions index the combined list, so each earlier ad shifts the content rows after it.
        // With 20 rows, an ad at 3 pushes the old row 3 to index 4, and the second ad at 11 then
        // lands before the original row 10.
        int adSize = data.size();
        if (adSize > 0) {
            for (int index = 0; index < adSize; ++index) {
                // Each ad becomes a row of its own: a DataBean with isAsk 3 that carries the
                // native view and reaches the adapter like any other item.
                SceneLibDetail.DataBean adData = new SceneLibDetail.DataBean();
                BaseAdNativeExpressView ad = data.get(index);
                adData.setIsAsk(3);
                adData.setFeedAd(ad);
                if (index > 0) nextAdPosition += 8;
                if (dataList.size() > nextAdPosition) {
                    dataList.add(nextAdPosition, adData);
                }
            }
            nextAdPosition += 8;
        }
        // The adapter gets the whole list again even when every ad in the batch was dropped.
        if (detailAdapter != null) {
            detailAdapter.setItems(dataList);
            detailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The layout and context must be in place before init, because init looks up views and passes
     * context to the APIs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        context = this;
        init();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh() call made while the screen was hidden is carried out here, by reloading
        // every page up to currentPage.
        if (needReload) {
            reloadPages();
        }
        // 埋点
        if (parentType.equals("first_boyChatPage")) {
            EventTracker.getInstance().trackEvent(context, "boyChatPage_chat_Detail");
        } else if (parentType.equals("first_girlChatPage")) {
            EventTracker.getInstance().trackEvent(context, "girlChatPage_chat_Detail");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses Glide image requests tied to this context while the screen is not visible.
        com.bumptech.glide.Glide.with(context).pauseRequests();
    }

    /**
     * 重新加载所有页面数据
     */
    private void reloadPages() {
        // Ad spacing is reset first because the reload rebuilds the list from page 1, and the old
        // nextAdPosition would point past the new rows.
        resetAdPosition();
        // With currentPage 3 the loop sends requests for pages 1, 2 and 3. Each callback then sets
        // currentPage and totalPages from its own response.
        if (1 == currentPage) {
            loadPage(categoryId, currentPage);
        } else if (currentPage > 1) {
            // Each pass requests page i.
            for (int i = 1; i <= currentPage; i++) {
                loadPage(categoryId, i);
            }
        }
        // The flag is cleared as soon as the requests are sent, not when they complete.
        needReload = false;
    }

    /**
     * 重置广告插入位置
     */
    private void resetAdPosition() {
        // Index of the first ad row; insertAdsIntoList moves on from here in steps of 8.
        nextAdPosition = 3;
    }

    /**
     * 实现Refreshable接口的刷新方法
     */
    @Override
    public void refresh() {
        // Only sets a flag. DetailOneAdapter receives this activity as its Refreshable, and the
        // reload it asks for runs in the next onResume.
        needReload = true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void handleEvent(MessageEvent event) {
        super.handleEvent(event);
        int code = event.getCode();
        // Code 0 restarts at page 1 by rereading the Intent, which rebuilds the adapter and
        // reloads when categoryId is non-zero.
        if (code == 0) {
            currentPage = 1;
            readIntentExtras();
        }
    }

    @Override
    protected void handleStickyEvent(MessageEvent event) {
        super.handleStickyEvent(event);
        int code = event.getCode();
        // Codes 3 and 1 do the same thing: reset to page 1 and reload it with the current
        // categoryId.
        if (3 == code) {
            //重置页码为1
            currentPage = 1;
            loadPage(categoryId, 1);
        } else if (1 == code) {
            //重置页码为1
            currentPage = 1;
            loadPage(categoryId, 1);
        }
    }

    /**
     * 初始化数据
     */
    private void init() {
        // Views must exist first, because readIntentExtras sets the adapter on recyclerView and
        // the title on pageNameView.
        initViews();
        readIntentExtras();
        EventTracker.getInstance().trackEvent(context, "chatDetail");
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        //进度条布局
        progressLayout = (FrameLayout) findViewById(R.id.activity_content_list_progress_framelayout);
        //页面的标题
        pageNameView = (TextView) findViewById(R.id.content_list_page_name);
        //返回
        (findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        //聊天列表
        recyclerView = (RecyclerView) findViewById(R.id.content_list_recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //初始化下拉刷新
        initRefreshLayout();
    }

    /**
     * 初始化下拉刷新组件
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //主动刷新重置广告最后一个位置
                resetAdPosition();
                // Setting totalPages to 0 makes load-more refuse, since 1 < 0 is false, until the
                // page-1 response stores the real count.
                currentPage = 1;
                totalPages = 0;
                // These flags tell finishRefreshing which indicator to stop when the response or
                // failure arrives.
                isRefreshing = true;
                isLoadingMore = false;
                loadPage(categoryId, currentPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more runs only while currentPage is below the server's totalPages. At page
                // 2 of 2 it stops at once and shows the no-more toast. The page is advanced before
                // the request, and onFailure rolls it back.
                if (currentPage < totalPages) {
                    currentPage++;
                    isRefreshing = false;
                    isLoadingMore = true;
                    loadPage(categoryId, currentPage);
                } else {
                    refreshLayout.finishLoadMore();
                    DialogUtils.getInstance().showToast(context, "已无更多.");
                }
            }
        });
    }


    /**
     * Hides the first-load progress overlay after a successful response; later calls find it
     * already gone and do nothing.
     */
    private void hideProgress() {
        if (progressLayout != null) {
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 注册信息流广告监听器
     */
    private void registerFeedListener() {
        AdApi.getInstance(context).loadAd("chat_feed", chatFeedListener);
    }

    /**
     * 加载指定分类和页码的场景库数据
     *
     * @param categoryId 分类ID
     * @param pageNum    页码
     */
    private void loadPage(int categoryId, int pageNum) {
        // A null result returns before hideProgress or finishRefreshing run.
        ChatApi.getInstance(context).loadSceneLibDetail(categoryId, pageNum, new SceneLibDetailCallback() {
            @Override
            public void onSceneLibDetailLoaded(SceneLibDetail sceneLibDetail) {
                if (sceneLibDetail == null) {
                    return;
                }
                //隐藏加载进度条
                hideProgress();
                // The server's page info overwrites both counters, so currentPage follows
                // whichever response arrived last.
                totalPages = sceneLibDetail.getPageInfo().getTotalPages();
                currentPage = sceneLibDetail.getPageInfo().getCurrentPage();
                handlePageResult(sceneLibDetail);
            }

            @Override
            public void onFailure(String str) {
                finishRefreshing();
                // When a load-more fails, the page advanced in onLoadMore is rolled back so the
                // next attempt asks for the same page. A failure on page 3 sets currentPage back
                // to 2. The currentPage check skips the rollback if another response has already
                // changed it.
                if (isLoadingMore && pageNum > 1 && currentPage == pageNum) {
                    currentPage = pageNum - 1;
                }
                DialogUtils.getInstance().showToast(context, str);
            }
        });
    }

    /**
     * 处理页面加载结果
     *
     * @param sceneLibDetail 场景库详情数据
     */
    private void handlePageResult(SceneLibDetail sceneLibDetail) {
        SceneLibDetail.PageInfoBean pageInfo = null;
        List<SceneLibDetail.DataBean> data = null;
        if (sceneLibDetail != null) {
            pageInfo = sceneLibDetail.getPageInfo();
            data = sceneLibDetail.getData();
        }
        if (pageInfo == null) {
            return;
        }
        // Both branches first copy each item's isFree onto its answers and mark answered items.
        // Page 1 then replaces the list, and later pages are appended to it.
        if (1 == pageInfo.getCurrentPage()) {
            //结束下拉刷新或加载更多
            finishRefreshing();
            if (data != null) {
                //同步答案
                syncAnswerFreeFlags(data);
                markAnsweredItems(data);
                // dataList becomes the response's own list, so later ad inserts and appended pages
                // change that list in place.
                this.dataList = data;
                detailAdapter.setItems(data);
            }
        } else {
            //结束下拉刷新或加载更多
            finishRefreshing();
            if (data != null) {
                //同步答案
                syncAnswerFreeFlags(data);
                markAnsweredItems(data);
                this.dataList.addAll(data);
                detailAdapter.setItems(dataList);
                detailAdapter.notifyDataSetChanged();
            }
        }
        // Each load that leaves rows asks for ads again, so more ad rows keep arriving at the
        // advancing nextAdPosition.
        if (dataList != null && dataList.size() > 0) {
            maybeRegisterFeed();
        }
    }

    /**
     * 标记已有回答的项目
     *
     * @param dataList 数据列表
     */
    private void markAnsweredItems(List<SceneLibDetail.DataBean> dataList) {
        // Items with at least one answer get isAsk 0, and items with an empty list keep their
        // value. The scan stops at the first item whose answers list is null, leaving the items
        // after it unchanged.
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); ++i) {
                List<SceneLibDetail.DataBean.AnswersBean> answers = dataList.get(i).getAnswers();
                if (answers == null) return;
                if (answers.size() > 0) {
                    dataList.get(i).setIsAsk(0);
                }
            }
        }
    }

    /**
     * 同步答案的免费状态
     *
     * @param dataList 数据列表
     */
    private void syncAnswerFreeFlags(List<SceneLibDetail.DataBean> dataList) {
        // Copies each item's isFree onto every one of its answers: an item with isFree 1 and two
        // answers sets both answers to 1. A null answers list ends the loop for the remaining
        // items.
        if (dataList != null && dataList.size() > 0) {
            //同步答案的状态isFree
            for (int i = 0; i < dataList.size(); i++) {
                int isFree = dataList.get(i).getIsFree();
                List<SceneLibDetail.DataBean.AnswersBean> answers = dataList.get(i).getAnswers();
                if (answers == null) return;
                if (answers.size() > 0) {
                    for (int j = 0; j < answers.size(); j++) {
                        answers.get(j).setIsFree(isFree);
                    }
                }
            }
        }
    }

    /**
     * 从Intent中读取参数
     */
    private void readIntentExtras() {
        // Any exception thrown while reading extras or building the adapter is caught and ignored,
        // leaving the screen without data.
        try {
            parentType = getIntent().getStringExtra("parentType");
            // A missing categoryId defaults to 0, which skips the first load below.
            categoryId = getIntent().getIntExtra("categoryId", 0);
            pageTitle = getIntent().getStringExtra("pageTitle");
            gender = getIntent().getIntExtra("gender", 0);
            //适配器
            detailAdapter = new DetailOneAdapter(context, gender, parentType, this);
            recyclerView.setAdapter(detailAdapter);
            if (!TextUtils.isEmpty(pageTitle)) {
                pageNameView.setText(pageTitle);
            }
            if (categoryId != 0) {
                loadPage(categoryId, currentPage);
            }
        } catch (Exception error) {
        }
    }

    /**
     * 完成下拉刷新或加载更多
     */
    private void finishRefreshing() {
        // Only the indicator whose flag is set is stopped. Both flags start false, so the first
        // load stops neither.
        if (isRefreshing) {
            refreshLayout.finishRefresh();
        }
        if (isLoadingMore) {
            refreshLayout.finishLoadMore();
        }
    }
}
