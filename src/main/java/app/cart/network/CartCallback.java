/*
 * Receives cart and checkout outcomes; every method is an empty default, so a subclass overrides
 * only the events it cares about, and events it ignores are silently dropped.
 */
package app.cart.network;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * into cart result callback
 */
public abstract class CartCallback {

    public void onRedirectStart() {
    }

    public void onNetworkError() {
    }

    /**
     * 弱异常信息
     * @param msg 异常信息
     */
    public void onRedirectError(@NotNull String msg) {
    }

    public void onAddToCartError() {
    }

    /**
     * @param webUrl 结账的url
     * @param checkoutType 当前的结账方式
     */
    public void onCheckoutUrl(@NotNull String webUrl, @NotNull String checkoutType) {
    }

    /**
     * 错误回调
     */
    public void onCheckoutFail(@NotNull String msg) {
    }

    /**
     * 普通消息
     */
    public void onCheckoutError(@NotNull String msg) {
    }

    public void onCartRedirectError() {
    }

    public void onSyncInventoryFail() {
    }

    /**
     * 无货部分回调
     */
    public void onOutOfStock(@NotNull List<String> outOfStock, boolean isPartial) {
    }

    /**
     * 修改数量回调
     */
    public void onQuantityUpdated(@NotNull Map<String, Integer> updateQuantity) {
    }

}
