/*
 * Shows a paged list of love tests with pull-to-refresh and load-more. Each request goes through
 * loadPage to ChatApi; a successful reply overwrites currentPage and totalPages with the server's
 * page info, and onListLoaded either replaces the list (page 1) or appends to it. Refresh and
 * load-more set the refreshing and loadingMore flags and snapshot paging state first, so a failed
 * request can roll that state back and finishRefreshLoad can stop the right indicator. Tapping an
 * item opens its course web page.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.daldero.chat.R;
import com.daldero.chat.adapter.cases_practical.LoveEvaluationAdapter;
import com.daldero.chat.api.ChatApi;
import com.daldero.chat.callback.LoveTestListCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.LoveTestListInfo;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

public class LoveEvaluationAct extends BaseActivity {

    private Context context;
    private RecyclerView recyclerView;
    private LoveEvaluationAdapter adapter;
    private List<LoveTestListInfo.DataBean> dataList = new ArrayList<>();
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Paging state saved at the start of a refresh and restored if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    private int totalBeforeRefresh = 1;
    private SmartRefreshLayout refreshLayout;                    //刷新
    /**
     * Mark which gesture triggered the current request. finishRefreshLoad and the failure rollback
     * read them, and they stay set until the next gesture resets them.
     */
    private boolean refreshing;
    private boolean loadingMore;
    private FrameLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_evaluation);
        context = this;
        EventTracker.getInstance().trackEvent(context, "toolsPage_evaluate");
        init();
    }

    private void init() {
        initViews();
        loadFirstPage();
    }

    private void initViews() {
        View backButton = findViewById(R.id.linear_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressLayout = (FrameLayout) findViewById(R.id.fragment_home_progress_framelayout);
        initRecyclerView();
    }

    private void initRecyclerView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.fragment_two_cases_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new LoveEvaluationAdapter(context);
        recyclerView.setAdapter(adapter);
        setItemClickListener();
        setRefreshListeners();
    }

    private void loadFirstPage() {
        loadPage(currentPage);
    }

    /**
     * A null info on success is ignored. A failed load-more sets currentPage back to page - 1:
     * moving from page 2 to 3 fails, currentPage returns to 2, and the next pull asks for 3 again.
     * A failed refresh restores the snapshot, and a failed initial load, with neither flag set,
     * only shows a toast.
     */
    private void loadPage(final int page) {
        ChatApi.getInstance(context).loadLoveTests(page, new LoveTestListCallback() {
            @Override
            public void onLoveTestLoaded(LoveTestListInfo info) {
                if (info != null) {
                    totalPages = info.getPageInfo().getTotalPages();
                    currentPage = info.getPageInfo().getCurrentPage();
                    onListLoaded(info);
                    // The progress overlay is hidden on the first successful reply and stays
                    // hidden afterwards.
                    if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String reason) {
                if (refreshing) {
                    currentPage = pageBeforeRefresh;
                    totalPages = totalBeforeRefresh;
                }
                if (loadingMore) {
                    currentPage = page - 1;
                }
                finishRefreshLoad();
                DialogUtils.getInstance().showToast(context, reason);
            }
        });
    }

    private void setItemClickListener() {
        if (adapter != null) {
            adapter.setRecyclerItemClickListener(new LoveEvaluationAdapter.OnCourseSelectedListener() {
                @Override
                public void onCourseSelected(int position, List<LoveTestListInfo.DataBean> beanList) {
                    // An id of 0 is treated as having no target, and the tap is ignored.
                    int id = beanList.get(position).getId();
                    String title = beanList.get(position).getTitle();
                    if (id != 0) {
                        NavigationHelper.getInstance().openCourseWebView(context, title, id);
                    }
                }
            });
        }
    }

    private void setRefreshListeners() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));  //设置刷新组件
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                // Snapshot, then reset to page 1; totalPages 0 blocks load-more until the refresh
                // reply supplies the real total.
                pageBeforeRefresh = currentPage;
                totalBeforeRefresh = totalPages;
                currentPage = 1;
                totalPages = 0;
                refreshing = true;
                loadingMore = false;
                loadPage(currentPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载：加载更多列表
                // Example: on page 2 of 3 this loads page 3; on page 3 of 3 it stops the footer
                // and shows a toast instead.
                if (currentPage < totalPages) {
                    currentPage++;
                    refreshing = false;
                    loadingMore = true;
                    loadPage(currentPage);
                } else {
                    refreshLayout.finishLoadMore();//加载完成：数据全部刷新完毕
                    DialogUtils.getInstance().showToast(context, "已无更多.");
                }
            }
        });
    }

    /**
     * Branches on the page number the server returns, not the one requested. For page 1 the
     * returned list becomes the backing list itself, so later pages are appended into that same
     * object. Other pages are added to it and the adapter is notified. A null list still ends the
     * refresh or load indicator.
     */
    private void onListLoaded(LoveTestListInfo info) {
        List<LoveTestListInfo.DataBean> list = null;
        LoveTestListInfo.PageInfoBean pageInfoBean = null;
        if (info != null) {
            pageInfoBean = info.getPageInfo();
            list = info.getData();
        }
        if (pageInfoBean != null) {
            if (1 == pageInfoBean.getCurrentPage()) {
                //第一页
                finishRefreshLoad();
                if (list != null) {
                    if (adapter == null) {
                        return;
                    }
                    dataList = list;
                    adapter.setItems(dataList);
                }
            } else {
                finishRefreshLoad();
                if (list != null) {
                    if (adapter == null) {
                        return;
                    }
                    dataList.addAll(list);
                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Stops only the indicator whose flag is set; during the first load neither flag is set, so
     * nothing is called.
     */
    private void finishRefreshLoad() {
        if (refreshing) {
            refreshLayout.finishRefresh();
        }
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
