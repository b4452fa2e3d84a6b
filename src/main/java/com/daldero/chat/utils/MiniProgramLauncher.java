/*
 * Opens a mini program through the WeChat OpenSDK. launchMiniProgram first checks that the client
 * is installed, returning after that check's toast if not, then sends a launch request for the
 * release build. parseUrlParams builds its argument list from the values of a URL's first two
 * query pairs, user name first and then path.
 */
package com.daldero.chat.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 小程序启动帮助类
 */
public class MiniProgramLauncher {


    private static MiniProgramLauncher instance;

    public static MiniProgramLauncher getInstance() {
        if (instance == null) {
            instance = new MiniProgramLauncher();
        }
        return instance;
    }

    private void init() {
    }



    public void launchMiniProgram(Context context,List<String> params) {

        if (!AppChecker.getInstance().isAnyInstalled(context, "com.tencent.mm", "", "", "")) {
            return;
        }

        String userName = "";
        String url = "";
        // A non-empty list must hold at least two entries because index 1 is read; an empty list
        // sends an empty user name and path.
        if (!params.isEmpty()&&params.size()>0){
            userName = params.get(0);
            url = params.get(1);
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = url;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * [arg1,arg2,]
     * 返回该地址上的参数
     * */
    public List<String> parseUrlParams(String url){
        List<String> list = new ArrayList<>();
        // Expects a "?" and at least two "&"-separated pairs whose first pair has a value,
        // otherwise indexing throws. For example, "x?a=gh1&b=pages/i" gives ["gh1","pages/i"], and
        // "x?a=gh1&b" gives ["gh1",""].
        String str1 = url.split("\\?")[1];
        String[] split1 = str1.split("&");
        String str2 = split1[0];
        String str3 = split1[1];
        String[] split2 = str2.split("=");
        String[] split3 = str3.split("=");
        list.add(split2[1]);
        list.add(split3.length>1?split3[1]:"");
        return list;
    }
}
