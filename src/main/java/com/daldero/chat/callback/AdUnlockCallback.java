/*
 * Delivers an AdUnlockInfo result, or a failure message when unlocking fails.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.AdUnlockInfo;

public interface AdUnlockCallback {
    void onAdUnlocked(AdUnlockInfo unlockInfo);
    void onFailure(String message);
}
