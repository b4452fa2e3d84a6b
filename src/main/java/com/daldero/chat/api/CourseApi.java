/*
 * Sends two signed GET requests for course content: a paged course list and a paged detail view of
 * one content item. Each method builds a query string, passes that same string to
 * RequestParams.getSignedParams for the headers, appends it to the URL and parses the reply in an
 * anonymous StringCallback. A reply whose top-level code is 0 is parsed with fastjson into the
 * entity and delivered. Any other code, an empty body or JSON that cannot be parsed ends in
 * onFailure. getInstance must be called first, because it sets the static context used for
 * signing.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.CourseDetailCallback;
import com.daldero.chat.callback.CourseListCallback;
import com.daldero.chat.entity.courses.CourseDetailInfo;
import com.daldero.chat.entity.courses.CourseListInfo;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取课程列表信息和详情
 */

public class CourseApi {

    /**
     * Created lazily on the first getInstance call, then shared by every later caller.
     */
    private static CourseApi instance;
    /**
     * Replaced on every getInstance call, so requests sign with the context passed most recently.
     */
    private static Context context;

    private CourseApi(){}

    public static CourseApi getInstance(Context context){
        CourseApi.context = context;
        if (instance == null){
            instance = new CourseApi();
        }
        return instance;
    }

    /**
     * page goes straight into the query, so page 2 gives the string "page=2" both for signing and
     * in the URL.
     */
    public void getCourseList(int page, final CourseListCallback callback){
        String s = "page=" + page;
        Map<String, String> headers = RequestParams.getSignedParams(context,s);
        String url = "http://app-backend.example/api/course/listContent?" + s;
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null ) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Throwing here sends an empty body into the catch below, so the callback
                    // receives "empty response".
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException when the key is missing, and that
                    // also ends in onFailure with the exception message.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // The whole body, not just a data field, is mapped onto
                            // CourseListInfo.
                            CourseListInfo courseListInfo = JSON.parseObject(response, CourseListInfo.class);
                            callback.onCourseListLoaded(courseListInfo);

                        } else {
                            // Code and message are joined with no separator: code 3 with message
                            // "fail" reports "3fail".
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

    public void getCourseDetail(int contentId, int page , final CourseDetailCallback callback){
        // For contentId 12 and page 1, the signed string is "contentId=12&page=1".
        String s = "contentId=" + contentId + "&page=" + page;
        Map<String, String> headers = RequestParams.getSignedParams(context,s);
        String url = "http://app-backend.example/api/course/contentDetail?" + s;
        // Logs the full URL, including the signed query string.
        DebugLog.logInfo("tag-- 课程详情页--->" + url);
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    // The raw body is logged only after the empty check, so an empty reply is
                    // never logged.
                    DebugLog.logInfo("tag-- 课程详情页--->" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // Like the list call, the whole body is mapped onto the entity, here
                            // CourseDetailInfo.
                            CourseDetailInfo courseDetailInfo = JSON.parseObject(response, CourseDetailInfo.class);
                            callback.onCourseDetailLoaded(courseDetailInfo);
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
