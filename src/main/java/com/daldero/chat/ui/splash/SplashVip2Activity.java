/*
 * Guide-screen VIP purchase: loads plans and payment methods, creates an order for the chosen pair
 * and follows it to a result. Confirm calls startPay, whose order callback opens a pay URL in
 * VipBuyActivity, launches a WeChat mini program, or sends a WeChat app payment. The first two set
 * orderNo and pendingOrderCheck so onResume queries the order once on return; app payment reports
 * through PayStateCallback instead. Success reloads config, which saves VIP state, posts a sticky
 * event and fires the static closeCallback.
 */
package com.daldero.chat.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daldero.chat.R;
import com.daldero.chat.adapter.PayWayGridAdapter;
import com.daldero.chat.adapter.VipTypeAdapter;
import com.daldero.chat.api.ActionCallback;
import com.daldero.chat.api.PayConfigApi;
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
import com.daldero.chat.ui.LoginActivity;
import com.daldero.chat.ui.MainActivity;
import com.daldero.chat.ui.VipBuyActivity;
import com.daldero.chat.ui.dialog.ResultDialog;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.ext.EventReporter;
import com.daldero.chat.utils.bus.EventBusHolder;
import com.daldero.chat.utils.pay.PayCallback;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.daldero.chat.view.MyGridView;

import java.util.List;

/**
 * 引导页会员购买
 */
public class SplashVip2Activity extends BaseActivity {
    /**
     * Static so a caller can set it through setFinishCallback before this activity starts; it
     * stays set across instances until replaced.
     */
    private static EmptyCallback closeCallback;

