/*
 * Submits user feedback as a signed POST form and reports back only whether the server accepted
 * it. The form fields go in the body, and the signature headers are built without a query string.
 * A top-level code of 0 calls success with no data. Any other code, a network error or a body that
 * cannot be parsed calls onFailure.
 */
package com.daldero.chat.api;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.ErrorSuccessCallback;
import com.daldero.chat.utils.RequestParams;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交反馈或建议
 */

public class FeedbackApi {

    /**
     * Created lazily on the first getInstance call and then reused.
     */
    private static FeedbackApi instance;
    /**
     * Replaced on every getInstance call and used when the request headers are signed.
     */
    private static Context context;

    private FeedbackApi(){}

    public static FeedbackApi getInstance(Context context){
        FeedbackApi.context = context;
        if (instance == null){
            instance = new FeedbackApi();
        }
        return instance;
    }

    /**
     * contentId and type are sent as form fields alongside the free-text data and contacts values.
     */
    public void submitFeedback(int type, String data, int contentId, String contacts, final ErrorSuccessCallback callback){
        Map<String, String> params = new HashMap<>();
        // Numbers become strings through + "": type 2 is sent as "2".
        params.put("type", type + "");
        params.put("data", data);
        params.put("contacts", contacts);
        params.put("contentId", contentId + "");
        // Signed with null because there is no query string; the fields travel in the POST body
        // instead.
        Map<String, String> headers = RequestParams.getSignedParams(context, null);
        OkHttpUtils.post().headers(headers).params(params).url("http://app-backend.example/api/user/feedback").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // There is no empty-body check: an empty reply makes the JSONObject
                    // constructor throw, and that is reported through onFailure.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // Only the code is read; nothing from the reply body is passed to the
                            // callback.
                            callback.success();
                        } else {
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFailure(e.getMessage());
                }
            }
        });
    }
}
