/*
 * Stores the app's user, session, ad, display and contact settings as typed key/value pairs in one
 * private SharedPreferences file named PREFS_NAME, reached through a lazily created singleton.
 * Each setter opens that file from the Context it is given and puts one value under a private key
 * constant. It then either commits the write synchronously or applies it in the background. The
 * matching getter reads the same key and returns a fixed default when the key is absent. No values
 * are cached in fields, so any Context of the app sees the same data. A key must be read with the
 * type it was written with, because a mismatched SharedPreferences getter throws
 * ClassCastException.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Holds no instance fields, so every instance, singleton or not, reads and writes the same file;
 * the state lives entirely in SharedPreferences.
 */
public class ChatPreferences {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ChatPreferences instance;

    /**
     * Public so other code can open the same file directly; every accessor below passes this name
     * with MODE_PRIVATE, which keeps the file private to this app.
     */
    public static final String PREFS_NAME = "love_chat_sf";
    /**
     * Stored as an int flag, separate from IS_FIRST_INSTALL; both default to 0 when never written.
     */
    private static final String IS_FIRST = "isFirst";
    /**
     * Android_Id
     */
    private static final String ANDROID_ID = "ANDROID_ID";
    /**
     * userId
     */
    private static final String ID = "id";
    /**
     * 用户手机号码
     */
    private static final String MOBILE = "mobile";
    /**
     * 密码
     */
    private static final String PASSWORD = "password";

    /**
     * Kept as a String, not a number, so any formatting is up to the caller that wrote it.
     */
    private static final String VIP_TIME = "vipTime";
    /**
     * sessionId
     */
    private static final String SESSION_ID = "sessionId";

    /**
     * 用户头像
     */
    private static final String AVATAR = "avatar";
    /**
     * Holds a free-form String under the key "public"; the getter returns an empty string when it
     * is unset.
     */
    private static final String PUBLIC = "public";

    /**
     * 用户昵称
     */
    private static final String NICK_NAME = "nickName";
    /**
     * 简介
     */
    private static final String INTRO = "intro";
    /**
     * Written with commit and read back with an empty-string default, so callers must treat "" as
     * "not yet captured".
     */
    private static final String USER_AGENT = "USER_AGENT";
    private static final String IS_FIRST_INSTALL = "isFirstInstall";
    private static final String IS_SHARE_VIP = "isShareVip";
    private static final String DELAY_PLAYING_TIME = "delayPlayingTime";
    private static final String NEW_URL = "newUrl";
    /**
     * Distinct from TIMES: keys are case-sensitive, so "time" (a String) and "TIMES" (a long)
     * never collide.
     */
    private static final String TIME = "time";
    private static final String WX_APP_ID = "wxAppId";
    private static final String TIMES = "TIMES";
    private static final String RANDOM_TITLE = "randomTitle";
    private static final String WELCOME_SPLASH = "welcome_splash";
    private static final String CLICK_URL = "clickUrl";
        /**
         * Int flag; compare against the stored number rather than truthiness, since the getter
         * returns 0 when unset.
         */
        private static final String  IS_SHOW_AD = "isShowAd";
    private static final String  AD_PERSONAL = "ad_personal";
    private static final String  AD_FEEDBACK = "ad_feedback";
    private static final String  AD_AREA= "ad_area";
    private static final String  DELAY_TIME= "delayTime";
    private static final String  OAID= "oaid";
    private static final String  VIP_IS_VALID= "vipIsValid";
    private static final String  DELAY_POSITION= "delayPosition";
    private static final String  THE_LOGIN_BEFORE_PAYMENT= "theLoginBeforePayment";
    private static final String  IS_AD_UNLOCK= "isAdUnlock";
    private static final String  IS_SHOW_NEW_YEAR= "isShowNewYear";
    private static final String  IS_SHOW_DISCOUNT_WIN= "isShowDiscountWin";
    private static final String   IS_AUTO_LOGIN= "isAutoLogin";
    /**
     * Stored as a String and interpreted by getIsShowFloating, which treats only "1" as on.
     */
    private static final String   IS_SHOW_FLOATING= "isShowFloating";
    /**
     * A separate boolean key, unrelated to IS_SHOW_FLOATING; mixing the two getters on one key
     * would throw ClassCastException.
     */
    private static final String   FLOATINGWINDOW= "floating_window";
    private static final String   RANDOM_SHOW= "randomShow";
    private static final String   POSITION= "POSITION";
    private static final String   IS_GUEST= "isGuest";
    private static final String   IS_SHOW_GUIDE= "isShowGuide";
    private static final String   IS_SHOW_GIRL_COURSE= "isShowGirlCourse";
    private static final String   IS_SHOW_VIDEO= "isShowVideo";
    private static final String   IS_SHOW_COURSE= "isShowCourse";
    private static final String   IS_SHOW_VIP= "isShowVip";
    /**
     * Long value written with apply; reads back 0 until first set.
     */
    private static final String   VIP_COUNT_TIME= "vip_count_time";

