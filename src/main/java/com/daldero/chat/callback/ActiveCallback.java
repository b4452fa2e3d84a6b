/*
 * Reports a loaded ActiveEntity, or a failure described by a message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.ActiveEntity;

public interface ActiveCallback {
    void onActiveLoaded(ActiveEntity activeEntity);
    void onFailure(String message);
}
