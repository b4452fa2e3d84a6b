/*
 * Builds and runs the home screen. Once the view exists and the fragment is visible, it binds
 * views and requests the home, float, new-year and banner ad slots, the scene-category cover flow
 * and a paged recommendation list through the app's API singletons; the callbacks then fill the
 * views. onCreateView and setUserVisibleHint both call initIfReady, which runs setup at most once,
 * guarded by isViewCreated, isUserVisible and isDataLoaded. The refresh listeners, sticky events
 * and the recommendation callback share the paging state: currentPage, maxPage, isRefreshing and
 * isLoadingMore. The banner falls back to two bundled images when ads are off, the device is
 * offline or the request fails.
 */
package com.daldero.chat.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.daldero.chat.R;
import com.daldero.chat.adapter.CoverFlowAdapter;
import com.daldero.chat.adapter.RecomendAdapter;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.ChatApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.RecommendCallback;
import com.daldero.chat.callback.SceneLibCallback;
import com.daldero.chat.banner.BannerAdapter;
import com.daldero.chat.banner.BannerView;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.RecommendInfo;
import com.daldero.chat.entity.scenelib.BannerSceneLib;
import com.daldero.chat.entity.scenelib.SceneLibInfo;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.ActiveActivity;
import com.daldero.chat.ui.GirlAreaActivity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.SceneLibraryActivity;
import com.daldero.chat.ui.SearchActivity;
import com.daldero.chat.utils.AdSwitchChecker;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.FontManager;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.ShareHelper;
import com.daldero.chat.utils.UrlRouter;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.adutils.AdManager;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.chat.view.coverflow.CoverFlowLayoutManger;
import com.daldero.chat.view.coverflow.RecyclerCoverFlow;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Home page fragment.
 * Displays recommendation cards, scene library cover flow, advertisement banner,
 * and quick-access buttons to different tabs.
 */
public class OneFragment extends BaseFragment {

    // ---- Views ----
    private Context context;
    /**
     * Inflated only once and then returned again on later onCreateView calls, so the bound views
     * and listeners are kept when the fragment's view is recreated.
     */
    private View rootView;
    private View topView;
    private NestedScrollView scrollView;
    private RelativeLayout searchLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout shareLayout;
    private ImageView newsButton;
    private ImageView gotoTopButton;
    private TextView viewMoreText;
    private ImageView activeBanner;
    private ImageButton sceneLibButton;
    private ImageButton practicalCasesButton;
    private ImageButton girlAreaButton;
    private ImageButton atmosphereButton;
    private TextView pageTitle;
    private LinearLayout loadingLayout;
    private LinearLayout titleLayout;

    // ---- Banner ----
    private BannerView bannerView;
    /**
     * Items bound by bannerAdapter. Type 1 items draw a bundled drawable from resId, and other
     * items load their image URL. onBannerClicked reads them by adapter position.
     */
    private List<ADInfo.DataBean> bannerList = new ArrayList<>();

    // ---- Cover Flow (scene library) ----
    private RecyclerCoverFlow coverFlow;
    private CoverFlowAdapter coverFlowAdapter;
    /**
     * Filled by loadSceneLibData and sorted by order id. initCoverFlow binds this list directly
     * when it already holds items, instead of requesting it again.
     */
    List<BannerSceneLib> sceneLibList = new LinkedList<>();
    /**
     * Last cover reported as selected, or last tapped. onCoverFlowClicked compares it with the
     * tapped position so that a first tap only scrolls and a second tap opens.
     */
    private int selectedCoverPosition = 0;

    // ---- Recommendation ----
    private RecomendAdapter recommendAdapter;
    private List<RecommendInfo.DataBean> recommendList;

    // ---- Paging ----
    private boolean isRefreshing;
    private boolean isLoadingMore;
    /**
     * One-based page requested next. onLoadMore raises it, refresh and sticky events reset it to
     * 1, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Total page count taken from the last response's page info. The refresh listener sets it to 0
     * until the next response arrives.
     */
    private int maxPage = 1;
    /**
     * Natural height of the top-view layout, measured by measureTopView. The scroll listener uses
     * it as the threshold for the back-to-top button.
     */
    private int topViewHeight;

    // ---- Advertisement ----
    private List<ADInfo.DataBean> adList = new ArrayList<>();
    /**
     * Position in adList of the float ad currently shown. advanceAdIndex rotates it and
     * showFloatAd checks it against the list size.
     */
    private int adIndex = 0;
    private String adTitle;
    private String adClickUrl;
    private String cachedString;

