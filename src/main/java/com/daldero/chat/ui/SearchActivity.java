/*
 * Search screen that takes a keyword from an intent extra, the input box, the enter key or a
 * tapped hot-word tag, URL-encodes it and loads result pages through SearchApi into a
 * pull-to-refresh list. A search needs a session id. Without one, the keyword is parked in
 * pendingKeyword and LoginCallback runs it after login succeeds. Each response supplies the page
 * counters that drive load-more, and pull-down restarts from page 1. After each non-empty page,
 * native feed ads may be fetched and spliced into the shared results list at positions eight
 * apart, tracked across pages by adPosition.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.daldero.chat.adapter.search_result.SearchResultOneAdapter;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.SearchApi;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.Refreshable;
import com.daldero.chat.callback.SearchHotCallback;
import com.daldero.chat.callback.SearchResultCallback;
import com.daldero.chat.callback.SuccessCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.SearchHot;
import com.daldero.chat.entity.SearchResultInfo;
import com.daldero.chat.entity.SubMenu;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.chat.view.FlowLayout;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements Refreshable so the result adapter can be handed this activity as its second argument.
 */
public class SearchActivity extends BaseActivity implements Refreshable {
    private Context context;
    private TextView tipsView;
    private EditText searchInput;
    private Button searchButton;
    private LinearLayout cleanLayout;
    private LinearLayout hotLayout;
    private LinearLayout resultLayout;
    private FrameLayout progressLayout;
    private InputMethodManager inputManager;

    /**
     * Tag views built from the latest hot-word response, kept so click listeners can be bound once
     * all are added; each showHotTags call clears and refills it.
     */
    private List<TextView> hotViews = null;
    private FlowLayout hotFlowLayout;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView resultRecycler;
    private SearchResultOneAdapter resultAdapter;
    /**
     * Backing list handed to the adapter. Page 1 replaces it with the server's list and later
     * pages append to it. Feed ad entries are inserted into it in place, so result indices shift
     * after each ad.
     */
    private List<SearchResultInfo.DataBean> results = new ArrayList();
    /**
     * Set by the pull listeners so finishRefreshing knows whether to close the header, the footer
     * or both.
     */
    private boolean loadingMore;
    private boolean refreshing;
    /**
     * UTF-8 URL-encoded form of the last searched keyword, reused for every page request;
     * requestSearchPage sends nothing while it is empty.
     */
    private String encodedKeyword;

    //页码，从1开始
    private int currentPage = 1;
    //总页数，初始化为1
    private int totalPages = 1;
    private final int pageSize = 2;
    //广告插入位置
    private int adPosition = 3;

    /**
     * Banner above the results; a tap opens VipActivity, and updateBannerVisibility decides after
     * each result page whether it is shown.
     */
    private ImageView bannerView;

    /**
     * Keyword held across the login flow: set by search before the session check, replayed by
     * LoginCallback, cleared at the end of doSearch.
     */
    private String pendingKeyword;

