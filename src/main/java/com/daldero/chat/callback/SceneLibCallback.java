/*
 * Success-or-failure listener carrying a SceneLibInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.scenelib.SceneLibInfo;

public interface SceneLibCallback {
    void onSceneLibLoaded(SceneLibInfo sceneLibInfo);
    void onFailure(String message);
}
