/*
 * Handles buying a course. The course details come from the Intent, the payment methods are
 * fetched from OrderApi and shown in a selectable list, and the confirm button creates an order
 * with the chosen method. The order callback then starts one of three payment routes: a WeChat app
 * payment request, a WeChat mini-program, or a web page in VipBuyActivity. The outcome reaches
 * onPayResult either through a PayResultCallback registered with EventBusHolder, or through an
 * order query in onResume when awaitingPayResult is set. Success shows a dialog that closes the
 * screen and posts a sticky event; failure offers a manual re-check.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daldero.chat.R;
import com.daldero.chat.adapter.CourseBuyTypeAdapter;
import com.daldero.chat.api.OrderApi;
import com.daldero.chat.callback.CompleteCallback;
import com.daldero.chat.callback.CourseBuyWayCallback;
import com.daldero.chat.callback.CourseOrderStatusCallback;
import com.daldero.chat.callback.EmptyCallback;
import com.daldero.chat.callback.VipOrderCallback;
import com.daldero.chat.entity.CourseOrderStatus;
import com.daldero.chat.entity.VipOrderInfo;
import com.daldero.chat.entity.WXInfo;
import com.daldero.chat.entity.WxAPPInfo;
import com.daldero.chat.entity.courses.CourseBuyWayInfo;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.dialog.LoadingDialog;
import com.daldero.chat.ui.dialog.ResultDialog;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.bus.EventBusHolder;
import com.daldero.chat.utils.pay.PayCallback;

import java.util.List;

public class CourseBuyDigAct extends Activity {

    /**
     * Created once and reused; each showPayFailDialog call sets its mode, texts and listeners
     * again.
     */
    private ResultDialog payFailDialog = null;
    /**
     * Static, so a callback stored through setPayCallback outlives this activity instance and is
     * shared by all instances until it is replaced.
     */
    private static CompleteCallback pendingPayCallback;
    private TextView courseNameView;
    private TextView coursePriceView;
    private LinearLayout closeLayout;
    private Button confirmButton;
    private RecyclerView payWayRecycler;
    private CourseBuyTypeAdapter payWayAdapter;
    private Activity activity;
    private int courseId;
    private String courseName;
    private int coursePriceId;
    private String coursePrice;
    private int courseMoney;
    /**
     * Id of the chosen payment method, not its list position; it stays 0 until the method list
     * loads.
     */
    private int selectedPayWayId;
    /**
     * Set when payment goes on outside this activity (the web page or mini-program), so onResume
     * queries the order once the user returns.
     */
    private boolean awaitingPayResult;
    /**
     * Taken from the order response; onResume does nothing while it is null.
     */
    private String orderNo;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_buy);
        activity = this;
        initAll();//视图初始化
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the loading dialog so it does not outlive the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity, and the key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (orderNo == null) {
            return;
        }
        // The query runs once per return, because the flag is cleared right after the request is
        // sent and before the result arrives. arg 0 makes an unpaid result open the retry dialog.
        if (awaitingPayResult) {
            checkOrderStatus(0);
            awaitingPayResult = false;
        }
    }

    /**
     * 初始化视图
     * */
    private void initAll() {
        // initViews must run first: showCourseInfo skips views that are still null, so the course
        // text would not appear otherwise.
        initViews();
        readIntentExtras();
        loadPayWays();
    }

    /**
     * 读取并展示支付界面上面的课程信息
     * */
    private void readIntentExtras() {
        // Missing int extras default to 0 and missing strings to null, so the name view would show
        // the prefix followed by "null". Any exception here is caught and ignored.
        try {
            Intent i = getIntent();
            courseId = i.getIntExtra("course_id", 0);
            courseName = i.getStringExtra("course_name");
            coursePriceId = i.getIntExtra("course_price_id", 0);
            coursePrice = i.getStringExtra("course_price");
            courseMoney = i.getIntExtra("course_money", 0);
            DebugLog.logInfo("tag--课程详情页-获取到课程id-->" + courseId + "课程名：" +
                    courseName + "价格id：" + coursePriceId + "价格：" + coursePrice);
            showCourseInfo();
        } catch (Exception error) {
        }
    }

    /**
     * 初始化支付方式信息布局
     * */
    private void initRecycler() {
        payWayRecycler = (RecyclerView) findViewById(R.id.course_buy_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        payWayRecycler.setLayoutManager(manager);
        payWayRecycler.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
    }

    /**
     * 视图初始化
     * */
    private void initViews() {
        //课程名称
        courseNameView = (TextView) findViewById(R.id.course_buy_name_tv);
        //课程价格
        coursePriceView = (TextView) findViewById(R.id.course_buy_price_tv);
        //关闭界面
        closeLayout = (LinearLayout) findViewById(R.id.course_buy_close_ll);
        //立即支付
        confirmButton = (Button) findViewById(R.id.vip_confirm_btn);
        // Both views share clickListener, which picks its action by view id.
        closeLayout.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        //支付方式列表
        initRecycler();
    }

    /**
     * 支付界面数据加载
     * */
    private void loadPayWays() {
        // The result arrives in payWaysCallback, which fills the list only when it is non-empty.
        OrderApi.getInstance(activity).getPayWays(payWaysCallback);
    }

    private void showCourseInfo() {
        if (courseNameView != null) {
            String name = "课程：" + courseName;
            courseNameView.setText(name);
        }
        if (coursePriceView != null) {
            coursePriceView.setText(coursePrice);
        }
    }

    /**
     * Replaces any callback stored earlier; passing null turns notifyPayCallback into a no-op.
     */
    public static void setPayCallback(CompleteCallback callback) {
        pendingPayCallback = callback;
    }

    private void notifyPayCallback() {
        if (pendingPayCallback != null) {
            pendingPayCallback.onComplete();
        }
    }

    /**
     * 展示加载dialog
     * */
    protected void showLoading(String message) {
        // The dialog is built only once, so the message matters only on the first call, and later
        // calls show the same dialog with its first text. An empty or null message falls back to
        // the default loading text.
        if (loadingDialog == null) {
            String m;
            if (TextUtils.isEmpty(message)) {
                m = "加载中...";
            } else {
                m = message;
            }
            loadingDialog = new LoadingDialog(this, R.style.dialog_common_loading, m);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载dialog
     * */
    protected void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 初始化支付方式布局
     * */
    private void showPayWays(final List<CourseBuyWayInfo.DataBean.PayWaysBean> payWayList) {
        //绑定列表适配器
        payWayAdapter = new CourseBuyTypeAdapter(activity, payWayList);
        //列表添加适配器
        payWayRecycler.setAdapter(payWayAdapter);
        //默认选择第一个
        payWayAdapter.setSelectedPosition(0);
        //记录默认选中的支付方式id
        selectedPayWayId = payWayList.get(0).getId();
        //监听支付方式是否选中
        payWayAdapter.setOnCourseBuyWayListener(new CourseBuyTypeAdapter.OnCourseBuyWayListener() {
            // The first method is preselected with its id before any click, which depends on
            // payWaysCallback passing only non-empty lists.
            @Override
            public void onWaySelected(int which, List<CourseBuyWayInfo.DataBean.PayWaysBean> lists) {
                // The adapter reports the clicked position, which is turned back into an id
                // through the same list the adapter was given.
                selectedPayWayId = payWayList.get(which).getId();
            }
        });
    }

    /**
     * 立即支付事件监听
     * */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.course_buy_close_ll:
                    finish();
                    break;
                case R.id.vip_confirm_btn:
                    // orderCallback closes this dialog, except that a null response in
                    // onVipOrderLoaded returns before closing it.
                    showLoading("");
                    // Sends the price id, the chosen payment method id and the course id; the
                    // response comes back through one of orderCallback's methods.
                    OrderApi.getInstance(activity).createOrder(coursePriceId, selectedPayWayId, courseId, orderCallback);
                    notifyPayCallback();
                    break;
            }
        }
    };

    /**
     * 下单回调
     * */
    VipOrderCallback orderCallback = new VipOrderCallback() {
        @Override
        public void onWxAppPayLoaded(WxAPPInfo info, int requestCode) {
            dismissLoading();
            if (info == null) {
                return;
            }
            // Builds a WeChat PayReq from the signed parameters the server returned; packageValue
            // is the fixed value the WeChat SDK uses for app payment.
            WxAPPInfo.DataBean.PayParamBean payParam = info.getData().getPayParam();
            if (payParam == null) {
                return;
            }
            orderNo = info.getData().getOrderNo();
            String appId = payParam.getAppId();
            // The app id is saved before the install check, so it is stored even when payment
            // stops there.
            ChatPreferences.getInstance().setWxAppId(activity, appId);
            String partnerId = payParam.getPartnerId();
            String prepayId = payParam.getPrepayId();
            String nonceStr = payParam.getNoncestr();
            String timeStamp = payParam.getTimestamp();

            String sign = payParam.getSign();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
            // Without WeChat installed, the flow ends with a toast. orderNo is already set but
            // awaitingPayResult is not, so onResume sends no query.
            if (!api.isWXAppInstalled()) {
                DialogUtils.getInstance().showToast(activity, "该应用未安装");
                return;
            }
            api.registerApp(appId);
            System.err.println("微信appId为--------------1111" + appId);
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = "Sign=WXPay";
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            api.sendReq(req);
            // This route does not set awaitingPayResult; it waits for PayResultCallback, and a new
            // callback is registered for every order.
            EventBusHolder.getInstance().register(new PayResultCallback());
        }

        @Override
        public void onVipOrderLoaded(VipOrderInfo info, int requestCode) {
            if (info == null) {
                return;
            }
            String url = info.getData().getPayUrl();
            orderNo = info.getData().getOrderNo();
            // The web route opens VipBuyActivity with the pay URL. awaitingPayResult then makes
            // onResume query the order when the user comes back.
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.setClass(activity, VipBuyActivity.class);
            startActivity(intent);
            dismissLoading();
            awaitingPayResult = true;
        }

        @Override
        public void onFailure(String str) {
            dismissLoading();
            ErrorHelper.getInstance().handleError(activity, str);
        }

        @Override
        public void onWxPayInfoLoaded(WXInfo info, int requestCode) {
            dismissLoading();
            if (info == null) {
                return;
            }
            WXInfo.DataBean.PayParamBean payParam = info.getData().getPayParam();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, payParam.getOpenAppId());
            if (api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
                request.userName = payParam.getReqUserName();
                orderNo = info.getData().getOrderNo();
                // Order data reaches the mini-program as query parameters added to its path: path
                // "pages/pay" with order A1, money 100 and body X gives
                // "pages/pay?orderNo=A1&money=100&body=X". The values are joined as they are, with
                // no URL encoding.
                request.path = payParam.getReqPath() + "?orderNo=" + payParam.getOrderNo() + "&money=" + payParam.getMoney() + "&body=" + payParam.getBody();
                request.miniprogramType = 0;
                api.sendReq(request);
                awaitingPayResult = true;
            } else {
                DialogUtils.getInstance().showToast(activity, "该应用未安装");
            }
        }
    };

    /**
     * 再次检查支付结果
     * */
    private void checkOrderStatus(final int arg) {
        // Asks the server about orderNo. Status 1 counts as paid and any other value as unpaid;
        // arg is passed through so onPayResult can choose which failure dialog appears.
        OrderApi.getInstance(activity).queryOrder(orderNo, new CourseOrderStatusCallback() {
            @Override
            public void onFailure(String str) {
                DialogUtils.getInstance().showToast(activity, str);
            }

            @Override
            public void onCourseOrderLoaded(CourseOrderStatus result) {
                if (1 == result.getData().getOrderStatus()) {
                    onPayResult(true, arg);
                } else {
                    onPayResult(false, arg);
                }
            }
        });
    }

    /**
     * 支付显示结果
     * */
    private void onPayResult(boolean result, int arg) {
        // Success finishes the screen when its dialog calls back and posts sticky event 7.
        // Failure with arg 0 opens the retry dialog, and with arg 1 shows the query result dialog.
        if (result) {
            DialogUtils.getInstance().showPaySuccessDialog(activity, courseName, new EmptyCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            });
            trackEvent("orderSuccess", "" + courseMoney, courseName);
            // Posted as a sticky event, so a subscriber that registers later still receives event
            // 7.
            EventBusHelper.postSticky(new MessageEvent<>(7));
        } else {
            if (arg == 0) {
                showPayFailDialog();
            } else if (1 == arg) {
                DialogUtils.getInstance().showQueryResultDialog(activity);
            }
        }
    }

    /**
     * 微信支付结果回调
     * */
    private class PayResultCallback implements PayCallback {
        /**
         * Result 0 counts as failure and 1 as success, both with arg 0, so a failure opens the
         * retry dialog; any other value is ignored.
         */
        @Override
        public void onResult(int result) {
            if (result == 0) {
                onPayResult(false, 0);
            } else if (result == 1) {
                onPayResult(true, 0);
            }
        }
    }

    /**
     * 支付失败弹窗，可手动刷新结果
     * */
    private void showPayFailDialog() {

        // Mode 1, the texts and both listeners are set again on each call, so the reused instance
        // always shows the same content.
        if (payFailDialog == null) {
            payFailDialog = new ResultDialog(activity);
        }
        payFailDialog.setMode(1);
        payFailDialog.setTitleText("支付失败");
        payFailDialog.setMessage(new SpannableString("如果您已付费成功，请手动刷新"));
        payFailDialog.setNoOnclickListener(new ResultDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                payFailDialog.dismiss();
            }
        });
        payFailDialog.setYesButton("手动刷新", new ResultDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                // Re-queries with arg 1, so an order that is still unpaid shows the query-result
                // dialog instead of reopening this one.
                checkOrderStatus(1);
                payFailDialog.dismiss();
            }
        });
        payFailDialog.show();
    }

    /**支付方式请求*/
    private CourseBuyWayCallback payWaysCallback = new CourseBuyWayCallback() {
        @Override
        public void onBuyWayLoaded(CourseBuyWayInfo result) {
            if (result == null) {
                return;
            }

            // Only a non-empty list reaches showPayWays, which preselects the first method; an
            // empty list leaves selectedPayWayId at 0.
            List<CourseBuyWayInfo.DataBean.PayWaysBean> payWayList = result.getData().getPayWays();
            if (payWayList.size() > 0) {
                showPayWays(payWayList);
            }
        }

        @Override
        public void onFailure(String str) {
            ErrorHelper.getInstance().handleError(activity, str);
        }
    };


    /**
     * Sends a single event name to EventTracker with this activity as the context.
     */
    private void logPageEvent(String event) {
        EventTracker.getInstance().trackEvent(activity, event);
    }

    private void trackEvent(String eventName, String money, String courseName) {
    }

}
