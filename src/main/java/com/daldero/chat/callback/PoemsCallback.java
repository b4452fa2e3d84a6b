/*
 * Receives PoemsRequester outcomes: a parsed PoemsInfo, or a failure message string.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.PoemsInfo;

public interface PoemsCallback {
    void onPoemsLoaded(PoemsInfo poemsInfo);
    void onFailure(String message);
}
