/*
 * Hands over a Refreshable target to refresh, or signals dismissal through onDismiss.
 */
package com.daldero.chat.callback;

public interface RefreshCallback {
    void onRefreshTarget(Refreshable target);
    void onDismiss();
}
