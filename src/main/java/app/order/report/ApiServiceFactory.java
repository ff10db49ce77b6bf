/*
 * Initializer for OrderReporter's lazily created API client: invoke returns
 * ApiClient.getInstance(), and the shared INSTANCE is handed to LazyKt.lazy so the lookup runs on
 * first use.
 */
package app.order.report;

import app.api.ApiClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceFactory extends Lambda<ApiClient> implements Function0<ApiClient> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    @Override
    public final ApiClient invoke() {
        return ApiClient.getInstance();
    }

    public ApiServiceFactory() {
        super(0);
    }
}
