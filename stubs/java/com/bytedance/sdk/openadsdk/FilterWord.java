// Stand-in for the Pangle ad SDK: one dislike reason, possibly with sub-options.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface FilterWord {
    String getName();

    List<FilterWord> getOptions();

    boolean hasSecondOptions();
}
