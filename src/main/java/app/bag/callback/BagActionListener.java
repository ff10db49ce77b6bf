/*
 * Reports how a bag action ended: success, error message, or cancel.
 */
package app.bag.callback;

public interface BagActionListener {

    void onSuccess();

    void onError(String msg);

    void onCancel();
}
