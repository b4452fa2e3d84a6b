/*
 * Passes the first and second ints in a single call, with no failure path.
 */
package com.daldero.chat.callback;

/**
 * 有两个int值的回调
 */
public interface DualIntCallback {
    void onDualIntChanged(int first,int second);
}
