/*
 * Same shape as UserEntityCallback: a loaded UserEntity, or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.UserEntity;

public interface UserEntityFirstCallback {
    void onUserEntityLoaded(UserEntity user);
    void onFailure(String message);
}
