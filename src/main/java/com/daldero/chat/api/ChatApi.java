/*
 * Loads category lists, paged content lists and single content details from the chat backend, each
 * through its own callback type. Every method follows one pattern: build a query string, pass that
 * same string to RequestParams.getSignedParams for the header map, and append it to the URL. It
 * then issues a GET through OkHttpUtils, reads the code/message envelope with org.json, and on
 * code 0 maps the entire body onto an entity with fastjson. Categories come from listCategory,
 * lists from listContent and details from viewContent. The type, categoryId, page and isRecommend
 * values select what the server returns.
 */
package com.daldero.chat.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.daldero.chat.callback.ActiveCallback;
import com.daldero.chat.callback.CasesCategoryCallback;
import com.daldero.chat.callback.CasesDetailCallback;
import com.daldero.chat.callback.CasesListCallback;
import com.daldero.chat.callback.GirlAreaCallback;
import com.daldero.chat.callback.LoveTestListCallback;
import com.daldero.chat.callback.RecommendCallback;
import com.daldero.chat.callback.SceneLibCallback;
import com.daldero.chat.callback.SceneLibDetailCallback;
import com.daldero.chat.entity.ActiveEntity;
import com.daldero.chat.entity.CasesCategory;
import com.daldero.chat.entity.CasesDetail;
import com.daldero.chat.entity.CasesListInfo;
import com.daldero.chat.entity.GirlArea;
import com.daldero.chat.entity.LoveTestListInfo;
import com.daldero.chat.entity.RecommendInfo;
import com.daldero.chat.entity.scenelib.SceneLibDetail;
import com.daldero.chat.entity.scenelib.SceneLibInfo;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.utils.RequestParams;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天分类与内容的远程接口
 */
public class ChatApi {
    /**
     * Static and overwritten by every getInstance call, so all requests sign with the context
     * passed most recently.
     */
    private static Context appContext;
    private static ChatApi instance;

    private ChatApi() {
    }

    public static ChatApi getInstance(Context context) {
        appContext = context;
        // Created on the first call and reused after.
        if (instance == null) {
            instance = new ChatApi();
        }
        return instance;
    }

