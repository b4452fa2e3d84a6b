/*
 * Handles the account side of the app against the chat server: verification codes, mobile login,
 * logout, account closing, profile edits and avatar upload. Each request carries headers from
 * RequestParams.getSignedParams and runs asynchronously. Handlers read "code" and "message" with
 * org.json, parse full bodies into entities with fastjson, and report through the supplied
 * callback. A successful login or profile update copies user fields into ChatPreferences. A
 * successful logout or account closing wipes the stored session and profile through
 * clearLoginState.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.daldero.chat.callback.AvatarCallback;
import com.daldero.chat.callback.ErrorOrDoneCallback;
import com.daldero.chat.callback.SuccessOrErrorCallback;
import com.daldero.chat.callback.UserEntityFirstCallback;
import com.daldero.chat.callback.UserInfoUpdateCallback;
import com.daldero.chat.entity.Avatar;
import com.daldero.chat.entity.UserEntity;
import com.daldero.chat.entity.UserInfoUpdate;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.RequestParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi2 {

    /**
     * Static, and replaced by every getInstance call. Both request signing and the ChatPreferences
     * writes in response handlers read it, so a handler uses whatever Context is current when the
     * reply arrives.
     */
    private static Context appContext;
    private static UserApi2 instance;

    private UserApi2() {
    }

    public static UserApi2 getInstance(Context ctx) {
        appContext = ctx;
        if (instance == null) {
            instance = new UserApi2();
        }
        return instance;
    }

    /**
     * Resets eight stored values to "" or 0. isGuest, which saveUserData writes, keeps its last
     * value.
     */
    private void clearLoginState() {
        ChatPreferences.getInstance().setSessionId(appContext, "");
        ChatPreferences.getInstance().setMobile(appContext, "");
        ChatPreferences.getInstance().setNickName(appContext, "");
        ChatPreferences.getInstance().setIntro(appContext, "");
        ChatPreferences.getInstance().setVipIsValid(appContext, 0);
        ChatPreferences.getInstance().setVipTime(appContext, "");
        ChatPreferences.getInstance().setAvatar(appContext, "");
        ChatPreferences.getInstance().setIsShareVip(appContext, 0);
    }

    /**
     * Stores the session id and VIP flags from data, then the profile fields from its nested user,
     * in ChatPreferences. A null data writes nothing.
     */
    private void saveUserData(UserEntity.DataBean data) {
        if (data == null) {
            return;
        }
        ChatPreferences.getInstance().setSessionId(appContext, data.getSessionid());
        ChatPreferences.getInstance().setVipIsValid(appContext, data.getVipIsValid());
        ChatPreferences.getInstance().setIsShareVip(appContext, data.getIsShareVip());
        UserEntity.DataBean.UserBean userBean = data.getUser();
        ChatPreferences.getInstance().setIsGuest(appContext, userBean.getIsGuest());
        ChatPreferences.getInstance().setAvatar(appContext, userBean.getAvatar());
        ChatPreferences.getInstance().setNickName(appContext, userBean.getNickName());
        ChatPreferences.getInstance().setIntro(appContext, userBean.getIntro());
        ChatPreferences.getInstance().setMobile(appContext, userBean.getMobile());
        ChatPreferences.getInstance().setVipTime(appContext, userBean.getVipTime());
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(String mobile, ErrorOrDoneCallback callback) {
        // For example, the mobile value 123 becomes mobile=123 in both the signed string and the
        // URL.
        String queryParam = "mobile=" + mobile;
        Map<String, String> headers = RequestParams.getSignedParams(appContext, queryParam);
        String url = "http://chat.example/api/user/getVerifyCode?" + queryParam;
        GetBuilder getBuilder = OkHttpUtils.get()
                .headers(headers)
                .url(url);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // With a null callback the reply is not parsed at all.
                if (callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            callback.onDone();
                        } else {
                            // message is read only on failure, so a success reply without it still
                            // reaches onDone.
                            String message = jsonObject.getString("message");
                            callback.onFailure(code + message);
                        }
                    } catch (JSONException e) {
                        // Invalid JSON, including an empty body, lands here and is reported
                        // through onFailure.
                        e.printStackTrace();
                        callback.onFailure(e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * 登录
     */
    public void loginByMobile(String mobile, String verifyCode, UserEntityFirstCallback callback) {
        // This uses the three-argument overload with false and no query string, because the mobile
        // and code travel in the JSON body instead of the URL.
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null, false);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);

        PostStringBuilder stringBuilder = OkHttpUtils.postString()
                .headers(headers)
                .url("http://chat.example/api/user/loginByMobileNew");
        // Gson serializes the two-entry map into the request body as an object with "mobile" and
        // "verifyCode" keys.
        Gson gson = new Gson();
        stringBuilder.content(gson.toJson(params));
        stringBuilder.mediaType(MediaType.parse("application/json;charset=UTF-8"));
        stringBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 0) {
                        //处理UserEntity
                        UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                        // Saving happens before the callback and regardless of whether one exists,
                        // so ChatPreferences is updated even when no one listens.
                        saveUserData(userEntity.getData());
                        if (callback != null) {
                            callback.onUserEntityLoaded(userEntity);
                        }
                    } else {
                        callback.onFailure(code + message);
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
     * 退出登录
     */
    public void logout(SuccessOrErrorCallback callback) {
        // The query string is null because logout without parameters ends the current session.
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null);
        GetBuilder getBuilder = OkHttpUtils.get()
                .headers(headers)
                .url("http://chat.example/api/user/logout");
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // clearLoginState runs only inside this check. With a null callback, a
                    // successful logout leaves the stored data in place.
                    if (callback != null) {
                        // 更新本地存储的用户信息
                        if (code == 0) { //成功,则清空用户信息
                            clearLoginState();
                            callback.success();
                        } else {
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
     * 注销
     */
    public void closeAccount(SuccessOrErrorCallback callback) {
        // This string is signed, but the URL below repeats the same literal instead of appending
        // it. A change to one has to be copied to the other so the signed and sent queries stay
        // equal.
        String queryParam = "isCloseAccount=1";
        Map<String, String> headers = RequestParams.getSignedParams(appContext, queryParam);
        // It reuses the logout endpoint; the isCloseAccount=1 flag is what distinguishes closing
        // the account.
        String url = "http://chat.example/api/user/logout?isCloseAccount=1";
        GetBuilder getBuilder = OkHttpUtils.get()
                .headers(headers)
                .url(url);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body is reported as onFailure("empty response") instead of reaching
                    // the JSON parser.
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onFailure("empty response");
                        }
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        // 更新本地存储的用户信息
                        if (code == 0) { //成功,则清空用户信息
                            clearLoginState();
                            callback.success();
                        } else {
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors here are printed only; the callback is not told.
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 修改用户信息.即:昵称、简介
     */
    public void updateInfo(String nickName, String intro, UserInfoUpdateCallback callback) {
        // The body comes from buildUpdateJson, which uses fastjson, whereas loginByMobile uses
        // Gson.
        String params = buildUpdateJson(nickName, intro);
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null);
        PostStringBuilder stringBuilder = OkHttpUtils.postString();
        stringBuilder.headers(headers)
                .content(params)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url("http://chat.example/api/user/updateInfo")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        // 更新本地存储的用户信息
                        if (code == 0) { //成功
                            UserInfoUpdate update = JSON.parseObject(response, UserInfoUpdate.class);
                            // The new values are stored before onUserInfoUpdated fires, so code
                            // inside the callback already reads them from ChatPreferences. This
                            // happens only when a callback exists.
                            saveUpdatedUser(update.getData());
                            callback.onUserInfoUpdated(update);
                        } else {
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
     * fastjson by default leaves out map entries whose value is null, so a null nickName or intro
     * is omitted from the body rather than sent as null.
     */
    private String buildUpdateJson(String nickName, String intro) {
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        params.put("intro", intro);
        return JSON.toJSONString(params);
    }

    /**
     * Writes profile fields only. The session id, VIP flags and isGuest keep the values saved at
     * login.
     */
    private void saveUpdatedUser(UserInfoUpdate.DataBean data) {
        if (data == null) {
            return;
        }
        ChatPreferences.getInstance().setAvatar(appContext, data.getAvatar());
        ChatPreferences.getInstance().setNickName(appContext, data.getNickName());
        ChatPreferences.getInstance().setIntro(appContext, data.getIntro());
        ChatPreferences.getInstance().setMobile(appContext, data.getMobile());
        ChatPreferences.getInstance().setVipTime(appContext, data.getVipTime());
    }


    /**
     * 修改头像
     */
    public void updateAvatar(File file, AvatarCallback callback) {
        // The upload is a multipart form POST, unlike the other requests in this class. The query
        // string is null because the file travels in the form.
        Map<String, String> headers = RequestParams.getSignedParams(appContext, null);
        PostFormBuilder builder = OkHttpUtils.post()
                .headers(headers)
                .addFile("avatar", file.getName(), file)
                .url("http://chat.example/api/user/updateAvatar");
        RequestCall call = builder.build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    // This callback reports errors through onError, not onFailure as the other
                    // callbacks here do.
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Checked before the try, so an empty body reaches onError instead of the JSON
                // parser.
                if (TextUtils.isEmpty(response)) {
                    if (callback != null) callback.onError("empty response");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 0) {
                        // The inner try catches any exception from fastjson's typed parse, and
                        // also one thrown by onAvatarLoaded, and turns it into onError.
                        try {
                            Avatar avatar = JSON.parseObject(response, Avatar.class);
                            if (callback != null) {
                                callback.onAvatarLoaded(avatar);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(code + message);
                        }
                    }
                } catch (Exception e) {
                    // Errors from org.json while reading code or message, and exceptions thrown by
                    // onError on a failure code, end here. They are only printed.
                    System.err.print("像上传出错。。。。。。。。。");
                    e.printStackTrace();
                }
            }
        });
    }


}
