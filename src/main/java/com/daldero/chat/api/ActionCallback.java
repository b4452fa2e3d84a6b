/*
 * Single-method callback a caller implements to be told an action finished.
 */
package com.daldero.chat.api;

public interface ActionCallback {
    void onFinish();
}
