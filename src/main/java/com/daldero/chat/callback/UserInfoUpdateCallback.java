/*
 * Success-or-failure listener carrying a UserInfoUpdate result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.UserInfoUpdate;

public interface UserInfoUpdateCallback {
    void onUserInfoUpdated(UserInfoUpdate userInfoUpdate);
    void onFailure(String message);
}
