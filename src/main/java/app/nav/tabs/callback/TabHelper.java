/*
 * dispatchAction has an empty body, so it never calls onTabSelected on the callback it receives.
 */
package app.nav.tabs.callback;

public final class TabHelper {

    /**
     * 空实现，不对[TabSelectionCallback]做任何处理
     */
    public static void dispatchAction(TabSelectionCallback callback) {
    }
}
