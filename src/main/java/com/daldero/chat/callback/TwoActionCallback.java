/*
 * Two argument-free hooks, identical in shape to DualActionCallback.
 */
package com.daldero.chat.callback;

public interface TwoActionCallback {
    void onFirstAction();
    void onSecondAction();
}
