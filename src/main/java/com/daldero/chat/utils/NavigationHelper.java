/*
 * Collects the app's screen launches in one place. Each method builds an Intent for a target
 * screen, puts the extras that screen reads, and starts it from the given Context. Many launches
 * add FLAG_ACTIVITY_NEW_TASK so they also work from non-Activity contexts. Those that don't add it
 * expect an Activity context. The chat entries first load signed request headers into the chat
 * library's HttpManager. openContentList refuses to launch without a network. openVipOrLogin picks
 * between login and VIP screens from the stored session id.
 */
package com.daldero.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.daldero.chat.callback.SuccessCallback;
import com.daldero.chat.ui.AdNewsActivity;
import com.daldero.chat.ui.CasesWebViewActivity;
import com.daldero.chat.ui.ConstellationCreateSuccessAct;
import com.daldero.chat.ui.ContentListDetailActivity;
import com.daldero.chat.ui.CourseBuyDigAct;
import com.daldero.chat.ui.CourseDetailActivity;
import com.daldero.chat.ui.CourseWebViewActivity;
import com.daldero.chat.ui.JokePicCreateDigAct;
import com.daldero.chat.ui.JokeTxtCreateDigAct;
import com.daldero.chat.ui.LoginActivity;
import com.daldero.chat.ui.PoemsCreateSuccessDigAct;
import com.daldero.chat.ui.PuzzlesCreateDigAct;
import com.daldero.chat.ui.VipActivity;
import com.daldero.chat.ui.VipUnlockByAdDigAct;
import com.daldero.chat.ui.splash.LoginV2Activity;
import com.daldero.chat.utils.receiver.NetworkMonitor;
import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.melretia.onlinelibrary.net.HttpManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class NavigationHelper {

    /**
     * The shared instance is created lazily on the first getInstance call and reused afterwards;
     * the class has no fields of its own.
     */
    public static NavigationHelper instance ;

    public static NavigationHelper getInstance(){
        if(instance==null){
            instance = new NavigationHelper();
        }
        return instance;
    }


    public void openNews(Context context, String newsName, String newsUrl){
        Intent intent = new Intent();
        intent.setClass(context, AdNewsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass an application or service context, not only an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newsName",newsName);
        intent.putExtra("newsUrl",newsUrl);
        context.startActivity(intent);
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an Activity. The coursePriceId
     * parameter is not put into the Intent.
     */
    public void openCourseBuy(Context context, int courseId, String courseName,int courseMoney,String courseItemId, int coursePriceId){
        Intent intent = new Intent();
        intent.setClass(context, CourseBuyDigAct.class);
        intent.putExtra("course_id",courseId);
        intent.putExtra("course_name",courseName);
        intent.putExtra("course_price_id",courseMoney);
        intent.putExtra("course_money",courseMoney);
        intent.putExtra("course_price",courseItemId);
        context.startActivity(intent);
    }

    public void openCourseDetail(Context context,int contentId){
        Intent intent = new Intent();
        intent.setClass(context, CourseDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("contentId",contentId);
        context.startActivity(intent);
    }

    public void openMessageChat(Activity activity){
        // The signed parameters become HTTP headers on the chat library's HttpManager before the
        // chat screen opens, so its requests carry them. The service contact stored in
        // ChatPreferences is passed as the last argument.
        Map<String, String> headerMap = RequestParams.getSignedParams(activity,null);
        HttpManager.getInstance().addHttpHeaders(headerMap);
        String wechat = ChatPreferences.getInstance().getServiceWX();
        MessageChatActivity.startChat(activity, "", wechat);
    }

    public void openFeedChat(Activity activity){
        Map<String, String> headerMap = RequestParams.getSignedParams(activity,null);
        HttpManager.getInstance().addHttpHeaders(headerMap);
        // The feed chat screen also receives the stored phone number as the account name,
        // alongside the same signed headers and service contact as openMessageChat.
        String accountName = ChatPreferences.getInstance().getTelNo(activity);
        String wechat = ChatPreferences.getInstance().getServiceWX();
        FeedChatActivity.start(activity, accountName, "", wechat);
    }

    public void openLoginV2(Context context, int type_flag){
        Intent intent = new Intent();
        intent.setClass(context, LoginV2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // type_flag tells the login screen which case launched it; openVipOrLogin passes 1.
        intent.putExtra("type_flag", type_flag);
        context.startActivity(intent);
    }

    /**
     * Walks down the ContextWrapper chain until an Activity is found. For example, an Activity
     * wrapped in a ContextThemeWrapper unwraps to the Activity. An application context, or any
     * chain that ends without one, returns null.
     */
    public Activity getActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    public void openLogin(Context context, int type_flag,SuccessCallback callback){
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type_flag", type_flag);
        context.startActivity(intent);
        // The callback is handed over through a static setter on LoginActivity rather than through
        // the Intent, because a callback object cannot travel as an extra.
        LoginActivity.setLoginCallback(callback);
    }

    public void openCourseWebView(Context context, String pageTitle, int courseItemId){
        Intent intent = new Intent();
        intent.setClass(context, CourseWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pageTitle",pageTitle);
        intent.putExtra("contentId",courseItemId);
        context.startActivity(intent);
    }


    /**
     * This is the generic launcher for screens that need no extras. It always adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void openActivity(Context context, Class clazz){
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openVipUnlockByAd(Context context,String tools_type){
        Intent intent = new Intent();
        intent.setClass(context, VipUnlockByAdDigAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tools_type",tools_type);
        context.startActivity(intent);
    }

    public void openVip(Context context , String vip_create_flag){
        Intent intent = new Intent();
        intent.setClass(context, VipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // vip_create_flag tells the VIP screen where the purchase started; UrlRouter passes
        // "first_banner", for example.
        intent.putExtra("vip_create_flag",vip_create_flag);
        context.startActivity(intent);
    }

    public void openConstellationCreateSuccess(Context context, Serializable line_name_content, String accurate_1, String accurate_2){
        Intent intent = new Intent();
        intent.setClass(context, ConstellationCreateSuccessAct.class);
        // The serializable content and the two strings are stored under the keys star_name and
        // constellation_type_name that the result screen reads. There is no new-task flag, so an
        // Activity context is expected.
        intent.putExtra("line_name_content",line_name_content);
        intent.putExtra("star_name", accurate_1);
        intent.putExtra("constellation_type_name", accurate_2);
        context.startActivity(intent);
    }

    public void openContentList(Context context,String parentType,int categoryId,String pageTitle,int gender){
        // 判断网络,若无网络，不处理
        int networkType = NetworkMonitor.getInstance().getNetworkType(context);
        // A network type of -1 means no connection. In that case the user sees a toast and no
        // screen is started.
        if (-1 == networkType) {
            DialogUtils.getInstance().showToast(context, "网络状态差，请稍后再试！");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, ContentListDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("pageTitle",pageTitle);
        intent.putExtra("gender",gender);
        intent.putExtra("parentType",parentType);
        context.startActivity(intent);
    }

    public void openJokeCreate(Context context,int tag){
        Intent intent = new Intent();
        // Tag 1 opens the text joke screen and tag 2 the picture joke screen.
        switch (tag){
            case 1:
                intent.setClass(context, JokeTxtCreateDigAct.class);
                break;
            case 2:
                intent.setClass(context, JokePicCreateDigAct.class);
                break;
        }
        context.startActivity(intent);
    }

    public void openPoemsCreateSuccess(Context context, ArrayList<String> list , String searchContent){
        Intent intent = new Intent();
        intent.setClass(context, PoemsCreateSuccessDigAct.class);
        // The list travels as a String ArrayList extra under poemList, together with the search
        // text that produced it.
        intent.putStringArrayListExtra("poemList", (ArrayList<String>) list);
        intent.putExtra("searchContent",searchContent);
        context.startActivity(intent);
    }

    public void openPuzzlesCreate(Context context, String puzzleType,String puzzlePageName){
        Intent intent = new Intent();
        intent.setClass(context, PuzzlesCreateDigAct.class);
        // The puzzle type and page name go under the tag_puzzle_ keys read by the puzzle screen.
        // An Activity context is needed because no new-task flag is set.
        intent.putExtra("tag_puzzle_type",puzzleType);
        intent.putExtra("tag_puzzle_page_name",puzzlePageName);
        context.startActivity(intent);
    }

    /**
     * 跳转到APP开通会员页面，如果未登录，跳转到登录页面
     */
    public static void openVipOrLogin(Context context){
        // An empty or null session id counts as logged out. In that case the login screen opens
        // with flag 1; otherwise the VIP screen opens through openActivity.
        String sessionId = ChatPreferences.getInstance().getSessionId(context);
        if(TextUtils.isEmpty(sessionId)){
            NavigationHelper.getInstance().openLoginV2(context, 1);
        }else{
            NavigationHelper.getInstance().openActivity(context, VipActivity.class);
        }
    }

    public void openCasesWebView(Context context, int caseContentId, String pageTitle, int contentType){
        Intent intent = new Intent();
        intent.setClass(context, CasesWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("caseContentId",caseContentId);
        intent.putExtra("pageTitle",pageTitle);
        // contentType is passed through as given for the case web view to interpret, next to the
        // case content id and page title.
        intent.putExtra("contentType",contentType);
        context.startActivity(intent);
    }
}
