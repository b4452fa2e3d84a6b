/*
 * Runs a VIP purchase screen. It loads price plans and payment methods from PayConfigApi, lets the
 * user pick one of each, creates an order, and hands payment to a web page, a WeChat mini program
 * or the WeChat app-pay SDK, depending on which order callback answers. The orderNo and
 * waitingForPay fields link the order step to onResume, which queries the order status when the
 * user comes back. A paid result reloads the user config, saves it through VipManager, posts it as
 * a sticky event and fires the static close listener. onCreate must set activity before init,
 * because most helpers pass that field as their context.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daldero.chat.R;
import com.daldero.chat.adapter.PayWayGridAdapter;
import com.daldero.chat.adapter.VipTabAdapter;
import com.daldero.chat.adapter.VipTypeAdapter;
import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.api.ActionCallback;
import com.daldero.chat.callback.ConfigCallback;
import com.daldero.chat.callback.EmptyCallback;
import com.daldero.chat.callback.OrderStatusCallback;
import com.daldero.chat.callback.VipOrderCallback;
import com.daldero.chat.callback.VipPriceCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.ConfigInfo;
import com.daldero.chat.entity.OrderStatus;
import com.daldero.chat.entity.VipOrderInfo;
import com.daldero.chat.entity.VipPriceInfo;
import com.daldero.chat.entity.WXInfo;
import com.daldero.chat.entity.WxAPPInfo;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.dialog.ResultDialog;
import com.daldero.chat.ui.statement.PaymentAgreementActivity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.CountFormatter;
import com.daldero.chat.utils.DateUtils;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.ImageLoader;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.bus.EventBusHolder;
import com.daldero.chat.utils.pay.PayCallback;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.chat.view.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipActivity extends BaseActivity {


    private FrameLayout loadingLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tabTitles;
    private VipTabAdapter tabAdapter;
    private TextView countDownText;
    private ImageView avatarImage;
    private TextView nickNameText, vipDurationText, vipValidText, priceText, discountText;
    private RecyclerView vipRecycler;
    private MyGridView payTypeGrid;
    private LinearLayout backLayout;
    private TextView buyButton;
    private TextView protocolText;
    private ProgressBar progressBar;
    private TextSwitcher textSwitcher;
    private VipCountDownTimer countDownTimer;
    private VipTypeAdapter vipTypeAdapter;
    private PayWayGridAdapter payWayAdapter;
    /**
     * selectedPriceId and selectedPayWayId use 0 to mean nothing is chosen: startOrder refuses to
     * create an order while either is 0, and setPayPrices and setPayWays fill in the first entry
     * only while the value is still 0. tipIndex counts rotations and is taken modulo the tip count
     * when a tip is shown.
     */
    private int selectedPriceId ,tipIndex = 0;
    private int selectedPayWayId;
    /**
     * Plan prices as integers; updatePriceText passes them to CountFormatter.divide with a divisor
     * of 100.0 and a scale of 2 before showing them.
     */
    private int discountPrice;
    private int initialPrice;
    private String selectedPriceName;
    private Activity activity;
    /**
     * Set by each successful order callback; onResume treats null as no order having been started
     * on this screen.
     */
    private String orderNo;
    /**
     * Created when the activity is constructed, so tip posts run on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Checked inside tipRunnable, so a run that is already queued does nothing after
     * stopTipRotation clears this flag.
     */
    private boolean tipRunning = false;
    private List<String> tipTexts = new ArrayList<>();
    private TextView contactText;
    private boolean orderPaid;
    private String createFlag;
    long countDownMillis;
    /**
     * Set after handing off to the payment web page or the mini program, and cleared by onResume
     * after one status check. The app-pay path leaves it unset and gets its result through
     * PayResultCallback.
     */
    private boolean waitingForPay;
    List<VipPriceInfo.DataBean.PayWaysBean> payWays;
    /**
     * Created on first use and reused for every later failure.
     */
    private ResultDialog payFailDialog = null;
    private void initTabs() {

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // Tab taps switch pages without smooth scrolling; setupViewPager also links the two views
        // with setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        initTabTitles();
        setupViewPager();
    }

    private void initTabTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add("VIP特权");
        tabTitles.add("精彩评价");
    }

    private void setupViewPager() {
        tabAdapter = new VipTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Titles reach the adapter only when the list is non-empty.
        if (tabTitles != null && tabTitles.size() > 0) {
            tabAdapter.setTitles(tabTitles);
        }
    }

    /**
     * 联系客服高亮显示
     */
    private void setupContactLink() {
        // setFlags replaces every existing paint flag with the underline flag alone.
        contactText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, FeedBackActivity.class);
                activity.startActivity(intent);
                // Closes the VIP screen as well, so going back from feedback does not return here.
                finish();
            }
        });
    }

    /**
     * 提示
     */

    private void initTipSwitcher() {
        // A single tip is shown at once and never rotates; with two or more, the first tip appears
        // after one second and rotation starts two seconds after the call.
        if (tipTexts.size() == 1) {
            textSwitcher.setText(tipTexts.get(0));
            tipIndex = 0;
        }

        if (tipTexts.size() > 1) {
            //第一次显示的内容
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textSwitcher.setText(tipTexts.get(0));
                    tipIndex = 0;
                }
            }, 1000);

            //变换动画
            textSwitcher.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom));
            textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_top));

            //动态变换数据
            startTipRotation();
        }
    }

    /**
     * 显示用户信息
     */
    private void loadUserInfo() {
        // Nickname and avatar come from local preferences, not from the network.
        String nickName = ChatPreferences.getInstance().getNickName(activity);
        String avatar = ChatPreferences.getInstance().getAvatar(activity);
        nickNameText.setText(nickName);
        ImageLoader.getInstance().loadImageInActivity(activity, avatar, avatarImage);
        refreshVipInfo();

    }
    //通知关闭
    private void notifyCloseListener() {
        // Fired only from onConfigLoaded, after a paid order has refreshed the user config.
        if (closeListener != null) {
            closeListener.onComplete();
        }
    }
    /**
     * Static, so it outlives any one screen; callers set it before opening this activity, and it
     * stays set until replaced.
     */
    private static EmptyCallback closeListener;

    public static void setCloseListener(EmptyCallback onCloseListener) {
        VipActivity.closeListener = onCloseListener;
    }

    /**
     * On success it fills the plans first, then the payment methods, then hides the overlay; on
     * failure it hides the overlay and reports the message.
     */
    private VipPriceCallback priceCallback = new VipPriceCallback() {
        @Override
        public void onFailure(String errorMessage) {
            hideLoading();
            ErrorHelper.getInstance().handleError(activity, errorMessage);
        }
        @Override
        public void onVipPriceLoaded(VipPriceInfo info) {
            List<VipPriceInfo.DataBean.PayPricesBean> result = info.getData().getPayPrices();
            setPayPrices(result);
            List<VipPriceInfo.DataBean.PayWaysBean> payWays = info.getData().getPayWays();
            setPayWays(payWays);
            hideLoading();
        }
    };

    private void hideLoading() {

        // Toggles only the in-layout overlay, not the loading shown by showLoading.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }
    //创建订单返回的信息
    VipOrderCallback orderCallback = new VipOrderCallback() {


        @Override
        public void onFailure(String errorMessage) {
            dismissLoading();
            ErrorHelper.getInstance().handleError(activity, errorMessage);
        }

        @Override
        public void onVipOrderLoaded(VipOrderInfo info,int a) {

                if (info == null) {
                    return;
                }
                String url = info.getData().getPayUrl();
                orderNo = info.getData().getOrderNo();
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.setClass(activity, VipBuyActivity.class);
                activity.startActivity(intent);
            dismissLoading();
            waitingForPay = true;

        }

        @Override
        public void onWxPayInfoLoaded(WXInfo info,int payMenod) {
            dismissLoading();
                if (info == null) {
                    return;
                }

                WXInfo.DataBean.PayParamBean payParam = info.getData().getPayParam();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, payParam.getOpenAppId());
                boolean isInstalled = wxapi.isWXAppInstalled();
                if (isInstalled) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = payParam.getReqUserName(); //填小程序原始id
                    orderNo = info.getData().getOrderNo();
                    String reqPath="?orderNo="+payParam.getOrderNo()+"&money="+payParam.getMoney()+"&body="+payParam.getBody();
                    req.path = payParam.getReqPath() + reqPath;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//type为拉起小程序的类型。目前支持正式版0
                    wxapi.sendReq(req);
                    waitingForPay = true;
                } else {
                    DialogUtils.getInstance().showToast(activity, "该应用未安装");
                }

        }

        /*
          微信app支付,调起微信接口
         */
        @Override
        public void onWxAppPayLoaded(WxAPPInfo info,int payMenod) {
            dismissLoading();
                if (info == null) {
                    return;
                }

                WxAPPInfo.DataBean.PayParamBean payParam = info.getData().getPayParam();
                if (payParam == null){
                    return;
                }
                orderNo = info.getData().getOrderNo();
                String appId = payParam.getAppId();
                // Stores the appId in ChatPreferences before the request is sent.
                ChatPreferences.getInstance().setWxAppId(activity, appId);
                String partnerId = payParam.getPartnerId();
                String prepayId = payParam.getPrepayId();
                String noncestr = payParam.getNoncestr();
                String timestamp = payParam.getTimestamp();
                String sign = payParam.getSign();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, appId);
                if (!wxapi.isWXAppInstalled()) {
                    DialogUtils.getInstance().showToast(activity, "该应用未安装");
                    return;
                } else {
                    // The app must be registered with its appId before sendReq is used.
                    wxapi.registerApp(appId);
                    System.err.println("微信appId为--------------1111" + appId);
                    PayReq req = new PayReq();
                    req.appId = appId;
                    req.partnerId = partnerId;
                    req.prepayId = prepayId;
                    // "Sign=WXPay" is the fixed package value that WeChat app pay expects.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = noncestr;
                    req.timeStamp = timestamp;
                    req.sign = sign;

                    wxapi.sendReq(req);
                    // Each call registers a new PayResultCallback with EventBusHolder to receive
                    // the result code.
                    EventBusHolder.getInstance().register(new PayResultCallback());
                }


        }
    };

    /**
     * The stored count time is a start timestamp. If it lies 1,000,000 ms in the past, the timer
     * runs 39,600,000 - 1,000,000 = 38,600,000 ms; once the elapsed time reaches 39,600,000 ms,
     * the full 39,600,000 is used again.
     */
    private void startCountDown() {
        countDownText = findViewById(R.id.vip_time_count_down);
        long countTime = ChatPreferences.getInstance().getVipCountTime(activity);
        long exitCountTime = System.currentTimeMillis() - countTime;
        if (exitCountTime >= 39600000L) {
            countDownMillis = 39600000L;
        } else
            countDownMillis = 39600000L - exitCountTime;

        countDownTimer = new VipCountDownTimer(countDownMillis, 1 * 1000);
        countDownTimer.start();
    }

    /**
     * Ticks once a second; onTick shows the remaining time formatted by DateUtils. onFinish does
     * nothing, so the last shown text stays, and onDestroy cancels the timer.
     */
    class VipCountDownTimer extends CountDownTimer {

        public VipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String showTime = DateUtils.getInstance().formatDuration(millisUntilFinished);
            countDownText.setText(showTime);
        }

        @Override
        public void onFinish() {

        }
    }


    /**
     * The user and tip views are set up before the bottom bar; the countdown starts last, once its
     * text view can be found.
     */
    private void initViews() {
        initUserViews();
        initTipViews();
        priceText = findViewById(R.id.bottom_price);
        discountText = findViewById(R.id.bottom_discount);

        vipRecycler = findViewById(R.id.activity_vip_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Plans scroll in a horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipRecycler.setLayoutManager(layoutManager);

        payTypeGrid = findViewById(R.id.activity_vip_pay_type_grid);
        buyButton = (TextView) findViewById(R.id.bottom_vip_buy_tv);

        backLayout = (LinearLayout) findViewById(R.id.linear_back);
        protocolText = (TextView) findViewById(R.id.user_protocol_tv);
        loadingLayout = (FrameLayout) findViewById(R.id.framlayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        contactText = findViewById(R.id.activity_vip_contact_text);
        setupContactLink();

        //计算倒计时时间
        startCountDown();
    }

    private void initTipViews() {
        textSwitcher = findViewById(R.id.text_switcher);
        // Tips come from the vip_arr string array resource.
        String[] tips = getResources().getStringArray(R.array.vip_arr);
        tipTexts = new ArrayList<>(tips.length);
        Collections.addAll(tipTexts, tips);
        setupTipSwitcher();
        initTipSwitcher();
    }

    /**
     * The factory must be set before any setText call, because TextSwitcher uses it to create the
     * two text views it swaps.
     */
    private void setupTipSwitcher() {
        textSwitcher.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom));
        textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_top));
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(activity);
                textView.setSingleLine();
                textView.setTextSize(12f);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                param.gravity = Gravity.CENTER;
                textView.setLayoutParams(param);
                textView.setPadding(25, 0, 25, 0);
                return textView;
            }
        });
    }

    private void initUserViews() {
        nickNameText = findViewById(R.id.fragment_setting_nick_name_tv);
        avatarImage = findViewById(R.id.fragment_setting_avatar_iv);
        vipDurationText = (TextView) findViewById(R.id.fragment_setting_vip_duration_txt);
        vipValidText = (TextView) findViewById(R.id.fragment_setting_vip_valid_txt);
        loadUserInfo();
    }

    /**
     * Shows the new VIP state right away, saves it through VipManager, then redraws from
     * ChatPreferences through refreshVipInfo. The tag is 3 when called from loadVipConfig, and the
     * close listener fires last.
     */
    private void onConfigLoaded(int tag, ConfigInfo resp) {
        String vipTime = resp.getData().getVipTime();
        int vipValid = resp.getData().getVipIsValid();

        updateVipInfo(vipTime, vipValid);
        VipManager.getInstance(activity).saveVipInfo(vipTime, vipValid, resp.getData().getIsGuest());
        refreshVipInfo();

        MessageEvent<ConfigInfo> responseEvent = new MessageEvent<>(tag, resp);
        // The tag (3) and the config go out as a sticky event, so the tabs and lists refresh.
        EventBusHelper.postSticky(responseEvent);

        notifyCloseListener();
    }

    private void updateVipInfo(String vipTime, int vipValid) {
        // An empty vipTime means no membership: the duration label gets an empty suffix, and the
        // valid text says membership is not yet opened.
        if (TextUtils.isEmpty(vipTime)) {
            if (vipDurationText != null)
                vipDurationText.setText(getText(R.string.vip_duration) + vipTime);
            if (vipValidText != null)
                vipValidText.setText("尚未开通会员");
        } else {
            showVipExpiry(vipTime, vipValid);
        }
    }

    private void showVipExpiry(String vipTime, int vipValid) {

        if (vipDurationText != null) {
            vipDurationText.setText(getText(R.string.vip_duration) + vipTime);
        }

        if (vipValidText
                != null) {
            // Only 1 counts as valid and clears the notice; any other value shows the expired
            // text.
            if (1 == vipValid) {
                vipValidText.setText("");
            } else {
                vipValidText.setText(getText(R.string.vip_valid_out_of_time));
            }
        }
    }

    // 用本地保存的会员信息刷新显示
    private void refreshVipInfo() {
        updateVipInfo(ChatPreferences.getInstance().getVipTime(activity), ChatPreferences.getInstance().getVipIsValid(activity));
    }

    /**
     * Removes any pending run first, so repeated calls from initTipSwitcher, each onResume and
     * each tick leave exactly one run queued. Does nothing with fewer than two tips.
     */
    public void startTipRotation() {
        if (tipTexts.size() > 1) {
            handler.removeCallbacks(tipRunnable);
            tipRunning = true;
            handler.postDelayed(tipRunnable, 2000);
        }
    }

    public void stopTipRotation() {
        if (tipTexts.size() > 1) {
            tipRunning = false;
            handler.removeCallbacks(tipRunnable);
        }
    }

    /**
     * Traced with 3 tips: at 2 s tipIndex becomes 1 and tip 1 shows; then 2 shows tip 2; then 3
     * shows tip 3 % 3 = 0 and resets to 0; the next run shows tip 1 again. Each run queues the
     * next one two seconds later.
     */
    private Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            if (!tipRunning)
                return;
            tipIndex++;
            textSwitcher.setText(tipTexts.get(tipIndex % tipTexts.size()));

            if (tipIndex == tipTexts.size()) {
                tipIndex = 0;
            }
            startTipRotation();
        }
    };


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linear_back:
                    finish();
                    break;
                // A guest whose preferences require login before payment is sent to LoginActivity,
                // and no order is created.
                case R.id.bottom_vip_buy_tv:
                    if ( ChatPreferences.getInstance().getIsGuest(VipActivity.this)  && ChatPreferences.getInstance().getTheLoginBeforePayment(VipActivity.this)) {
                        ActivityUtils.startActivity(VipActivity.this, LoginActivity.class);
                    }else {
                        showLoading("加载中");
                        startOrder();
                    }
                    break;
                case R.id.user_protocol_ll:
                    NavigationHelper.getInstance().openActivity(activity, PaymentAgreementActivity.class);
                    break;
                case R.id.user_protocol_tv:
                    NavigationHelper.getInstance().openActivity(activity, PaymentAgreementActivity.class);
                    break;
            }
        }
    };

    /**
     * Needs a plan and a payment method; a network type of -1 stops the order with a toast. On
     * success it reports the createOrder event and pay step 0.
     */
    private void startOrder() {
        if ( selectedPriceId == 0 || selectedPayWayId == 0) {
            DialogUtils.getInstance().showToast(activity, "请选择时长或支付方式");
            return;
        }
        int status = NetworkMonitor.getInstance().getNetworkType(activity);
        if (-1 == status) {
            DialogUtils.getInstance().showToast(activity,"当前网络状态不佳,请稍后再试！");
            return;
        }
        PayConfigApi.getInstance(activity).createOrder(selectedPriceId, selectedPayWayId, orderCallback);
        reportEvent("createOrder", null, null);
        reportPayStep(0);
    }

    private void reportEvent(String eventKey, String price, String priceName) {
        EventTracker.getInstance().trackOrder(this, eventKey, price, priceName);
    }

    /**
     * 读取开通会员的入口
     */
    private void readCreateFlag() {
        // Only the two known entry flags are tracked as page events; any other value, including
        // null, is still kept in createFlag for reportPayStep.
        try {
            Intent intent = getIntent();
            createFlag = intent.getStringExtra("vip_create_flag");
            if ("personal_vip".equals(createFlag)) {
                EventTracker.getInstance().trackEvent(activity, "personal_vip_page");
            } else if ("toolsPage_vip".equals(createFlag)) {
                EventTracker.getInstance().trackEvent(activity, "toolsPage_vip");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计支付情景
     *
     * @param step
     */
    private void reportPayStep(int step) {
        EventTracker.getInstance().trackPayment(activity, createFlag, step);
    }


    private class PayResultCallback implements PayCallback {
        @Override
        public void onResult(int retCode) {

            // Code 0 takes the failure path with mode 0, which shows the fail dialog. Code 1 shows
            // the success dialog and reloads the config, without the orderSuccess event or step 2
            // that onPayResult reports. Other codes are ignored.
            switch (retCode) {
                case 0:
                    onPayResult(false, 0);
                    break;
                case 1:
                    DialogUtils.getInstance().showUnlockSuccessDialog(activity, selectedPriceName, paySuccessCallback);
                    loadVipConfig();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A new adapter is built on each load and highlights the first plan. The first plan's id, name
     * and prices are copied only while no plan is chosen; an empty list leaves the selection and
     * price text unchanged.
     */
    private void setPayPrices(List<VipPriceInfo.DataBean.PayPricesBean> result) {

        vipTypeAdapter = new VipTypeAdapter(activity, result);
        vipRecycler.setAdapter(vipTypeAdapter);

        if (result.size() > 0)
            vipTypeAdapter.setSelectedIndex(0);

        if (selectedPriceId == 0 && result.size() > 0) {
            selectedPriceId = result.get(0).getId();
            selectedPriceName = result.get(0).getName();
            discountPrice = result.get(0).getDiscountPrice();
            initialPrice = result.get(0).getInitialPrice();
            updatePriceText();
        }
        bindVipTypeClick(result);
    }

    private void updatePriceText() {
        String price = CountFormatter.getInstance().divide(discountPrice, 100.0, 2);
        if (priceText != null) {
            priceText.setText("￥" + price);
        }
        if (discountText != null) {
            String originalPrice = CountFormatter.getInstance().divide(initialPrice, 100.0, 2);
            // ORs in the strike-through flag so the existing paint flags are kept.
            discountText.setPaintFlags(discountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountText.setText("原价:￥" + originalPrice);
        }
    }

    private void bindVipTypeClick(List<VipPriceInfo.DataBean.PayPricesBean> result) {
        vipTypeAdapter.setOnVipTypeItemClickListener(new VipTypeAdapter.VipTypeItemClickListener() {
            @Override
            public void onItemClick(int postion, List<VipPriceInfo.DataBean.PayPricesBean> list) {
                // A position equal to the list size is ignored; any other position is used to
                // index the list directly.
                if (list.size() == postion) {
                    return;
                }
                selectedPriceId = list.get(postion).getId();
                selectedPriceName = list.get(postion).getName();
                discountPrice = list.get(postion).getDiscountPrice();
                initialPrice = list.get(postion).getInitialPrice();
                updatePriceText();
                vipTypeAdapter.setSelectedIndex(postion);
            }

        });
    }

    private void setPayWays(List<VipPriceInfo.DataBean.PayWaysBean> result) {

        // An empty list leaves payWays, the grid and the chosen method as they were.
        if (result.size() == 0) {
            return;
        }
        payWays = result;
        payWayAdapter = new PayWayGridAdapter(activity, result);


        payTypeGrid.setAdapter(payWayAdapter);
        // The first method is highlighted, and its id is used only if no method was chosen before.
        payWayAdapter.setClickPosition(0);
        if (selectedPayWayId == 0)
            selectedPayWayId = payWays.get(0).getId();
    }

    private void init() {
        // The entry flag is read first so later pay-step events carry it; views exist before tabs
        // and listeners, and prices are requested before the click handlers are bound.
        readCreateFlag();
        initViews();
        initTabs();
        loadPayPrices();
        bindListeners();
    }

    private void bindListeners() {
        progressBar.setOnClickListener(clickListener);
        buyButton.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        protocolText.setOnClickListener(clickListener);
        payTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index payWays, which setPayWays fills from the same list that
                // backs the adapter.
                selectedPayWayId = payWays.get(position).getId();
                payWayAdapter.setClickPosition(position);
            }
        });
    }

    private void loadPayPrices() {
        PayConfigApi.getInstance(activity).getPrice(priceCallback);
    }

    private void loadVipConfig() {
        //加载用户配置
        PayConfigApi.getInstance(activity).getConfig(
                new ConfigCallback() {
                    @Override
                    public void onConfigLoaded(ConfigInfo resp) {
                        // Tag 3 is the value passed on with the sticky config event.
                        VipActivity.this.onConfigLoaded(3, resp);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ErrorHelper.getInstance().handleError(activity, errorMessage);
                    }
                });
    }

    /**
     * Finishes this screen when the success dialog reports that it is done.
     */
    private ActionCallback paySuccessCallback = new ActionCallback() {
        @Override
        public void onFinish() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_3);
        activity = this;
        init();
        EventTracker.getInstance().trackEvent(activity, "orderPage");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the text view of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no order, only the tip rotation restarts.
        if (orderNo == null ) {
            startTipRotation();
            return;
        }

        // Checks the status once, in mode 0, after a web or mini-program payment; the flag is then
        // cleared so later resumes do not query again.
        if (waitingForPay) {
            checkOrderStatus(0);
        }
        waitingForPay = false;
        if (textSwitcher == null) {
            return;
        }
        startTipRotation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Rotation stops while the screen is hidden and restarts in onResume.
        stopTipRotation();
    }

    // 查询订单支付状态；0 为返回页面时查询，1 为手动刷新
    private void checkOrderStatus(int payMenod) {

        PayConfigApi.getInstance(activity).queryOrder(orderNo, new OrderStatusCallback() {
            @Override
            public void onFailure(String errorMessage) {
                DialogUtils.getInstance().showToast(activity, errorMessage);
            }

            @Override
            public void onOrderLoaded(OrderStatus orderStatus) {

                // Only order status 1 counts as paid; any other value takes the failure path in
                // the same mode.
                if (1 == orderStatus.getData().getOrderStatus()) {
                    orderPaid = true;
                    onPayResult(true, payMenod);
                } else {
                    onPayResult(false, payMenod);
                    orderPaid = false;
                }
            }
        });

    }

    private void onPayResult(boolean isPayed, int payMenod) {
        // A paid order shows the success dialog, reports orderSuccess with the discount price and
        // step 2, then reloads the config. An unpaid order reports step 1 and shows the fail
        // dialog in mode 0 or the query-result dialog in mode 1.
        if (isPayed) {
            DialogUtils.getInstance().showUnlockSuccessDialog(activity, selectedPriceName, paySuccessCallback);
            reportEvent("orderSuccess", "" + discountPrice, selectedPriceName);
            reportPayStep(2);
            loadVipConfig();
        } else {
            reportPayStep(1);
            if (payMenod == 0) {
                showPayFailDialog();
            }else if (1 == payMenod) {
                DialogUtils.getInstance().showQueryResultDialog(activity);
            }
        }
    }

    /**
     * 显示支付失败弹窗
     */
    private void showPayFailDialog() {
        if (payFailDialog == null)
            payFailDialog = new ResultDialog(activity);
        // The mode, title, message and listeners are set again on each show, so the reused dialog
        // always ends up in the same state.
        payFailDialog.setMode(1);
        payFailDialog.setTitleText("支付失败");

        SpannableString spanString = new SpannableString("如果您已付费成功，请手动刷新");
        payFailDialog.setMessage(spanString);

        payFailDialog.setNoOnclickListener(
                new ResultDialog.OnNoClickListener() {
                    @Override
                    public void onNoClick() {
                        payFailDialog.dismiss();
                    }
                });

        payFailDialog.setYesButton(
                "手动刷新",
                new ResultDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        // A manual refresh queries in mode 1, so a second failure shows the
                        // query-result dialog instead of this one.
                        checkOrderStatus(1);
                        payFailDialog.dismiss();
                    }
                });
        Activity act = NavigationHelper.getInstance().getActivity(payFailDialog.getContext());
        // The dialog is skipped when its activity is finishing, because showing a window over a
        // closing activity can fail.
        if (act.isFinishing()) {
            return;
        }
        payFailDialog.show();
    }
}
