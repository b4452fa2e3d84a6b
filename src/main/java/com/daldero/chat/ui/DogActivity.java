/*
 * Entry screen for a tool. On create it logs an analytics event. Its start button passes through
 * login and VIP checks and opens the login screen, DogCreateDigAct, an ad unlock or VipActivity.
 * The back icon finishes the activity.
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

public class DogActivity extends AppCompatActivity implements View.OnClickListener {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dog);

        context = this;

        EventTracker.getInstance().trackEvent(context, "toolsPage_chasing");

        init();
    }

    private void init() {
        bindClicks();
    }

    private void bindClicks() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.dog_start_study).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        // Routing example: logged in, isShowVip 1, not a guest, toolTypeDog not 1, and the
        // "tools_unlock" ad disabled leads to VipActivity.
        if (vId == R.id.dog_start_study) {
            String sessionId = ChatPreferences.getInstance().getSessionId(context);
            // An empty session id counts as logged out, so a toast is shown and the login screen
            // opens.
            if (TextUtils.isEmpty(sessionId)) {
                DialogUtils.getInstance().showToast(context, "请先登录！");
                NavigationHelper.getInstance().openLoginV2(context, 0);
            } else {
                int isShowVip = ChatPreferences.getInstance().getIsShowVip(context);
                // Only an isShowVip value of 1 enters the VIP checks; any other value skips them.
                if (1 == isShowVip) {                                   //VIP流程
                    // fetchConfig is called on the shared VipManager before the guest status is
                    // read.
                    VipManager.getInstance(context).fetchConfig();

                    boolean isGuest = VipManager.getInstance(context).isGuestUser();
                    // Guest users go straight to the create screen.
                    if (isGuest) {
                        NavigationHelper.getInstance().openActivity(context, DogCreateDigAct.class);
                    } else {
                        int toolTypeDog = ChatPreferences.getInstance().getToolTypeDog(context);
                        // toolTypeDog equal to 1 opens the create screen. Otherwise the user is
                        // sent to an ad unlock when "tools_unlock" ads are enabled, and to the VIP
                        // screen when they are not.
                        if (1 == toolTypeDog) {
                            NavigationHelper.getInstance().openActivity(context, DogCreateDigAct.class);
                        } else {
                            if (AdManager.instance.isAdEnabled("tools_unlock")) {
                                NavigationHelper.getInstance().openVipUnlockByAd(context, "tool_type_dog");
                            } else {
                                NavigationHelper.getInstance().openActivity(context, VipActivity.class);
                            }
                        }
                    }
                } else {                                                //非VIP流程
                    // With VIP checks off, any logged-in user opens the create screen directly.
                    NavigationHelper.getInstance().openActivity(context, DogCreateDigAct.class);
                }
            }
        } else if (vId == R.id.iv_back) {
            finish();

        }
    }
}
