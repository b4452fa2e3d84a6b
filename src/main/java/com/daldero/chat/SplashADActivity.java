/*
 * Runs the launch sequence as a chain of callbacks, each step calling the next. onCreate shows the
 * agreement popup on first install, checkPermission hands off to the phone-state explainer or
 * signs in when no session id is stored, loadConfig fetches and applies the config, showLaunchAd
 * shows the launch ad if its switch is on, and goToNextScreen picks the following activity. Each
 * network step continues on both success and failure, so a failed request only skips its own
 * effect. Every branch shown ends in finish(), either directly or through goToNextScreen.
 */
package com.daldero.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.api.UserApi;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.ConfigCallback;
import com.daldero.chat.callback.UserCallback;
import com.daldero.chat.databinding.ActivitySplashBinding;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.ConfigInfo;
import com.daldero.chat.entity.UserEntity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.PermissionRequestExpressDigAct;
import com.daldero.chat.ui.dialog.PopupUserAgreement;
import com.daldero.chat.ui.splash.SplashVip2Activity;
import com.daldero.chat.ui.splash.WelcomeActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ConfigApplier;
import com.daldero.chat.utils.adutils.AdManager;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;
import com.lxj.xpopup.XPopup;

/**
 * Launcher: privacy popup on first install, phone-state explainer once, guest sign-in, config,
 * launch ad, then the guide pages, the VIP guide or the main screen.
 */
public class SplashADActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored value of 0 makes the agreement popup gate the whole flow. Confirm continues to
        // checkPermission, and cancel closes the splash without any further step.
        if (ChatPreferences.getInstance().getIsFirstInstall(this) == 0) {
            new XPopup.Builder(this).asCustom(new PopupUserAgreement(this, new PopupUserAgreement.Callback() {
                @Override
                public void onConfirm() {
                    checkPermission();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            })).show();
        } else {
            checkPermission();
        }
    }

    /**
     * This is a three-way split. If the explainer has not been shown,
     * PermissionRequestExpressDigAct takes over and the splash ends here. If no session id is
     * stored, a token login runs first. Otherwise the flow goes straight to the config request.
     */
    private void checkPermission() {
        // 0 means the explainer has not been shown yet; it stores the decline time or -1.
        if (ChatPreferences.getInstance().getPermission(this) == 0) {
            startActivity(new Intent(this, PermissionRequestExpressDigAct.class));
            finish();
        } else if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(this))) {
            // Both callbacks go on to loadConfig and the result is not read here, so a failed
            // sign-in still reaches the config request and the launch ad.
            UserApi.getInstance(this).loginByToken(new UserCallback() {
                @Override
                public void onUserLoaded(UserEntity result) {
                    loadConfig();
                }

                @Override
                public void onFailure(String msg) {
                    loadConfig();
                }
            });
        } else {
            loadConfig();
        }
    }

    /**
     * applyConfig runs before showLaunchAd, so whatever it stores is in place before the ad switch
     * and the preferences in goToNextScreen are read. On failure nothing is applied, and the flow
     * continues with the values already stored.
     */
    private void loadConfig() {
        PayConfigApi.getInstance(this).getConfig(new ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigInfo configInfo) {
                ConfigApplier.getInstance().applyConfig(configInfo, SplashADActivity.this);
                showLaunchAd();
            }

            @Override
            public void onFailure(String message) {
                showLaunchAd();
            }
        });
    }

    private void showLaunchAd() {
        // When the "launch" slot is switched off, both the slot request and the ad SDK are
        // skipped.
        if (!AdManager.instance.isAdEnabled("launch")) {
            goToNextScreen();
            return;
        }
        // This works in two stages: AdApi fetches the slot description, then AdManagerHolder
        // renders adInfo.getData() into splashPicContainer.
        AdApi.getInstance(this).loadAd("launch", new AdInfoCallback() {
            @Override
            public void onAdLoaded(ADInfo adInfo) {
                // Only onFail and onClose advance the flow. Any other AdCallbacks event leaves the
                // splash on screen until one of those two arrives.
                new AdManagerHolder().loadAdAndShow(adInfo.getData(), binding.splashPicContainer, new AdCallbacks() {
                    @Override
                    public void onFail(int adLogid, String msg, int code) {
                        super.onFail(adLogid, msg, code);
                        goToNextScreen();
                    }

                    @Override
                    public void onClose() {
                        super.onClose();
                        goToNextScreen();
                    }
                });
            }

            // A closed or failed slot request also advances, so the splash does not wait on a
            // request that showed nothing.
            @Override
            public void onAdClosed() {
                goToNextScreen();
            }

            @Override
            public void onFailure(String message) {
                goToNextScreen();
            }
        });
    }

    /** Guide pages until they are seen, then the rule of WelcomeActivity.goToNextScreen. */
    private void goToNextScreen() {
        // Order matters here: unseen guide pages win over the VIP guide. For example, with
        // welcomeSplash false, the pay guide on, isShowVip 1 and vipIsValid 0, the next screen is
        // SplashVip2Activity. With vipIsValid 1 it is MainActivity instead.
        ChatPreferences prefs = ChatPreferences.getInstance();
        if (prefs.getWelcomeSplash(this)) {
            startActivity(new Intent(this, WelcomeActivity.class));
        } else if (prefs.getIsShowPayGuide(this) && prefs.getIsShowVip(this) == 1 && prefs.getVipIsValid(this) != 1) {
            startActivity(new Intent(this, SplashVip2Activity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // finish() removes the splash from the back stack, so Back on the next screen does not
        // return to it.
        finish();
    }
}
