/*
 * Shows the tutor and course introduction at position 0 of the course detail pager: tutor photo,
 * name, level, student count, praise text, a column of introduction pictures and an underlined
 * customer chat link. View lookup is lazy: tryLoad runs findViews once, after onCreateView has
 * produced the view and setUserVisibleHint has reported the page visible, whichever happens last.
 * Course data arrives through showIntroduce, which fills the views that are bound and hides the
 * progress overlay. Sticky events with codes 3, 1 and 0 are routed to onRefresh.
 */
package com.daldero.chat.fragment.course;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.adapter.cases_practical.CourseIntroPicsAdapter;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.entity.courses.CourseDetailInfo;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.CourseDetailActivity;
import com.daldero.chat.utils.BlurImageLoader;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.NavigationHelper;

import java.util.List;

public class CourseIntroduceFragment extends BaseFragment {
    private ImageView tutorPhoto;
    private TextView tutorNameView;
    private TextView tutorIntroView;
    private TextView studentCountView;
    private TextView praiseView;
    private TextView customerChatView;

    /**
     * Gate flags read by tryLoad; isDataLoaded stays true once set, so the views are looked up at
     * most once per instance.
     */
    public boolean isUserVisible = false;
    public boolean isViewCreated = false;
    public boolean isDataLoaded = false;

    private View rootView = null;

    private FrameLayout progressLayout;

    private RecyclerView picsRecycler;

    private CourseIntroPicsAdapter picsAdapter;

    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void handleStickyEvent(MessageEvent messageEvent) {
        super.handleStickyEvent(messageEvent);
        if (3 == messageEvent.getCode()) {
            onRefresh();
        } else if (1 == messageEvent.getCode()) {
            onRefresh();
        } else if (messageEvent.getCode() == 0) {
            onRefresh();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates once and reuses the cached view on later calls, so tryLoad is reached from here
        // only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_introduce, container, false);
            context = getContext();
            isViewCreated = true;
            FragmentActivity activity = getActivity();
            if (activity instanceof CourseDetailActivity) {
                CourseDetailActivity pvt = (CourseDetailActivity) activity;
                // Registers this page's view as position 0 of the host activity's pager.
                pvt.getViewPager().setViewForPosition(rootView, 0);
            }
            ((CourseDetailActivity) getActivity()).getViewPager().setViewForPosition(rootView, 0);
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
        MobclickAgent.onPageEnd("CourseIntroduceFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CourseIntroduceFragment");
    }

    /**
     * Needs findViews to have run, because bindTutor hides progressLayout without a null check;
     * until the page has been visible the views are still null. A null dataBean leaves the page
     * unchanged.
     */
    public void showIntroduce(CourseDetailInfo.DataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        bindTutor(dataBean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        // Calling tryLoad here covers the order where the page becomes visible after its view was
        // created.
        tryLoad();
    }

    private void onRefresh() {
    }

    private void bindTutor(CourseDetailInfo.DataBean dataBean) {

        String tPic = dataBean.getTutorPic();
        // An empty photo URL skips loading and leaves the previous image in place; otherwise the
        // image is loaded into tutorPhoto through BlurImageLoader.
        if (!TextUtils.isEmpty(tPic)) {
            if (null != tutorPhoto) {
                BlurImageLoader.getInstance().loadBlurImageSafe(context, tPic, tutorPhoto);
            }
        }
        if (null != tutorNameView) {
            tutorNameView.setText(dataBean.getTutor());
        }
        if (null != tutorIntroView) {
            tutorIntroView.setText(dataBean.getTutorLevel());
        }
        if (null != studentCountView) {
            // Concatenating with an empty string turns the count into text, so a count of 250
            // shows as 250.
            studentCountView.setText(dataBean.getStudentCount() + "");
        }

        if (null != praiseView) {
            praiseView.setText(dataBean.getPraise());
        }
        List<String> list = dataBean.getIntroducePic();
        DebugLog.logInfo("list====" + (null != list ? list.size() : 0));
        // A null or empty picture list leaves the adapter's current pictures as they are rather
        // than clearing them.
        if (null != list && list.size() > 0) {
            if (null != picsAdapter) {
                DebugLog.logInfo("list====picsAdapter " + picsAdapter);
                picsAdapter.setPics(list);
            }
        }
        progressLayout.setVisibility(View.GONE);
    }

    private void findViews() {
        progressLayout = (FrameLayout) rootView.findViewById(R.id.fragment_home_progress_framelayout);
        tutorPhoto = (ImageView) rootView.findViewById(R.id.tutor_pic);
        tutorNameView = (TextView) rootView.findViewById(R.id.tutor_name);
        tutorIntroView = (TextView) rootView.findViewById(R.id.tutor_intro);
        studentCountView = (TextView) rootView.findViewById(R.id.student_count);
        praiseView = (TextView) rootView.findViewById(R.id.course_praise);
        initCustomerChat();
        initPicsRecycler();
    }

    private void initAllViews() {
        findViews();
        onRefresh();
    }

    /**
     * 在线客服
     */
    private void initCustomerChat() {
        customerChatView = (TextView) rootView.findViewById(R.id.tv_customer_chat_online);
        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be switched back on in the next line.
        customerChatView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        customerChatView.getPaint().setAntiAlias(true);//抗锯齿
        customerChatView.setText("联系客服,点击跳转");
        customerChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message chat from the host activity.
                NavigationHelper.getInstance().openMessageChat(CourseIntroduceFragment.this.getActivity());
            }
        });

    }

    private void initPicsRecycler() {
        picsRecycler = (RecyclerView) rootView.findViewById(R.id.intro_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        picsRecycler.setLayoutManager(layoutManager);
        picsAdapter = new CourseIntroPicsAdapter(context);
        picsRecycler.setAdapter(picsAdapter);
    }

    /**
     * 加载数据
     */
    private void tryLoad() {
        // Reached from both onCreateView and setUserVisibleHint; the flags make initAllViews run
        // only on the first call that finds the view built and the page visible.
        if (isViewCreated && !isDataLoaded && isUserVisible) {
            isDataLoaded = true;
            initAllViews();
        }
    }
}
