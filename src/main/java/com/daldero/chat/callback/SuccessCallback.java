/*
 * Argument-free success hook; SuccessOrErrorCallback adds the failure path.
 */
package com.daldero.chat.callback;

/**
 * 只是成功后的回调
 */
public interface SuccessCallback {
    void success();
}
