/*
 * Turns a server error string into user feedback, checking cases in order so that the first match
 * wins. A not-logged-in error toasts and opens the login screen before the code check is tried.
 * Anything unmatched is shown as a raw toast.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daldero.chat.ui.LoginActivity;

/**
 * desc : 错误处理类，从接口返回错误中解析信息获取错误处理，目标是显得更人性化 或者 更友好
 */
public class ErrorHelper {

    private static ErrorHelper instance;

    private ErrorHelper(){}

    public static ErrorHelper getInstance(){
        if (instance==null){
            instance = new ErrorHelper();
        }
        return instance;
    }

    public void handleError(Context context,String error){

        if (TextUtils.isEmpty(error)){
            return;
        }

        // 未登录时跳转到登录页
        if (error.contains("1010用户未登录")){
            DialogUtils.getInstance().showToast(context,"您未登录，请登录后再操作！");
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets a non-Activity context start the login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        // This is a substring match, so "4003" anywhere in the text, even inside a longer number,
        // selects this message.
        if (error.contains("4003")){
            DialogUtils.getInstance().showToast(context,"你已经参加该过活动了！");
            return;
        }

        DialogUtils.getInstance().showToast(context,error);
    }
}
