/*
 * Hands over a loaded Avatar; failures arrive through onError, not onFailure.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.Avatar;

public interface AvatarCallback {
    void onAvatarLoaded(Avatar avatar);
    void onError(String message);
}
