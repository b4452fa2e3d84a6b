/*
 * Two argument-free action hooks, the same shape as TwoActionCallback.
 */
package com.daldero.chat.callback;

public interface DualActionCallback {
    void onFirstAction();
    void onSecondAction();
}
