package app.cart.network;

import java.util.List;
import java.util.Map;

import q.d.a.d_2;

/**
 * into cart result callback
 */
public abstract class CartCallback {

    /**
     * Every callback here is empty, so a subclass overrides only the events it handles. Events it
     * does not override are dropped.
     */
    public void onStart() {
    }

    public void onFinish() {
    }

    /**
     * 弱异常信息
     * @param msg 异常信息
     */
    public void onWarning(@d_2 String msg) {
    }

    public void onSuccess() {
    }

    /**
     * @param webUrl 结账的url
     * @param checkoutType 当前的结账方式
     */
    public void onCheckout(@d_2 String webUrl, @d_2 String checkoutType) {
    }

    /**
     * 错误回调
     */
    public void onError(@d_2 String msg) {
    }

    /**
     * 普通消息
     */
    public void onMessage(@d_2 String msg) {
    }

    public void onEmpty() {
    }

    public void onRefresh() {
    }

    /**
     * 无货部分回调
     */
    public void onOutOfStock(@d_2 List<String> outOfStock, boolean isPartial) {
    }

    /**
     * 修改数量回调
     */
    public void onQuantityUpdated(@d_2 Map<String, Integer> updateQuantity) {
    }

}
