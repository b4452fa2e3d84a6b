/*
 * Same shape as CompleteCallback: one onComplete hook, with no result and no failure.
 */
package com.daldero.chat.callback;

/**
 * 没有错误什么的，就一个单纯的完成回调
 */
public interface EmptyCallback {
    void onComplete();
}
