package app.nav.tabs.callback;

/**
 * 底部Tab点击事件处理回调接口
 */
public interface TabSelectionCallback {
    /**
     * 当底部Tab被点击时，回调该方法
     */
    void onTabSelected();
}
