/*
 * Handles payment requests with signed GETs: creating an order, listing the available payment ways
 * and checking a course order's status. createOrder looks at which keys the reply's data object
 * holds and uses that to choose one of three entity types and callback methods. It passes payWayId
 * back with each of them. In all three methods an empty body returns without calling the callback.
 * A JSONException is printed and not forwarded, while a non-zero code goes to onFailure as code
 * plus message. getInstance sets the static context used for signing and must be called before any
 * request.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.CourseBuyWayCallback;
import com.daldero.chat.callback.CourseOrderStatusCallback;
import com.daldero.chat.callback.VipOrderCallback;
import com.daldero.chat.entity.CourseOrderStatus;
import com.daldero.chat.entity.VipOrderInfo;
import com.daldero.chat.entity.WXInfo;
import com.daldero.chat.entity.WxAPPInfo;
import com.daldero.chat.entity.courses.CourseBuyWayInfo;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderApi {

    /**
     * Created lazily on the first getInstance call and reused by every later caller.
     */
    private static OrderApi instance;
    /**
     * Replaced on every getInstance call, so signing always uses the latest context passed in.
     */
    private static Context context;

    private OrderApi(){}

    public static OrderApi getInstance(Context context){
        OrderApi.context = context;
        if (instance == null){
            instance = new OrderApi();
        }
        return instance;
    }

    /**
     * 创建vip订单
     */
    public void createOrder(final int payPriceId , final int payWayId, int contentId, final VipOrderCallback callback){
        // A local alias of the callback that the anonymous StringCallback reads.
        VipOrderCallback callback1 = callback;
        // For payPriceId 5, payWayId 2 and contentId 9 the query becomes
        // "payPriceId=5&payWayId=2&contentId=9", and that string is both signed and sent.
        String params = "payPriceId=" + payPriceId + "&payWayId=" + payWayId +"&contentId=" + contentId;
        Map<String, String> headers = RequestParams.getSignedParams(context, params);
        String url = "http://app-backend.example/api/order/createOrder?" + params;
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback1 != null) {
                    callback1.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body ends the handler without calling the callback.
                    if (TextUtils.isEmpty(response)) return;
                    DebugLog.logInfo("pay返回-->" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback1 != null) {
                        if (code == 0) {
                            // getJSONObject throws if data is missing, so the reply must carry a
                            // data object for any success callback to fire.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            // payUrl leads to VipOrderInfo, openAppId leads to WXInfo, and
                            // anything else leads to WxAPPInfo. Each branch parses the whole body
                            // and passes back payWayId.
                            if (jsonObject1.has("payUrl")) {
                                VipOrderInfo orderInfo = JSON.parseObject(response, VipOrderInfo.class);
                                callback1.onVipOrderLoaded(orderInfo, payWayId);
                            } else if (jsonObject1.has("openAppId")){
                                WXInfo wxInfo = JSON.parseObject(response, WXInfo.class);
                                callback1.onWxPayInfoLoaded(wxInfo, payWayId);
                            }else {
                                WxAPPInfo data = JSON.parseObject(response, WxAPPInfo.class);
                                callback1.onWxAppPayLoaded(data,payWayId);
                            }
                        } else {
                            callback1.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, and the callback is not called.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取支付方式信息
     */
    public void getPayWays(final CourseBuyWayCallback callback){
        // Signed with null because the request has no query parameters.
        Map<String, String> headers = RequestParams.getSignedParams(context, null);
        String url = "http://app-backend.example/api/order/getWays";
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) return;
                    DebugLog.logInfo("tag-- 获取支付方式-返回-->" + response);
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String message = json.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // The whole body is mapped onto CourseBuyWayInfo.
                            CourseBuyWayInfo courseBuyWayInfo = JSON.parseObject(response, CourseBuyWayInfo.class);
                            callback.onBuyWayLoaded(courseBuyWayInfo);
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
     * 查询课程订单状态
     */
    public void queryOrder(String orderNo, final CourseOrderStatusCallback callback){
        // orderNo is appended exactly as given: "A100" gives "orderNo=A100".
        String s = "orderNo=" + orderNo;
        Map<String, String> headers = RequestParams.getSignedParams(context, s);
        String url = "http://app-backend.example/api/course/queryOrder?" + s;
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) return;
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // Logging comes after code and message are read, so a body without them is
                    // never logged.
                    DebugLog.logInfo("tag-- 下单课程订单查询-返回-->" + response);
                    if (callback != null) {
                        if (code == 0) {
                            CourseOrderStatus orderStatus = JSON.parseObject(response, CourseOrderStatus.class);
                            callback.onCourseOrderLoaded(orderStatus);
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
}
