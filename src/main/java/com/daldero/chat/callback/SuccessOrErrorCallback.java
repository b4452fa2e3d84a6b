/*
 * Argument-free success hook plus onFailure carrying a message string.
 */
package com.daldero.chat.callback;

public interface SuccessOrErrorCallback {
    void success();
    void onFailure(String msg);
}
