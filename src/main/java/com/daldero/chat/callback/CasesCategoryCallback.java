/*
 * Success-or-failure listener carrying a CasesCategory result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.CasesCategory;

public interface CasesCategoryCallback {
    void onCategoryLoaded(CasesCategory casesCategory);
    void onFailure(String message);
}
