/*
 * Loads app configuration, VIP discount and price data, queries an order and creates payment
 * orders on the chat server. Each public method signs its query string, or null when there is
 * none, into request headers and sends an asynchronous GET. In the response handler, "code" and
 * "message" are read with org.json, and only then is the full body parsed into a typed entity with
 * fastjson. Code 0 leads to the callback's success method; other codes and network errors lead to
 * onFailure. getConfig also passes the ad configuration to AdManager, and createOrder chooses one
 * of three payment result types from the keys found in "data".
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.daldero.chat.callback.ConfigCallback;
import com.daldero.chat.callback.OrderStatusCallback;
import com.daldero.chat.callback.VipDiscountCallback;
import com.daldero.chat.callback.VipOrderCallback;
import com.daldero.chat.callback.VipPriceCallback;
import com.daldero.chat.entity.ConfigInfo;
import com.daldero.chat.entity.OrderStatus;
import com.daldero.chat.entity.VipDiscount;
import com.daldero.chat.entity.VipOrderInfo;
import com.daldero.chat.entity.VipPriceInfo;
import com.daldero.chat.entity.WXInfo;
import com.daldero.chat.entity.WxAPPInfo;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;
import com.daldero.chat.utils.adutils.AdManager;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayConfigApi {
    /**
     * Static and overwritten by every getInstance call. Every method reads it when it builds its
     * signed headers.
     */
    private static Context appContext;
    private static PayConfigApi instance;

    private PayConfigApi() {

    }

    /**
     * Creates the singleton on the first call only; later calls just swap appContext.
     */
    public static PayConfigApi getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new PayConfigApi();
        }
        return instance;
    }

    /**
     * 获取app的配置信息
     */
    public void getConfig(ConfigCallback callback) {
        // The query string is null because this endpoint is called without parameters.
        Map<String, String> header = RequestParams.getSignedParams(appContext, null);
        GetBuilder builder = OkHttpUtils.get()
                .headers(header)
                .url("http://chat.example/api/app/getConfig");

        RequestCall call = builder.build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // In this class, only getConfig reports an empty body to the callback; the
                    // other handlers return silently.
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onFailure("empty response");
                        }
                        return;
                    }
                    DebugLog.logInfo("tag-- getConfig返回：" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // Everything below, including the ad setup, runs only when a callback was
                    // supplied. Calling getConfig with null therefore also skips AdManager.
                    if (callback != null) {
                        if (code == 0) {
                            ConfigInfo configInfo = JSON.parseObject(response, ConfigInfo.class);
                            ConfigInfo.DataBean data = configInfo.getData();
                            // Ads are configured only when isShowAd is exactly the string "1" and
                            // adConfig is non-empty. For example, isShowAd "0", or "1" with an
                            // empty adConfig, leaves AdManager untouched.
                            if(data.getIsShowAd().equals("1") && !TextUtils.isEmpty(data.getAdConfig())){
                                //处理广告
                                LogUtils.d(data.getAdConfig());
                                // This runs before onConfigLoaded, so the ad configuration has
                                // already been passed to AdManager when the callback receives
                                // configInfo.
                                AdManager.instance.parseAdConfig(data.getAdConfig());
                            }

                            callback.onConfigLoaded(configInfo);
                        } else {
                            // Code and message are concatenated directly; for example, 2001 and
                            // "denied" give "2001denied".
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * 获取vip优惠信息
     */
    public void getDiscountPrice(VipDiscountCallback callback) {
        Map<String, String> header = RequestParams.getSignedParams(appContext, null);
        GetBuilder builder = OkHttpUtils.get()
                .headers(header)
                .url("http://chat.example/api/pay/getDiscountPrice");
        RequestCall call = builder.build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        // An empty body returns without calling either callback method, so the
                        // caller is never notified in that case.
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            VipDiscount vipDiscount = JSON.parseObject(response, VipDiscount.class);
                            callback.onVipDiscountLoaded(vipDiscount);
                        } else {
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    // Only org.json errors land here. They are printed and not passed to the
                    // callback, so a malformed reply also goes unreported.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取vip价格信息
     */
    public void getPrice(VipPriceCallback callback) {
        Map<String, String> header = RequestParams.getSignedParams(appContext, null);
        GetBuilder builder = OkHttpUtils.get()
                .headers(header)
                .url("http://chat.example/api/pay/getPrice");
        RequestCall call = builder.build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        // The handling matches getDiscountPrice: an empty body or a JSON error
                        // ends without notifying the callback.
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");

                    if (callback != null) {
                        if (code == 0) {
                            VipPriceInfo vipPriceInfo = JSON.parseObject(response, VipPriceInfo.class);
                            callback.onVipPriceLoaded(vipPriceInfo);
                        } else {
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过订单号查询订单
     */
    public void queryOrder(String orderNo, OrderStatusCallback callback) {
        // The order number is concatenated as given. For example, orderNo A1 yields orderNo=A1,
        // which is both signed and appended to the URL.
        String orderNoParams = "orderNo=" + orderNo;
        Map<String, String> header = RequestParams.getSignedParams(appContext, orderNoParams);
        String url = "http://chat.example/api/pay/queryOrder?" + orderNoParams;
        GetBuilder builder = OkHttpUtils.get()
                .headers(header)
                .url(url);
        RequestCall call = builder.build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        // An empty body is dropped without a callback, as in the price methods.
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            OrderStatus orderStatus = JSON.parseObject(response, OrderStatus.class);
                            callback.onOrderLoaded(orderStatus);
                        } else {
                            callback.onFailure(code + message);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单
     */
    public void createOrder(int payPriceId, int payWayId, VipOrderCallback callback) {
        // Both ids go into one query string. For example, payPriceId 3 and payWayId 2 give
        // payPriceId=3&payWayId=2, which is signed and then appended unchanged.
        String orderNoParams = "payPriceId=" + payPriceId + "&payWayId=" + payWayId;
        Map<String, String> header = RequestParams.getSignedParams(appContext, orderNoParams);
        String url = "http://chat.example/api/pay/createOrder?" + orderNoParams;
        // The full request URL is logged before sending, and the raw reply is logged below, so
        // both ends of a payment appear in the debug log.
        DebugLog.logInfo("payUrl-->"+url);

        GetBuilder builder = OkHttpUtils.get()
                .headers(header)
                .url(url);
        RequestCall call = builder.build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    DebugLog.logInfo("pay返回-->"+response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // getJSONObject throws JSONException when "data" is missing or is not
                            // an object. That path ends in the catch and does not call back.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The keys in data choose the result type. A payUrl key means
                            // VipOrderInfo, an openAppId key means WXInfo, and anything else is
                            // parsed as WxAPPInfo. The payUrl test comes first, so a data object
                            // holding both keys is treated as VipOrderInfo.
                            if (dataObject.has("payUrl")) {
                                VipOrderInfo orderInfo = JSON.parseObject(response, VipOrderInfo.class);
                                // The request's payWayId is passed back with each result, so the
                                // caller learns which payment way produced it.
                                callback.onVipOrderLoaded(orderInfo, payWayId);
                            } else if (dataObject.has("openAppId")) {
                                WXInfo wxInfo = JSON.parseObject(response, WXInfo.class);
                                callback.onWxPayInfoLoaded(wxInfo, payWayId);
                            } else {
                                //微信APP支付结果
                                WxAPPInfo wxAppInfo = JSON.parseObject(response, WxAPPInfo.class);
                                callback.onWxAppPayLoaded(wxAppInfo, payWayId);
                            }
                        } else {
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors are printed only; the callback receives nothing.
                    e.printStackTrace();
                }
            }
        });
    }

}
