/*
 * Single-method callback that is handed a selected code string.
 */
package app.bag.callback;

public interface CodeSelectionListener {

    void onCodeSelected(String code);
}
