/*
 * Maps the active connection to a small int by asking ConnectivityManager; getNetworkType returns
 * the same value as getNetworkState.
 */
package com.daldero.chat.utils.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Current network: -1 none, 0 mobile, 1 Wi-Fi, 2 any other connection. */
public class NetworkMonitor {
    private static final NetworkMonitor instance = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Having no active network and having one that is not yet connected both give -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return 0;
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            // Any type other than mobile or Wi-Fi, such as Ethernet or a VPN, gives 2.
            default:
                return 2;
        }
    }

    public int getNetworkType(Context context) {
        return getNetworkState(context);
    }
}
