/*
 * Shows a course's table of contents as a vertical list inside the course detail pager, with a
 * header giving the lesson count, and opens a tapped file through the host activity. onCreateView
 * inflates and caches the page once and calls tryLoad, whose last step always wires the views
 * through initView, bindViews and setupRecycler, so the adapter and count view exist before data
 * arrives. The host then passes course data to showCourseDetail, which copies the course's free
 * flag onto each file, fills the adapter and hides the progress overlay. Each tap is checked
 * against the stored VIP display flag and the file's free and trial flags before the file opens.
 */
package com.daldero.chat.fragment.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.adapter.cases_practical.CourseIndexAdapter;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.entity.courses.CourseDetailInfo;
import com.daldero.chat.ui.CourseDetailActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CourseIndexFragment extends BaseFragment {
    private FrameLayout progressLayout;

    /**
     * Gate flags read by tryLoad; setUserVisibleHint in this class only records visibility and
     * does not call tryLoad.
     */
    public boolean isUserVisible = false;
    public boolean isViewCreated = false;
    public boolean isDataLoaded = false;

    private View rootView = null;

    private TextView courseCountView;

    private List<CourseDetailInfo.DataBean> courses = new ArrayList<>();

    private CourseIndexAdapter adapter;

    private RecyclerView recyclerView;

    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void handleStickyEvent(MessageEvent messageEvent) {
        super.handleStickyEvent(messageEvent);
        if (3 == messageEvent.getCode()) {
        } else if (1 == messageEvent.getCode()) {
        } else if (messageEvent.getCode() == 0) {
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so a repeated onCreateView returns the same view without
        // inflating again or running tryLoad again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_index, container, false);
            context = getContext();
            isViewCreated = true;
            FragmentActivity activity = getActivity();
            if (activity instanceof CourseDetailActivity) {
                CourseDetailActivity pvt = (CourseDetailActivity) activity;
                // Registers this page's view at its pager position, 1, with the host activity's pager.
                pvt.getViewPager().setViewForPosition(rootView, 1);
            }
            tryLoad();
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
        // Paired with onPageStart in onResume under the same page name, so the analytics agent can
        // measure how long this page stays in the foreground.
        MobclickAgent.onPageEnd("CourseIndexFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CourseIndexFragment");
    }

    /**
     * Call only after onCreateView has run, because progressLayout is assigned in bindViews; a
     * null dataBean is ignored and the overlay stays visible.
     */
    public void showCourseDetail(CourseDetailInfo.DataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        int ccount = dataBean.getCourseCount();
        updateFileList(dataBean);
        setCourseCount(ccount);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
    }

    /**
     * 课程目录
     *
     * @param dataBean
     */
    private void updateFileList(CourseDetailInfo.DataBean dataBean) {
        if (null != dataBean) {
            // The course-level free flag overrides each file's own flag: for a course with isFree
            // 0 and three files, all three files end up with isFree 0, which the click listener
            // later reads.
            int isfree = dataBean.getIsFree();
            List<CourseDetailInfo.DataBean.FilesBean> list = dataBean.getFiles();
            int size = 0;
            if (null != list) {
                size = list.size();
            }
            DebugLog.logInfo("课程目录，课程数list====" + size);
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    list.get(i).setIsFree(isfree);
                }
            }
            // The adapter receives the list even when it is null, and the selection is reset to
            // the first row on every update.
            if (null != adapter) {
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
                adapter.setSelectedPosition(0);
            }
        }
    }

    private void initView() {
        bindViews();
    }

    private void bindViews() {
        progressLayout = (FrameLayout) rootView.findViewById(R.id.fragment_home_progress_framelayout);
        courseCountView = (TextView) rootView.findViewById(R.id.course_index_course_count);
        setupRecycler();

    }

    private void setupRecycler() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.course_index_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CourseIndexAdapter(context);
        recyclerView.setAdapter(adapter);

        setItemClickListener();
    }

    private void setCourseCount(int count) {

        String countStr = "";
        try {
            countStr = String.valueOf(count);
        } catch (Exception e) {
        }
        if (null != courseCountView) {
            // For a count of 12 the header reads 共12节课程; if courseCountView is not yet bound the
            // call does nothing.
            courseCountView.setText("共" + countStr + "节课程");
        }
    }

    /**
     * recycleview 点击
     */
    private void setItemClickListener() {
        if (null != adapter) {
            adapter.setRecyclerItemClickListener(new CourseIndexAdapter.OnCourseIndexClickListener() {
                @Override
                public void onItemSelected(int position, List<CourseDetailInfo.DataBean.FilesBean> list) {

                    // Access rule: when the stored VIP display flag is 1 and the file is not free,
                    // only files with isTry 1 open; for isFree 0 and isTry 0 a toast asks the user
                    // to buy the course and the selection does not move. With the flag not 1, or
                    // with a free file, every tap selects the row and opens the file.
                    int isFree = list.get(position).getIsFree();
                    int type = list.get(position).getFileType();
                    String path = list.get(position).getFilePath();
                    int showSvip = ChatPreferences.getInstance().getIsShowVip(context);
                    if (1 == showSvip) {
                        if (0 == isFree) {
                            if (1 == list.get(position).getIsTry()) {
                                adapter.setSelectedPosition(position);
                                openFile(path, type);
                            } else {
                                DialogUtils.getInstance().showToast(context, "请先购买课程！");
                            }
                        } else {
                            adapter.setSelectedPosition(position);
                            openFile(path, type);
                        }
                    } else {
                        adapter.setSelectedPosition(position);
                        openFile(path, type);
                    }
                }
            });

        }
    }

    private void openFile(String path, int type) {
        // A null or empty path does nothing; otherwise the cast requires the host activity to be
        // CourseDetailActivity.
        if (!TextUtils.isEmpty(path)) {
            ((CourseDetailActivity) getActivity()).onMediaItemClick(path, type);
        }
    }

    /**
     * 加载数据
     */
    private void tryLoad() {
        // The guarded branch runs at most once per instance, and only when the view exists and the
        // page is visible, because isDataLoaded is never reset.
        if (isViewCreated && !isDataLoaded && isUserVisible) {
            isDataLoaded = true;
            initView();
        }
        // visibility is never pushed to this fragment later, so the views are always set up here
        initView();
    }
}