    private VipTypeAdapter vipTypeAdapter;
    private PayWayGridAdapter payWayAdapter;
    private RecyclerView vipList;
    private ImageView backView;
    private TextView confirmView;
    private MyGridView payTypeGrid;
    /**
     * Held so a grid click at position n maps to payWays.get(n).getId(); it stays null when the
     * server returns no payment methods.
     */
    List<VipPriceInfo.DataBean.PayWaysBean> payWays;
    private Activity activity;
    private String statusText;
    private String orderNo;
    private String selectedPriceName;
    /**
     * Zero in either selected id means nothing is chosen, and startPay refuses to create an order
     * then.
     */
    private int selectedPriceId;
    private int selectedPayWayId;
    private int discountPrice;
    private boolean paySuccess;
    /**
     * Set only by the web-page and mini-program paths, so the next onResume runs exactly one
     * status query for orderNo.
     */
    private boolean pendingOrderCheck;
    private ResultDialog payErrorDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_4);
        // Kept as a field because the anonymous callbacks need this activity as a Context.
        activity = this;
        init();
        EventReporter.instance.reportEventOnTop("Guidepage");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class PayStateCallback implements PayCallback {
        // 1 表示支付成功，0 表示支付失败
        @Override
        public void onResult(int status) {
            switch (status) {
                case 1:
                    // Unlike handleOrderResult(true, ...), this success path does not navigate;
                    // finishListener closes the activity once the success dialog reports it is
                    // finished.
                    DialogUtils.getInstance().showUnlockSuccessDialog(activity, selectedPriceName, finishListener);
                    loadConfig();
                    break;
                case 0:
                    // Type 0 routes to the pay-failed dialog rather than the query-result dialog.
                    handleOrderResult(false, 0);
                    break;
            }
        }
    }

    VipPriceCallback priceCallback = new VipPriceCallback() {
        @Override
        public void onFailure(String message) {
            // Only priceCallback leaves the loading indicator alone, because loadPrices is called
            // without one.
            ErrorHelper.getInstance().handleError(activity, message);
        }

        @Override
        public void onVipPriceLoaded(VipPriceInfo vipPriceInfo) {
            List<VipPriceInfo.DataBean.PayPricesBean> dataBeanList = vipPriceInfo.getData().getPayPrices();
            showPriceList(dataBeanList);
            List<VipPriceInfo.DataBean.PayWaysBean> payWaysBeans = vipPriceInfo.getData().getPayWays();
            showPayWays(payWaysBeans);
        }
    };

    VipOrderCallback orderCallback = new VipOrderCallback() {
        @Override
        public void onFailure(String message) {
            dismissLoading();
            ErrorHelper.getInstance().handleError(activity, message);
        }

        @Override
        public void onVipOrderLoaded(VipOrderInfo orderInfo, int payType) {
            if (orderInfo == null) {
                dismissLoading();
                return;
            }

            // orderNo is saved so onResume can query this order when the user returns from
            // VipBuyActivity.
            String payUrl = orderInfo.getData().getPayUrl();
            orderNo = orderInfo.getData().getOrderNo();
            Intent intent = new Intent();
            intent.putExtra("url", payUrl);
            intent.setClass(activity, VipBuyActivity.class);
            startActivity(intent);
            dismissLoading();
            pendingOrderCheck = true;
        }

        @Override
        public void onWxPayInfoLoaded(WXInfo wxInfo, int payType) {
            dismissLoading();
            if (wxInfo == null) {
                return;
            }

            WXInfo.DataBean.PayParamBean payParam = wxInfo.getData().getPayParam();
            String app_id = payParam.getOpenAppId();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, app_id);
            if (api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                String userName = payParam.getReqUserName();
                req.userName = userName;
                orderNo = wxInfo.getData().getOrderNo();
                // The order fields are joined into a query string, e.g. reqPath "p", orderNo "A1",
                // money 30, body "vip" gives "p?orderNo=A1&money=30&body=vip".
                String path = payParam.getReqPath() + "?orderNo=" + payParam.getOrderNo() + "&money=" + payParam.getMoney() + "&body=" + payParam.getBody();
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                pendingOrderCheck = true;
            } else {
                // If WeChat is missing, pendingOrderCheck stays false, so no query runs on resume
                // even though orderNo was set.
                DialogUtils.getInstance().showToast(activity, "该应用未安装");
            }
        }

        @Override
        public void onWxAppPayLoaded(WxAPPInfo wxAPPInfo, int payType) {
            dismissLoading();
            if (wxAPPInfo == null) {
                return;
            }

            WxAPPInfo.DataBean.PayParamBean payParam = wxAPPInfo.getData().getPayParam();
            if (payParam == null) {
                return;
            }

            orderNo = wxAPPInfo.getData().getOrderNo();
            String app_id = payParam.getAppId();
            // The app id is stored in preferences before the request goes out, so other code
            // reading it sees the id this payment used.
            ChatPreferences.getInstance().setWxAppId(activity, app_id);

            String partner_id = payParam.getPartnerId();
            String prepay_id = payParam.getPrepayId();
            String noncestr = payParam.getNoncestr();
            String timestamp = payParam.getTimestamp();
            String sign = payParam.getSign();

            IWXAPI api = WXAPIFactory.createWXAPI(activity, app_id);
            if (api.isWXAppInstalled()) {
                // registerApp runs before sendReq; the request carries the server-signed fields
                // unchanged plus a fixed package value.
                api.registerApp(app_id);
                System.err.println("微信appId为--------------1111" + app_id);
                PayReq payReq = new PayReq();
                payReq.appId = app_id;
                payReq.partnerId = partner_id;
                payReq.prepayId = prepay_id;
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = noncestr;
                payReq.timeStamp = timestamp;
                payReq.sign = sign;
                api.sendReq(payReq);
            } else {
                DialogUtils.getInstance().showToast(activity, "该应用未安装");
                return;
            }
            // Reached only after a request was sent, since every other branch returns first; each
            // successful send registers a fresh callback instance.
            EventBusHolder.getInstance().register(new PayStateCallback());
        }
    };

    private ActionCallback finishListener = new ActionCallback() {
        @Override
        public void onFinish() {
            finish();
        }
    };

    /**
     * type records who asked: 0 is the automatic check on resume or the app-pay failure, 1 is the
     * manual refresh button, and it picks which dialog a failure shows.
     */
    private void handleOrderResult(boolean status, int type) {
        if (status) {
            DialogUtils.getInstance().showUnlockSuccessDialog(activity, selectedPriceName, finishListener);
            EventReporter.instance.reportEventOnTop("Guidepage_success");
            loadConfig();
            // Guests go to LoginV2Activity, which leaves this activity open; everyone else goes
            // through goToMain, which finishes it.
            if (ChatPreferences.getInstance().getIsGuest(activity)) {
                LoginV2Activity.Companion.start(this);
            } else {
                goToMain();
            }
        } else {
            if (type == 0) {
                showPayFailedDialog();
            } else if (1 == type) {
                DialogUtils.getInstance().showQueryResultDialog(activity);
            }
        }
    }

    /**
     * The confirm click shows loading before calling this, so each early return dismisses it; on
     * the order path the orderCallback methods dismiss it.
     */
    private void startPay() {
        if (selectedPriceId == 0 || selectedPayWayId == 0) {
            DialogUtils.getInstance().showToast(activity, "请选择时长或支付方式");
            dismissLoading();
            return;
        }
        // A network type of -1 stops the order here with a toast.
        if (-1 == NetworkMonitor.getInstance().getNetworkType(activity)) {
            DialogUtils.getInstance().showToast(activity, "当前网络状态不佳,请稍后再试！");
            dismissLoading();
            return;
        }
        PayConfigApi.getInstance(activity).createOrder(selectedPriceId, selectedPayWayId, orderCallback);
    }

    private void queryOrderStatus(int type) {
        PayConfigApi api = PayConfigApi.getInstance(activity);
        api.queryOrder(orderNo, new OrderStatusCallback() {
            @Override
            public void onFailure(String message) {
                DialogUtils.getInstance().showToast(activity, message);
            }

            @Override
            public void onOrderLoaded(OrderStatus orderStatus) {
                // Only an order status of 1 counts as paid; every other value takes the failure
                // path for this type.
                if (1 == orderStatus.getData().getOrderStatus()) {
                    paySuccess = true;
                    handleOrderResult(true, type);
                } else {
                    handleOrderResult(false, type);
                    paySuccess = false;
                }
            }
        });
    }

    private void loadPrices() {
        PayConfigApi.getInstance(activity).getPrice(priceCallback);
    }

    private void loadConfig() {
        PayConfigApi.getInstance(activity).getConfig(new ConfigCallback() {
            @Override
            public void onFailure(String message) {
                ErrorHelper.getInstance().handleError(activity, message);
            }

            @Override
            public void onConfigLoaded(ConfigInfo config) {
                // The code 3 is passed through unchanged into the sticky MessageEvent.
                saveVipInfo(3, config);
            }
        });
    }

    private void goToMain() {
        Intent intent = new Intent(SplashVip2Activity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this guide screen so back from MainActivity does not return to it.
        finish();
    }

    private void initViews() {
        vipList = findViewById(R.id.activity_vip_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation((LinearLayoutManager.HORIZONTAL));
        vipList.setLayoutManager(manager);
        payTypeGrid = findViewById(R.id.activity_vip_pay_type_grid);
        confirmView = findViewById(R.id.btn_confirm);
        backView = findViewById(R.id.iv_back);
        // ImmersionBar treats backView as the title bar so it is placed below the status bar.
        ImmersionBar.with(SplashVip2Activity.this).titleBar(backView).init();
    }

    private void invokeFinishCallback() {
        if (closeCallback != null) {
            closeCallback.onComplete();
        }
    }

    public static void setFinishCallback(EmptyCallback callback) {
        closeCallback = callback;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_confirm) {
                if (ChatPreferences.getInstance().getIsGuest(SplashVip2Activity.this) &&
                        ChatPreferences.getInstance().getTheLoginBeforePayment(SplashVip2Activity.this)) {
                    ActivityUtils.startActivity(SplashVip2Activity.this,LoginActivity.class);
                } else {
                    showLoading("加载中");
                    startPay();
                }
            } else if (id == R.id.iv_back) {
                EventReporter.instance.reportEventOnTop("Guidepage_skip");
                goToMain();
            }
        }
    };

    private void bindListeners() {
        confirmView.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        payTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // payWays is guaranteed non-null here because the grid only gets items once
                // showPayWays has stored the list.
                selectedPayWayId = payWays.get(position).getId();
                payWayAdapter.setClickPosition(position);
            }
        });
    }

    private void showPayWays(List<VipPriceInfo.DataBean.PayWaysBean> payWaysBeans) {
        // An empty list leaves the grid without an adapter and selectedPayWayId unchanged, so
        // startPay will refuse with a toast.
        if (payWaysBeans.size() == 0) {
            return;
        }
        payWays = payWaysBeans;
        payWayAdapter = new PayWayGridAdapter(activity, payWaysBeans);
        payTypeGrid.setAdapter(payWayAdapter);
        payWayAdapter.setClickPosition(0);
        // The first method is taken as default only when none was chosen, so a reload keeps an
        // earlier selection id.
        if (selectedPayWayId == 0) {
            selectedPayWayId = payWays.get(0).getId();
        }
    }


    /**
     * VipManager stores the expiry text, validity flag and guest flag from the loaded config
     * before anyone is notified.
     */
    private void saveVipInfo(int code, ConfigInfo config) {
        String vipTime = config.getData().getVipTime();
        int vipStatus = config.getData().getVipIsValid();
        VipManager.getInstance(activity).saveVipInfo(vipTime, vipStatus, config.getData().getIsGuest());
        // Posts the sticky event built from this code and config, then notifies closeCallback.
        EventBusHelper.postSticky(new MessageEvent<>(code, config));
        invokeFinishCallback();
    }

    private void init() {
        initViews();
        loadPrices();
        // initViews must run before loadPrices because its callback sets adapters on vipList and
        // payTypeGrid.
        bindListeners();
    }

    private void bindVipTypeListener(List<VipPriceInfo.DataBean.PayPricesBean> priceBeans) {
        vipTypeAdapter.setOnVipTypeItemClickListener(new VipTypeAdapter.VipTypeItemClickListener() {
            @Override
            public void onItemClick(int position, List<VipPriceInfo.DataBean.PayPricesBean> priceBeans) {
                // A position equal to the list size is ignored, so get() is never called with it.
                if (priceBeans.size() == position) {
                    return;
                }
                selectedPriceId = priceBeans.get(position).getId();
                selectedPriceName = priceBeans.get(position).getName();
                discountPrice = priceBeans.get(position).getDiscountPrice();
                vipTypeAdapter.setSelectedIndex(position);
            }
        });
    }

    private void showPriceList(List<VipPriceInfo.DataBean.PayPricesBean> priceBeans) {
        vipTypeAdapter = new VipTypeAdapter(activity, priceBeans);
        vipList.setAdapter(vipTypeAdapter);
        if (priceBeans.size() > 0) {
            vipTypeAdapter.setSelectedIndex(0);
        }
        // Only the first load picks a default plan; name and discount price are copied with the id
        // so the success dialog can show the plan name.
        if (selectedPriceId == 0 && priceBeans.size() > 0) {
            selectedPriceId = priceBeans.get(0).getId();
            selectedPriceName = priceBeans.get(0).getName();
            discountPrice = priceBeans.get(0).getDiscountPrice();
        }
        bindVipTypeListener(priceBeans);
    }

    private void showPayFailedDialog() {
        // One dialog is reused; listeners and texts are set again on every call, so they always
        // point at the current payErrorDialog.
        if (payErrorDialog == null) {
            payErrorDialog = new ResultDialog(activity);
        }
        payErrorDialog.setMode(1);
        payErrorDialog.setTitleText("支付失败");
        SpannableString ss = new SpannableString("如果您已付费成功，请手动刷新");
        payErrorDialog.setMessage(ss);
        payErrorDialog.setNoOnclickListener(new ResultDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                payErrorDialog.dismiss();
            }
        });
        payErrorDialog.setYesButton("手动刷新", new ResultDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                // Querying with type 1 means a still-unpaid order shows the query-result dialog
                // instead of reopening this one.
                queryOrderStatus(1);
                payErrorDialog.dismiss();
            }
        });
        // Showing a dialog for a finishing activity is skipped here.
        if (!NavigationHelper.getInstance().getActivity(payErrorDialog.getContext()).isFinishing()) {
            payErrorDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // No order has been created yet, so there is nothing to check.
        if (orderNo == null) {
            return;
        }

        if (pendingOrderCheck) {
            queryOrderStatus(0);
        }
        // Cleared whether or not a query ran, so later resumes do not query the same order again.
        pendingOrderCheck = false;
    }
}
