/*
 * Sends four signed GET requests for the video section: the category list, a paged list for one
 * category, a paged recommended list for one category, and the detail of one item. Each method
 * builds a query string, signs that exact string through RequestParams.getSignedParams, appends it
 * to the URL and parses the reply in an anonymous StringCallback. Code 0 leads to a fastjson parse
 * of the whole body and a type-specific callback method. A non-zero code, an empty body or a
 * missing code or message field is reported through onFailure. The list and recommended calls use
 * the same endpoint and entity and differ only by an extra query flag and the callback they report
 * to. getInstance sets the static context and must run before any request.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.EmotionalVideoListCallback;
import com.daldero.chat.callback.EmotionalVideoPageCallback;
import com.daldero.chat.callback.EmotionalVideoTypeCallback;
import com.daldero.chat.callback.VideoDetailCallback;
import com.daldero.chat.entity.emotional_video.EmotionalVideoListInfo;
import com.daldero.chat.entity.emotional_video.EmotionalVideoType;
import com.daldero.chat.entity.emotional_video.VideoDetail;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EmotionalVideoApi {

    /**
     * Created lazily on the first getInstance call and returned to every later caller.
     */
    private static EmotionalVideoApi instance;
    /**
     * Replaced on every getInstance call; all requests sign with whichever context came last.
     */
    private static Context context;

    private EmotionalVideoApi(){}

    public static EmotionalVideoApi getInstance(Context context){
        EmotionalVideoApi.context = context;
        if (instance == null){
            instance = new EmotionalVideoApi();
        }
        return instance;
    }

    public void getVideoCategories(final EmotionalVideoTypeCallback callback){
        // The only parameter is a fixed type value, so this request always sends the same signed
        // string.
        String s = "type=4";
        Map<String, String> headers = RequestParams.getSignedParams(context, s);
        String url = "http://app-backend.example/api/chat/listCategory?" + s;
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null ) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body is turned into a JSONException so that it takes the same
                    // onFailure path as a parse error.
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // The whole body is mapped onto EmotionalVideoType and passed to
                            // onVideoTypeLoaded.
                            EmotionalVideoType videoType = JSON.parseObject(response, EmotionalVideoType.class);
                            callback.onVideoTypeLoaded(videoType);
                        } else {
                            // Code and message are joined directly: code 7 with message "err"
                            // reports "7err".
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

    public void getVideoList(int categoryId, int page, final EmotionalVideoListCallback callback){
        // For categoryId 3 and page 1 the query becomes "categoryId=3&page=1", and that string is
        // used both for signing and in the URL.
        String s = "categoryId=" + categoryId + "&page=" + page;
        Map<String, String> headers = RequestParams.getSignedParams(context,s);
        String url = "http://app-backend.example/api/chat/listContent?" + s;
        DebugLog.logInfo("请求地址--->" + url);
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    DebugLog.logInfo("请求返回--->" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // The reply is parsed into EmotionalVideoListInfo, the same type
                            // getRecommendVideos uses.
                            EmotionalVideoListInfo listInfo = JSON.parseObject(response, EmotionalVideoListInfo.class);
                            callback.onVideoListLoaded(listInfo);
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

    public void getRecommendVideos(int categoryId, int page, final EmotionalVideoPageCallback callback){
        // Same endpoint as getVideoList, with isRecommend=1 placed between categoryId and page;
        // for categoryId 3 and page 2 this gives "categoryId=3&isRecommend=1&page=2".
        String s = "categoryId=" + categoryId + "&isRecommend=1&page=" + page;
        Map<String, String> headers = RequestParams.getSignedParams(context,s);
        String url = "http://app-backend.example/api/chat/listContent?" + s;
        DebugLog.logInfo("请求地址--->" + url);
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // Parsed into the same EmotionalVideoListInfo as getVideoList but
                            // delivered through onVideoPageLoaded on the separate
                            // EmotionalVideoPageCallback interface.
                            EmotionalVideoListInfo listInfo = JSON.parseObject(response, EmotionalVideoListInfo.class);
                            callback.onVideoPageLoaded(listInfo);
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

    public void getVideoDetail(int contentId, final VideoDetailCallback callback) {
        // Only contentId is sent, with no page: contentId 40 gives "contentId=40".
        String s = "contentId=" + contentId;
        Map<String, String> headers = RequestParams.getSignedParams(context, s);
        String url = "http://app-backend.example/api/chat/viewContent?" + s;
        OkHttpUtils.get().headers(headers).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // An empty body goes to the catch below and reaches the callback as "empty
                    // response".
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // The whole body is mapped onto VideoDetail before being passed to
                            // onVideoDetailLoaded.
                            VideoDetail videoDetail = JSON.parseObject(response, VideoDetail.class);
                            callback.onVideoDetailLoaded(videoDetail);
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
