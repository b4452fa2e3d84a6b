/*
 * Callback that reports an int position to whoever implements it.
 */
package com.melretia.onlinelibrary;

public interface OnPositionListener {

    public void onPosition(int position);
}
