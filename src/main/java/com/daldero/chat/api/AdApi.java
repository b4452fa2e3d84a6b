/*
 * Wraps the app's ad endpoints: fetching the ad for a position, reporting ad events and unlocking
 * VIP through an ad log id. Each call builds headers with RequestParams.getSignedParams and sends
 * them through OkHttpUtils. Replies are read as a code/message envelope with org.json, and on
 * success the full body is mapped onto an entity with fastjson. Results reach the caller only
 * through the passed callback, so every method returns immediately. getInstance must run before
 * any request because the context it stores is what the signer receives.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.AdInfoCallback;
import com.daldero.chat.callback.AdUnlockCallback;
import com.daldero.chat.entity.ADInfo;
import com.daldero.chat.entity.AdUnlockInfo;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdApi {
    /**
     * Shared by all requests and replaced on every getInstance call, so signing uses the context
     * passed most recently.
     */
    private static Context appContext;
    private static AdApi instance;
    private AdApi() {
    }

    //单例
    public static AdApi getInstance(Context context) {
        appContext = context;
        // Created on the first call; later calls reuse it and only refresh appContext.
        if (instance == null) {
            instance = new AdApi();
        }
        return instance;
    }

    /**
     * 加载广告
     */
    public void loadAd(final String adPos,final AdInfoCallback callback) {
        // There are no query parameters, so the signer gets null. The position travels in the URL
        // path instead, e.g. adPos "home" makes the URL end in /view/home.
        Map<String, String> params = RequestParams.getSignedParams(appContext, null);
        String requestUrl = "http://api.example/api/ad/view/" + adPos;
        DebugLog.logInfo("tag--ad获取广告地址-广告位:" + adPos + "地址：" + requestUrl);
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Transport failures pass only the exception message on; every branch checks for a
                // null callback.
                if(callback!=null) callback.onFailure(e.getMessage());
            }
            @Override
            public void onResponse(String response, int i) {
                try {
                    if(TextUtils.isEmpty(response)){
                        if(callback!=null) callback.onFailure("empty response");
                        return;
                    }
                    DebugLog.logInfo("tag--ad广告数据返回=广告位:" + adPos + "返回数据：" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(callback!=null){
                        // Code 0 means success. Any other code is reported as the code followed by
                        // the message with no separator, e.g. 3 and "no ad" give "3no ad".
                        if(code==0){
                            // getJSONArray throws if data is absent or not an array, which lands
                            // in the catch below as onFailure; an empty array is treated as "no
                            // ad" and reported through onAdClosed.
                            JSONArray data = jsonObject.getJSONArray("data");
                            if(data.length()==0){
                                //没有广告数据
                                callback.onAdClosed();
                            }else{
                                // The whole body, not just the data array, is mapped onto ADInfo.
                                ADInfo adInfo = JSON.parseObject(response, ADInfo.class);
                                callback.onAdLoaded(adInfo);
                            }
                        }else{
                            //广告加载失败
                            callback.onFailure(code+message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(callback!=null) callback.onFailure(e.getMessage());
                }
            }
        });
    }

    /**
     * 上报广告--展示、点击
     */
    public void reportAd(String adLog) {
        // adLog is sent unchanged as the request body labelled application/json, so it has to be
        // serialized JSON already; the signer is given null rather than the body.
        String paramsStr = adLog;
        Map<String, String> params = RequestParams.getSignedParams(appContext, null);
        DebugLog.logInfo("上报:logId-->" + adLog);
        OkHttpUtils.postString()
                .headers(params)
                .content(paramsStr)
                .mediaType(MediaType.parse( "application/json;charset=UTF-8"))
                .url("http://api.example/api/ad/report")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // There is no caller callback here; the reply is only parsed to log
                        // whether code was 0.
                        try {
                            if (TextUtils.isEmpty(response)) return;
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 0) {
                                DebugLog.logInfo("上报:展示-成功-->" + message);
                            } else {
                               DebugLog.logInfo("上报:展示-失败-->"+code + message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 解锁VIP
     */
    public void unlockAd(int adLogId,final AdUnlockCallback callback) {
        // The same string feeds both the signer and the URL query, e.g. adLogId 42 gives
        // "adLogId=42" in both places, which keeps the signed and the sent query identical.
        String paramsStr = "adLogId=" + adLogId;
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/ad/unlockVip?" + paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) return;
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        // On code 0 the full body is mapped onto AdUnlockInfo; otherwise code and
                        // message are joined as in loadAd.
                        if (code == 0) {
                            AdUnlockInfo unlockInfo = JSON.parseObject(response, AdUnlockInfo.class);
                            callback.onAdUnlocked(unlockInfo);
                        } else {
                            callback.onFailure(code + message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }
        });
    }
}