    /**
     * The search_keyword extra set here is read back by readKeywordFromIntent, which searches it
     * right after the screen is built.
     */
    public static void start(Context start, String searchKeyword) {
        Intent intent = new Intent(start, SearchActivity.class);
        intent.putExtra("search_keyword", searchKeyword);
        start.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        context = this;
        // The context field must be set before init, because every helper, callback and API call
        // below reads it.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing; reloading is driven by the listeners set up in setupRefresh.
     */
    @Override
    public void refresh() {

    }

    private void init() {
        trackEvent("searchPage");
        trackEvent("search_results");
        // Views are looked up first, since both the hot-word callback and the intent keyword
        // search write to them.
        initViews();
        loadHotSearch();
        readKeywordFromIntent();
    }

    private void initViews() {
        bannerView = findViewById(R.id.search_result_banner);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.getInstance().openActivity(context, VipActivity.class);
            }
        });
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchInput = findViewById(R.id.activity_search_edittext);
        searchButton = findViewById(R.id.do_search);
        cleanLayout = findViewById(R.id.activity_search_clean);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == searchInput) {
                    return;
                }
                String inputText = searchInput.getText().toString();
                // Removes only plain space characters, so "red apple" becomes "redapple"; input
                // made only of spaces becomes empty and search shows its empty-input popup.
                inputText = inputText.replaceAll(" ", "");
                search(inputText);
            }
        });
        cleanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the hot-word panel and empties the result list. Page counters are
                // left unchanged until the next search or pull.
                switchToResult(0);
                searchInput.setText("");
                results.clear();
            }
        });
        setKeyListener();
        initHotViews();
        hotLayout = findViewById(R.id.search_hot_layout);
        resultLayout = findViewById(R.id.search_result_layout);
        progressLayout = findViewById(R.id.activity_search_list_progress_fl);
        initResultList();
        initTips();
    }

    //加载刷新
    private void initResultList() {
        refreshLayout = findViewById(R.id.refresh_layout);
        resultRecycler = findViewById(R.id.activity_search_list_recyclerView);
        resultRecycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultOneAdapter(context, this);
        resultRecycler.setAdapter(resultAdapter);
        setupRefresh();
    }

    private void initTips() {
        tipsView = findViewById(R.id.search_tips_tv);
        // The three-character prefix matches the fixed range that buildWarningText colours red.
        SpannableString span = buildWarningText("注意：");
        tipsView.setText(span);
    }

    private void trackEvent(String eventName) {
        EventTracker.getInstance().trackEvent(context, eventName);
    }

    /**
     * 1 shows the result panel and hides hot words, 0 does the reverse; any other value changes
     * nothing.
     */
    private void switchToResult(int type) {
        if (1 == type) {
            hotLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        } else if (0 == type) {
            hotLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    //设置刷新
    private void setupRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts paging: ad slots go back to index 3 and page 1 is requested.
                // totalPages stays 0 until the response supplies the real count.
                resetAdPosition();
                currentPage = 1;
                totalPages = 0;
                refreshing = true;
                loadingMore = false;
                requestSearchPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after a response with currentPage 2 and totalPages 3, the next pull
                // asks for page 3. Once currentPage equals totalPages, the footer is closed and a
                // toast is shown without a request.
                if (currentPage < totalPages) {
                    currentPage++;
                } else {
                    refreshLayout.finishLoadMore();
                    DialogUtils.getInstance().showToast(context, "已无更多.");
                    return;
                }
                refreshing = false;
                loadingMore = true;
                requestSearchPage();
            }
        });
    }

    private void resetAdPosition() {
        adPosition = 3;
    }

    private void readKeywordFromIntent() {
        // A missing extra, or any exception while reading it, leaves the keyword empty and no
        // search runs.
        String intentKeyWord = "";
        try {
            intentKeyWord = getIntent().getStringExtra("search_keyword");
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(intentKeyWord)) {
            return;
        }
        searchInput.setText(intentKeyWord);
        search(intentKeyWord);
    }

    private void updateBannerVisibility() {
        // The banner shows only when the show-VIP flag is 1 and the stored VIP validity flag is
        // not 1; every other combination hides it.
        int showVip = ChatPreferences.getInstance().getIsShowVip(context);
        if (1 == showVip) {
            int vipIsValid = ChatPreferences.getInstance().getVipIsValid(context);
            if (1 == vipIsValid) {
                bannerView.setVisibility(View.GONE);
            } else {
                bannerView.setVisibility(View.VISIBLE);
            }
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void search(String keyword) {
        // A null or empty keyword stops here with a popup and leaves pendingKeyword unchanged.
        if (TextUtils.isEmpty(keyword)) {
            DialogUtils.getInstance().showInfoPopup(context, "搜索内容为空！");
            return;
        }
        pendingKeyword = keyword;
        if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
            DialogUtils.getInstance().showToast(context, "请先登录！");
            // Login success calls LoginCallback, which runs doSearch on the keyword saved just
            // above.
            NavigationHelper.getInstance().openLogin(context, 10, new LoginCallback());
            return;
        }
        doSearch(keyword);
    }

    private void doSearch(String keyword) {
        try {
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            // UTF-8 is always supported by Java, so the catch is not expected to run; the encoded
            // form is kept for later page requests.
            encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
            // Each new keyword starts at page 1, so showResultPage replaces the list rather than
            // appending to it.
            currentPage = 1;
            showProgress();
            requestSearchPage();
            trackEvent("searchResult");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Cleared whether or not the request was sent, so a later login callback finds nothing to
        // run.
        pendingKeyword = null;
    }

    private void loadHotSearch() {
        requestHotWords();
    }

    /**
     * Feed ads are requested only when the ad preference flag is 1 and the network monitor does
     * not report -1.
     */
    private void loadFeedAdIfEnabled() {
        int showAd = ChatPreferences.getInstance().getIsShowAd(context);
        if (1 != showAd) {
            return;
        }
        int networkState = NetworkMonitor.getInstance().getNetworkState(context);
        if (-1 == networkState) {
            return;
        }
        loadFeedAd();
    }

    private void hideProgress() {
        // 0 is View.VISIBLE, so this hides the progress overlay only when it is currently shown.
        if (null != progressLayout && 0 == progressLayout.getVisibility()) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    private void initHotViews() {
        hotViews = new LinkedList<>();
        hotFlowLayout = findViewById(R.id.flow);
    }

    private void showHotWords(List<SearchHot.DataBean> list) {
        List<SubMenu> hotTags = new ArrayList<>();
        // An empty response returns before anything is cleared, so the previous tags stay on
        // screen.
        if (list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SubMenu tag = new SubMenu();
            tag.setId(list.get(i).getId());
            tag.setName(list.get(i).getSearchWord());
            hotTags.add(tag);
        }
        showHotTags(hotTags);
    }

    private void showHotTags(List<SubMenu> hotTags) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixels, while setTextSize(16) is in scaled pixels. One
        // params object is shared by all tags.
        params.setMargins(18, 16, 18, 16);
        if (null != hotFlowLayout) {
            hotFlowLayout.removeAllViews();
        }
        if (null != hotViews) {
            hotViews.clear();
        }
        for (SubMenu tag : hotTags) {
            TextView hotTagView = new TextView(context);
            hotTagView.setPadding(16, 12, 16, 16);
            hotTagView.setText(tag.getName());
            hotTagView.setTextColor(getResources().getColor(R.color.text_default));
            hotTagView.setTextSize(16);
            // Uses the hot word's id as the view id.
            hotTagView.setId(tag.getId());
            hotTagView.setBackgroundResource(R.drawable.shape_search_hot);
            hotTagView.setLayoutParams(params);
            hotViews.add(hotTagView);
            hotFlowLayout.addView(hotTagView, params);
        }
        // Listeners are attached only after every tag is built, walking hotViews in the same
        // order.
        bindHotTagClicks();
    }

    private void bindHotTagClicks() {
        int size = hotViews.size();
        for (int i = 0; i < size; i++) {
            TextView tv = hotViews.get(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag's text at click time and sends it through search, including
                    // the login check, without removing spaces.
                    String hotTag = tv.getText().toString();
                    searchInput.setText(hotTag);
                    search(hotTag);
                }
            });
        }
    }

    /**
     * A null payload is ignored, and failures and close events do nothing, so the result list then
     * simply has no ads.
     */
    AdInfoCallback feedAdCallback = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo adInfo) {
            if (null == adInfo) {
                return;
            }
            showFeedAd(adInfo);
        }

        @Override
        public void onFailure(String message) {
        }

        @Override
        public void onAdClosed() {
        }
    };

    /**
     * Shared by every page request. On failure, the progress overlay and any active pull indicator
     * are stopped before ErrorHelper handles the message.
     */
    private SearchResultCallback searchCallback = new SearchResultCallback() {
        @Override
        public void onFailure(String message) {
            hideProgress();
            finishRefreshing();
            ErrorHelper.getInstance().handleError(context, message);
        }

        @Override
        public void onSearchResultLoaded(SearchResultInfo searchResult) {
            onSearchResult(searchResult);
        }
    };

    private void onSearchResult(SearchResultInfo result) {
        hideProgress();
        if (null == result) {
            return;
        }
        // Page counters come from the response, overriding the value that load-more incremented
        // locally.
        totalPages = result.getPageInfo().getTotalPages();
        currentPage = result.getPageInfo().getCurrentPage();
        showResultPage(result);
        updateBannerVisibility();
        // Ads are requested after every successful page once the list holds at least one entry, so
        // later pages can add more.
        if (null != results && results.size() > 0) {
            loadFeedAdIfEnabled();
        }
    }

    private void setKeyListener() {
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts on key down only, so one press of enter searches once. Returning false lets
                // the key event continue to the view's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(searchInput.getApplicationWindowToken(), 0);
                    }
                    String inputText = searchInput.getText().toString();
                    inputText = inputText.replaceAll(" ", "");
                    search(inputText);
                }
                return false;
            }
        });
    }

    private void showProgress() {
        // 8 is View.GONE, so the overlay is shown only when it is gone, not when it is merely
        // invisible.
        if (null != progressLayout && 8 == progressLayout.getVisibility()) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestSearchPage() {
        // Any exception thrown while starting the request is swallowed, and the screen stays as it
        // was.
        try {
            // When the monitor reports -1, a toast is shown, the progress overlay is hidden and no
            // request is sent.
            int networkState = NetworkMonitor.getInstance().getNetworkState(context);
            if (-1 == networkState) {
                DialogUtils.getInstance().showToast(context, "当前网络不佳，请稍后再试！");
                hideProgress();
                return;
            }
            if (TextUtils.isEmpty(encodedKeyword)) {
                return;
            }
            // The result panel is shown as the request is sent, before any data arrives.
            switchToResult(1);
            SearchApi.getInstance(context).searchContent(currentPage, encodedKeyword, searchCallback);
        } catch (Exception e) {
        }
    }

    private void requestHotWords() {
        // Runs once at startup. A failure only shows its message as a toast, and a null result
        // leaves the panel and any progress overlay as they were.
        SearchApi.getInstance(context).listHotSearch(new SearchHotCallback() {
            @Override
            public void onFailure(String message) {
                DialogUtils.getInstance().showToast(context, message);
            }

            @Override
            public void onSearchHotLoaded(SearchHot hotResult) {
                if (null == hotResult) {
                    return;
                }
                hideProgress();
                showHotWords(hotResult.getData());
            }
        });
    }

    private void loadFeedAd() {
        // Requests ads for the search_feed slot; the answer arrives in feedAdCallback.
        AdApi.getInstance(context).loadAd("search_feed", feedAdCallback);
    }

    private void showFeedAd(ADInfo adInfo) {
        List<ADInfo.DataBean> list = adInfo.getData();
        if (null == list) {
            return;
        }
        // Template type 2 is passed to AdManagerHolder as is, and a new holder is created for each
        // ad payload.
        int templateType = 2;
        AdManagerHolder managerHolder = new AdManagerHolder();
        managerHolder.loadAdAndShow(list, new AdCallbacks() {
            @Override
            public void onAdNativeExpress(@NotNull List<BaseAdNativeExpressView> adView) {
                super.onAdNativeExpress(adView);
                // An empty view list means nothing was rendered, so the results stay untouched.
                if (0 == adView.size()) {
                    return;
                }
                insertFeedAds(adView);
            }

            @Override
            public void onAdShow(int id) {
                super.onAdShow(id);
            }

            @Override
            public void onClick(int id) {
                super.onClick(id);
            }
        }, templateType);
    }

    /**
     * Wraps each rendered ad in an entry with isAsk 3 and inserts it into results. adPosition
     * starts at 3, and each further ad in a batch moves 8 on. Example: with 20 results and two
     * ads, they go to indices 3 and 11, then adPosition becomes 19 for the next batch. dataSize is
     * read before inserting, so an ad is placed only when the original count exceeds its index.
     */
    private void insertFeedAds(List<BaseAdNativeExpressView> adView) {
        if (null == results) {
            return;
        }
        int dataSize = results.size();
        int adSize = adView.size();
        int span = 8;
        //循环插入信息流广告，每条的位置在上一条位置的基础上后移
        if (adSize > 0) {
            for (int index = 0; index < adSize; index++) {
                SearchResultInfo.DataBean adBean = new SearchResultInfo.DataBean();
                BaseAdNativeExpressView ad = adView.get(index);
                adBean.setIsAsk(3);
                adBean.setFeedAd(ad);
                if (index > 0) {
                    adPosition += span;
                }
                if (dataSize > adPosition) {
                    results.add(adPosition, adBean);
                }
            }
            // Advances once more after the batch, so the next page's ads start after the last slot
            // used here.
            adPosition += span;
        }
        if (null != resultAdapter) {
            resultAdapter.setItems(results);
            resultAdapter.notifyDataSetChanged();
        }
    }

    public static SpannableString buildWarningText(String tips) {
        String freeTips = "为了让您搜索的内容更精准，请尽量输入简短的关键词进行搜索；";
        String all = tips + freeTips;
        SpannableString spannableString = new SpannableString(all);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // Colours the first three characters red, which is the length of the prefix initTips
        // passes; a different prefix length still gets a three-character span.
        spannableString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void showResultPage(SearchResultInfo result) {
        SearchResultInfo.PageInfoBean pageInfoBean = null;
        List<SearchResultInfo.DataBean> list = null;
        if (null != result) {
            pageInfoBean = result.getPageInfo();
            list = result.getData();
        }
        if (null == pageInfoBean || null == list) {
            return;
        }
        // An empty page keeps the current results and only stops the pull indicators.
        if (0 == list.size()) {
            DialogUtils.getInstance().showToast(context, "无搜索内容，换个再尝试！");
            finishRefreshing();
            return;
        }
        int currentPage = pageInfoBean.getCurrentPage();
        // Page 1 adopts the server's list as results, dropping earlier results and inserted ads.
        // Later pages append to the existing list and notify the adapter.
        if (1 == currentPage) {
            finishRefreshing();
            // markFreeAnswers must run before markAskAnswers. The first sets isAsk 2 for category
            // type 3, and the second then sets isAsk 0 on any item with answers, so those items
            // end at 0.
            markFreeAnswers(list);
            markAskAnswers(list);
            results = list;
            resultAdapter.setItems(results);
            return;
        }
        finishRefreshing();
        markFreeAnswers(list);
        markAskAnswers(list);
        if (null != results) {
            results.addAll(list);
            resultAdapter.setItems(results);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * First flags category type 3 items with isAsk 2, then copies each item's isFree onto every
     * one of its answers.
     */
    private void markFreeAnswers(List<SearchResultInfo.DataBean> list) {
        if (null == list) {
            return;
        }
        if (list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            int categoryType = list.get(i).getCategoryType();
            if (3 == categoryType) {
                list.get(i).setIsAsk(2);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            int isFree = list.get(i).getIsFree();
            int categoryType = list.get(i).getCategoryType();
            List<SearchResultInfo.DataBean.AnswersBean> answers = list.get(i).getAnswers();
            // A null answers list returns from the method, so later items are not processed; an
            // empty one only skips to the next item.
            if (null == answers) {
                return;
            }
            if (answers.size() <= 0) {
                continue;
            }
            for (int j = 0; j < answers.size(); j++) {
                answers.get(j).setIsFree(isFree);
            }
        }
    }

    private void markAskAnswers(List<SearchResultInfo.DataBean> list) {
        if (null == list || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            List<SearchResultInfo.DataBean.AnswersBean> answers = list.get(i).getAnswers();
            // A null answers list ends the loop, leaving later items' isAsk unchanged; items with
            // at least one answer get 0.
            if (null == answers) {
                return;
            }
            if (answers.size() <= 0) {
                continue;
            }
            list.get(i).setIsAsk(0);
        }
    }

    /**
     * Stops only the indicators whose flag is set, so a page loaded by a plain search closes
     * whatever the last pull gesture left flagged.
     */
    private void finishRefreshing() {
        if (refreshing) {
            refreshLayout.finishRefresh();
        }
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The login flow calls this on success. It goes to doSearch directly, so the session check in
     * search is not repeated.
     */
    private class LoginCallback implements SuccessCallback {

        @Override
        public void success() {
            if (TextUtils.isEmpty(pendingKeyword)) {
                return;
            }
            doSearch(pendingKeyword);
        }
    }
}