    // ---- Fragment visibility states ----
    public boolean isUserVisible = false;
    /**
     * isViewCreated is set in onCreateView, isUserVisible in setUserVisibleHint, and isDataLoaded
     * by initIfReady once setup has run. Nothing shown here clears isDataLoaded, so setup does not
     * repeat.
     */
    public boolean isViewCreated = false;
    public boolean isDataLoaded = false;

    // ==================== Lifecycle ====================

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained rootView skips inflation and initIfReady, so views are never bound twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_one_scroll_layout2, container, false);
            isViewCreated = true;
            initIfReady();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the share API's hold on the context whenever the fragment stops.
        UMShareAPI.get(context).release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing. onPause ends it under the same page name.
        MobclickAgent.onPageStart("OneFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OneFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the fragment as visible before the base call. The view already exists by now, so
        // this call is what normally triggers setup through initIfReady.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This is the only assignment of context. It happens before initIfReady can pass its
        // guard, so every setup step and callback that follows has a context.
        context = getContext();
        isUserVisible = isVisibleToUser;
        // Runs on every visibility change, so the float ad moves to its next entry each time the
        // hint is set.
        advanceAdIndex();
        initIfReady();
    }

    @Override
    protected void handleEvent(MessageEvent messageEvent) {
        super.handleEvent(messageEvent);
    }

    @Override
    protected void handleStickyEvent(MessageEvent messageEvent) {
        super.handleStickyEvent(messageEvent);
        // Codes 0, 1 and 3 all reload the recommendation list from page 1. Any other sticky code
        // is ignored.
        if (3 == messageEvent.getCode()) {
            currentPage = 1;
            isLoadingMore = false;
            loadRecommendData();
        } else if (1 == messageEvent.getCode()) {
            currentPage = 1;
            isLoadingMore = false;
            loadRecommendData();
        } else if (messageEvent.getCode() == 0) {
            currentPage = 1;
            isLoadingMore = false;
            loadRecommendData();
        } else {
            messageEvent.getCode();
        }
    }

    // ==================== Initialization ====================

    private void initIfReady() {
        // All three conditions must hold: the view is inflated, the fragment is visible, and setup
        // has not yet run.
        if (!isViewCreated || isDataLoaded || !isUserVisible) {
            return;
        }
        // The flag is set before setup starts, so a visibility change during setup cannot start it
        // a second time.
        isDataLoaded = true;
        initData();
        // Measuring after initData means the scroll listener already exists, but it reads
        // topViewHeight only when a scroll happens later.
        measureTopView();
    }

    private void initData() {
        // Views are bound first because the ad and banner callbacks write to newsButton,
        // activeBanner and bannerView.
        initViews();
        registerHomeAd();
        registerAdCallbacks();
        loadHomeBanner();
        registerNewYearAd();
    }

    private void initViews() {
        saveDeviceInfo();
        findViews();
        initRecommendViews();
        setClickListeners();
    }

    /** Stores Android ID and user-agent if neither is cached yet */
    private void saveDeviceInfo() {
        // Writes happen only when both values are empty. If either one is already cached, neither
        // is overwritten.
        if (TextUtils.isEmpty(ChatPreferences.getInstance().getAndroidId(context))
                && TextUtils.isEmpty(ChatPreferences.getInstance().getUserAgent(context))) {
            ChatPreferences.getInstance().setAndroidId(context,
                    Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Creates a throwaway WebView only to read the platform's default user-agent string.
            // WebView construction requires the UI thread.
            String userAgent = new WebView(context).getSettings().getUserAgentString();
            ChatPreferences.getInstance().setUserAgent(context, userAgent);
        }
    }

    private void initRecommendViews() {
        titleLayout = rootView.findViewById(R.id.title_layout);
        scrollView = rootView.findViewById(R.id.nestedScrollView);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.fragment_one_recommend_recyclerView);
        recommendAdapter = new RecomendAdapter(context);

        // Show/hide "back to top" button based on scroll position
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For example, with topViewHeight 600 the button appears once the scroll offset
                // passes 530 and hides again at 530 or less.
                if (v.getScrollY() > topViewHeight - 70) {
                    gotoTopButton.setVisibility(View.VISIBLE);
                } else {
                    gotoTopButton.setVisibility(View.GONE);
                }
            }
        });

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(recommendAdapter);
        }
        recommendAdapter.setRecyclerItemClickListener(recommendItemListener);
        // The refresh listeners are installed before the first recommendation load in
        // showRecommendList, so the indicators they control already exist.
        setupRefresh();
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void initCoverFlow() {
        coverFlow = rootView.findViewById(R.id.cover_flow);
        // A list kept from an earlier load is bound directly. Otherwise a network request fills it
        // and binds it in its callback.
        if (sceneLibList.size() > 0) {
            setupCoverFlow(sceneLibList);
        } else {
            loadSceneLibData();
        }
    }

    private void findViews() {
        // The cover flow is looked up first so that coverFlow is assigned before any scene-library
        // response can reach setupCoverFlow.
        initCoverFlow();
        activeBanner = rootView.findViewById(R.id.iv_active_banner);
        viewMoreText = rootView.findViewById(R.id.recommend_case_view_more);
        newsButton = rootView.findViewById(R.id.ad_news_ivbtn);
        gotoTopButton = rootView.findViewById(R.id.goto_top_ivBtn);
        shareLayout = rootView.findViewById(R.id.home_share_ll);
        pageTitle = rootView.findViewById(R.id.page_title);
        searchLayout = rootView.findViewById(R.id.fragment_home_search_rl);
        bannerView = rootView.findViewById(R.id.banner_view);
        sceneLibButton = rootView.findViewById(R.id.fragment_one_scene_lib);
        practicalCasesButton = rootView.findViewById(R.id.fragment_one_practical_cases);
        girlAreaButton = rootView.findViewById(R.id.fragment_one_girl_area);
        atmosphereButton = rootView.findViewById(R.id.fragment_one_atmosphere);
        loadingLayout = rootView.findViewById(R.id.loading_llayout);
    }

    private void setClickListeners() {
        applyTitleStyle();
        viewMoreText.setOnClickListener(new ViewClickHandler());
        gotoTopButton.setOnClickListener(new ViewClickHandler());
        shareLayout.setOnClickListener(new ViewClickHandler());
        searchLayout.setOnClickListener(new ViewClickHandler());
        sceneLibButton.setOnClickListener(new ViewClickHandler());
        practicalCasesButton.setOnClickListener(new ViewClickHandler());
        girlAreaButton.setOnClickListener(new ViewClickHandler());
        atmosphereButton.setOnClickListener(new ViewClickHandler());
        // Runs last in initViews, after every view is bound, because a cached list hides
        // loadingLayout and a fresh load reaches the adapter and refresh layout.
        showRecommendList();
    }

    /** Loads the floating advertisement; registerHomeAd loads the home one */
    private void registerAdCallbacks() {
        // Requests the float-ad slot. Its entries reach showFloatAd through homeFloatCallback.
        AdApi.getInstance(context).loadAd("home_float", homeFloatCallback);
    }

    private void registerNewYearAd() {
        // The new-year banner is requested only when the stored flag equals 1.
        boolean isNewYear = 1 == ChatPreferences.getInstance().getIsShowNewYear(context);
        if (isNewYear) {
            AdApi.getInstance(context).loadAd("new_year_local", newYearCallback);
        }
    }

    private void registerHomeAd() {
        // The home ad is requested only when AdManager reports its slot as enabled.
        if (AdManager.instance.isAdEnabled("home")) {
            AdApi.getInstance(context).loadAd("home", homeAdCallback);
        }
    }

    private void loadHomeBanner() {
        // A stored ad flag other than 1, or a network type of -1 (offline), shows the bundled
        // fallback banner without any request.
        if (1 != ChatPreferences.getInstance().getIsShowAd(context)) {
            updateBanner(null);
            return;
        }
        int type = NetworkMonitor.getInstance().getNetworkType(context);
        if (-1 == type) {
            updateBanner(null);
            return;
        }
        subscribeBannerOnline();
    }

    private void measureTopView() {
        // Inflated with no parent and never attached. Both measure specs are UNSPECIFIED, so the
        // measured height is the layout's natural wrap-content height.
        topView = LayoutInflater.from(context).inflate(R.layout.fragment_one_topview, null);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topView.measure(widthMeasureSpec, heightMeasureSpec);
        int width = topView.getMeasuredWidth();
        topViewHeight = topView.getMeasuredHeight();
        DebugLog.logInfo("tag-- 获取高度和宽度-->" + width + "--" + topViewHeight);
    }

    // ==================== Advertisement ====================

    AdInfoCallback homeAdCallback = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo adData) {
            // A null response shows nothing. onFailure and onAdClosed also do nothing for this
            // slot.
            if (adData == null) {
                return;
            }
            // When the switch checker reports enabled, the VIP config is fetched, and guest users
            // return here without seeing the ad. Every other case goes on to showLoadedAd.
            boolean isVip = AdSwitchChecker.getInstance().isEnabled(context);
            if (isVip) {
                VipManager.getInstance(context).fetchConfig();
                if (VipManager.getInstance(context).isGuestUser()) {
                    return;
                }
            }
            showLoadedAd(adData);
        }

        @Override
        public void onFailure(String s) {
        }

        @Override
        public void onAdClosed() {
        }
    };

    AdInfoCallback newYearCallback = new AdInfoCallback() {
        @Override
        public void onFailure(String s) {
        }

        @Override
        public void onAdLoaded(ADInfo adData) {
            if (adData == null) {
                return;
            }
            List<ADInfo.DataBean> list = adData.getData();
            // An empty list hides the new-year banner. Otherwise only the first entry supplies the
            // image, title and click URL.
            if (list.size() == 0) {
                activeBanner.setVisibility(View.GONE);
            } else {
                activeBanner.setVisibility(View.VISIBLE);
                String imageUrl = list.get(0).getAdImageUrl();
                String adTitle = list.get(0).getAdTitle();
                String adUrl = list.get(0).getAdClickUrl();

                // The image is set as the view's background, not its source. The target re-checks
                // activeBanner because the load finishes asynchronously.
                Glide.with(context).load(imageUrl).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (activeBanner != null) {
                            activeBanner.setBackground(resource);
                        }
                    }
                });

                if (activeBanner != null) {
                    activeBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click opens ActiveActivity, with the entry's title, only when the
                            // click URL equals the new-year scheme URL. Any other URL makes the
                            // click do nothing.
                            if ("zychat://new_year".equals(adUrl)) {
                                ActiveActivity.start(context, adTitle);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onAdClosed() {
        }
    };

    AdInfoCallback homeFloatCallback = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo adData) {
            if (adData == null) {
                return;
            }
            List<ADInfo.DataBean> list = adData.getData();
            // The float list replaces adList inside showFloatAd, so advanceAdIndex later rotates
            // through this slot's entries.
            showFloatAd(list);
        }

        @Override
        public void onFailure(String s) {
        }

        @Override
        public void onAdClosed() {
        }
    };

    AdInfoCallback homeBannerCallback = new AdInfoCallback() {
        @Override
        public void onFailure(String s) {
            // A failed request, a null response and a closed ad all show the two bundled fallback
            // images.
            updateBanner(null);
        }

        @Override
        public void onAdLoaded(ADInfo adData) {
            if (adData == null) {
                updateBanner(null);
                return;
            }
            // Only the first entry's channel is checked. A LOCAL channel binds the server entries.
            // An empty or any other channel returns without changing the banner.
            String channel = adData.getData().get(0).getAdChannel();
            if (TextUtils.isEmpty(channel)) {
                return;
            }
            switch (channel) {
                case "LOCAL":
                    updateBanner(adData);
                    break;
            }
        }

        @Override
        public void onAdClosed() {
            updateBanner(null);
        }
    };

    private void showLoadedAd(ADInfo adData) {
        List<ADInfo.DataBean> adBeanList = adData.getData();
        if (adBeanList == null) {
            return;
        }
        // The first entry's type is captured now so that the onAdShow callback can tell whether a
        // video ad was shown.
        String adType = adBeanList.get(0).getAdType();
        // AdManagerHolder receives the whole entry list and reports show, click, close and failure
        // events back through these overrides.
        new AdManagerHolder().loadAdAndShow(adBeanList, new AdCallbacks() {
            @Override
            public void onClick(int index) {
                super.onClick(index);
            }

            @Override
            public void onClose() {
                super.onClose();
            }

            @Override
            public void onAdShow(int type) {
                super.onAdShow(type);
                // Show VIP tip for video ads
                if ("video".equals(adType)) {
                    // After a video ad appears, an info popup shows the VIP ad-tips string.
                    showVipAdTips();
                }
            }

            @Override
            public void onFail(int type, @NotNull String errMsg, int errCode) {
                super.onFail(type, errMsg, errCode);
                DebugLog.logInfo("ad--" + errMsg + errCode);
            }
        });
    }

    /** Displays VIP tip after a video ad is shown */
    private void showVipAdTips() {
        DialogUtils.getInstance().showInfoPopup(context, getString(R.string.vip_ad_tips));
    }

    private void subscribeBannerOnline() {
        subscribeHomeBanner();
    }

    private void subscribeHomeBanner() {
        AdApi.getInstance(context).loadAd("home_banner", homeBannerCallback);
    }

    private void startBannerAutoPlay() {
        // An answer that arrives after the home has left its activity binds nothing.
        if (bannerView == null || getActivity() == null) {
            return;
        }
        // The adapter is rebound and autoplay restarted on every updateBanner call, so a later
        // LOCAL response replaces the fallback images in place.
        bannerView.setAdapter(bannerAdapter, getActivity());
        bannerView.setScrollerDuration(1000);
        bannerView.startAutoPlay();
    }

    // ==================== Banner ====================

    private void updateBanner(ADInfo adInfo) {
        // The fallback order matters. onBannerClicked sends position 0 to the cases tab and
        // position 1 to the scene library.
        if (adInfo == null) {
            bannerList.clear();
            List<ADInfo.DataBean> samples = new ArrayList<>();
            ADInfo.DataBean sample1 = new ADInfo.DataBean();
            sample1.setType(1);
            sample1.setResId(R.mipmap.icon_home_banner_1);
            samples.add(sample1);
            bannerList.add(sample1);

            ADInfo.DataBean sample2 = new ADInfo.DataBean();
            sample2.setType(1);
            sample2.setResId(R.mipmap.icon_home_banner_2);
            samples.add(sample1);
            bannerList.add(sample2);
        } else {
            List<ADInfo.DataBean> config = adInfo.getData();
            // A null or empty server list keeps the current items and only restarts autoplay.
            if (config != null && config.size() > 0) {
                bannerList.clear();
                bannerList.addAll(config);
            }
        }
        startBannerAutoPlay();
    }

    private void onBannerClicked(int position) {
        ADInfo.DataBean bean = bannerList.get(position);
        int type = bean.getType();
        // Type 0 entries open their click URL through UrlRouter, passing the description as title
        // and the webview flag. Type 1 entries act by position. Any other type does nothing.
        switch (type) {
            case 0:
                String adUrl = bean.getAdClickUrl();
                String adTitle = bean.getAdDescription();
                int webview = bean.isWebview();
                UrlRouter.getInstance(context).handleUrl(adTitle, adUrl, webview);
                break;
            case 1:
                // For example, tapping the first fallback image switches to outer tab 0, inner tab
                // 2, while any later type 1 position opens the scene library if the device is
                // online.
                if (position == 0) {
                    trackEvent("first_See_more");
                    switchMainTab(0, 2);
                } else {
                    trackEvent("first_boyChatPage");
                    startActivityIfOnline(SceneLibraryActivity.class);
                }
                break;
        }
    }

    private BannerAdapter bannerAdapter = new BannerAdapter() {
        @Override
        public int getCount() {
            return bannerList == null ? 0 : bannerList.size();
        }

        @Override
        public View getView(int position, View view) {
            ImageView imageView;
            // A recycled view is reused as an ImageView. New views stretch the image to fill the
            // banner with FIT_XY.
            if (view == null) {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView = (ImageView) view;
            }

            int type = bannerList.get(position).getType();
            if (1 == type) {
                imageView.setImageResource(bannerList.get(position).getResId());
            } else {
                // Non-bundled items load their URL only when online. Offline (type -1), they fall
                // back to their resId.
                int net = NetworkMonitor.getInstance().getNetworkType(context);
                if (-1 == net) {
                    imageView.setImageResource(bannerList.get(position).getResId());
                } else {
                    Glide.with(context).load(bannerList.get(position).getAdImageUrl()).into(imageView);
                }
            }

            // The listener is replaced on each bind, so it always reports the position this view
            // currently shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackEvent("first_banner");
                    onBannerClicked(position);
                }
            });

            return imageView;
        }
    };

    // ==================== Float Advertisement ====================

    /** Advances ad index and reloads the float ad */
    private void advanceAdIndex() {
        // The index does not move while ads are turned off by the stored flag.
        if (1 != ChatPreferences.getInstance().getIsShowAd(context)) {
            return;
        }
        // Wraps to 0 after the last entry. For example, with 3 ads the index runs 0, 1, 2, 0; with
        // none loaded yet it stays 0.
        if (adIndex >= adList.size() - 1) {
            adIndex = 0;
        } else {
            adIndex += 1;
        }
        // Shows the entry at the new index from the current adList.
        showFloatAd(adList);
    }

    private void showFloatAd(List<ADInfo.DataBean> list) {
        // adList is replaced first, even when this call then returns early. advanceAdIndex later
        // rotates over this list.
        adList = list;
        // The call returns when the index is past the end. For example, two ads with adIndex 2
        // return here, and an empty list with adIndex 0 also returns.
        if (adList.size() - 1 < adIndex) {
            return;
        }
        String channel = list.get(adIndex).getAdChannel();
        String adType = list.get(adIndex).getAdType();
        String adShowName = list.get(adIndex).getAdDescription();
        int isWebview = list.get(adIndex).isWebview();
        String adUrl = adList.get(adIndex).getAdIconUrl();
        // adTitle and adClickUrl are fields and are stored only once the checks below pass.
        String newTitle = list.get(adIndex).getAdTitle();
        String newClickUrl = list.get(adIndex).getAdClickUrl();

        // If any of the channel, type, click URL or title is empty, the call returns before the
        // fields, the icon or the click handler change.
        if (TextUtils.isEmpty(channel) | TextUtils.isEmpty(adType) | TextUtils.isEmpty(newClickUrl) | TextUtils.isEmpty(newTitle)) {
            return;
        }
        adTitle = newTitle;
        adClickUrl = newClickUrl;

        // The news button is made visible only for a button-type LOCAL entry. Otherwise its
        // visibility stays as it was, while its icon and click handler are still replaced.
        if ("button".equals(adType)) {
            switch (channel) {
                case "LOCAL":
                    newsButton.setVisibility(View.VISIBLE);
                    break;
            }
        }

        Glide.with(context).load(adUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (newsButton != null) {
                    newsButton.setBackground(resource);
                }
            }
        });
        if (newsButton != null) {
            newsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title and webview flag come from this entry, but adClickUrl is the field
                    // read at click time, so it follows whichever entry last passed the checks.
                    UrlRouter.getInstance(context).handleUrl(adShowName, adClickUrl, isWebview);
                }
            });
        }
    }

    // ==================== Recommendations ====================

    private void loadRecommendData() {
        // Requests the page held in currentPage. The response decides by its own page number
        // whether to replace or append.
        ChatApi.getInstance(context).loadRecommendations(currentPage, new RecommendCallback() {
            @Override
            public void onRecommendLoaded(RecommendInfo recommendInfo) {
                // A null result stops the refresh indicators but leaves the loading view in place.
                if (recommendInfo == null) {
                    finishRefreshing();
                    return;
                }
                handleRecommendResult(recommendInfo);
                hideLoadingView();
            }

            @Override
            public void onFailure(String errMsg) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (isLoadingMore) currentPage--;
                // For example, a failed request for page 3 during load-more sets currentPage back
                // to 2, and the next pull asks for 3 again.
                finishRefreshing();
                hideLoadingView();
                DialogUtils.getInstance().showToast(context, errMsg);
            }
        });
    }

    private void handleRecommendResult(RecommendInfo recommendInfo) {
        // The server's current page chooses the branch, not the local counter. Without page info
        // nothing is updated.
        RecommendInfo.PageInfoBean pageInfo = recommendInfo.getPageInfo();
        List<RecommendInfo.DataBean> list = recommendInfo.getData();
        if (pageInfo != null) {
            maxPage = pageInfo.getTotalPages();
            if (1 == pageInfo.getCurrentPage()) {
                finishRefreshing();
                if (list != null) {
                    // The response list itself becomes recommendList, and later pages are appended
                    // into it.
                    recommendList = list;
                    if (recommendAdapter != null) {
                        recommendAdapter.setItems(list);
                    }
                }
            } else {
                finishRefreshing();
                if (list != null) {
                    // Appends to the list that page 1 stored. The adapter then receives that list
                    // again and is told all data changed.
                    recommendList.addAll(list);
                    if (recommendAdapter != null) {
                        recommendAdapter.setItems(recommendList);
                        recommendAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void showRecommendList() {
        // A list kept from an earlier load is shown at once and the loading view hidden. Otherwise
        // the first page is requested.
        if (recommendList != null) {
            if (recommendAdapter != null) {
                recommendAdapter.setItems(recommendList);
            }
            hideLoadingView();
        } else {
            loadRecommendData();
        }
    }

    private void setupRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 is reloaded and maxPage is cleared until the response arrives.
                // isRefreshing tells finishRefreshing which indicator to close.
                currentPage = 1;
                maxPage = 0;
                isRefreshing = true;
                isLoadingMore = false;
                loadRecommendData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, with maxPage 3 a pull at page 2 loads page 3, while a pull at page
                // 3 closes the footer and shows a no-more toast.
                if (currentPage < maxPage) {
                    currentPage++;
                    isRefreshing = false;
                    isLoadingMore = true;
                    loadRecommendData();
                } else {
                    refreshlayout.finishLoadMore();
                    DialogUtils.getInstance().showToast(context, "已无更多.");
                }
            }
        });
    }

    RecomendAdapter.RecomendItemClickListener recommendItemListener = new RecomendAdapter.RecomendItemClickListener() {
        @Override
        public void onItemClick(int position, List<RecommendInfo.DataBean> tempList) {
            // Every tap is tracked before any VIP gating decides where to go.
            trackEvent("first_case_recommend");

            int id = tempList.get(position).getId();
            String title = tempList.get(position).getTitle();
            int isFree = tempList.get(position).getIsFree();

            int isShowVip = ChatPreferences.getInstance().getIsShowVip(context);
            // When VIP display is on and the case is not free, a user with no session id goes to
            // login, and a signed-in user goes to the VIP page. Free cases, or any case when VIP
            // display is off, open the case web view.
            if (1 == isShowVip) {
                if (isFree == 0) {
                    if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                        NavigationHelper.getInstance().openLoginV2(context, 51);
                    } else {
                        NavigationHelper.getInstance().openVip(context, "case_recommend_vip");
                    }
                } else {
                    NavigationHelper.getInstance().openCasesWebView(context, id, title, 3);
                }
            } else {
                NavigationHelper.getInstance().openCasesWebView(context, id, title, 3);
            }
        }
    };

    // ==================== Cover Flow (Scene Library) ====================

    private void loadSceneLibData() {
        // Only the child categories of the first top-level category become covers.
        ChatApi.getInstance(context).loadSceneLibInfo(new SceneLibCallback() {
            @Override
            public void onSceneLibLoaded(SceneLibInfo sceneLibInfo) {
                if (sceneLibInfo == null) {
                    return;
                }
                int size = sceneLibInfo.getData().size();
                if (size == 0) {
                    return;
                }
                List<SceneLibInfo.DataBean.ChildCategoriesBean> value = sceneLibInfo.getData().get(0).getChildCategories();
                int len = value.size();
                BannerSceneLib bannerSceneLib;
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        String title = value.get(i).getName();
                        int id = value.get(i).getId();
                        String img = value.get(i).getImage();
                        bannerSceneLib = new BannerSceneLib();
                        bannerSceneLib.setId(id);
                        bannerSceneLib.setName(title);
                        bannerSceneLib.setImg(img);
                        // Only the seven category names listed get an order id from 0 to 6 and
                        // join the list. Any other name is dropped.
                        switch (title) {
                            case "约会时光":
                                bannerSceneLib.setOrderId("0");
                                sceneLibList.add(bannerSceneLib);
                                break;
                            case "聊天话题":
                                bannerSceneLib.setOrderId("1");
                                sceneLibList.add(bannerSceneLib);
                                break;
                            case "建立联系":
                                bannerSceneLib.setOrderId("2");
                                sceneLibList.add(bannerSceneLib);
                                break;
                            case "有利描述":
                                bannerSceneLib.setOrderId("3");
                                sceneLibList.add(bannerSceneLib);
                                break;
                            case "自我引导":
                                bannerSceneLib.setOrderId("4");
                                sceneLibList.add(bannerSceneLib);
                                break;
                            case "微信开场白":
                                bannerSceneLib.setOrderId("5");
                                sceneLibList.add(bannerSceneLib);
                                break;
                            case "恋爱契约":
                                bannerSceneLib.setOrderId("6");
                                sceneLibList.add(bannerSceneLib);
                                break;
                        }
                    }
                }
                // Sort by order ID
                Collections.sort(sceneLibList, new Comparator<BannerSceneLib>() {
                    @Override
                    public int compare(BannerSceneLib o1, BannerSceneLib o2) {
                        return o1.getOrderId().compareTo(o2.getOrderId());
                    }
                });
                setupCoverFlow(sceneLibList);
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    private void setupCoverFlow(List<BannerSceneLib> data) {
        int length = data.size();
        // An empty list returns early, leaving any adapter that was bound before.
        if (length == 0) {
            return;
        }
        // A new adapter is built on each call, and the cover flow is reset before it is attached.
        coverFlowAdapter = new CoverFlowAdapter(context, data);
        coverFlow.reset();
        coverFlow.setAdapter(coverFlowAdapter);

        coverFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                // Selection changes from swiping keep selectedCoverPosition in step with the
                // visible centre.
                selectedCoverPosition = pos;
            }
        });

        coverFlowAdapter.setOnItemClickListener(new CoverFlowAdapter.CoverFlowItemClickListener() {
            @Override
            public void onItemClick(int position, List<BannerSceneLib> labelsBean) {
                onCoverFlowClicked(position, labelsBean);
            }
        });
    }

    private void onCoverFlowClicked(int position, List<BannerSceneLib> labelsBean) {
        // Two taps are needed to open a cover. For example, with cover 2 selected, tapping 4
        // scrolls there and records 4. Tapping 4 again opens its content list, but only if the
        // layout manager also reports 4 as selected.
        if (selectedCoverPosition != position) {
            coverFlow.scrollToPosition(position);
            selectedCoverPosition = position;
        } else {
            DebugLog.logInfo("coverflow---当前點擊位置：" + position);
            int selPos = coverFlow.getSelectedPos();
            DebugLog.logInfo("coverflow---当前選中位置：" + selPos);
            if (position == selPos) {
                trackEvent("first_recommend");
                int id = labelsBean.get(position).getId();
                String title = labelsBean.get(position).getName();
                NavigationHelper.getInstance().openContentList(context, "first_recommend", id, title, 1);
            }
        }
    }

    // ==================== Recyclerview Scroll Listener ====================

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Logs the scroll deltas of the recommendation list.
            super.onScrolled(recyclerView, dx, dy);
            int scrollState = recyclerView.getScrollState();
            DebugLog.logInfo("tag-- rv onScroll ---垂直滚动的距离-->" + dy + "" + dx);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
        }
    };

    // ==================== Utility Methods ====================

    private void finishRefreshing() {
        // Each flag closes the indicator its listener started. Sticky reloads clear isLoadingMore
        // but leave isRefreshing as it was.
        if (isRefreshing) {
            refreshLayout.finishRefresh();
        }
        if (isLoadingMore) {
            refreshLayout.finishLoadMore();
        }
    }

    /** Applies the default font style to the page title */
    private void applyTitleStyle() {
        FontManager.getInstance().applyDefaultFont(context, pageTitle);
    }

    /** Starts an activity (open directly when online, show toast when offline) */
    private void startActivityIfOnline(Class activityClass) {
        // A network type of -1 is treated as offline here, as in loadHomeBanner and the banner
        // adapter. In that case a toast is shown instead of opening the activity.
        boolean isOffline = -1 == NetworkMonitor.getInstance().getNetworkType(context);
        if (isOffline) {
            DialogUtils.getInstance().showToast(context, "网络状态差，请稍后再试！");
            return;
        }
        NavigationHelper.getInstance().openActivity(context, activityClass);
    }

    /** Switches to a tab in MainActivity */
    private void switchMainTab(int outerIndex, int innerIndex) {
        FragmentActivity activity = getActivity();
        // Tab switching works only when hosted by MainActivity. The sticky event with code 500 is
        // sent after the switch.
        if (activity instanceof MainActivity) {
            MainActivity main = (MainActivity) activity;
            main.selectTab(outerIndex, innerIndex);
            // The sticky event with code 500 is posted only after selectTab has run on
            // MainActivity.
            EventBusHelper.postSticky(new MessageEvent<>(500));
        }
    }

    private void trackEvent(String key) {
        EventTracker.getInstance().trackEvent(context, key);
    }

    private void hideLoadingView() {
        // Null-safe: the layout is hidden only if it exists and is currently visible.
        boolean isVisible = loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE;
        if (isVisible) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /** Click handler for all buttons on the home page */
    private class ViewClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_home_search_rl:
                    trackEvent("first_search");
                    NavigationHelper.getInstance().openActivity(context, SearchActivity.class);
                    break;

                case R.id.home_share_ll:
                    trackEvent("first_share");
                    // The share dialog is built on the hosting activity and uses the share_comment
                    // string resource as its text.
                    ShareHelper.getInstance(getActivity()).share(context.getResources().getString(R.string.share_comment));
                    break;

                case R.id.recommend_case_view_more:
                    trackEvent("first_See_more");
                    switchMainTab(0, 2);
                    break;

                case R.id.goto_top_ivBtn:
                    // Smooth-scrolls to the top and hides the button at once. The scroll listener
                    // shows it again only after the offset passes the threshold.
                    scrollView.smoothScrollTo(0, 0);
                    gotoTopButton.setVisibility(View.GONE);
                    DebugLog.logInfo("tag置顶点击了");
                    break;

                case R.id.fragment_one_scene_lib:
                    trackEvent("first_boyChatPage");
                    startActivityIfOnline(SceneLibraryActivity.class);
                    break;

                case R.id.fragment_one_practical_cases:
                    trackEvent("first_casePage");
                    switchMainTab(0, 2);
                    break;

                case R.id.fragment_one_atmosphere:
                    trackEvent("first_air");
                    switchMainTab(0, 3);
                    break;

                case R.id.fragment_one_girl_area:
                    trackEvent("first_girlChatPage");
                    startActivityIfOnline(GirlAreaActivity.class);
                    break;
            }
        }
    }
}
