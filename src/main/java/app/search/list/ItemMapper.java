/*
 * Turns stored keyword records into list items for the adapter by copying each record's label into
 * a SearchItem title.
 */
package app.search.list;

import androidx.annotation.Nullable;

import app.image.util.CollectionUtils;
import app.model.sync.SyncRecord;

import java.util.ArrayList;
import java.util.List;

public class ItemMapper {

    @Nullable
    public static SearchItem toItem(@Nullable SyncRecord record) {
        if (record == null) {
            return null;
        }
        SearchItem item = new SearchItem();
        item.setTitle(record.getLabel());
        return item;
    }

    @Nullable
    public static List<SearchItem> toItems(@Nullable List<SyncRecord> records) {
        // Null or empty input gives null, not an empty list, and ItemAdapter handles both the same
        // way.
        if (CollectionUtils.isCollectionEmpty(records)) {
            return null;
        }

        List<SearchItem> items = new ArrayList<>();
        for (SyncRecord record : records) {
            SearchItem item = toItem(record);
            // Null records are skipped, so the result can be shorter than the input. For example,
            // three records with one null give two items.
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }
}
