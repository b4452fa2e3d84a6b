/*
 * A single hook passing two ints, piece and lineCount, with no failure path.
 */
package com.daldero.chat.callback;

public interface IntPairCallback {
    void onIntPair(int piece, int lineCount);
}
