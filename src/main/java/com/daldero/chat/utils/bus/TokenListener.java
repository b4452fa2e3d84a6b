/*
 * One-method callback that receives a token string when one arrives.
 */
package com.daldero.chat.utils.bus;

public interface TokenListener {
    void onTokenReceived(String token);
}
