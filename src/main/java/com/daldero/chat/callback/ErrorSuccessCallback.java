/*
 * Same methods as SuccessOrErrorCallback: an argument-free success, or a failure with a message.
 */
package com.daldero.chat.callback;

public interface ErrorSuccessCallback {
    void success();
    void onFailure(String msg);
}
