package app.nav.tabs.callback;

import app.home.store.StoreHeaderView.OnStoreDetailListener;
import app.nav.tabs.mapper.StoreEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tab页面的回调监听器
 */
public interface TabActionListener {

    /**
     * 在Tab页面中，用户点击了某项店铺选项时触发的监听
     */
    void onItemClicked(@NotNull StoreEntity entity,
                       boolean isCurrentSelected,
                       @Nullable OnStoreDetailListener listener);

    /**
     * 加载状态改变的回调监听
     */
    void onLoadingChanged(boolean isLoading);
}
