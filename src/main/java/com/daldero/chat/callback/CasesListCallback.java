/*
 * Success-or-failure listener carrying a CasesListInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.CasesListInfo;

public interface CasesListCallback {
    void onListLoaded(CasesListInfo casesListInfo);
    void onFailure(String message);
}
