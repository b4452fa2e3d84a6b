/*
 * Success-or-failure listener carrying a UserEntity result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.UserEntity;

public interface UserEntityCallback {
    void onUserEntityLoaded(UserEntity userEntity);
    void onFailure(String message);
}
