/*
 * Two argument-free hooks whose meaning is set by each implementer.
 */
package com.daldero.chat.callback;

public interface ActionPairCallback {
    void onFirst();
    void onSecond();
}
