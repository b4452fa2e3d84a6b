/*
 * Drives the settings and profile tab: it shows the user's name, guest state, VIP block, an
 * optional ad, filing info and a support contact, and routes taps on each row to login, VIP,
 * feedback, share or other screens. Setup runs only once three flags agree: onCreateView sets
 * viewCreated, setUserVisibleHint sets userVisible, and destroyed must be false. Whichever of the
 * two calls comes last triggers initViews. Stored values in ChatPreferences are the source for
 * most of what is shown; the config and ad callbacks fill in the rest when they return. Sticky
 * events with codes 0 to 3 re-render parts of the screen after login, logout or config changes.
 */
package com.daldero.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.daldero.chat.R;
import com.daldero.chat.base.BaseFragment;
import com.daldero.chat.api.AdApi;
import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.api.UserApi;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.ConfigCallback;
import com.daldero.chat.callback.UserCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.ConfigInfo;
import com.daldero.chat.entity.UserEntity;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.SettingOtherActivity;
import com.daldero.chat.ui.UserGuideActivity;
import com.daldero.chat.ui.UserInfoActivity;
import com.daldero.chat.ui.statement.UserStatementActivity;
import com.daldero.chat.utils.ClipboardHelper;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.ConfigApplier;
import com.daldero.chat.utils.DateUtils;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.ImageLoader;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.RequestParams;
import com.daldero.chat.utils.ShareHelper;
import com.daldero.chat.utils.StyledTextUtils;
import com.daldero.chat.utils.UrlRouter;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.melretia.onlinelibrary.net.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment {
    /**
     * Set on every setUserVisibleHint call; initIfReady only builds the screen when this is true.
     */
    public boolean userVisible = false;
    /**
     * Set once when the layout is first inflated, so a visibility hint that arrives before
     * onCreateView does not touch unbound views.
     */
    public boolean viewCreated = false;
    public boolean destroyed = false;
    /**
     * Captured from getContext() in setUserVisibleHint, so it stays null until the first hint
     * arrives; registerConfigListener returns early while it is null.
     */
    private Context context;
    /**
     * Replaced by whatever list bindAd last received; rotateAd walks it through adIndex.
     */
    private List<ADInfo.DataBean> adList = new ArrayList<>();
    /**
     * Cursor into adList; rotateAd advances it and wraps it back to 0.
     */
    private int adIndex = 0;
    /**
     * Passed together with adTitle and adClickUrl to UrlRouter when the ad row is tapped.
     */
    private int adIsWebview;
    /** 广告标题 */
    private String adTitle;
    /** 广告链接地址 */
    private String adClickUrl;
    /** 广告图片地址 */
    private String adImageUrl;
    /**
     * Inflated once and returned again on later onCreateView calls, so all findViewById lookups
     * hit the same view tree.
     */
    private View rootView = null;
    private TextView customContactText;
    private LinearLayout shareLayout;
    private LinearLayout statementLayout;
    private LinearLayout contactLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout feedbackOnlineLayout;
    private LinearLayout centerLayout;
    private LinearLayout userSettingLayout;
    private LinearLayout adLayout;
    private ImageView avatarImageView;
    private ImageView adImageView;
    private TextView adTitleView;
    private TextView nickNameText;
    private TextView introduceText;
    private TextView telText;
    private LinearLayout vipLayout;
    private LinearLayout guidesLayout;
    private LinearLayout vipTrueLayout;
    private LinearLayout vipFalseLayout;
    private LinearLayout filingVersionLayout;
    private TextView vipDurationText;
    private TextView vipValidText;
    private Button vipRenewButton;
    private Button vipCreateButton;
    private TextView filingNameText;
    private TextView filingNumberText;
    private ImageView vipBannerView;
    private RelativeLayout msgRewardLayout;
    private TextView msgRewardText;
    /**
     * Raised by the two feedback rows so that onResume re-sends the signed request headers once
     * after returning from those screens.
     */
    private boolean needRefresh = false;

    public SettingFragment() {
    }

    /**
     * Installs signed request parameters as default headers on the shared HttpManager instance; it
     * is called after the config request and again in onResume when needRefresh is set.
     */
    private void loadUserInfo() {
        HttpManager.getInstance().addHttpHeaders(RequestParams.getSignedParams(getActivity(), null));
    }


    /**
     * Order matters. bindBaseViews finds vipLayout, which updateVipVisibility (called from
     * bindVipViews) needs or it returns early. setClickListeners needs the views from both bind
     * methods, and updateUserState writes into the text views found here. This runs each time the
     * tab becomes visible after the view exists, so the ad and config are requested again on every
     * show.
     */
    private void initViews() {
        bindBaseViews();
        bindVipViews(rootView);
        setClickListeners();
        updateUserState();
        registerAdCallback();
        loadConfig();
    }

    private void loadConfig() {
        registerConfigListener();
    }

    private void bindVipViews(View view) {
        vipTrueLayout = view.findViewById(R.id.fragment_setting_vip_true_ll);
        vipFalseLayout = view.findViewById(R.id.fragment_setting_vip_false_ll);
        vipDurationText = view.findViewById(R.id.fragment_setting_vip_duration_txt);
        vipValidText = view.findViewById(R.id.fragment_setting_vip_valid_txt);
        vipRenewButton = view.findViewById(R.id.fragment_setting_vip_renew_btn);
        vipCreateButton = rootView.findViewById(R.id.fragment_setting_vip_create_btn);
        vipBannerView = rootView.findViewById(R.id.fragment_setting_vip_banner);

        // Decides whether the whole VIP block is shown before listeners are attached; the member
        // or non-member sub-layout is chosen later by updateVipState.
        updateVipVisibility();
        vipBannerView.setOnClickListener(itemClickListener);
        vipRenewButton.setOnClickListener(itemClickListener);
        vipCreateButton.setOnClickListener(itemClickListener);
        vipTrueLayout.setOnClickListener(itemClickListener);
        vipFalseLayout.setOnClickListener(itemClickListener);
    }

    private void bindBaseViews() {
        // The click handler reads adTitle, adClickUrl and adIsWebview at tap time. Before any ad
        // passes bindAd's checks, these are still null and 0.
        adLayout = rootView.findViewById(R.id.fragment_setting_ad_ll);
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.logWarn("url----->randomAdLLayout点击事件了----mAdDesc" + adTitle + "|mAdClickUrl=" + adClickUrl + "|isWebview=" + adIsWebview);
                UrlRouter.getInstance(context).handleUrl(adTitle, adClickUrl, adIsWebview);
            }
        });
        adImageView = rootView.findViewById(R.id.ad_iv);
        adTitleView = rootView.findViewById(R.id.ad_title);

        userSettingLayout = rootView.findViewById(R.id.fragment_setting_user_setting_rl);
        feedbackLayout = rootView.findViewById(R.id.fragment_setting_feedback_ll);
        feedbackOnlineLayout = rootView.findViewById(R.id.fragment_setting_feedback_online_ll);
        msgRewardLayout = rootView.findViewById(R.id.rl_msg_reward);
        msgRewardText = rootView.findViewById(R.id.tv_msg_reward);
        // The reward row starts hidden with no running animation each time the views are bound.
        msgRewardLayout.setVisibility(View.INVISIBLE);
        msgRewardLayout.clearAnimation();
        guidesLayout = rootView.findViewById(R.id.fragment_setting_guides_ll);
        // The guides entry is only made visible when the stored flag is set.
        if (ChatPreferences.getInstance().getIsShowGuide(context)) {
            guidesLayout.setVisibility(View.VISIBLE);
        }
        shareLayout = rootView.findViewById(R.id.fragment_setting_share_ll);
        statementLayout = rootView.findViewById(R.id.fragment_setting_statement_ll);
        contactLayout = rootView.findViewById(R.id.fragment_setting_contact_ll);
        centerLayout = rootView.findViewById(R.id.fragment_setting_center_ll);
        nickNameText = rootView.findViewById(R.id.fragment_setting_nick_name_tv);
        avatarImageView = rootView.findViewById(R.id.fragment_setting_avatar_iv);
        introduceText = rootView.findViewById(R.id.fragment_setting_introduce_tv);
        telText = rootView.findViewById(R.id.fragment_setting_tel_tv);
        vipLayout = rootView.findViewById(R.id.fragment_vip_setting_vip_llayout);
        vipDurationText = rootView.findViewById(R.id.fragment_setting_vip_duration_txt);
        filingVersionLayout = rootView.findViewById(R.id.ll_filing_version);
        filingNameText = rootView.findViewById(R.id.tv_filing_name);
        filingNumberText = rootView.findViewById(R.id.tv_filing_number);
    }

    private void updateUserState() {
        // Treated as signed out when the guest flag is set or no session id is stored. A guest who
        // has a session shows the stored id in the intro line; with no session the intro is
        // blanked.
        if (ChatPreferences.getInstance().getIsGuest(context) || TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
            nickNameText.setText(getString(R.string.setting_login_or_register));
            if (!TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                introduceText.setText("游客ID:" + ChatPreferences.getInstance().getId(context));
            } else {
                introduceText.setText("");
            }
            updateVipState();
        } else {
            // Signed-in path: the phone line, then name, intro and avatar, then the VIP block.
            updateProfileTel();
            updateProfile();
            updateVipState();
        }

    }

    /**
     * A stored show-VIP value of 0 hides the block; any other value shows it. This returns before
     * binding if vipLayout is not found yet.
     */
    private void updateVipVisibility() {
        if (vipLayout == null) {
            return;
        }
        if (ChatPreferences.getInstance().getIsShowVip(context) == 0) {
            vipLayout.setVisibility(View.GONE);
        } else {
            vipLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * vip状态
     */
    private void updateVipState() {
        // Both values are read before the show-VIP check, but they are only used when the block is
        // enabled. When it is disabled, the layouts keep whatever state they had.
        String vipDuration = ChatPreferences.getInstance().getVipTime(context);
        int vipIsValid = ChatPreferences.getInstance().getVipIsValid(context);
        if (ChatPreferences.getInstance().getIsShowVip(context) == 0) {
            return;
        }
        // An empty stored VIP time means no membership: the non-member layout is shown and the
        // validity line is cleared. Any non-empty time shows the member layout and hands off to
        // updateVipDuration.
        if (TextUtils.isEmpty(vipDuration)) {
            if (vipFalseLayout != null) {
                vipFalseLayout.setVisibility(View.VISIBLE);
            }
            if (vipTrueLayout != null) {
                vipTrueLayout.setVisibility(View.GONE);
            }
            if (vipDurationText != null) {
                vipDurationText.setText(getText(R.string.vip_duration) + vipDuration);
            }
            if (vipValidText != null) {
                vipValidText.setText("");
            }
        } else {
            if (vipFalseLayout != null) {
                vipFalseLayout.setVisibility(View.GONE);
            }
            if (vipTrueLayout != null) {
                vipTrueLayout.setVisibility(View.VISIBLE);
            }
            updateVipDuration(vipDuration, vipIsValid);
        }
    }

    private void registerAdCallback() {
        // Ads are requested only when the stored ad flag is exactly 1 and NetworkMonitor reports a
        // type other than -1. The "my_function" key selects which ad slot is loaded.
        if (1 == ChatPreferences.getInstance().getIsShowAd(context)) {
            NetworkMonitor monitor = NetworkMonitor.getInstance();
            int networkType = monitor.getNetworkType(context);
            if (-1 == networkType) {
                return;
            }
            AdApi.getInstance(context).loadAd("my_function", adCallback);
        }
    }

    AdInfoCallback adCallback = new AdInfoCallback() {
        @Override
        public void onAdLoaded(ADInfo adInfo) {
            // A null response or an empty data list is ignored, leaving the ad row and adList as
            // they were.
            if (adInfo == null) {
                return;
            }
            List<ADInfo.DataBean> dataBeans = adInfo.getData();
            DebugLog.logWarn("dataBean.size()=" + dataBeans.size());
            if (dataBeans.size() == 0) {
                return;
            }

            // The ad flag is checked again at response time, so a flag turned off meanwhile keeps
            // the row hidden while bindAd still stores the list.
            if (1 == ChatPreferences.getInstance().getIsShowAd(context)) {
                adLayout.setVisibility(View.VISIBLE);
            }
            DebugLog.logWarn("abc-----randomAdCallBack");
            // Renders the entry at the current adIndex from this new list; rotateAd moves on from
            // that index next time.
            bindAd(dataBeans);
        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onFailure(String responseString) {

        }
    };

    private void setClickListeners() {
        userSettingLayout.setOnClickListener(itemClickListener);
        feedbackLayout.setOnClickListener(itemClickListener);
        feedbackOnlineLayout.setOnClickListener(itemClickListener);
        guidesLayout.setOnClickListener(itemClickListener);
        shareLayout.setOnClickListener(itemClickListener);
        statementLayout.setOnClickListener(itemClickListener);
        contactLayout.setOnClickListener(itemClickListener);
        centerLayout.setOnClickListener(itemClickListener);
        vipBannerView.setOnClickListener(itemClickListener);
        vipFalseLayout.setOnClickListener(itemClickListener);
        vipCreateButton.setOnClickListener(itemClickListener);
        vipTrueLayout.setOnClickListener(itemClickListener);
        vipRenewButton.setOnClickListener(itemClickListener);
    }

    /**
     * Only the feedback rows raise this flag; onResume clears it.
     */
    private void setNeedRefresh(boolean updated) {
        this.needRefresh = updated;
    }

    /**
     * Requires a created view that is not destroyed and a visible tab. Called from both
     * onCreateView and setUserVisibleHint, so setup happens on whichever comes second, and again
     * on each later show.
     */
    private void initIfReady() {
        if (!viewCreated || destroyed) {
            return;
        }
        if (!userVisible) {
            return;
        }
        initViews();
    }

    /**
     * 切换到下一条广告
     */
    private void rotateAd() {

        // Wraps at the end. With 3 ads and adIndex 2, the check 2 >= 2 resets it to 0; with
        // adIndex 0 it becomes 1. An empty list keeps it at 0, and bindAd then returns without
        // rendering.
        if (1 == ChatPreferences.getInstance().getIsShowAd(context)) {
            if (adList.size() == 0) {
                adIndex = 0;
            } else {
                if (adIndex >= adList.size() - 1) {
                    adIndex = 0;
                } else {
                    adIndex = adIndex + 1;
                }
            }
            DebugLog.logWarn("abc-----updateRandomAd()");
            // Re-renders from the stored list without a network request. This also runs on hide
            // events, because setUserVisibleHint calls it for both values.
            bindAd(adList);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each entry that needs a session opens login with its own source code (0, 2, 11, 7).
            // The user-settings row opens the profile screen for a signed-in non-guest user.
            switch (v.getId()) {
                // Guests and users without a session both go to login with source 0; only a
                // non-guest with a session opens the profile screen.
                case R.id.fragment_setting_user_setting_rl:
                    if (ChatPreferences.getInstance().getIsGuest(context)) {
                        NavigationHelper.getInstance().openLoginV2(context, 0);
                    } else if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                        NavigationHelper.getInstance().openLoginV2(context, 0);
                    } else {
                        NavigationHelper.getInstance().openActivity(context, UserInfoActivity.class);
                    }
                    break;
                case R.id.fragment_setting_feedback_ll:
                    // Set before the session check, so the headers are refreshed on resume whether
                    // the user went to login (source 2) or to the feedback chat.
                    setNeedRefresh(true);
                    if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                        NavigationHelper.getInstance().openLoginV2(context, 2);
                    } else {
                        NavigationHelper.getInstance().openFeedChat(getActivity());
                    }


                    break;
                case R.id.fragment_setting_feedback_online_ll:
                    // Same pattern as the feedback row, but login uses source 11 and a signed-in
                    // user goes to the message chat.
                    setNeedRefresh(true);
                    if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                        NavigationHelper.getInstance().openLoginV2(context, 11);
                    } else {
                        NavigationHelper.getInstance().openMessageChat(getActivity());
                    }

                    break;
                case R.id.fragment_setting_guides_ll:
                    NavigationHelper.getInstance().openActivity(context, UserGuideActivity.class);
                    break;
                case R.id.fragment_setting_share_ll:
                    // The share text comes from a string resource; ShareHelper is built from the
                    // hosting activity.
                    ShareHelper.getInstance(getActivity()).share(context.getResources().getString(R.string.share_comment));
                    break;
                case R.id.fragment_setting_statement_ll:
                    // Started directly with FLAG_ACTIVITY_NEW_TASK rather than through
                    // NavigationHelper.
                    startActivity(new Intent(context, UserStatementActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case R.id.fragment_setting_contact_ll:
                    // Copies the support contact shown on screen, whose text applyConfig sets from
                    // the config.
                    copyCustomContact();
                    break;
                case R.id.fragment_setting_center_ll:
                    NavigationHelper.getInstance().openActivity(context, SettingOtherActivity.class);
                    break;
                // Member entries (renew button and member layout) log one event and open the VIP
                // page without checking for a session.
                case R.id.fragment_setting_vip_renew_btn:
                case R.id.fragment_setting_vip_true_ll:
                    EventTracker.getInstance().trackEvent(context, "vipInfoButton");
                    NavigationHelper.getInstance().openVip(context, "personal_vip");
                    break;
                // Non-member entries log two events and require a session; without one they open
                // login with source 7.
                case R.id.fragment_setting_vip_create_btn:
                case R.id.fragment_setting_vip_banner:
                case R.id.fragment_setting_vip_false_ll:
                    EventTracker.getInstance().trackEvent(context, "vipInfoButton");
                    EventTracker.getInstance().trackEvent(context, "personal_vip");
                    if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                        NavigationHelper.getInstance().openLoginV2(context, 7);
                    } else {
                        NavigationHelper.getInstance().openVip(context, "personal_vip");
                    }
                    break;
            }
        }
    };

    /**
     * Mirrors updateVipState but reads the VIP time and validity from a config payload instead of
     * stored preferences. In the empty-time case it leaves the duration and validity text
     * untouched.
     */
    private void updateVipFromConfig(ConfigInfo event) {
        if (ChatPreferences.getInstance().getIsShowVip(context) == 0) {
            return;
        }
        String vipDuration = event.getData().getVipTime();
        int vipIsValid = event.getData().getVipIsValid();
        if (TextUtils.isEmpty(vipDuration)) {
            if (vipFalseLayout != null) {
                vipFalseLayout.setVisibility(View.VISIBLE);
            }
            if (vipTrueLayout != null) {
                vipTrueLayout.setVisibility(View.GONE);
            }
        } else {
            if (vipFalseLayout != null) {
                vipFalseLayout.setVisibility(View.GONE);
            }
            if (vipTrueLayout != null) {
                vipTrueLayout.setVisibility(View.VISIBLE);
            }
            updateVipDuration(vipDuration, vipIsValid);
        }
    }

    /**
     * If DateUtils says the time is after today, a fixed permanent-member text is shown, the renew
     * button is hidden, and the member layout and banner stop taking taps. Otherwise the renew
     * button is shown with the vip_duration label plus the raw time string. The expired notice
     * appears unless vipIsValid is exactly 1.
     */
    private void updateVipDuration(String vipDuration, int vipIsValid) {

        if (DateUtils.getInstance().isAfterToday(vipDuration)) {
            if (vipDurationText != null) {
                vipDurationText.setText("您已是永久会员");
                vipRenewButton.setVisibility(View.GONE);
                vipTrueLayout.setClickable(false);
                vipBannerView.setClickable(false);
                if (vipValidText != null) {
                    vipValidText.setText("");
                }
            }
        } else {
            vipRenewButton.setVisibility(View.VISIBLE);
            if (vipDurationText != null) {
                vipDurationText.setText(getText(R.string.vip_duration) + vipDuration);
            }
            if (vipValidText != null) {
                if (1 == vipIsValid) {
                    vipValidText.setText("");
                } else {
                    vipValidText.setText(getText(R.string.vip_valid_out_of_time));
                }
            }
        }
    }

    /**
     * Called from the Glide callback. It sets the drawable as the image view's background and the
     * title from adTitle, which bindAd has already updated by then.
     */
    private void setAdImage(Drawable drawable) {
        if (adImageView != null) {
            adImageView.setBackground(drawable);
        }
        if (adTitleView != null) {
            adTitleView.setText(adTitle);
        }
    }

    /**
     * 点击客服后复制客服id的方法
     */
    private void copyCustomContact() {

        // Looked up on every tap rather than cached; the text copied is whatever applyConfig last
        // set.
        customContactText = rootView.findViewById(R.id.custom_contact);

        ClipboardHelper.getInstance().copyText(context, customContactText);
    }

    ConfigCallback configListener = new ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigInfo config) {
            // Every successful config response goes through the same null checks as sticky config
            // handling.
            applyConfig(config);
        }

        @Override
        public void onFailure(String responseString) {

        }
    };

    /**
     * A null config or null data returns before anything is applied, so the filing row and contact
     * text keep their previous contents.
     */
    private void applyConfig(ConfigInfo config) {
        if (config == null) {
            return;
        }
        ConfigInfo.DataBean configDataBean = config.getData();
        if (configDataBean == null) {
            return;
        }

        // Global settings are applied first. VIP time, validity and guest flag are saved only when
        // the config reports isLogin as 1.
        ConfigApplier.getInstance().applyConfig(config, context);

        int isLogin = configDataBean.getIsLogin();
        DebugLog.logInfo("是否登陆---->" + isLogin);
        if (1 == isLogin) {
            String vipDuration = configDataBean.getVipTime();
            int vipIsValid = configDataBean.getVipIsValid();
            VipManager.getInstance(context).saveVipInfo(vipDuration, vipIsValid, configDataBean.getIsGuest());
        }
        // An empty filing name hides the whole filing row; otherwise both the name and the number
        // are shown. After this, the support contact view receives the service contact from the
        // same config.
        if (configDataBean.getFilingName().isEmpty()) {
            filingVersionLayout.setVisibility(View.GONE);
        } else {
            filingVersionLayout.setVisibility(View.VISIBLE);
            filingNameText.setText(configDataBean.getFilingName());
            filingNumberText.setText(configDataBean.getFilingNumber());
        }
        ((TextView) rootView.findViewById(R.id.custom_contact)).setText(configDataBean.getServiceWechat());
    }

    /**
     * Clears the stored session, identity, profile and VIP fields and marks the user as guest,
     * then re-renders from the values read back from storage.
     */
    private void resetUserState() {
        ChatPreferences.getInstance().setSessionId(context, "");
        ChatPreferences.getInstance().setVipIsValid(context, 0);
        ChatPreferences.getInstance().setAvatar(context, "");
        ChatPreferences.getInstance().setIsGuest(context, true);
        ChatPreferences.getInstance().setNickName(context, "");
        ChatPreferences.getInstance().setIntro(context, "");
        ChatPreferences.getInstance().setMobile(context, "");
        ChatPreferences.getInstance().setId(context, "");
        ChatPreferences.getInstance().setVipTime(context, "");

        if (ChatPreferences.getInstance().getIsGuest(context) || TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
            // Signed-out rendering: login prompt, default avatar, hidden phone line, and the VIP
            // block refreshed from the now-cleared values.
            nickNameText.setText(getString(R.string.setting_login_or_register));
            if (avatarImageView != null) {
                avatarImageView.setImageResource(R.drawable.icon_default);
            }
            if (telText != null) {
                telText.setText("");
                telText.setVisibility(View.GONE);
            }
            updateVipState();
            if (!TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                introduceText.setText("游客ID:" + ChatPreferences.getInstance().getId(context));
            } else {
                introduceText.setText("");
                // With no session left, a token login is attempted. On success the sticky code-0
                // event is removed, so this reset is not delivered again.
                UserApi.getInstance(context).loginByToken(new UserCallback() {
                    @Override
                    public void onUserLoaded(UserEntity userEntity) {
                        EventBusHelper.removeSticky(new MessageEvent<>(0));
                    }

                    @Override
                    public void onFailure(String responseString) {

                    }
                });
            }
        } else {
            // Branch taken only if the stored guest flag and session read back as signed-in. It
            // resets the avatar and, when VIP is enabled, shows the non-member layout and hides
            // the phone line.
            if (avatarImageView != null) {
                avatarImageView.setImageResource(R.drawable.icon_default);
            }
            if (ChatPreferences.getInstance().getIsShowVip(context) == 0) {
                return;
            }
            if (vipTrueLayout != null) {
                vipTrueLayout.setVisibility(View.GONE);
            }
            if (vipFalseLayout != null) {
                vipFalseLayout.setVisibility(View.VISIBLE);
            }
            if (vipValidText != null) {
                if (1 == ChatPreferences.getInstance().getVipIsValid(context)) {
                    vipValidText.setText("");
                } else {
                    vipValidText.setText(getText(R.string.vip_valid_out_of_time));
                }
            }
            if (telText != null) {
                telText.setText("");
                if (telText.getVisibility() == View.VISIBLE) {
                    telText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The phone line is made visible and masked only when a mobile number is stored. An empty
     * number leaves its visibility as it was.
     */
    private void updateProfileTel() {
        String mobile = ChatPreferences.getInstance().getMobile(context);
        if (telText == null) {
            return;
        }
        if (!TextUtils.isEmpty(mobile)) {
            telText.setVisibility(View.VISIBLE);
            StyledTextUtils.maskPhone(mobile, telText);
        }
    }

    /**
     * The list is stored even when nothing is rendered. An adIndex past the end leaves the display
     * unchanged until rotateAd wraps the index to 0.
     */
    private void bindAd(List<ADInfo.DataBean> dataBeans) {
        this.adList = dataBeans;
        if (adList.size() == 0) {
            return;
        }
        if ((adList.size()-1) < adIndex) {
            return;
        }
        // The fields that the click handler on adLayout reads are stored only once the check below
        // passes.
        String adType = adList.get(adIndex).getAdType();
        String adChannel = adList.get(adIndex).getAdChannel();
        String newTitle = adList.get(adIndex).getAdTitle();
        String newClickUrl = adList.get(adIndex).getAdClickUrl();
        adImageUrl = adList.get(adIndex).getAdImageUrl();

        // The non-short-circuit OR evaluates every field; any empty one rejects the entry.
        // adImageUrl has already been overwritten at this point, but the title, link and webview
        // flag used by the click handler keep the previous ad's values.
        boolean verifyInfo = TextUtils.isEmpty(adChannel) | TextUtils.isEmpty(adType)
                | TextUtils.isEmpty(newClickUrl)
                | TextUtils.isEmpty(newTitle) | TextUtils.isEmpty(adImageUrl);

        if (verifyInfo) {
            return;
        }
        adTitle = newTitle;
        adClickUrl = newClickUrl;
        adIsWebview = adList.get(adIndex).isWebview();

        // The image loads asynchronously. The title is shown together with the image in
        // setAdImage, not here.
        Glide.with(context).load(adImageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setAdImage(resource);
            }
        });
    }

    /**
     * Signed-in non-guests get the stored nickname, the stored intro or a default introduce string
     * when it is empty, and the avatar through loadImageSafe. Others get the same signed-out text
     * as updateUserState.
     */
    private void updateProfile() {
        String nickName = ChatPreferences.getInstance().getNickName(context);
        String introduce = ChatPreferences.getInstance().getIntro(context);
        String avatar = ChatPreferences.getInstance().getAvatar(context);
        if (ChatPreferences.getInstance().getIsGuest(context) || TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
            nickNameText.setText(getString(R.string.setting_login_or_register));
            if (!TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                introduceText.setText("游客ID:" + ChatPreferences.getInstance().getId(context));
            } else {
                introduceText.setText("");
            }
        } else {
            nickNameText.setText(nickName);
            if (TextUtils.isEmpty(introduce)) {
                introduceText.setText(getString(R.string.setting_introduce));
            } else {
                introduceText.setText(introduce);
            }
            ImageLoader.getInstance().loadImageSafe(context,avatar,avatarImageView);
        }
    }

    /**
     * With no context yet, neither the config request nor the header setup runs.
     */
    private void registerConfigListener() {
        if (context == null) {
            return;
        }
        PayConfigApi.getInstance(context).getConfig(configListener);
        loadUserInfo();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enables delivery to handleEvent and handleStickyEvent below.
        return true;
    }

    @Override
    protected void handleEvent(MessageEvent event) {
        super.handleEvent(event);
    }

    /**
     * Code 3 carries a ConfigInfo. It applies VIP data from it, then from stored preferences, so
     * the stored values decide the final layout if the two differ. Code 0 resets to signed-out,
     * code 1 refreshes VIP visibility and user state, and code 2 refreshes only name, intro and
     * avatar. Other codes are ignored.
     */
    @Override
    protected void handleStickyEvent(MessageEvent event) {
        super.handleStickyEvent(event);
        if (3 == event.getCode()) {
            ConfigInfo config = (ConfigInfo) event.getData();
            if (config == null) {
                return;
            }
            updateVipFromConfig(config);
            updateVipState();
        } else if (event.getCode() == 0) {
            resetUserState();
        } else if (1 == event.getCode()) {
            updateVipVisibility();
            updateUserState();
        } else if (2 == event.getCode()) {
            updateProfile();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so analytics time this page only while it is
        // resumed.
        MobclickAgent.onPageEnd("SettingFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingFragment");

        // Consumed once: the headers are re-sent and the flag cleared, so a later resume without
        // another feedback tap does nothing extra.
        if (needRefresh) {
            DebugLog.logWarn("NetHttpClient---->onResume");
            loadUserInfo();
            setNeedRefresh(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The context is refreshed on every hint, both show and hide. rotateAd then advances the
        // ad before initIfReady, which rebuilds only when the tab is visible.
        context = getContext();
        userVisible = isVisibleToUser;
        rotateAd();
        initIfReady();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and the viewCreated flag happen only on the first call. Later calls return the
        // cached tree without re-running setup here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_setting, container, false);
            viewCreated = true;
            initIfReady();
        }
        return rootView;
    }

}
