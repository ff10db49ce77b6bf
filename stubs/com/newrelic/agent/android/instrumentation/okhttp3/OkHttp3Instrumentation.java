// Stand-in for New Relic's OkHttp 3 instrumentation (the agent is not served here): the plain
// OkHttp calls without tracing.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) {
        return builder.build();
    }

    public static Response.Builder newBuilder(Response.Builder builder) {
        return builder;
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
