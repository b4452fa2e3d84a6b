/*
 * Delivers a loaded UserEntity, or a failure message through onFailure.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.UserEntity;

public interface UserCallback {
    void onUserLoaded(UserEntity result);
    void onFailure(String msg);
}
