/*
 * Success-or-failure listener carrying a SearchResultInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.SearchResultInfo;

public interface SearchResultCallback {
    void onSearchResultLoaded(SearchResultInfo searchResultInfo);
    void onFailure(String message);
}
