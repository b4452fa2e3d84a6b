package com.daldero.chat.callback2;

import com.daldero.chat.utils.bus.EventBusHolder;

/** Receives network state changes; getInstance() is where the WeChat entry activities post results. */
public interface ValueListener {
    void onValueChanged(int value);

    static EventBusHolder getInstance() {
        return EventBusHolder.getInstance();
    }
}
