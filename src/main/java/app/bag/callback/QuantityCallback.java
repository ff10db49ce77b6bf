/*
 * Single-method callback that receives a new integer quantity value.
 */
package app.bag.callback;

public interface QuantityCallback {

    void onQuantityChanged(int quantity);
}