    //获取激活分类
    public void loadActiveCategories(final ActiveCallback callback) {
        // A fixed type value selects this category set. The same listCategory endpoint serves
        // loadGirlAreas, loadSceneLibInfo and loadCasesCategories with other type values.
        String paramsStr = "type=7";
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listCategory?" + paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Network errors forward only the exception message; every branch tolerates a null
                // callback.
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    // An empty body is turned into a JSONException so it reaches the same catch,
                    // and the caller sees onFailure with "empty response".
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        // Code 0 maps the full body onto ActiveEntity. Other codes report code and
                        // message concatenated, e.g. 5 and "denied" give "5denied".
                        if (code == 0) {
                            ActiveEntity activeCategories = JSON.parseObject(response, ActiveEntity.class);
                            callback.onActiveLoaded(activeCategories);
                        } else {
                            callback.onFailure(code + message);
                        }
                    }
                } catch (JSONException e) {
                    // Catches org.json's JSONException, raised by the empty check, by the body
                    // parse or by a missing code or message field.
                    e.printStackTrace();
                    if (callback != null) callback.onFailure(e.getMessage());
                }

            }
        });
    }

    //按分类分页获取案例列表
    public void loadCasesPage(int pageIndex,int categoryId, final CasesListCallback callback) {
        // categoryId and page are both signed and sent, e.g. page 2 of category 9 gives
        // "categoryId=9&page=2". loadSceneLibDetail sends the identical query but decodes into
        // SceneLibDetail.
        String paramsStr = "categoryId=" + categoryId + "&page=" + pageIndex;
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listContent?" + paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // The list entity is built from the whole body, envelope included, not
                            // from data alone.
                            CasesListInfo casesList = JSON.parseObject(response, CasesListInfo.class);
                            callback.onListLoaded(casesList);
                        } else {
                            callback.onFailure(code+message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFailure(e.getMessage());
                }
            }
        });
    }
    //分页获取聊天案例列表
    public void loadCasesByType(int pageIndex,final CasesListCallback callback) {
        // Here a fixed type 3 takes the place of categoryId. loadRecommendations sends the same
        // type plus isRecommend=1, e.g. page 1 here gives "type=3&page=1".
        String paramsStr = "type=3&page=" + pageIndex;
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listContent?" + paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // Shares CasesListCallback.onListLoaded with loadCasesPage, so the
                            // callback alone does not show which query produced the list.
                            CasesListInfo casesList = JSON.parseObject(response, CasesListInfo.class);
                            callback.onListLoaded(casesList);
                        } else {
                            callback.onFailure(code+message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFailure(e.getMessage());
                }
            }
        });
    }

    //按类型获取案例分类
    public void loadCasesCategories(int type,final CasesCategoryCallback callback) {
        // Unlike the fixed-type category loaders, the caller chooses type, e.g. 4 gives "type=4",
        // which is signed and appended like the others.
        String paramsStr = "type="+type;
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listCategory?"+paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }
            @Override
            public void onResponse(String response, int i) {
                try {
                    if(TextUtils.isEmpty(response))throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(callback!=null){
                        if(code==0){
                            // Whatever type was requested, the result is mapped onto
                            // CasesCategory.
                            CasesCategory casesCategory = JSON.parseObject(response, CasesCategory.class);
                            callback.onCategoryLoaded(casesCategory);
                        }else{
                            callback.onFailure(code+message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(callback!=null) callback.onFailure(e.getMessage());
                }
            }
        });
    }

    //情景库详情
    public void loadSceneLibDetail(int categoryId, int pageIndex, final SceneLibDetailCallback callback) {
        // Same categoryId/page query and endpoint as loadCasesPage; only the entity class and
        // callback differ. The full request URL is logged before sending.
        String paramsStr = "categoryId=" + categoryId + "&page=" + pageIndex;
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listContent?" + paramsStr;
        DebugLog.logInfo("tag-- 情景库详情请求地址--->" + requestUrl);
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    // Logged only after the empty check passes, so an empty reply leaves no
                    // response log.
                    DebugLog.logInfo("tag-- 情景库详情返回--->" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            SceneLibDetail sceneLibDetail = JSON.parseObject(response, SceneLibDetail.class);
                            callback.onSceneLibDetailLoaded(sceneLibDetail);
                        } else {
                            callback.onFailure(code+message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFailure(e.getMessage());
                }
            }
        });
    }

    //获取GirlArea分类
    public void loadGirlAreas(final GirlAreaCallback callback) {
        // A fixed type 2 selects the category set that is mapped onto GirlArea.
        String paramsStr = "type=2";
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listCategory?" + paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // On code 0 the full body becomes a GirlArea; the message field is
                            // used only in the failure text.
                            GirlArea girlArea = JSON.parseObject(response, GirlArea.class);
                            callback.onGirlAreaLoaded(girlArea);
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

    //分页获取恋爱测试列表
    public void loadLoveTests(int pageIndex, final LoveTestListCallback callback) {
        // Paged with a fixed type 5, e.g. page 1 gives "type=5&page=1" for both the signer and the
        // URL.
        String paramsStr = "type=5&page=" + pageIndex;
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listContent?" + paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // The whole body is mapped onto LoveTestListInfo before delivery.
                            LoveTestListInfo loveTestListInfo = JSON.parseObject(response, LoveTestListInfo.class);
                            callback.onLoveTestLoaded(loveTestListInfo);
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

    //获取推荐内容
    public void loadRecommendations(int pageIndex, final RecommendCallback callback) {
        // Adds isRecommend=1 to the type 3 listing, e.g. page 3 yields
        // "type=3&isRecommend=1&page=3", signed and sent as one string.
        String paramsStr = "type=3&isRecommend=1&page=" + pageIndex;
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listContent?" + paramsStr;
        DebugLog.logInfo("获取推荐接口--"+requestUrl);
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Unlike the other loaders in this class, transport errors are logged before being
                // forwarded.
                DebugLog.logInfo("获取推荐接口返回错误--"+e.getMessage());
                if(callback!=null) callback.onFailure(e.getMessage());
            }
            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // Mapped from the full body onto RecommendInfo, not onto the
                            // CasesListInfo used by loadCasesByType.
                            RecommendInfo recommendInfo = JSON.parseObject(response, RecommendInfo.class);
                            callback.onRecommendLoaded(recommendInfo);
                        } else {
                            //获取推荐内容失败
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

    //获取情景库分类
    public void loadSceneLibInfo(final SceneLibCallback callback) {
        // A fixed type 1 loads the categories that are decoded into SceneLibInfo.
        String paramsStr = "type=1";
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/listCategory?" + paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            SceneLibInfo sceneLibInfo = JSON.parseObject(response, SceneLibInfo.class);
                            // SceneLibInfo receives the whole body, envelope fields included,
                            // exactly as the other category loaders do.
                            callback.onSceneLibLoaded(sceneLibInfo);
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

    //通过ID获取详情
    public void loadCasesDetail(int contentId, final CasesDetailCallback callback) {
        // Details come from viewContent rather than listContent and are keyed by a single
        // contentId, e.g. 17 gives "contentId=17".
        String paramsStr = "contentId=" + contentId;
        Map<String, String> params = RequestParams.getSignedParams(appContext, paramsStr);
        String requestUrl = "http://api.example/api/chat/viewContent?" + paramsStr;
        OkHttpUtils.get().headers(params).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if(callback!=null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    if (TextUtils.isEmpty(response)) throw new JSONException("empty response");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (callback != null) {
                        if (code == 0) {
                            // On code 0 the full body becomes a CasesDetail. An empty or
                            // unparseable body, or a missing code or message field, ends in the
                            // catch as onFailure.
                            CasesDetail casesDetail = JSON.parseObject(response, CasesDetail.class);
                            callback.onDetailLoaded(casesDetail);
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
