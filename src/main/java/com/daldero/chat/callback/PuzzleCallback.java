/*
 * Success-or-failure listener carrying a PuzzleInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.PuzzleInfo;

public interface PuzzleCallback {
    void onPuzzleLoaded(PuzzleInfo puzzleInfo);
    void onFailure(String message);
}
