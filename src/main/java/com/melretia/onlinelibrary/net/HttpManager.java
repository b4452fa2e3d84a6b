/*
 * A process-wide singleton that keeps the Application and configures the shared NetManagerHolder
 * client. init is expected before any request: it stores the Application, starts the SDK with the
 * base URL and adds the initial headers.
 */
package com.melretia.onlinelibrary.net;

import android.app.Application;
import android.text.TextUtils;

import com.daldero.library.net.api.NetManagerHolder;

import java.util.Map;

public class HttpManager {

    private Application application;

    /**
     * A holder class creates the instance when getInstance first touches it. Java class
     * initialization makes that creation happen once, even across threads.
     */
    private static class InstanceHolder{
        private static HttpManager instance = new HttpManager();
    }

    public static HttpManager getInstance(){
        return InstanceHolder.instance;
    }

    private HttpManager() {
    }

    public void addHttpHeader(String name, String value) {
        NetManagerHolder.INSTANCE.addHttpHeader(name, value);
    }

    public void addHttpHeaders(Map<String, String> headers) {
        // Entries whose key or value is null or empty are skipped. A null map itself would throw
        // here, and init guards against that.
        for (Map.Entry<String, String> entrys : headers.entrySet()) {
            if (!TextUtils.isEmpty(entrys.getKey()) && !TextUtils.isEmpty(entrys.getValue())) {
                NetManagerHolder.INSTANCE.addHttpHeader(entrys.getKey(), entrys.getValue());
            }
        }
    }

    public Application getApplication() {
        // This is null until init has been called.
        return application;
    }

    public void init(Application application, String baseUrl, Map<String, String> headers) {
        this.application = application;
        NetManagerHolder.INSTANCE.initHttpSDK(application, baseUrl, null, false);
        if (null != headers && headers.size() > 0) {
            addHttpHeaders(headers);
        }
    }

}
