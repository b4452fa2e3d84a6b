/*
 * Success-or-failure listener carrying a SearchHot result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.SearchHot;

public interface SearchHotCallback {
    void onSearchHotLoaded(SearchHot searchHot);
    void onFailure(String message);
}
