// Stand-in for okhttputils: GET request builder.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request finish(Request.Builder builder) {
        return builder.get().build();
    }
}
