/*
 * Turns optional keyword history records into optional list items; the search presenter applies it
 * after reading history on a background dispatcher and before delivering the list to the view on
 * the main thread.
 */
package com.branebex.shopping.views.store.presenter;

import app.model.sync.SyncRecord;
import app.search.list.ItemMapper;
import app.search.list.SearchItem;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 把搜索关键字列表转化为列表项
 */
public final class HistoryMapper<T, R> implements Function<Optional<List<SyncRecord>>, Optional<List<SearchItem>>> {

    public static final HistoryMapper instance = new HistoryMapper<>();

    public HistoryMapper() {
    }

    @Override
    public final Optional<List<SearchItem>> apply(@NotNull Optional<List<SyncRecord>> optional) {
        List<SyncRecord> beans = optional.orNull();
        List<SearchItem> items = ItemMapper.toItems(beans);
        // If toItems returns null, the result is absent and the view receives null through orNull.
        return Optional.fromNullable(items);
    }
}
