/*
 * Sends a signed GET request that likes one content item and reports the outcome through a
 * LikeIsCallback. likeContent builds a query string, turns it into request headers with
 * RequestParams.getSignedParams, and sends the call asynchronously. The handler checks the JSON
 * "code" field with org.json before it hands a fastjson-parsed LikeIs to the callback; network
 * errors, non-zero codes and unreadable bodies become onFailure with a text message.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.LikeIsCallback;
import com.daldero.chat.entity.emotional_video.LikeIs;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentApi {
    private static Context appContext;
    private static ContentApi instance;

    private ContentApi() {
    }

    /**
     * Each call replaces the stored Context, while the instance is created only on the first call.
     * Later requests therefore sign with the Context from the most recent caller.
     */
    public static ContentApi getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new ContentApi();
        }
        return instance;
    }

    public void likeContent(int contentId, LikeIsCallback callback) {
        // One string feeds both the signing helper and the URL. For example, contentId 42 gives
        // contentId=42 in the headers call and in the query.
        String urlParam = "contentId=" + contentId;
        Map<String, String> headers = RequestParams.getSignedParams(appContext, urlParam);
        String url = "http://chat.example/api/chat/likeContent?" + urlParam;
        DebugLog.logInfo("tag-- 点赞-" + url);
        GetBuilder builder = OkHttpUtils.get()
                .headers(headers)
                .url(url);

        builder.build().execute(new StringCallback() {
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
                        // Throwing here sends an empty body into the catch below, so the callback
                        // gets onFailure("empty response") the same way it gets any parse error.
                        throw new JSONException("empty response");
                    }
                    DebugLog.logInfo("tag-- 点赞返回:" + response);

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // getString throws when "message" is absent, so even a code 0 reply without
                    // that field ends in onFailure.
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            LikeIs likeIs = JSON.parseObject(response, LikeIs.class);
                            callback.onLikeStatusLoaded(likeIs);
                        } else {
                            // Code and message are joined with no separator; for example, code
                            // 1001 with message "busy" gives "1001busy".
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

}
