/*
 * Exposes per-key counts as LiveData: loadKeywordCounts runs KeywordCountSource on a background
 * pool, switches to the main thread and publishes either the map or an empty map on failure.
 */
package app.search.history;

import app.task.pool.TaskPools;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class SearchHistoryViewModel extends ViewModel {

    @NotNull
    public final MutableLiveData<Map<String, Integer>> keywordCounts = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Map<String, Integer>> getKeywordCounts() {
        return this.keywordCounts;
    }

    public final void loadKeywordCounts(@NotNull String storeId, @NotNull String productId) {
        // The database read runs on the default dispatcher, and the result is observed on the main
        // thread because setValue must be called there; if two loads overlap, the one that
        // finishes last wins.
        io.reactivex.Single.create(new KeywordCountSource(storeId, productId)).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Map<String, Integer>>() {
            @Override
            public void onSuccess(@NotNull Map<String, Integer> data) {
                SearchHistoryViewModel.this.getKeywordCounts().setValue(data);
            }

            @Override
            public void onError(@NotNull Throwable error) {
                // On failure observers get an empty map
                SearchHistoryViewModel.this.getKeywordCounts().setValue(MapsKt.emptyMap());
            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
            }
        });
    }
}
