/*
 * Separate hooks for JokeText and JokePic results, sharing one onFailure hook that carries a
 * message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.JokePic;
import com.daldero.chat.entity.JokeText;

public interface JokeCallback {
    void onJokeTextLoaded(JokeText jokeText);
    void onJokePicLoaded(JokePic jokePic);
    void onFailure(String message);
}
