/*
 * Entry screen for the rainbow tool. The back icon closes it. The start button opens
 * RainbowCreateDigAct only after several checks. First, a user with no session goes to login.
 * Then, when VIP display is on, a guest user or one whose unlock flag is set goes straight in.
 * Anyone else goes to the ad-unlock flow if the "tools_unlock" ad is enabled, and to VipActivity
 * if not.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.daldero.chat.R;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.adutils.AdManager;

public class RainBowActivity extends AppCompatActivity implements View.OnClickListener {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rainbow);
        context = this;
        EventTracker.getInstance().trackEvent(context, "toolsPage_praise");
        init();
    }

    private void init() {
        setClickListeners();
    }

    private void setClickListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rainbow_start_study).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rainbow_start_study:
                // An empty or null session id means the user is not logged in. A toast is shown,
                // the login screen opens, and nothing else happens.
                String session_id = ChatPreferences.getInstance().getSessionId(context);
                if (TextUtils.isEmpty(session_id)) {
                    DialogUtils.getInstance().showToast(context, "请先登录！");
                    NavigationHelper.getInstance().openLoginV2(context, 0);
                    return;
                }
                // Only the value 1 turns on the VIP gating. Any other value opens the result
                // screen directly.
                int isShowVip = ChatPreferences.getInstance().getIsShowVip(context);
                if (1 == isShowVip) {
                    VipManager.getInstance(context).fetchConfig();
                    // Guest users skip the unlock check.
                    if (VipManager.getInstance(context).isGuestUser()) {
                        NavigationHelper.getInstance().openActivity(context, RainbowCreateDigAct.class);
                    } else {
                        // A stored value of 1 means the tool is already unlocked.
                        if (1 == ChatPreferences.getInstance().getToolTypeRainbow(context)) {
                            // 已经解锁了该功能
                            NavigationHelper.getInstance().openActivity(context, RainbowCreateDigAct.class);

                        } else {
                            // 看广告解锁功能
                            if (AdManager.instance.isAdEnabled("tools_unlock")) {
                                // The "tool_type_rainbow" key names the feature that the ad-unlock
                                // screen unlocks.
                                NavigationHelper.getInstance().openVipUnlockByAd(context, "tool_type_rainbow");
                            } else {
                                // 没有VIP功能，进入VIP开通页面
                                NavigationHelper.getInstance().openActivity(context, VipActivity.class);
                            }
                        }
                    }
                } else {
                    NavigationHelper.getInstance().openActivity(context, RainbowCreateDigAct.class);
                }

                break;
        }
    }
}
