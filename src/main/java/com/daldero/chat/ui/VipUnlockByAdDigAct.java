/*
 * Lets a user unlock one tool, named by the "tools_type" extra, by watching rewarded ads, or go to
 * the VIP purchase flow instead. onCreate reads the extra, wires the views and requests pay
 * config, whose ad-count field replaces the default requirement of one ad. Each unlock tap checks
 * the network and the "tools_unlock" ad switch, fetches ad data and plays it. Every closed ad
 * increments watchedCount, and reaching requiredCount stores the tool's unlocked flag, logs an
 * event and shows a congratulations dialog that finishes the activity.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldero.chat.R;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.ConfigCallback;
import com.daldero.chat.callback.EmptyCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.ConfigInfo;
import com.daldero.chat.ui.dialog.MainDialog;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.adutils.AdManager;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VipUnlockByAdDigAct extends Activity {
    private Context context;
    private String toolType;  //功能类型
    /**
     * Held only in memory, so finishing or recreating the activity starts again from zero; a
     * partial count is why the close button asks for confirmation.
     */
    private int watchedCount = 0;            //用户已经观看的广告数量
    /**
     * Stays 1 unless onConfigLoaded supplies a non-empty value, and the "/N" label is redrawn when
     * it changes.
     */
    private int requiredCount = 1;           //激励广告需要的观看次数

    private ImageButton closeButton;
    private Button createButton;
    private Button unlockByAdButton;
    private TextView totalCountText;
    private TextView toolTypeText;
    private TextView progressText;
    private AlertDialog loadingDialog; //加载中的dialog
    private FrameLayout progressContainer;


    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //设置dialog提示内容
        builder.setMessage("loading...");
        //创建dialog
        loadingDialog = builder.create();
        //点击屏幕以及按返回键不能取消dialog
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        //显示dialog
        loadingDialog.show();
    }

    private void showProgressContainer() {
        if (progressContainer != null && View.GONE == progressContainer.getVisibility())
            progressContainer.setVisibility(View.VISIBLE);
    }

    private void updateProgress(int progress) {
        if (progressText == null) return;
        // Shows the raw count, e.g. "2" beside a "/3" total label.
        progressText.setText("" + progress);

        // Unlock fires on the exact watch that makes the count equal requiredCount. With 3
        // required, the third closed ad calls onAdUnlocked and the first two only update the text.
        if (requiredCount == progress) {
            onAdUnlocked();
        }
    }

    private void unlockTool() {
        if (TextUtils.isEmpty(toolType)) return;
        // Each known tool type sets its own stored flag to 1 and logs a matching event. An unknown
        // or empty type unlocks nothing, but onAdUnlocked still shows the congratulations dialog.
        if ("tool_type_poems".equals(toolType)) {
            ChatPreferences.getInstance().setToolTypePoems(context, 1);
            reportEvent("poem_unlock");
        } else if ("tool_type_jokes".equals(toolType)) {
            ChatPreferences.getInstance().setToolTypeJokes(context, 1);
            reportEvent("joke_unlock");
        } else if ("tool_type_constellation".equals(toolType)) {
            ChatPreferences.getInstance().setToolTypeConstellation(context, 1);
            reportEvent("constellation_unlock");
        } else if ("tool_type_puzzle".equals(toolType)) {
            ChatPreferences.getInstance().setToolTypePuzzle(context, 1);
            reportEvent("puzzle_unlock");
        } else if ("tool_type_explain".equals(toolType)) {
            ChatPreferences.getInstance().setToolTypeExplain(context, 1);
            reportEvent("");
        } else if ("tool_type_dog".equals(toolType)) {
            ChatPreferences.getInstance().setToolTypeDog(context, 1);
            reportEvent("chasing_unlock");
        } else if ("tool_type_rainbow".equals(toolType)) {
            ChatPreferences.getInstance().setToolTypeRainbow(context, 1);
            reportEvent("praise_unlock");
        }
    }

    //事件统计
    private void reportEvent(String tag) {
        EventTracker.getInstance().trackEvent(context, tag);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_task_cancel_ivbtn:
                    // Confirms only when some but not all ads are watched. With 3 required, 0 or 3
                    // watched closes at once, while 1 or 2 opens the exit dialog.
                    if (watchedCount > 0 && watchedCount < requiredCount)
                        showExitDialog();
                    else
                        finish();
                    break;
                case R.id.vip_create:
                    // Without a session id the user goes to login, passing 8, instead of the VIP
                    // page.
                    if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context)))
                        NavigationHelper.getInstance().openLoginV2(context, 8);
                    else {
                        NavigationHelper.getInstance().openVip(context, "toolsPage_vip");
                        // Registered with VipActivity so that when the VIP page reports it is
                        // closing, this screen finishes too.
                        VipActivity.setCloseListener(new EmptyCallback() {
                            @Override
                            public void onComplete() {
                                finish();
                            }
                        });
                    }
                    break;
                case R.id.vip_unlock_by_ad:
                    // Taps after the requirement is met are ignored. Otherwise the progress
                    // container is shown until loadAd or its callback hides it.
                    if (watchedCount < requiredCount) {
                        showProgressContainer();
                        loadAd();
                    }
                    break;
            }
        }
    };

    private void noop() {
    }

    ConfigCallback configListener = new ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigInfo configInfo) {
            hideProgressContainer();
            // A null config or an empty ad-count field keeps the current requiredCount.
            if (configInfo == null) return;
            String adNumToUnLock = configInfo.getData().getAdForUnlockVip();
            if (TextUtils.isEmpty(adNumToUnLock)) return;
            // The field is a string parsed as a base-10 int, e.g. "3" gives requiredCount 3 and
            // the label "/3".
            requiredCount = Integer.parseInt(adNumToUnLock);
            if (totalCountText != null)
                totalCountText.setText("/" + requiredCount);

        }

        @Override
        public void onFailure(String error) {
        }
    };

    private void registerConfigListener() {
        PayConfigApi.getInstance(context).getConfig(configListener);
    }

    private void hideProgressContainer() {
        if (progressContainer != null && View.VISIBLE == progressContainer.getVisibility())
            progressContainer.setVisibility(View.GONE);
    }

    AdInfoCallback adListener = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo adInfo) {
            // The progress container is hidden whether the ad data loaded, came back null or
            // failed.
            hideProgressContainer();
            if (adInfo == null) return;
            showAd(adInfo); // 处理广告数据
        }

        @Override
        public void onFailure(String error) {
            hideProgressContainer();
        }

        @Override
        public void onAdClosed() {
            // Reports no ad and stops the unlock button from responding to further taps.
            DialogUtils.getInstance().showNoAdToast(VipUnlockByAdDigAct.this);
            unlockByAdButton.setClickable(false);
        }
    };

    private void loadAd() {
        // 无网络时不加载
        if (-1 == NetworkMonitor.getInstance().getNetworkType(context)) {
            hideProgressContainer();
            return;
        }
        // The "tools_unlock" placement switch must be on; the same key names the ad requested
        // below.
        if (!AdManager.instance.isAdEnabled("tools_unlock")) {
            hideProgressContainer();
            return;
        }
        //此处逻辑为广告开关打开的前提处理的代码
        AdApi.getInstance(context).loadAd("tools_unlock", adListener);

    }

    // 展示广告
    private void showAd(ADInfo adInfo) {
        List<ADInfo.DataBean> ad = adInfo.getData();
        // An empty ad list shows a popup and adds nothing to progress.
        if (ad.size() == 0) {
            DialogUtils.getInstance().showInfoPopup(context, "暂无广告");
            return;
        }
        AdManagerHolder holder = new AdManagerHolder();
        holder.loadAdAndShow(ad, new AdCallbacks() {

            @Override
            public void onAdShow(int posId) {
                super.onAdShow(posId);
            }

            @Override
            public void onClick(int posId) {
                super.onClick(posId);

            }

            @Override
            public void onClose() {
                super.onClose();
                DialogUtils.getInstance().showVideoFinishToast(VipUnlockByAdDigAct.this);
                // Only a closed ad counts towards progress; a failed one shows a toast and leaves
                // watchedCount unchanged.
                watchedCount++;
                updateProgress(watchedCount);
            }

            @Override
            public void onFail(int eCode, @NotNull String msg, int posId) {
                super.onFail(eCode, msg, posId);
                DialogUtils.getInstance().showNoAdToast(VipUnlockByAdDigAct.this);
            }
        });

    }

    private void initData() {
        // toolType is read before initViews, which shows its label, and the views exist before the
        // config reply updates the total label.
        loadToolType();
        initViews();
        registerConfigListener();
    }

    private void loadToolType() {
        try {
            Intent intent = getIntent();
            toolType = intent.getStringExtra("tools_type");
        } catch (Exception e) {
        }
    }

    private void initViews() {
        progressContainer = (FrameLayout) findViewById(R.id.activity_vip_unlock_progress_fl);
        totalCountText = (TextView) findViewById(R.id.total_count_need_play_txt);
        // Shows the default "/1" until config arrives.
        totalCountText.setText("/" + requiredCount);
        toolTypeText = (TextView) findViewById(R.id.unlock_tool_type_tv);
        setToolTypeText(toolType);
        progressText = (TextView) findViewById(R.id.progress_tv);
        closeButton = (ImageButton) findViewById(R.id.share_task_cancel_ivbtn);
        createButton = (Button) findViewById(R.id.vip_create);
        unlockByAdButton = (Button) findViewById(R.id.vip_unlock_by_ad);
        closeButton.setOnClickListener(clickListener);
        createButton.setOnClickListener(clickListener);
        unlockByAdButton.setOnClickListener(clickListener);
    }


    private void setToolTypeText(String toolType) {
        // Uses the same keys as unlockTool; an unknown type leaves the label as laid out.
        if (toolTypeText == null || TextUtils.isEmpty(toolType)) return;
        if ("tool_type_poems".equals(toolType))
            toolTypeText.setText(this.getText(R.string.tool_poem));
        else if ("tool_type_jokes".equals(toolType))
            toolTypeText.setText(this.getText(R.string.tool_joke));
        else if ("tool_type_constellation".equals(toolType))
            toolTypeText.setText(this.getText(R.string.tool_constellation));
        else if ("tool_type_puzzle".equals(toolType))
            toolTypeText.setText(this.getText(R.string.tool_puzzle));
        else if ("tool_type_explain".equals(toolType))
            toolTypeText.setText(this.getText(R.string.tool_explain));
        else if ("tool_type_dog".equals(toolType))
            toolTypeText.setText(this.getText(R.string.tool_dog));
        else if ("tool_type_rainbow".equals(toolType))
            toolTypeText.setText(this.getText(R.string.tool_rainbow));
    }

    private void onAdUnlocked() {
        // The flag is written before the dialog appears, so the unlock holds even if the user
        // never dismisses it.
        unlockTool();
        DialogUtils.getInstance().showUnlockCongratsDialog(context, new EmptyCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    MainDialog exitDialog = null;

    private void showExitDialog() {
        // Created once and reused; its texts and listeners are set again on every showing.
        if (exitDialog == null)
            exitDialog = new MainDialog(context);
        exitDialog.setTitleText("温馨提示");
        exitDialog.setMessage("确定要退出吗？当前进度不会保存");
        exitDialog.setYesButton("确定", new MainDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                // Confirming dismisses the dialog first and then finishes, dropping the watched
                // progress.
                exitDialog.dismiss();
                new EmptyCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }.onComplete();
            }
        });
        exitDialog.setNoButton("取消", new MainDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                exitDialog.dismiss();

            }
        });
        exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tools_unlock_by_ad);
        context = this;
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes at once and skips the exit confirmation that the close button shows during
        // partial progress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
