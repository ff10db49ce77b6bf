/*
 * Retrofit order endpoints that return Call objects, which the caller must execute or enqueue.
 * listOrders GETs an order page filtered by store id, checkout tokens and limit;
 * createDeviceOrders POSTs OrderReportParams.
 */
package app.orders;

import com.branebex.framework.api.repo.Repo;

import app.orders.model.OrderPage;
import app.orders.model.OrderReportData;
import order.report.params.OrderReportParams;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public abstract interface OrderApi
{
  @GET("shopify-orders")
  @NotNull
  public abstract Call<Repo<OrderPage>> listOrders(@Query("store_id") @NotNull String storeId, @Query("checkout_tokens") @NotNull String checkoutTokens, @Query("limit") int limit);
  
  @POST("orders/device-orders")
  @NotNull
  public abstract Call<Repo<OrderReportData>> createDeviceOrders(@Body @NotNull OrderReportParams params);
}
