/*
 * Success-or-failure listener carrying a CasesDetail result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.CasesDetail;

public interface CasesDetailCallback {
    void onDetailLoaded(CasesDetail detail);
    void onFailure(String message);
}
