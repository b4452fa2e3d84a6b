/*
 * Completion hook without a result, plus onFailure carrying a message string.
 */
package com.daldero.chat.callback;

public interface ErrorOrDoneCallback {
    void onDone();
    void onFailure(String message);
}
