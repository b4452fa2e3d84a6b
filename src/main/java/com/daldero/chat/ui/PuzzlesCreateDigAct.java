/*
 * Shows puzzles one at a time, fetched page by page from PuzzleApi for the type named in the
 * launch intent. The Next tap walks through the loaded list, asks for the next page once the list
 * runs out, and goes back to the first item after the last page. Copy puts the current title on
 * the clipboard. The click listener and the fetch callback share currentPage, itemIndex,
 * itemCount, totalPages, loading and puzzleList. The loading flag makes Next do nothing while a
 * request is pending. After the first fetch is started, a banner ad is requested if the preference
 * allows it and a network is present.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldero.chat.R;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.PuzzleApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.PuzzleCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.PuzzleInfo;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ClipboardHelper;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PuzzlesCreateDigAct extends Activity {

    private FrameLayout adContainer;
    private ImageButton closeButton;
    private TextView tipView, pageTitleView, titleView, contentView;
    private ConstraintLayout nextLayout, copyLayout;
    private Context context;
    private String puzzleType, pageName;

    /**
     * currentPage starts at 1 so the first fetch asks for page 1. totalPages stays 0 until a
     * response carries page info.
     */
    private int currentPage = 1, itemIndex = 0, itemCount = 0, totalPages;

    /**
     * Set in loadPuzzles and cleared at the top of both callback methods, so it is true only while
     * a request is pending.
     */
    private boolean loading;

    /**
     * Replaced by a page-1 response and appended to by later pages. It is null until the first
     * non-empty page arrives, which is why Next checks itemCount first.
     */
    private List<PuzzleInfo.DataBean> puzzleList;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.puzzle_copy:
                    ClipboardHelper.getInstance().copyText(context, titleView);
                    break;
                case R.id.puzzle_next:
                    // Nothing has been loaded yet, or a page is still loading, so there is nothing to show.
                    if (loading || itemCount == 0) {
                        return;
                    }
                    // The index advances before the checks below so that, when a new page arrives,
                    // onPuzzlesLoaded shows the first appended item. For example, with 10 items on
                    // page 1, tapping at index 9 gives index 10; page 2 loads, the list grows to
                    // 20, and item 10 is shown.
                    ++itemIndex;
                    if (itemIndex < itemCount) {
                        showPuzzle(itemIndex);
                        return;
                    }
                    // The index has passed the end of the list. If more pages remain, the next
                    // page is requested. itemIndex stays at itemCount.
                    if (currentPage < totalPages) {
                        ++currentPage;
                        loadPuzzles();
                        return;
                    }
                    // The list ran out on the last page, so it starts over. For example, with 2
                    // pages and 20 items, tapping at index 19 gives 20, and 2 < 2 is false, so
                    // index 0 is shown.
                    itemIndex = 0;
                    showPuzzle(itemIndex);
                    break;
                case R.id.share_task_cancel_ivbtn:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    private PuzzleCallback puzzleCallback = new PuzzleCallback() {
        @Override
        public void onFailure(String message) {
            // Clearing the flag first lets a later Next tap try again after any failure.
            loading = false;
            restorePageState();
            // A message with this prefix is taken as the end of the content: it shows the
            // no-more-content tip and is not passed to ErrorHelper.
            if (message.startsWith("exepct '[', but string,")) {
                if (tipView != null) {
                    tipView.setText("温馨提示:\n已无更多内容");
                }
            } else {
                clearTipText();
                ErrorHelper.getInstance().handleError(context, message);
            }
        }

        @Override
        public void onPuzzleLoaded(PuzzleInfo puzzleInfo) {
            // A null response, a null data list and an empty data list all roll the page back.
            // Only the empty list also shows the try-later tip.
            loading = false;
            if (puzzleInfo == null) {
                restorePageState();
                return;
            }
            List<PuzzleInfo.DataBean> data = puzzleInfo.getData();
            PuzzleInfo.PageInfoBean pageInfo = puzzleInfo.getPageInfo();
            if (data != null) {
                if (data.size() <= 0) {
                    restorePageState();
                    if (tipView != null) {
                        tipView.setText("温馨提示:\n暂未获取到内容，请稍后再试！");
                    }
                } else {
                    clearTipText();
                    onPuzzlesLoaded(data, pageInfo);
                }
            } else {
                restorePageState();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_puzzles_create);
        context = this;
        // 埋点
        EventTracker.getInstance().trackEvent(context, "puzzle_results");
        initAll();
    }

    /**
     * Loads the banner only when the preference value is exactly 1 and the network state is not
     * -1.
     */
    private void maybeLoadBannerAd() {
        int isShowAd = ChatPreferences.getInstance().getIsShowAd(context);
        if (1 == isShowAd) {
            int networkState = NetworkMonitor.getInstance().getNetworkState(context);
            if (-1 == networkState) {
                return;
            }
            loadBannerAd();
        }

    }

    /**
     * Failure and close are ignored. Only a non-null ADInfo reaches showAd.
     */
    AdInfoCallback adCallback = new AdInfoCallback() {
        @Override
        public void onFailure(String message) {
        }

        @Override
        public void onAdLoaded(ADInfo adInfo) {
            if (adInfo == null) {
                return;
            }
            showAd(adInfo);
        }

        @Override
        public void onAdClosed() {
        }
    };

    /**
     * Passes the ad data list and adContainer to a new AdManagerHolder, which loads and shows the
     * ad in that container. A null list means nothing is shown.
     */
    private void showAd(ADInfo adInfo) {
        List<ADInfo.DataBean> data = adInfo.getData();
        if (data == null) {
            return;
        }

        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(data, adContainer, new AdCallbacks() {
            @Override
            public void onFail(int code, @NotNull String message, int index) {
                super.onFail(code, message, index);
            }

            @Override
            public void onClose() {
                super.onClose();
            }

            @Override
            public void onClick(int index) {
                super.onClick(index);
            }

            @Override
            public void onAdShow(int index) {
                super.onAdShow(index);
            }
        });

    }

    /**
     * Page info from the server overwrites the local counters. The server's currentPage then
     * decides whether the list is replaced (page 1) or appended to.
     */
    private void onPuzzlesLoaded(List<PuzzleInfo.DataBean> data, PuzzleInfo.PageInfoBean pageInfo) {
        if (pageInfo != null) {
            totalPages = pageInfo.getTotalPages();
            currentPage = pageInfo.getCurrentPage();
        }

        if (1 == currentPage) {
            puzzleList = data;
            itemCount = puzzleList.size();
        } else {
            puzzleList.addAll(data);
            itemCount = puzzleList.size();
        }
        // itemIndex is not changed here. On the first load it is 0. After a page fetch it points
        // at the first appended item.
        showPuzzle(itemIndex);
    }

    /**
     * Undoes the page step taken by Next and points the index at the last loaded item, so the next
     * tap asks for the same page again. For example, with 10 items and a failed page 2:
     * currentPage becomes 1 and itemIndex becomes 9. The next tap gives index 10, 10 is not less
     * than 10, and 1 < totalPages, so page 2 is requested again. With nothing loaded, nothing
     * changes.
     */
    private void restorePageState() {
        if (itemCount > 0) {
            --currentPage;
            itemIndex = itemCount - 1;
        }
    }

    private void clearTipText() {
        if (tipView != null) {
            tipView.setText("");
        }
    }

    /**
     * The views must exist before readIntentExtras writes the page title. puzzleType must be read
     * before loadPuzzles sends it.
     */
    private void initAll() {
        initViews();
        readIntentExtras();
        loadPuzzles();
        maybeLoadBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any exception here is ignored. puzzleType then stays null and is sent to the fetch as null.
     */
    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            puzzleType = intent.getStringExtra("tag_puzzle_type");
            pageName = intent.getStringExtra("tag_puzzle_page_name");
            if (!TextUtils.isEmpty(pageName)) {
                pageTitleView.setText(pageName);
            }
        } catch (Exception e) {
        }
    }

    private void initViews() {
        adContainer = findViewById(R.id.flContainer);
        closeButton = (ImageButton) findViewById(R.id.share_task_cancel_ivbtn);
        closeButton.setOnClickListener(clickListener);

        tipView = (TextView) findViewById(R.id.puzzle_tip);
        titleView = (TextView) findViewById(R.id.puzzle_title);
        contentView = (TextView) findViewById(R.id.puzzle_content);
        pageTitleView = (TextView) findViewById(R.id.puzzle_page_title);

        nextLayout = (ConstraintLayout) findViewById(R.id.puzzle_next);
        nextLayout.setOnClickListener(clickListener);
        copyLayout = (ConstraintLayout) findViewById(R.id.puzzle_copy);
        copyLayout.setOnClickListener(clickListener);
    }

    private void loadBannerAd() {
        AdApi.getInstance(context).loadAd("tools_banner", adCallback);
    }

    /**
     * Requests whatever currentPage holds. Next sets it before calling this method.
     */
    private void loadPuzzles() {
        loading = true;
        showLoadingTip();
        PuzzleApi.getInstance(context).fetchPuzzle(puzzleType, currentPage, puzzleCallback);
    }

    /**
     * index must be within 0 to itemCount - 1. The title goes to titleView, which Copy reads, and
     * the answer goes to contentView.
     */
    private void showPuzzle(int index) {

        if (titleView != null) {
            titleView.setText(puzzleList.get(index).getTitle());
        }
        if (contentView != null) {
            contentView.setText(puzzleList.get(index).getAnswer());
        }

    }

    private void showLoadingTip() {
        if (tipView != null) {
            tipView.setText("加载中......");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity, and the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
