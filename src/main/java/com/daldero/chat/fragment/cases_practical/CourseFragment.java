/*
 * Shows a paged course list with pull-to-refresh and load-more, built and loaded once the view
 * exists and the page is visible. loadIfReady runs loadAll once: initViews finds the progress
 * overlay and builds the list, adapter and refresh gestures, then loadCourses requests
 * currentPage. requestCourses stores the server's page counters and passes the response to
 * onCoursesLoaded, which replaces the items for page 1 and appends later pages. Failures go to
 * onRequestFailed, which ends the indicator, hides the overlay and rolls the page back. Tapping a
 * course opens its detail when a session id is stored, or the login screen otherwise.
 */
package com.daldero.chat.fragment.cases_practical;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.daldero.chat.adapter.cases_practical.CourseListAdapter;
import com.daldero.chat.api.CourseApi;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.callback.CourseListCallback;
import com.daldero.chat.entity.courses.CourseListInfo;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {

    public boolean userVisible = false;
    public boolean created = false;
    public boolean loaded = false;

    //视图控件
    private View rootView = null;
    /**
     * Taken from getContext() in onCreateView. It is used for the adapter, toasts, preferences,
     * navigation and the course API.
     */
    private Context context;

    //课程页面布局
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout progressLayout;

    private CourseListAdapter courseAdapter;
    /**
     * These record which indicator the last gesture started, so finishRefresh knows what to end.
     * Neither is set for the first load.
     */
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * The refresh listener restarts from page 1 and marks refreshing. The load-more listener
     * requests the next page and marks loadingMore.
     */
    private void setupRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                // totalPages stays 0 until the response arrives, so load-more during a pending
                // refresh takes the no-more branch.
                totalPages = 0;
                refreshing = true;
                loadingMore = false;
                requestCourses(currentPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, currentPage 1 of 3 requests page 2. At 3 of 3, the footer closes at
                // once and a no-more toast is shown.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    refreshing = false;
                    loadingMore = true;
                    requestCourses(currentPage);
                } else {
                    refreshLayout.finishLoadMore();
                    DialogUtils.getInstance().showToast(context, "已无更多.");
                }
            }
        });
    }

    private void finishRefresh() {
        // Ends only the indicators the flags mark. The flags keep their values afterwards, so
        // later responses end the same indicator again.
        if (refreshing) {
            refreshLayout.finishRefresh();
        }
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Starts empty. A page-1 response replaces it with the received list, and later pages are
     * appended to it.
     */
    private List<CourseListInfo.DataBean> dataList = new ArrayList<>();
    private int currentPage = 1;
    private int totalPages = 1;

    /**
     * Tolerates a null response as well as missing page info or data, and in any of those cases
     * changes nothing except ending the indicator when page info exists. The branch follows the
     * page the server reports, not the page that was requested.
     */
    private void onCoursesLoaded(CourseListInfo obj) {
        CourseListInfo.PageInfoBean pagerInfo = null;
        List<CourseListInfo.DataBean> list = null;

        if (null != obj) {
            pagerInfo = obj.getPageInfo();
            list = obj.getData();
        }

        if (null != pagerInfo) {
            if (1 == pagerInfo.getCurrentPage()) {
                finishRefresh();
                if (null != list) {
                    if (null == courseAdapter) {
                        return;
                    }
                    // The received list becomes the backing list, so a later page's addAll appends
                    // to the same list the adapter was given.
                    dataList = list;
                    //先重置Item
                    courseAdapter.setItems(list);
                }
            } else {
                finishRefresh();
                if (null != list) {
                    if (null == courseAdapter) {
                        return;
                    }
                    dataList.addAll(list);
                    courseAdapter.setItems(dataList);
                    courseAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    private void loadAll() {
        // initViews has to come first, because the response handlers write into the adapter and
        // refresh layout it creates.
        initViews();
        loadCourses();
    }

    /**
     * 这里初始化课堂列表
     */
    private void initCourseList() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_two_cases_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        courseAdapter = new CourseListAdapter(context);
        recyclerView.setAdapter(courseAdapter);
        bindCourseClick();
        setupRefresh();
    }

    /**
     * 这里课堂加载课堂列表数据
     */
    private void loadCourses() {
        // Uses currentPage as it stands, so callers that want a fresh list reset it to 1 first, as
        // handleStickyEvent does.
        requestCourses(currentPage);
    }

    private void initViews() {
        // The overlay is looked up before the list is built, so the first response can hide it.
        progressLayout = (FrameLayout) rootView.findViewById(R.id.fragment_home_progress_framelayout);
        initCourseList();
    }

    /**
     * 课堂列表分页请求
     */
    private void requestCourses(final int page) {
        // The progress view is hidden after a non-null success response. A failure shows the
        // message, hides it and ends the refresh or load-more indicator.
        CourseApi.getInstance(context).getCourseList(page, new CourseListCallback() {

            @Override
            public void onCourseListLoaded(CourseListInfo response) {
                // A null body follows the failure path: the indicator ends, the overlay hides and
                // the page counter rolls back.
                if (null == response) {
                    onRequestFailed(page);
                    return;
                }
                // The server's counters overwrite the local ones. For example, a response
                // reporting page 2 of 6 allows four more load-more steps.
                if (null != response.getPageInfo()) {
                    totalPages = response.getPageInfo().getTotalPages();
                    currentPage = response.getPageInfo().getCurrentPage();
                }
                onCoursesLoaded(response);
                //去除加载效果
                if (null != progressLayout) {
                    // The overlay is hidden only after the data has been handed to
                    // onCoursesLoaded, so it stays up until the list is filled.
                    if (progressLayout.getVisibility() == View.VISIBLE) {
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The raw error text is shown as a toast before the failure state is reset.
                DialogUtils.getInstance().showToast(context, errorMsg);
                onRequestFailed(page);
            }
        });
    }

    /**
     * Ends the active indicator, hides the overlay and rolls back the forward step load-more took.
     * For example, a failed request for page 4 while currentPage is 4 sets it back to 3. Page 1
     * never rolls back.
     */
    private void onRequestFailed(int page) {
        finishRefresh();
        if (null != progressLayout) {
            progressLayout.setVisibility(View.GONE);
        }
        if (page > 1 && page == currentPage) {
            currentPage = page - 1;
        }
    }

    /**
     * 课堂Item点击跳转到课堂详情页
     */
    private void bindCourseClick() {
        if (null != courseAdapter) {
            courseAdapter.setRecyclerItemClickListener(new CourseListAdapter.OnCourseClickListener() {
                @Override
                public void onCourseSelected(int pos, List<CourseListInfo.DataBean> courseList) {
                    // Items with id 0 are ignored, with no navigation and no tracking.
                    int id = courseList.get(pos).getId();
                    if (id != 0) {
                        // An empty stored session id sends the user to the login screen with a
                        // toast. Otherwise the course detail opens and a course_look_over event is
                        // recorded.
                        if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                            DialogUtils.getInstance().showToast(context, "请先登录！");
                            //如果没登陆跳转到登陆页面
                            NavigationHelper.getInstance().openLoginV2(context, 0);
                        } else {
                            //如果登录成功，跳转到指定课堂详情页面
                            NavigationHelper.getInstance().openCourseDetail(context, id);
                            EventTracker.getInstance().trackEvent(context, "course_look_over");
                        }
                    }
                }
            });
        }
    }

    private void loadIfReady() {
        // Setup needs both an inflated view and a visible page, and the loaded flag makes loadAll
        // run only once, whichever of onCreateView and setUserVisibleHint arrives last.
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
        int code = stickyEvent.getCode();
        // Only code 7 triggers a reload. It resets to page 1 and requests the first page again.
        if (7 == code) {
            currentPage = 1;
            loadCourses();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and the cached view is returned afterwards, keeping the
        // adapter and listeners from the first setup.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course, container, false);
            context = getContext();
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
        MobclickAgent.onPageEnd("CourseFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CourseFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is stored and the gate is checked again. A false hint does not clear the list
        // or undo setup.
        userVisible = isVisibleToUser;
        loadIfReady();
    }
}