    private static final String   IS_SHOW_NEWS= "isShowNews";
    private static final String   IS_SHOW_PAY_GUIDE= "isShowPayGuide";

    /**
     * Seven per-tool int slots, each read with a default of 0; they share no logic and are updated
     * independently.
     */
    private static final String   TOOL_TYPE_EXPLAIN = "tool_type_explain";
    private static final String   TOOL_TYPE_CONSTELLATION = "tool_type_constellation";
    private static final String   TOOL_TYPE_DOG  = "tool_type_dog";
    private static final String   TOOL_TYPE_JOKES = "tool_type_jokes";
    private static final String   TOOL_TYPE_POEMS = "tool_type_poems";
    private static final String   TOOL_TYPE_PUZZLE = "tool_type_puzzle";
    private static final String   TOOL_TYPE_RAINBOW = "tool_type_rainbow";

    private static final String IS_SHOW_AD_DOWNLOAD_CONFIRM = "isShowAdDownloadConfirm";

    /**
     * Contact strings below are plain values with empty-string defaults; SERVICE_WX alone is
     * reached without a Context argument.
     */
    private static final String SERVICE_WX = "serviceWX";
    private static final String SERVICE_QQ = "serviceQQ";
    private static final String SERVICE_WECHAT = "serviceWechat";
    private static final String CUSTOMER_SERVICE_TIPS = "customer_service_tips";
    private static final String TUTOR_WECHAT = "tutorwechat";
    private static final String TEL_NO = "tel_no";

    /**
     * Synchronized so two threads calling at the same moment cannot each create an instance; after
     * the first call it just returns the stored one.
     */
    public static synchronized ChatPreferences getInstance() {
        if (instance == null) {
            instance = new ChatPreferences();
        }
        return instance;
    }

