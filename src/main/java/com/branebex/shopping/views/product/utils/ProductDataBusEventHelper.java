package com.branebex.shopping.views.product.utils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.analytics.events.EventKind;
import app.statistics.StatConstants;
import app.statistics.StatisticsManager;

/**
 * Sends a product's show or click in a list to the backend's event endpoint, beside the analytics
 * event the list helpers log.
 */
public final class ProductDataBusEventHelper {
    public static final String PRODUCT_EVENT_TYPE = "product";

    public static void postProductEvent(@NonNull EventKind kind, @NonNull String storeId, @NonNull String productId) {
        Map<String, String> params = new HashMap<>();
        params.put(StatConstants.ParamKeys.PLATFORM, StatConstants.PLATFORM_ANDROID);
        params.put(StatConstants.ParamKeys.STORE_ID, storeId);
        params.put(StatConstants.ParamKeys.PRODUCT_ID, productId);
        StatisticsManager.getInstance().trackEvent(PRODUCT_EVENT_TYPE, kind == EventKind.Show ? "show" : "click", params);
    }
}
