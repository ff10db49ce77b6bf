/*
 * Receives bag events; BagRepository posts onRefresh, onClear and onEmpty on the main thread.
 */
package app.bag.callback;

import androidx.annotation.NonNull;

import java.util.List;

public interface BagCallback {

    @Deprecated
    void onRefresh();

    void onClear();

    void onEmpty();

    void onItemsRemoved(@NonNull List<String> set);

    void onItemsUpdated(@NonNull List<String> vs);

}
