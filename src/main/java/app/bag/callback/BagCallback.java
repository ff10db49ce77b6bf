package app.bag.callback;

import d.b.h0;

import java.util.List;

public interface BagCallback {

    /**
     * Deprecated, yet BagRepository.notifyRefresh still posts it to the main thread.
     */
    @Deprecated
    void onRefresh();

    void onClear();

    void onEmpty();

    void onItemsRemoved(@h0 List<String> set);

    void onItemsUpdated(@h0 List<String> vs);

}
