// Stand-in for the Pangle ad SDK: personalisation prompt of the dislike dialog.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
    String getName();
}
