/*
 * Produces, for one store and product, a map from each bag item's key to its combined count, read
 * from the local database and delivered once through a Single emitter.
 */
package app.search.history;

import app.db.DbHelper;
import app.core.data.db.bean.bag.BagV2Bean;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class KeywordCountSource implements SingleOnSubscribe<Map<String, Integer>> {
    public final String productId;
    public final String storeId;

    public KeywordCountSource(String storeId, String productId) {
        this.storeId = storeId;
        this.productId = productId;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter<Map<String, Integer>> emitter) {
        Iterable<BagV2Bean> iterable;
        // The query runs on whichever thread subscribes; SearchHistoryViewModel moves it off the
        // main thread.
        Iterable<BagV2Bean> items = DbHelper.getInstance().queryBagItems(this.storeId, this.productId);
        // A null result is treated as an empty list, so the Single still succeeds, with an empty
        // map.
        if (items == null) {
            iterable = CollectionsKt.emptyList();
        } else {
            iterable = items;
        }
        // A LinkedHashMap keeps the keys in query order.
        Map<String, Integer> linkedHashMap = new LinkedHashMap<>();
        // Items without a key are skipped; the value is the sum of both counts
        for (BagV2Bean bean : iterable) {
            String key = bean.getKey();
            if (!(key == null || key.length() == 0)) {
                // A repeated key overwrites the earlier entry, so only the last item's sum is
                // kept, for example counts 2+1 then 4+0 for the same key give 4.
                linkedHashMap.put(key, Integer.valueOf(bean.getCount() + bean.getExtraCount()));
            }
        }
        // onSuccess is the only explicit outcome; an exception thrown by the query inside
        // Single.create reaches the observer's onError instead.
        emitter.onSuccess(linkedHashMap);
    }
}
