// Stand-in for the Kuaishou ad SDK: init does nothing; no ad is ever filled.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static void init(Context context, SdkConfig config) {
    }
}
