package com.branebex.shopping.views.home.order.presenter;

import android.content.Intent;

import com.branebex.shopping.views.home.order.contract.OrderDetailContract;

import app.util.StoreUrlHelper;
import app.order.presenter.OrderDetailEntity;
import app.nav.tabs.mapper.StoreParamsEntity;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\t\b\u0007\u00a2\u0006\u0004\b\r\u0010\u000eJ\u001f\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0017\u0010\u000b\u001a\u00020\n2\u0006\u0010\t\u001a\u00020\bH\u0016\u00a2\u0006\u0004\b\u000b\u0010\f\u00a8\u0006\u000f", d2 = {"Lcom/branebex/shopping/views/home/order/presenter/OrderDetailPresenter;",
        "com/branebex/shopping/views/home/order/contract/OrderDetailContract$AbsOrderDetailPresenter", "", "storeUrl",
        "url", "", "isStoreHomeUrl", "(Ljava/lang/String;Ljava/lang/String;)Z", "Landroid/content/Intent;", "intent",
        "Lcom/branebex/shopping/views/home/order/presenter/OrderDetailEntity;", "parseIntentArgs",
        "(Landroid/content/Intent;)Lcom/branebex/shopping/views/home/order/presenter/OrderDetailEntity;", "<init>",
        "()V", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class OrderDetailPresenter extends OrderDetailContract.AbsOrderDetailPresenter {
    @Inject
    public OrderDetailPresenter() {
    }

    @Override
    @NotNull
    public OrderDetailEntity parseIntentArgs(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        StoreParamsEntity storeParams = (StoreParamsEntity) intent.getParcelableExtra("store_params");
        StoreParamsEntity orderStore = (StoreParamsEntity) intent.getParcelableExtra("order_store");
        String orderName = intent.getStringExtra("order_name");
        if (orderName == null) {
            orderName = "";
        }
        String orderUrl = intent.getStringExtra("order_url");
        if (orderUrl == null) {
            orderUrl = "";
        }
        boolean fromPush = intent.getBooleanExtra("from_push", false);
        if (!(storeParams == null || orderStore == null || orderName.length() == 0 || orderUrl.length() == 0)) {
            return new OrderDetailEntity(storeParams, orderStore, orderName, orderUrl, fromPush);
        }
        throw new IllegalArgumentException("order args illegal");
    }

    @Override
    public boolean isStoreHomeUrl(@NotNull String storeUrl, @NotNull String url) {
        Intrinsics.checkNotNullParameter(storeUrl, "storeUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        return Intrinsics.areEqual(StoreUrlHelper.normalizeStoreUrl(storeUrl), url);
    }
}
