/*
 * Logs a user in through four server endpoints and saves the returned profile into
 * ChatPreferences. loginByQq and loginByWxInfo post a caller-supplied map as a JSON body,
 * loginByToken posts only headers, and loginByWxCode posts an authorization code. On a zero
 * response code, each one maps the body to UserEntity with fastjson, runs saveUser, and then
 * notifies its callback, so stored preferences are already updated when the callback runs.
 * Failures of each kind are reported as strings, and the context kept by the singleton is used
 * both for headers and for preference writes.
 */
package com.daldero.chat.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.UserCallback;
import com.daldero.chat.callback.UserEntityCallback;
import com.daldero.chat.entity.UserEntity;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {

    private static UserApi instance;
    /**
     * Replaced on every getInstance call, and used for the request headers and for every
     * preference write in saveUser.
     */
    private static Context appContext;

    private UserApi() {
    }

    public static UserApi getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * Serializes the parameter map with fastjson to build the JSON request bodies for loginByQq
     * and loginByWxInfo.
     */
    private String toJson(Map<String, Object> map) {
        return JSON.toJSONString(map);
    }


    /**
     * QQ登录
     *
     * @param params  Json参数
     * @param callback 请求回调
     */
    public void loginByQq(Map<String, Object> params, final UserEntityCallback callback) {
        String postParams = toJson(params);
        // Passing null here means no query string goes into the headers, because the payload
        // travels in the body instead.
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null);
        String requestUrl = "http://app.example/api/user/loginByQq";
        // Sends the JSON text as a raw string body declared as UTF-8 JSON, not as form fields.
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .headers(headers)
                .content(postParams)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url(requestUrl);

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                    String s = "用户信息返回---" + response;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // Only code 0 leads to mapping and saving, and any other code leaves the
                    // stored preferences untouched.
                    if (code == 0) {
                        UserEntity userEntity = JSON.parseObject(response, UserEntity.class);

                        // Saving happens before the callback so that listeners can read the new
                        // session and profile from ChatPreferences.
                        saveUser(userEntity.getData());
                        if (callback != null) callback.onUserEntityLoaded(userEntity);

                    } else {
                        callback.onFailure(code + message);
                    }
                } catch (JSONException e) {
                    // Reached when the body is not JSON or has no code or message key.
                    if (callback != null) callback.onFailure(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }

    /**
     * 保存登录返回的用户信息
     */
    private void saveUser(UserEntity.DataBean dataBean) {

        // A success response with no data object saves nothing, and the login callback still
        // fires.
        if (dataBean == null) {

            return;
        }

        // Session and VIP flags come from the data object itself, while the profile fields below
        // come from its nested user object.
        ChatPreferences.getInstance().setSessionId(appContext, dataBean.getSessionid());
        ChatPreferences.getInstance().setVipIsValid(appContext, dataBean.getVipIsValid());
        ChatPreferences.getInstance().setIsShareVip(appContext, dataBean.getIsShareVip());
        UserEntity.DataBean.UserBean userBean = dataBean.getUser();
        ChatPreferences.getInstance().setAvatar(appContext, userBean.getAvatar());
        ChatPreferences.getInstance().setIsGuest(appContext, userBean.getIsGuest());
        ChatPreferences.getInstance().setNickName(appContext, userBean.getNickName());
        ChatPreferences.getInstance().setIntro(appContext, userBean.getIntro());
        ChatPreferences.getInstance().setMobile(appContext, userBean.getMobile());
        // The id is stored as its string form, so 42 becomes "42".
        ChatPreferences.getInstance().setId(appContext, userBean.getId() + "");
        ChatPreferences.getInstance().setVipTime(appContext, userBean.getVipTime());

    }


    /**
     * 根据用户token登录
     *
     * @param callback 请求回调
     */
    public void loginByToken(final UserCallback callback) {
        // The request carries no body parameters, so the server identifies the user from the
        // headers alone.
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null);
        String requestUrl = "http://app.example/api/user/loginByUserToken";
        // Uses a form POST builder with no fields, which posts an empty form body.
        PostFormBuilder builder = OkHttpUtils.post().headers(headers).url(requestUrl);

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // All parsing and saving is inside this check, so a null callback means the
                // response is ignored and nothing is saved.
                if (callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        if (code == 0) {
                            UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                            // The profile is saved before onUserLoaded runs, just as in the other
                            // login paths.
                            saveUser(userEntity.getData());
                            callback.onUserLoaded(userEntity);
                        } else {
                            callback.onFailure(code + message);
                        }
                    } catch (JSONException e) {
                        callback.onFailure(e.getMessage());
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }

    /**
     * 微信用户登录
     *
     * @param params  Json参数
     * @param callback 请求回调
     */
    public void loginByWxInfo(Map<String, Object> params, final UserCallback callback) {
        String postParams = toJson(params);
        // Logs the serialized request body through DebugLog.
        DebugLog.logInfo("第三方登陆--微信-自己服务器请求----2222---"+postParams);
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null);
        DebugLog.logInfo("第三方登陆--微信-自己服务器请求----2222---requestUrl"+"http://app.example/api/user/loginByWxInfo");
        // Posted as a UTF-8 JSON string body built from the caller's map.
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .headers(headers)
                .content(postParams)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url("http://app.example/api/user/loginByWxInfo");

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 0) {
                        UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                        saveUser(userEntity.getData());
                        if (callback != null) callback.onUserLoaded(userEntity);
                    } else {
                        // A nonzero code is reported as code and message joined directly, for
                        // example 4 and "denied" giving "4denied".
                        callback.onFailure(code + message);
                    }
                } catch (JSONException e) {
                    if (callback != null) callback.onFailure(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                // Logs the transport error before it is passed to the callback.
                DebugLog.logInfo("第三方登陆--微信-自己服务器请求返回--错误-"+e.getMessage());
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }


    /**
     * 微信登陆
     * @param code    微信授权码
     * @param callback 登陆回调
     */
    public void loginByWxCode(String code, final UserCallback callback) {
        // Uses the three-argument overload with false, unlike the other requests here, which call
        // the two-argument form.
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null,false);
        // Prints the header map as JSON through LogUtils.
        LogUtils.json(headers);
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // This body is built with Gson as a single-key object holding the code, while the other
        // logins use fastjson through toJson.
        String postParams = new Gson().toJson(params);
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .headers(headers)
                .url("http://app.example/api/user/loginByWxCode")
                .content(postParams)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"));

        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This int is the response status and shadows the authorization code
                        // parameter inside the callback.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        if (code == 0) {
                            UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                            // As in loginByToken, saving and notifying only happen when a callback
                            // is given.
                            saveUser(userEntity.getData());
                            callback.onUserLoaded(userEntity);
                        } else {
                            callback.onFailure(code + message);
                        }
                    } catch (JSONException e) {
                        callback.onFailure(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are reported with only the exception message.
                if (callback != null) callback.onFailure(e.getMessage());
            }
        });
    }
}
