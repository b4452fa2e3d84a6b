/*
 * Shows a paged list of cases for one category type, with a horizontal category strip,
 * pull-to-refresh and load-more, and loads only once the view exists and the page is visible.
 * loadIfReady runs loadAll once: initOpenDialog wires the category dialog and builds both lists,
 * then loadCases requests the current page and the categories. requestCases takes currentPage and
 * totalPages from the response's page info and passes the data to onCasesLoaded, which replaces
 * the list for page 1 and appends for later pages. Picking a category from the strip or the dialog
 * goes through categoryListener, which restarts at page 1 for the new type. Some sticky event
 * codes reload from page 1.
 */
package com.daldero.chat.fragment.cases_practical;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.adapter.cases_practical.CasesCategoryAdapter;
import com.daldero.chat.adapter.cases_practical.CasesListAdapter;
import com.daldero.chat.api.ChatApi;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.callback.CasesCategoryCallback;
import com.daldero.chat.callback.CasesListCallback;
import com.daldero.chat.callback.IntPairCallback;
import com.daldero.chat.entity.CasesCategory;
import com.daldero.chat.entity.CasesListInfo;
import com.daldero.chat.ui.dialog.CategoryDialog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.chat.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class CasesFragment extends BaseFragment {

    public boolean userVisible = false;
    public boolean created = false;
    public boolean loaded = false;

    //视图控件
    private View rootView = null;
    /**
     * The hosting activity, captured in onCreateView. It serves as the context for every adapter,
     * API call, toast and navigation here.
     */
    private Activity activity2;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView contentList;
    private RecyclerView categoryList;

    private CasesListAdapter listAdapter;
    private CasesCategoryAdapter categoryAdapter;

    private List<CasesListInfo.DataBean> dataList;

    /**
     * These record which indicator the last gesture started. The refresh and load-more listeners
     * set them, and finishRefresh reads them. Neither is set for the first load, so that response
     * ends no indicator.
     */
    private boolean refreshing;
    private boolean loadingMore;

    private LinearLayout progressLayout;
    private LinearLayout openDialogLayout;

    /**
     * Set when scrollToPosition had to scroll toward an item past the visible end. Once the strip
     * stops moving, its scroll listener repeats the scroll to pendingScrollPos.
     */
    private boolean scrollPending;

    /**
     * The category type sent with every list request. It starts at 129 and is replaced on each
     * category selection, even when the request is then skipped for lack of network.
     */
    private int typeId = 129;
    /**
     * The strip position of the current category. It is passed to the adapter for highlighting and
     * to CategoryDialog as the preselected entry.
     */
    private int selectedCategoryIndex = 0;

    /**
     * Starts empty. requestCategories replaces it only with a non-empty list, and the dialog
     * receives whatever list is stored at click time.
     */
    List<CasesCategory.DataBean> categories = new ArrayList<>();
    /**
     * The page last requested, or the page the server confirmed. The load-more listener moves it
     * forward before the request, and onCasesFailed moves it back.
     */
    private int currentPage = 1;
    /**
     * The page count from the last response. It bounds load-more and is zeroed while a refresh is
     * pending.
     */
    private int totalPages = 1;
    private int pendingScrollPos = 0;

    /**
     * Shared by the strip adapter and CategoryDialog, this receives a category type and its
     * position. It resets to page 1 and stores the type first. If the network monitor returns -1,
     * only a toast appears, so the strip highlight keeps the old position while typeId already
     * holds the new one.
     */
    private IntPairCallback categoryListener = new IntPairCallback() {
        @Override
        public void onIntPair(int type, int p) {
            currentPage = 1;
            typeId = type;
            if (-1 == NetworkMonitor.getInstance().getNetworkType(activity2)) {
                DialogUtils.getInstance().showToast(activity2, "当前无网络，请稍后再试！");
            } else {
                requestCases(currentPage, typeId);
                // The highlight and scrolling change only after the request has been issued, and
                // only once initCategoryView has created the adapter.
                if (categoryAdapter != null) {
                    selectedCategoryIndex = p;
                    categoryAdapter.setSelectedPosition(selectedCategoryIndex);
                    scrollToPosition(categoryList, selectedCategoryIndex);
                }
            }
        }
    };

    /**
     * Branches on the page the server reports, not the page that was requested. Page 1 replaces
     * dataList with the received list, and any other page appends to dataList and notifies the
     * adapter. Without page info nothing changes, and a missing adapter returns before dataList is
     * touched.
     */
    private void onCasesLoaded(CasesListInfo obj) {
        CasesListInfo.PageInfoBean pagerInfo = obj.getPageInfo();
        List<CasesListInfo.DataBean> list = obj.getData();
        if (null != pagerInfo) {
            if (1 == pagerInfo.getCurrentPage()) {
                finishRefresh();
                if (null != list) {
                    if (null == listAdapter) {
                        return;
                    }
                    dataList = list;
                    //先重置Item
                    listAdapter.setItems(list);
                }
            } else {
                finishRefresh();
                if (null != list) {
                    if (null == listAdapter) {
                        return;
                    }
                    dataList.addAll(list);
                    listAdapter.setItems(dataList);
                    listAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * initOpenDialog has to run first, because it creates the adapters and refresh layout that the
     * responses triggered by loadCases write into.
     */
    private void loadAll() {
        initOpenDialog();
        loadCases();
    }

    private void initListView() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        contentList = (RecyclerView) rootView.findViewById(R.id.recyclerView_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentList.setLayoutManager(linearLayoutManager);
        contentList.addItemDecoration(new DividerItemDecoration(activity2, DividerItemDecoration.VERTICAL));
        listAdapter = new CasesListAdapter(activity2);
        contentList.setAdapter(listAdapter);

        setupRefresh();
        bindListClick();
    }

    private void initCategoryView() {
        categoryList = (RecyclerView) rootView.findViewById(R.id.recyclerView_category);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity2);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryList.setLayoutManager(linearLayoutManager2);
        categoryAdapter = new CasesCategoryAdapter(activity2, categoryListener);
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setSelectedPosition(selectedCategoryIndex);
        bindCategoryClick();
        //处理滚动
        categoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollPending = false;
                    scrollToPosition(categoryList, pendingScrollPos);
                }
            }
        });
    }

    /**
     * Both requests are sent without waiting for each other. They may finish in either order,
     * since the category callback null-checks the adapter and the dialog view.
     */
    private void loadCases() {
        requestCases(currentPage, typeId);
        requestCategories();
    }

    private void initOpenDialog() {
        progressLayout = (LinearLayout) rootView.findViewById(R.id.progress_ll);
        openDialogLayout = (LinearLayout) rootView.findViewById(R.id.open_dig_win_ll);
        // With no categories yet, disableOpenDialogIfEmpty disables the trigger and returns false,
        // so setup continues. It returns true only when the trigger view is missing, and then the
        // dialog click and both list setups are skipped.
        if (0 == categories.size() && disableOpenDialogIfEmpty()) return;
        openDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog takes the categories list as it stands at click time, so it reflects
                // whatever requestCategories last stored.
                new CategoryDialog(activity2, categories, selectedCategoryIndex, categoryListener).show();
            }
        });

        initListView();
        initCategoryView();
    }

    /**
     * 这里根据类型请求案例实战列表加载数据
     */
    private void requestCases(final int page, int typeId) {
        ChatApi.getInstance(activity2).loadCasesPage(page, typeId, new CasesListCallback() {

            @Override
            public void onListLoaded(CasesListInfo response) {
                //去除加载效果
                if (null != progressLayout) {
                    // The loading overlay is hidden on success and on failure, before any other
                    // handling.
                    progressLayout.setVisibility(View.GONE);
                }
                if (null == response) {
                    // A null body follows the failure path, so the page counter rolls back and the
                    // active indicator ends.
                    onCasesFailed(page);
                    return;
                }

                // The server's page info overwrites both counters. For example, after load-more
                // moved currentPage to 3, a response reporting page 3 of 5 keeps 3 and leaves two
                // more load-more steps available.
                if (null != response.getPageInfo()) {
                    totalPages = response.getPageInfo().getTotalPages();
                    currentPage = response.getPageInfo().getCurrentPage();
                }
                onCasesLoaded(response);
            }

            @Override
            public void onFailure(String errorMsg) {
                //去除加载效果
                if (null != progressLayout) {
                    progressLayout.setVisibility(View.GONE);
                }
                onCasesFailed(page);
                ErrorHelper.getInstance().handleError(activity2, errorMsg);
            }
        });
    }

    private void requestCategories() {
        ChatApi.getInstance(activity2).loadCasesCategories(3, new CasesCategoryCallback() {

            @Override
            public void onCategoryLoaded(CasesCategory raw) {
                if (null == raw) {
                    return;
                }
                List<CasesCategory.DataBean> list = raw.getData();

                // A null or empty list leaves the previous categories in place, so the dialog
                // trigger stays disabled if none have ever arrived.
                if (null != list && list.size() > 0) {
                    categories = list;
                    if (null != openDialogLayout) {
                        openDialogLayout.setEnabled(true);
                    }
                    if (null != categoryAdapter) {
                        categoryAdapter.setCategories(categories);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ErrorHelper.getInstance().handleError(activity2, errorMsg);
            }
        });
    }

    private void bindCategoryClick() {
        if (null != categoryAdapter) {
            categoryAdapter.setRecyclerItemClickListener(new CasesCategoryAdapter.OnCategorySelectedListener() {
                @Override
                public void onCategorySelected(int pos, List<CasesCategory.DataBean> categories) {

                }
            });
        }
    }

    private void bindListClick() {
        if (null != listAdapter) {
            listAdapter.setRecyclerItemClickListener(new CasesListAdapter.OnCasesItemClickListener() {
                @Override
                public void onItemSelected(int pos, List<CasesListInfo.DataBean> casesList) {
                    // The adapter hands back its list and the tapped position. Items with id 0 are
                    // ignored, and no event is tracked for them.
                    int id = casesList.get(pos).getId();
                    String title = casesList.get(pos).getTitle();
                    if (id != 0) {
                        EventTracker.getInstance().trackEvent(activity2, "casePage_list_chat_Detail");
                        // 跳转到案例实战内容层。
                        int bodyType = 3; // 案例
                        NavigationHelper.getInstance().openCasesWebView(activity2, id, title, bodyType);
                    }
                }
            });
        }
    }

    private void loadIfReady() {
        // Same gate as in the other fragments: the view must be inflated and the page visible, and
        // the loaded flag makes loadAll run only once.
        if (created && !loaded && userVisible) {
            loaded = true;
            loadAll();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleStickyEvent(MessageEvent stickyEvent) {
        super.handleStickyEvent(stickyEvent);
        // Codes 3, 1 and 0 each reset to page 1 and rerun loadCases, which reloads both the list
        // and the categories. All other codes are ignored.
        int code = stickyEvent.getCode();
        if (3 == code) {
            currentPage = 1;
            loadCases();
        } else if (1 == code) {
            currentPage = 1;
            loadCases();
        } else if (0 == code) {
            currentPage = 1;
            loadCases();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only on the first call, and later calls return the cached view
        // without rerunning setup.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cases, container, false);
            activity2 = getActivity();
            created = true;
            loadIfReady();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CasesFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CasesFragment");
        // In addition to the analytics page start, every resume records the casePage_list event.
        EventTracker.getInstance().trackEvent(activity2, "casePage_list");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is stored and the load gate is checked again. A false hint leaves loaded data
        // and views untouched.
        userVisible = isVisibleToUser;
        loadIfReady();
    }

    /**
     * The refresh listener restarts from page 1 and marks refreshing. The load-more listener
     * requests the next page and marks loadingMore. finishRefresh relies on these flags.
     */
    private void setupRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity2));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity2));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // totalPages is zeroed until the response arrives. A load-more gesture during a
                // refresh therefore takes the no-more branch.
                currentPage = 1;
                totalPages = 0;
                refreshing = true;
                loadingMore = false;
                requestCases(currentPage, typeId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // For example, with currentPage 2 and totalPages 4, page 3 is requested. At 4 of
                // 4, the footer is closed immediately and a no-more toast appears.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    refreshing = false;
                    loadingMore = true;
                    requestCases(currentPage, typeId);
                } else {
                    refresh.finishLoadMore();
                    DialogUtils.getInstance().showToast(activity2, "已无更多.");
                }
            }
        });
    }

    /**
     * Aligns an item of the horizontal strip to its start edge. With visible positions 2 to 6: pos
     * 1 smooth-scrolls back to it; pos 4 scrolls by the left edge of child 2; pos 9 scrolls toward
     * it and marks a pending retry.
     */
    private void scrollToPosition(RecyclerView rc, int pos) {
        int firstVisibleItem = rc.getChildLayoutPosition(rc.getChildAt(0));
        int lastVisibleItem = rc.getChildLayoutPosition(rc.getChildAt(rc.getChildCount() - 1));
        if (pos < firstVisibleItem) {
            rc.smoothScrollToPosition(pos);
        } else if (pos <= lastVisibleItem) {
            // top is the index of pos among the laid-out children. Scrolling horizontally by that
            // child's left offset moves it to the strip's start.
            int top = pos - firstVisibleItem;
            if (top >= 0 && top < rc.getChildCount()) {
                int scrollX = rc.getChildAt(top).getLeft();
                rc.smoothScrollBy(scrollX, 0);
            }
        } else {
            rc.smoothScrollToPosition(pos);
            pendingScrollPos = pos;
            // smoothScrollToPosition only brings an item at the end into view. When the strip goes
            // idle, the listener calls this method again, the item is now visible, and the middle
            // branch aligns it.
            scrollPending = true;
        }
    }

    /**
     * Ends the indicators marked by the flags. The flags are not cleared here, so every later
     * response also ends the indicator of the last gesture.
     */
    private void finishRefresh() {
        if (refreshing) {
            refreshLayout.finishRefresh();
        }
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        }
    }

    private void onCasesFailed(int page) {
        // Rolls back the forward step the load-more listener took. For example, if a request for
        // page 3 fails while currentPage is 3, currentPage returns to 2 and the next load-more
        // asks for page 3 again. Page 1 never rolls back.
        if (page > 1 && currentPage == page) {
            currentPage = page - 1;
        }
        finishRefresh();
    }

    /**
     * Returns true only when the trigger view is missing. Otherwise it disables the trigger and
     * returns false, and requestCategories enables it again once categories arrive.
     */
    private boolean disableOpenDialogIfEmpty() {
        if (null == openDialogLayout) {
            return true;
        }
        openDialogLayout.setEnabled(false);
        return false;
    }

}
