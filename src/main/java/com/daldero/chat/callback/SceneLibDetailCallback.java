/*
 * Success-or-failure listener carrying a SceneLibDetail result or a failure message string.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.scenelib.SceneLibDetail;

public interface SceneLibDetailCallback {
    void onSceneLibDetailLoaded(SceneLibDetail sceneLibDetail);
    void onFailure(String message);
}