    /**
     * commit writes to disk before returning; its boolean success result is discarded here.
     */
    public void setNewUrl(Context context, String s) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(NEW_URL, s);
        editor.commit();
    }

    /**
     * Returns "" rather than null when nothing is stored, so callers can test with isEmpty().
     */
    public String getNewUrl(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(NEW_URL, "");
    }

    /**
     * Stored as an int so callers can record more than two states; the getter's default of 0 marks
     * "never set".
     */
    public void setIsFirstInstall(Context context, int isFirstInstall) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_FIRST_INSTALL, isFirstInstall);
        editor.commit();
    }

    /**
     * Returns 0 both for a stored 0 and for a missing key; the two cases cannot be told apart
     * here.
     */
    public int getIsFirstInstall(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_FIRST_INSTALL, 0);
    }

    public void setIsFirst(Context context, int isFirst) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_FIRST, isFirst);
        editor.commit();
    }

    public int getIsFirst(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_FIRST, 0);
    }

    /**
     * Written synchronously with commit; the getter's default differs from most int flags here.
     */
    public void setIsShareVip(Context context, int isShareVip) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_SHARE_VIP, isShareVip);
        editor.commit();
    }

    /**
     * Defaults to 1, not 0, so a fresh install reads this flag as already set until something
     * stores another value.
     */
    public int getIsShareVip(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_SHARE_VIP, 1);
    }

    /**
     * 设置用户ID
     *
     * @param context 上下文对象
     */
    public void setId(Context context, String id) {
        // Logs the incoming id at error level through LogUtils before it is stored, including when
        // it is null or empty.
        LogUtils.e("userid:" + id);
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(ID, id);
        // apply updates the in-memory copy at once and writes to disk in the background, so getId
        // right after this call already returns the new value.
        editor.apply();
    }

    /**
     * 获取用户ID
     *
     * @param context 上下文对象
     */
    public String getId(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Passing null to setId removes the key, because Editor.putString with a null value
        // behaves like remove; this getter then returns "".
        return sf.getString(ID, "");
    }

    /**
     * 设置Android_id
     *
     * @param context 上下文对象
     */
    public void setAndroidId(Context context, String android_id) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(ANDROID_ID, android_id);
        // Unlike setId, this commits synchronously, so the value is on disk when the method
        // returns.
        editor.commit();
    }

    /**
     * 获取Android_id
     *
     * @param context 上下文对象
     */
    public String getAndroidId(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(ANDROID_ID, "");
    }

    /**
     * 设置用户手机号码
     *
     * @param context 上下文对象
     */
    public void setMobile(Context context, String startTime) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // The second parameter, whatever its name, is what gets stored under the MOBILE key.
        editor.putString(MOBILE, startTime);
        editor.apply();
    }

    /**
     * 获取用户手机号码
     *
     * @param context 上下文对象
     */
    public String getMobile(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(MOBILE, "");
    }

    /**
     * 设置密码
     *
     * @param context 上下文对象
     */
    public void setPassword(Context context, String password) {

        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // Written as a plain String with apply; the getter hands back exactly what was put, or ""
        // if nothing was.
        editor.putString(PASSWORD, password);
        editor.apply();

    }

    /**
     * 获取密码
     *
     * @param context 上下文对象
     */
    public String getPassword(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(PASSWORD, "");
    }

    /**
     * 设置时间
     *
     * @param context 上下文对象
     */
    public void setTime(Context context, String time) {

        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // The time is kept as caller-formatted text; nothing here parses or validates it.
        editor.putString(TIME, time);
        editor.commit();
    }

    /**
     * 获取时间
     *
     * @param context 上下文对象
     */
    public String getTime(Context context) {

        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(TIME, "");
    }


    /**
     * @param context 上下文对象
     */
    public void setTimes(Context context, long times) {

        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // Stored as a long under "TIMES", so the value keeps its full 64-bit range, e.g. a
        // millisecond timestamp.
        editor.putLong(TIMES, times);
        editor.commit();

    }

    /**
     * @param context 上下文对象
     */
    public long getTimes(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Returns 0 when never set, which a caller comparing timestamps would see as the epoch.
        return sf.getLong(TIMES, 0);
    }


    /**
     * 设置用户昵称
     *
     * @param context 上下文对象
     */
    public void setNickName(Context context, String nickName) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(NICK_NAME, nickName);
        editor.apply();
    }

    /**
     * 获取用户昵称
     *
     * @param context 上下文对象
     */
    public String getNickName(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(NICK_NAME, "");
    }


    /**
     * 设置随机标题
     *
     * @param context 上下文对象
     */
    public void setRandomTitle(Context context, String nickName) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // The value passed in, despite its parameter name, lands under RANDOM_TITLE, not
        // NICK_NAME.
        editor.putString(RANDOM_TITLE, nickName);
        editor.commit();
    }

    /**
     * 获取随机标题
     *
     * @param context 上下文对象
     */
    public String getRandomTitle(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(RANDOM_TITLE, "");
    }

    /**
     * 设置头像
     *
     * @param context 上下文对象
     */
    public void setAvatar(Context context, String avatar) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(AVATAR, avatar);
        // Written with apply, so a crash right after this call can lose the write even though
        // getAvatar in the same process already sees it.
        editor.apply();
    }

    /**
     * 获取头像
     *
     * @param context 上下文对象
     */
    public String getAvatar(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(AVATAR, "");

    }

    /**
     * @param context 上下文对象
     */
    public void setPermission(Context context, long permission) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // PERMISSION is declared further down; Java lets methods reference a static field declared
        // later in the class.
        editor.putLong(PERMISSION, permission);
        editor.apply();

    }


    /**
     * Long-valued key shared by setPermission and getPermission; reads back 0 when unset.
     */
    private static final String PERMISSION = "permission";

    /**
     * @param context 上下文对象
     */
    public long getPermission(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getLong(PERMISSION, 0);
    }

    /**
     * 设置sessionId，context 为空时使用应用上下文
     *
     * @param context 上下文对象
     */
    public void setSessionId(Context context, String sessionId) {
        SharedPreferences sf;
        // A null Context is accepted only here, in getSessionId, in getOaid and by the SERVICE_WX
        // accessors; other methods dereference the Context directly.
        if (context == null) {
            // Falls back to the activity ActivityUtils reports as topmost; since the file name is
            // the same, it reaches the same store as any other Context.
            sf = ActivityUtils.getTopActivity().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
        } else {
            sf = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
        }
        Editor editor = sf.edit();
        editor.putString(SESSION_ID, sessionId);
        // Written with apply, so the new session id is readable immediately in this process even
        // before it reaches disk.
        editor.apply();
    }

    /**
     * 获取sessionId，context 为空时使用应用上下文
     *
     * @param context 上下文对象
     */
    public String getSessionId(Context context) {
        SharedPreferences sf;
        // Mirrors setSessionId: null Context uses the top activity, so reads and writes made with
        // or without a Context see the same value.
        if (context == null) {
            sf = ActivityUtils.getTopActivity().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
        } else {
            sf = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
        }
        return sf.getString(SESSION_ID, "");
    }

    /**
     * Passing null here removes the key, and getPublic then returns "".
     */
    public void setPublic(Context context, String Public) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(PUBLIC, Public);
        editor.apply();
    }

    public String getPublic(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(PUBLIC, "");
    }

    public Boolean getWelcomeSplash(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true, so the splash counts as enabled until something explicitly stores
        // false.
        return sf.getBoolean(WELCOME_SPLASH, true);
    }

    public void setWelcomeSplash(Context context, Boolean welcomeSplash) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // The Boolean argument is unboxed for putBoolean; passing null throws NullPointerException
        // before anything is written.
        editor.putBoolean(WELCOME_SPLASH, welcomeSplash);
        editor.apply();
    }

    /**
     * 设置简介
     *
     * @param context 上下文对象
     * @param intro   简介
     */
    public void setIntro(Context context, String intro) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(INTRO, intro);
        editor.apply();
    }

    /**
     * 获取简介
     *
     * @param context 上下文对象
     */
    public String getIntro(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(INTRO, "");
    }

    public String getUserAgent(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Returns "" until setUserAgent has been called once.
        return sf.getString(USER_AGENT, "");
    }

    public void setUserAgent(Context context, String userAgent) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(USER_AGENT, userAgent);
        editor.commit();
    }

    public void setClickUrl(Context context, String clickUrl) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(CLICK_URL, clickUrl);
        editor.commit();
    }

    public String getClickUrl(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(CLICK_URL, "");
    }

    public String getDelayTime(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Unlike the other String getters, the default is a non-empty display label, so callers
        // cannot detect "never set" by checking for "".
        return sf.getString(DELAY_TIME, "延时:不开启>");
    }

    public void setDelayTime(Context context, String delayTime) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(DELAY_TIME, delayTime);
        // Committed synchronously, like setDelayPosition, so both values reach disk before this
        // returns.
        editor.commit();
    }

    public int getDelayPosition(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to 0, which is also a valid list index, so "unset" and "first entry" read the
        // same.
        return sf.getInt(DELAY_POSITION, 0);
    }

    public void setDelayPosition(Context context, int delayPosition) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(DELAY_POSITION, delayPosition);
        editor.commit();
    }

    public void setIsShowAd(Context context, int isShowAd) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_SHOW_AD, isShowAd);
        editor.commit();
    }

    public int getIsShowAd(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Returns 0 when the key is missing.
        return sf.getInt(IS_SHOW_AD, 0);
    }

    public void setIsShowFloating(Context context, String isShowFloating) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(IS_SHOW_FLOATING, isShowFloating);
        editor.apply();
    }

    /**
     * 获取是否显示悬浮，仅当保存的值为 "1" 时为 true
     *
     * @param context 上下文对象
     */
    public Boolean getIsShowFloating(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Reads with a null default so "missing" can be told apart from an empty string.
        String   isShowFloating = sf.getString(IS_SHOW_FLOATING, null);
        // Missing key means off.
        if (isShowFloating == null) {
            return false;
        } else {
            // Exact, case-sensitive match: "1" gives true, while "0", "", "true" or " 1" all give
            // false.
            if (isShowFloating.equals("1")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void setAdPersonal(Context context,boolean adPersonal) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putBoolean(AD_PERSONAL, adPersonal);
        editor.apply();
    }
    public boolean getAdPersonal(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true, as do getAdFeedback and getAdArea, so these ad options start enabled.
        return sf.getBoolean(AD_PERSONAL, true);
    }



    public void setAdFeedback(Context context,boolean adFeedback) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putBoolean(AD_FEEDBACK, adFeedback);
        editor.apply();
    }

    public boolean getAdFeedback(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getBoolean(AD_FEEDBACK, true);
    }


    public void setAdArea(Context context,boolean adFeedback) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // Despite the parameter name, this value goes under AD_AREA, not AD_FEEDBACK.
        editor.putBoolean(AD_AREA, adFeedback);
        editor.apply();
    }

    public boolean getAdArea(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getBoolean(AD_AREA, true);
    }

    /**
     * Unlike getOaid, this requires a non-null Context.
     */
    public void setOaid(Context context,String oaid) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(OAID, oaid);
        editor.apply();
    }

    public String getOaid(Context context) {
        // A null Context falls back to the top activity from ActivityUtils; both paths open the
        // same file.
        SharedPreferences sf = (context != null ? context : ActivityUtils.getTopActivity()).getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(OAID, "");
    }


    public void setWxAppId(Context context,String versionUrl) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // The parameter name aside, the value is stored under WX_APP_ID and read back by
        // getWxAppId.
        editor.putString(WX_APP_ID, versionUrl);
        editor.apply();
    }

    public String getWxAppId(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(WX_APP_ID, "");
    }

    public void setVipIsValid(Context context, int vipIsValid) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(VIP_IS_VALID, vipIsValid);
        editor.apply();
    }

    public int getVipIsValid(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to -1, so callers can tell "never set" apart from a stored 0 or 1.
        return sf.getInt(VIP_IS_VALID, -1);
    }

    public void setDelayPlayingTime(Context context, int delayPlayingTime) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(DELAY_PLAYING_TIME, delayPlayingTime);
        editor.commit();
    }

    public int getDelayPlayingTime(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(DELAY_PLAYING_TIME, 0);
    }


    public Boolean getTheLoginBeforePayment(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true until something stores false.
        return sf.getBoolean(THE_LOGIN_BEFORE_PAYMENT, true);
    }

    public void setTheLoginBeforePayment(Context context, Boolean Login) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // As with other Boolean setters here, a null argument fails on unboxing before the edit is
        // applied.
        editor.putBoolean(THE_LOGIN_BEFORE_PAYMENT, Login);
        editor.apply();
    }

    public void setIsAdUnlock(Context context, int isAdUnlock) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_AD_UNLOCK, isAdUnlock);
        editor.commit();
    }

    public int getIsAdUnlock(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_AD_UNLOCK, 0);
    }

    public void setIsShowNewYear(Context context, int isShowNewYear) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_SHOW_NEW_YEAR, isShowNewYear);
        editor.commit();
    }

    public int getIsShowNewYear(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_SHOW_NEW_YEAR, 0);
    }

    public void setIsShowDiscountWin(Context context, boolean isShowDiscountWin) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putBoolean(IS_SHOW_DISCOUNT_WIN, isShowDiscountWin);
        // Committed synchronously; reading it back with the default false means "unset" and
        // "stored false" look the same.
        editor.commit();
    }

    public boolean getIsShowDiscountWin(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getBoolean(IS_SHOW_DISCOUNT_WIN, false);
    }

    public void setIsAutoLogin(Context context, int isAutoLogin) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_AUTO_LOGIN, isAutoLogin);
        editor.commit();
    }

    public int getIsAutoLogin(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_AUTO_LOGIN, 0);
    }

    public void setPosition(Context context, int position) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(POSITION, position);
        editor.commit();
    }

    public int getPosition(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to -1, which lies outside any non-negative index, so callers can detect that no
        // position was saved.
        return sf.getInt(POSITION, -1);
    }

    public void setRandomShow(Context context, int randomShow) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(RANDOM_SHOW, randomShow);
        editor.commit();
    }

    public int getRandomShow(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(RANDOM_SHOW, 0);
    }

    public void setFloatingWindow(Context context, boolean isChecked) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // Committed before returning, unlike the String-based IS_SHOW_FLOATING setter, which uses
        // apply.
        editor.putBoolean(FLOATINGWINDOW, isChecked);
        editor.commit();
    }

    public boolean getFloatingWindow(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getBoolean(FLOATINGWINDOW, false);
    }

    public void setIsChecked(Context context, boolean isChecked) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // The key is an inline literal rather than a constant; getIsChecked must use the identical
        // spelling to find it.
        editor.putBoolean("isChecked", isChecked);
        editor.commit();
    }

    public boolean getIsChecked(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getBoolean("isChecked", false);
    }



    public void setIsGuest(Context context, Boolean isGuest) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // Written with apply; a null Boolean fails on unboxing.
        editor.putBoolean(IS_GUEST, isGuest);
        editor.apply();
    }

    public Boolean getIsGuest(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true, so a user counts as a guest until false is stored explicitly.
        return sf.getBoolean(IS_GUEST, true);
    }

    public void setIsShowGuide(Context context, Boolean isFirst) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // The parameter name aside, this stores the guide flag under IS_SHOW_GUIDE.
        editor.putBoolean(IS_SHOW_GUIDE, isFirst);
        editor.apply();
    }

    public Boolean getIsShowGuide(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true: the guide counts as pending until something records false.
        return sf.getBoolean(IS_SHOW_GUIDE, true);
    }

    public void setIsShowPayGuide(Context context, Boolean isFirst) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // Independent of IS_SHOW_GUIDE; each flag is stored and defaulted on its own.
        editor.putBoolean(IS_SHOW_PAY_GUIDE, isFirst);
        editor.apply();
    }

    public Boolean getIsShowPayGuide(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getBoolean(IS_SHOW_PAY_GUIDE, true);
    }

    public void setIsShowGirlCourse(Context context, int isShowGirlCourse) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_SHOW_GIRL_COURSE, isShowGirlCourse);
        // Uses apply, while the sibling course and video flags below use commit.
        editor.apply();
    }

    public int getIsShowGirlCourse(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Returns 0 when never set.
        return sf.getInt(IS_SHOW_GIRL_COURSE, 0);
    }

    public void setIsShowVideo(Context context, int isShowVideo) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_SHOW_VIDEO, isShowVideo);
        editor.commit();
    }

    public int getIsShowVideo(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_SHOW_VIDEO, 0);
    }

    public void setIsShowCourse(Context context, int isShowCourse) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_SHOW_COURSE, isShowCourse);
        editor.commit();
    }

    public int getIsShowCourse(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_SHOW_COURSE, 0);
    }

    /**
     * The VIP time is opaque text to this class; it is stored and returned as given.
     */
    public void setVipTime(Context context, String vipTime) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(VIP_TIME, vipTime);
        editor.apply();
    }

    public String getVipTime(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(VIP_TIME, "");
    }

    public void setIsShowVip(Context context, int isShowVip) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(IS_SHOW_VIP, isShowVip);
        editor.commit();
    }

    public int getIsShowVip(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_SHOW_VIP, 0);
    }

    public void setVipCountTime(Context context, long vipCountTime) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putLong(VIP_COUNT_TIME, vipCountTime);
        // Long write with apply; getVipCountTime returns 0 until the first write.
        editor.apply();
    }

    public long getVipCountTime(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getLong(VIP_COUNT_TIME, 0);
    }


    public int getIsShowNews(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(IS_SHOW_NEWS, 0);
    }

    public void setIsShowNews(Context context, int isShowCourse) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // The parameter name aside, this value goes under IS_SHOW_NEWS, not IS_SHOW_COURSE.
        editor.putInt(IS_SHOW_NEWS, isShowCourse);
        editor.commit();
    }

    /**
     * Each tool getter returns 0 for a missing key; the setters store whatever int they receive
     * without range checks.
     */
    public int getToolTypeExplain(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(TOOL_TYPE_EXPLAIN, 0);
    }

    public void setToolTypeExplain(Context context, int toolType) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(TOOL_TYPE_EXPLAIN, toolType);
        editor.commit();
    }

    public int getToolTypeConstellation(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(TOOL_TYPE_CONSTELLATION, 0);
    }

    public void setToolTypeConstellation(Context context, int toolType) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(TOOL_TYPE_CONSTELLATION, toolType);
        editor.commit();
    }

    public int getToolTypeDog(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(TOOL_TYPE_DOG, 0);
    }

    public void setToolTypeDog(Context context, int toolType) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(TOOL_TYPE_DOG, toolType);
        // Uses apply while most sibling tool setters commit; the value is readable at once either
        // way, only the disk write timing differs.
        editor.apply();
    }

    public int getToolTypeJokes(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(TOOL_TYPE_JOKES, 0);
    }

    public void setToolTypeJokes(Context context, int toolType) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(TOOL_TYPE_JOKES, toolType);
        editor.commit();
    }

    public int getToolTypePoems(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(TOOL_TYPE_POEMS, 0);
    }

    public void setToolTypePoems(Context context, int toolType) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(TOOL_TYPE_POEMS, toolType);
        editor.commit();
    }

    public int getToolTypePuzzle(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(TOOL_TYPE_PUZZLE, 0);
    }

    public void setToolTypePuzzle(Context context, int toolType) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(TOOL_TYPE_PUZZLE, toolType);
        editor.commit();
    }

    public int getToolTypeRainbow(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getInt(TOOL_TYPE_RAINBOW, 0);
    }

    public void setToolTypeRainbow(Context context, int toolType) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putInt(TOOL_TYPE_RAINBOW, toolType);
        // Also applied asynchronously, like setToolTypeDog.
        editor.apply();
    }

    public boolean getIsShowAdDownloadConfirm(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true, so the confirmation counts as enabled until turned off.
        return sf.getBoolean(IS_SHOW_AD_DOWNLOAD_CONFIRM, true);
    }

    public void setIsShowAdDownloadConfirm(Context context, boolean isShowAdDownloadConfirm) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putBoolean(IS_SHOW_AD_DOWNLOAD_CONFIRM, isShowAdDownloadConfirm);
        editor.apply();
    }

    public String getServiceWechat(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(SERVICE_WECHAT, "");
    }

    public void setServiceWechat(Context context, String serviceWechat) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(SERVICE_WECHAT, serviceWechat);
        editor.apply();
    }

    public String getServiceQQ(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(SERVICE_QQ, "");
    }

    public void setServiceQQ(Context context, String serviceQQ) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(SERVICE_QQ, serviceQQ);
        editor.apply();
    }

    public String getServiceWX() {
        // Takes no Context: always opens the file through the current top activity from
        // ActivityUtils, so it depends on there being one.
        SharedPreferences sf = ActivityUtils.getTopActivity().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(SERVICE_WX, "");
    }

    /**
     * Same lookup as getServiceWX; the value shares the file with every other key here.
     */
    public void setServiceWX(String serviceWX) {
        SharedPreferences sf = ActivityUtils.getTopActivity().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(SERVICE_WX, serviceWX);
        editor.apply();
    }

    public String getCustomerServiceTips(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(CUSTOMER_SERVICE_TIPS, "");
    }

    public void setCustomerServiceTips(Context context, String customerServiceTips) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        editor.putString(CUSTOMER_SERVICE_TIPS, customerServiceTips);
        editor.apply();
    }

    public String getTutorWechat(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(TUTOR_WECHAT, "");
    }

    public void setTutorWechat(Context context, String serviceWechat) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // Stored under TUTOR_WECHAT regardless of the parameter's name.
        editor.putString(TUTOR_WECHAT, serviceWechat);
        editor.apply();
    }

    public String getTelNo(Context context) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sf.getString(TEL_NO, "");
    }

    public void setTelNo(Context context, String customerServiceTips) {
        SharedPreferences sf = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sf.edit();
        // Stored under TEL_NO regardless of the parameter's name; null removes the key.
        editor.putString(TEL_NO, customerServiceTips);
        editor.apply();
    }
}
