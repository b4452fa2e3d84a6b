/*
 * A single refresh hook, passed as the target argument of RefreshCallback.onRefreshTarget.
 */
package com.daldero.chat.callback;

public interface Refreshable {
    void refresh();
}
