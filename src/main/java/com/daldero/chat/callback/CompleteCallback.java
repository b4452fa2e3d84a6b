/*
 * One argument-free completion hook, with no result and no failure path.
 */
package com.daldero.chat.callback;

public interface CompleteCallback {
    void onComplete();
}
