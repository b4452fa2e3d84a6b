/*
 * Shows one course's details. It reads the course id from the launching intent, builds a two-tab
 * pager, and requests the detail from CourseApi. The callback hides the loading overlay and fills
 * the media player, the text views and the tab pages from the returned data. Purchase values saved
 * while filling the text are passed to the buy screen when the buy button is tapped, and this
 * activity registers itself as the pay callback. onComplete only sets a flag, and the next
 * onResume uses it to reload the detail. Playback follows the activity lifecycle through Jzvd's
 * static calls, and back presses go to Jzvd first.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.daldero.chat.R;
import com.daldero.chat.adapter.cases_practical.CourseTabAdapter;
import com.daldero.chat.api.CourseApi;
import com.daldero.chat.callback.CompleteCallback;
import com.daldero.chat.callback.CourseDetailCallback;
import com.daldero.chat.entity.courses.CourseDetailInfo;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.view.AppBarStateChangeListener;
import com.daldero.chat.view.AutoHeightViewPager;
import com.daldero.chat.view.jz_media_view.JzvdStdMp3;
import com.daldero.chat.view.jz_media_view.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends AppCompatActivity implements CompleteCallback {
    private Activity activity;
    private MyJzvdStd videoPlayer;//视频播放器
    private JzvdStdMp3 audioPlayer;//音频播放器
    private TabLayout tabLayout;
    private AutoHeightViewPager viewPager;
    private List<String> tabTitles;           // 标题列表
    private CourseTabAdapter tabAdapter;      //适配器
    private NestedScrollView scrollView;
    private AppBarLayout appBarLayout;
    private FrameLayout progressLayout;
    private TextView courseNameView;
    private TextView coursePriceView;
    private TextView courseIntroView;
    private TextView courseDiscountView;
    private TextView tutorView;
    private TextView courseCountView;
    private TextView studentCountView;
    private TextView bottomPriceView;
    private TextView bottomDiscountView;
    private TextView buyButton;               //立即购买
    private ImageButton gotoTopButton;        //回到顶部

    /**
     * Stays 0 when the intent carries no id; loadCourseDetail then sends no request.
     */
    private int contentId;                   //选择的课程id，传递给支付界面
    private String courseTitle;              //课程名称
    private int priceId;                     //支付界面使用的priceId
    private int price;                       //课程价格，原始价整数，单位：分
    private String priceText;                //课程价格，包含￥字符，例如￥59

    public final int sourceType = 1;
    /**
     * Set by onComplete and cleared by onResume after it starts a reload.
     */
    private boolean needRefresh;              //收到回调后需要刷新数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Because null is passed instead of savedInstanceState, the framework restores no saved
        // fragment state, so setupTabs always builds the pager's pages fresh.
        super.onCreate(null);
        setContentView(R.layout.activity_course_detail);

        activity = this;
        init();
    }

    /**
     * Order matters. Views must exist before initData and bindListeners use them, and tabAdapter
     * must be created before the request's callback reaches updateTabAdapter, which returns early
     * while the adapter is null.
     */
    private void init() {
        readIntentExtras();     //处理从前一个页面获取到的信息，包含：课程id
        initViews();            //初始化视图组件
        initData();             //初始化数据
        bindListeners();        //绑定监听器
        loadCourseDetail();     //请求课程详情
    }

    /**
     * 读取从前一个界面获取到的信息
     */
    private void readIntentExtras() {
        // Any exception here leaves contentId at 0, so no detail request is made.
        try {
            Intent intent = getIntent();

            contentId = intent.getIntExtra("contentId", 0);
            DebugLog.logInfo("tag--课程详情页-获取到课程id-->" + contentId);
        } catch (Exception e) {
        }
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        progressLayout = findViewById(R.id.fragment_home_progress_framelayout);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        appBarLayout = findViewById(R.id.appBarLayout);
        scrollView = findViewById(R.id.nestedscrollview);

        // Stretches the scroll content to at least the NestedScrollView's height, so short pages
        // still fill the screen.
        scrollView.setFillViewport(true);

        gotoTopButton = findViewById(R.id.bottom_goto_top);

        courseNameView = findViewById(R.id.course_name);
        coursePriceView = findViewById(R.id.course_price);
        courseIntroView = findViewById(R.id.course_intro);
        courseDiscountView = findViewById(R.id.course_discount);
        tutorView = findViewById(R.id.top_course_tutor);
        courseCountView = findViewById(R.id.top_course_count);
        studentCountView = findViewById(R.id.top_course_student_count);

        bottomPriceView = findViewById(R.id.bottom_price);
        bottomDiscountView = findViewById(R.id.bottom_discount);
        buyButton = findViewById(R.id.bottom_buy_tv);

        findViewById(R.id.linear_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findMediaViews();
    }

    private void findMediaViews() {
        videoPlayer = findViewById(R.id.jz_video);
        audioPlayer = findViewById(R.id.jz_audio);
    }

    /**
     * 请求课程详情
     */
    private void loadCourseDetail() {
        // With id 0 nothing is requested, and the progress overlay stays visible because only
        // courseCallback hides it.
        if (0 != contentId) {
            // The result or error comes back asynchronously through courseCallback.
            CourseApi.getInstance(activity).getCourseDetail(contentId, 1, courseCallback);
        }
    }

    /**
     * 课程详情-视图赋值
     * @param data 课程数据
     */
    private void showCourseInfo(CourseDetailInfo.DataBean data) {
        // If any getter or setText throws, the trace is printed and the remaining steps are
        // skipped, including saveCourseInfo and updateBoughtState.
        try {
            String title = data.getTitle();                                 //获取标题
            courseNameView.setText(title);                                  //设置标题

            int originPrice = data.getPrice();
            // Integer division by 100 drops the fractional part, for example a price of 5990 gives
            // "￥59" and 100 gives "￥1".
            String originPriceStr = "￥" + originPrice / 100;
            coursePriceView.setText(originPriceStr);                                 //设置课程价格原价

            String intro = data.getDescribes();
            courseIntroView.setText(intro);                                                 //设置课程简介

            String discount = data.getDiscount();
            courseDiscountView.setText(discount);


            String tutor = data.getTutor();
            String tutorLevel = data.getTutorLevel();
            String tutorStr = tutor+"-"+tutorLevel;
            tutorView.setText(tutorStr);

            int courseCount = data.getCourseCount();    //课程数量
            String courseCountStr = "共"+courseCount + "节课";
            courseCountView.setText(courseCountStr);

            int viewCount = data.getViewCount();        //学生数量
            String viewCountStr = viewCount + "人已学";
            studentCountView.setText(viewCountStr);


            // The bottom bar repeats the same price string and discount as the header.
            bottomPriceView.setText(originPriceStr);
            bottomDiscountView.setText(discount);

            // These values feed the buy click. Until a load succeeds they keep their defaults
            // (null title and text, 0 ids and price).
            saveCourseInfo(title, data.getPriceId(), originPriceStr, originPrice);      //处理点击购买-课程信息传递

            // isFree equal to 1 is treated as already bought. updateBoughtState never re-enables
            // the button, so a later refresh with another value leaves it disabled.
            int isFree = data.getIsFree();
            updateBoughtState(isFree);                                          //已购买时更新文案并禁用按钮
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频播放功能并设置封面
     *
     */
    private void playVideo(String coverUrl, String videoUrl, int isFree, int isTry) {
        // The player is locked unless the course is free or this file is a trial, with either flag
        // equal to 1.
        videoPlayer.setVisibility(View.VISIBLE);
        if (1 == isFree || 1 == isTry) {                //可免费试看
            videoPlayer.setLocked(false);
        } else {
            videoPlayer.setLocked(true);
        }
        // The URL is set up with an empty title.
        videoPlayer.setUp(videoUrl, "");
        //封面图
        if (isDestroyed()) { //页面已销毁时不加载封面
            return;
        }
        Glide.with(this).load(coverUrl).into(videoPlayer.posterImageView);
    }

    /**
     * 音频播放功能并设置封面
     *
     */
    private void playAudio(String coverUrl, String videoUrl, int isFree, int isTry) {
        // Same steps as playVideo, but on the audio player.
        audioPlayer.setVisibility(View.VISIBLE);
        if (1 == isFree || 1 == isTry) {                //可免费试听
            audioPlayer.setLocked(false);
        } else {
            audioPlayer.setLocked(true);
        }
        audioPlayer.setUp(videoUrl, "");
        //封面图
        if (isDestroyed()) { //页面已销毁时不加载封面
            return;
        }
        Glide.with(this).load(coverUrl).into(audioPlayer.posterImageView);
    }

    private void initData() {
        // Titles must be filled first, because setupTabs only passes a non-empty list to the
        // adapter.
        initTabTitles();                        //标题数据
        setupTabs();                            //视图适配器

    }

    /**
     * 课程详情加载后的界面信息更新
     */
    private void onCourseLoaded(CourseDetailInfo detailInfo) {
        // detailInfo is non-null here because courseCallback checks it before calling.
        CourseDetailInfo.DataBean data = detailInfo.getData();
        if (data == null) {
            return;
        }

        // Media, text and tabs are updated in that order. An exception thrown in playMedia is not
        // caught and would stop the later two.
        playMedia(data);            //课程信息更新：播放媒体

        showCourseInfo(data);       //课程信息更新：界面文本

        updateTabAdapter(data);     //目录介绍
    }

    /**
     * 隐藏加载点
     */
    private void hideProgress() {
        // Only hides the overlay when it is visible, so repeated callbacks are harmless.
        if (null != progressLayout && progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Trailing underscores keep the parameters from shadowing the fields they are copied into.
     */
    private void saveCourseInfo(String courseTitle_, int priceId_, String priceText_, int price_) {
        courseTitle = courseTitle_;
        priceId = priceId_;
        priceText = priceText_;
        price = price_;
    }

    /**
     * 更新已购买状态
     */
    private void updateBoughtState(int isFree) {
        if (1 == isFree) {
            buyButton.setText("您已购买");
            buyButton.setBackground(getDrawable(R.drawable.course_bought_btn_bg));
            buyButton.setEnabled(false);
        }
    }

    private void setupTabs() {
        // Created once in initData. Later loads only push new data into this same adapter.
        tabAdapter = new CourseTabAdapter(getSupportFragmentManager(), viewPager);
        viewPager.setAdapter(tabAdapter);                                           //ViewPager与Adapter关联

        // TabLayout builds its tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        if (null != tabTitles && tabTitles.size() > 0) {
            tabAdapter.setTitles(tabTitles);                                           //tab标题
        }
    }

    private void initTabTitles() {
        // Position 0 is the introduction tab and position 1 is the catalogue tab.
        tabTitles = new ArrayList<>();
        tabTitles.add("简介");
        tabTitles.add("目录");
    }

    /**
     * 视频课堂目录点击回调函数
     * @param url 媒体文件路径
     * @param type 1-音频 2-视频
     */
    public void onMediaItemClick(String url, int type) {
        DebugLog.logInfo("tag--视频课堂目录点击回调---" + url);

        // Only the player that matches the type is switched and started; the other player keeps
        // its current state.
        if (1 == type) {                                    //1表示音频
            audioPlayer.setUp(url, "");
            audioPlayer.startVideo();
        } else if (2 == type) {
            videoPlayer.setUp(url, "");
            videoPlayer.startVideo();
        } else {
            DebugLog.logInfo("err--未知媒体类型");
        }

        scrollToTop();                              //点击目录后UI切换到顶部
    }

    private void scrollToTop() {
        // Expanding the app bar brings the player back into view after a catalogue tap.
        appBarLayout.setExpanded(true);             //展开appbar

        // 设置 margin 为 0
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) scrollView.getLayoutParams();
        // The NestedScrollView's bottom margin is reset to 0 through its CoordinatorLayout params.
        layoutParams.bottomMargin = 0;
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    public void onComplete() {
        DebugLog.logInfo("tag--课程详情页---收到点击回调");
        // The reload is deferred to onResume, so it runs once this page is back in the foreground
        // after the buy flow.
        needRefresh = true;
    }

    /**
     * 处理多个点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.bottom_buy_tv) {
                // Sends the values stored by saveCourseInfo, or their defaults if no detail has
                // loaded yet.
                NavigationHelper.getInstance().openCourseBuy(activity, contentId, courseTitle, priceId, priceText, price);

                // Registers this activity as the CompleteCallback through a static setter; its
                // onComplete flags a reload.
                CourseBuyDigAct.setPayCallback(CourseDetailActivity.this);
            } else if (viewId == R.id.bottom_goto_top) {
                scrollToTop();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.logInfo("tag--onDestroy（）");
        // Releases every Jzvd player so no media keeps playing after the page closes.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current Jzvd playback while the activity is in the background.
        Jzvd.goOnPlayOnPause();
        DebugLog.logInfo("tag--onPause（）");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the Jzvd playback that was paused in onPause.
        Jzvd.goOnPlayOnResume();
        DebugLog.logInfo("tag--onResume（）");

        // loadCourseDetail is asynchronous, so the flag is cleared before the new data arrives. A
        // later onComplete sets it again for the next resume.
        if (needRefresh) {
            DebugLog.logInfo("tag--课程详情页onResume（）---收到点击回调后刷新数据");
            loadCourseDetail();
            needRefresh = false;
            DebugLog.logInfo("tag--课程详情页onResume（）---收到点击回调后刷新数据 ---完毕！");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugLog.logInfo("tag--onPause（）");
    }

    /**
     * 调用API返回基础数据信息-回调
     */
    private CourseDetailCallback courseCallback = new CourseDetailCallback() {

        // On failure the overlay is hidden and the message is handed to ErrorHelper; the views
        // keep whatever they already showed.
        @Override
        public void onFailure(String message) {
            hideProgress();
            ErrorHelper.getInstance().handleError(activity, message);
        }

        @Override
        public void onCourseDetailLoaded(CourseDetailInfo courseDetailInfo) {
            hideProgress();

            // A null result hides the overlay and changes nothing else.
            if (null == courseDetailInfo) {
                return;
            }

        // Logs only; onCourseLoaded checks the data for null again.
        if (null != courseDetailInfo.getData()) {
            DebugLog.logInfo("tag-- 课程详情页----是否收费----"+courseDetailInfo.getData().getIsFree());
        }

            onCourseLoaded(courseDetailInfo);

        }
    };

    private void updateTabAdapter(CourseDetailInfo.DataBean data) {
        // Guards against a callback arriving before setupTabs has created the adapter.
        if (null == tabAdapter) {
            return;
        }

        tabAdapter.setIndexData(data);

        tabAdapter.setIntroduceData(data);                                              //简介
    }

    /**
     * 播放第一个媒体
     * @param data 课程数据
     */
    private void playMedia(CourseDetailInfo.DataBean data) {

        // Example: fileType 1 with a cover image and a non-empty first file path calls playAudio.
        // Any other non-zero type calls playVideo. fileType 0, an empty image or an empty path
        // shows no player.
        List<CourseDetailInfo.DataBean.FilesBean> files = data.getFiles();
        int isFree = data.getIsFree();

        int fileType = data.getFileType();                                  //媒体类型
        String picPath = data.getImage();                                   //封面图
        String filePath = "";                                               //媒体路径
        int isTry = 0;                                                      //本文件是否是试学
        // Only the first file is used. An empty list leaves filePath empty, so the check below
        // returns.
        if (files.size() > 0) {
            CourseDetailInfo.DataBean.FilesBean fileInfo = files.get(0);
            filePath = fileInfo.getFilePath();
            isTry = fileInfo.getIsTry();
        }

        if (0 == fileType || TextUtils.isEmpty(picPath) || TextUtils.isEmpty(filePath)) {
            return;
        }

        if (1 == fileType) {                            //音频
            playAudio(picPath, filePath, isFree, isTry);
        } else {                                        //视频
            playVideo(picPath, filePath, isFree, isTry);
        }
    }

    /**
     * 监听器绑定
     */
    private void bindListeners() {
        // Both buttons share clickListener, which branches on the view id.
        buyButton.setOnClickListener(clickListener);
        gotoTopButton.setOnClickListener(clickListener);

        // The listener only logs the expanded, collapsed and intermediate states of the app bar.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    DebugLog.logInfo("展开状态");
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    DebugLog.logInfo("折叠状态");
                    //折叠状态
                } else {
                    DebugLog.logInfo("中间状态");
                    //中间状态
                }

            }
        });
    }

    /**
     * Returns the pager found in initViews, or null before initViews has run.
     */
    public AutoHeightViewPager getViewPager() {
        return viewPager;
    }
}
