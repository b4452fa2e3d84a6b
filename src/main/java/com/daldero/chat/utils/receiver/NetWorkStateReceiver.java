package com.daldero.chat.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daldero.chat.callback2.ValueListener;

/** Passes each connectivity change on to the listener as a NetworkMonitor state. */
public class NetWorkStateReceiver extends BroadcastReceiver {
    private final ValueListener listener;

    public NetWorkStateReceiver(ValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onValueChanged(NetworkMonitor.getInstance().getNetworkState(context));
    }
}
