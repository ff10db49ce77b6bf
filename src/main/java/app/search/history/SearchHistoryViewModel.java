package app.search.history;

import app.task.pool.TaskPools;

import app.lifecycle.l0;
import app.lifecycle.y0;

import j.c.n0;
import j.c.u0.c_2;

import java.util.Map;

import l.o2.b1;

import q.d.a.d_2;

/**
 * Holds per-keyword counts for one store and product. Each finished load replaces the whole map
 * rather than merging into it.
 */
public final class SearchHistoryViewModel extends y0 {

    @d_2
    public final l0<Map<String, Integer>> keywordCounts = new l0<>();

    @d_2
    public final l0<Map<String, Integer>> getKeywordCounts() {
        return this.keywordCounts;
    }

    /**
     * Every call starts a new load and keeps no handle to it. If calls overlap, whichever finishes
     * last sets the value.
     */
    public final void loadKeywordCounts(@d_2 String storeId, @d_2 String productId) {
        j.c.k0.D(new KeywordCountSource(storeId, productId)).f1(TaskPools.getDefaultDispatcher()).K0(j.c.s0.d.a.c()).b(new n0<Map<String, Integer>>() {
            @Override
            public void h(@d_2 Map<String, Integer> data) {
                SearchHistoryViewModel.this.getKeywordCounts().p(data);
            }

            @Override
            public void e(@d_2 Throwable error) {
                // On failure observers get an empty map
                SearchHistoryViewModel.this.getKeywordCounts().p(b1.z());
            }

            @Override
            public void n(@d_2 c_2 disposable) {
            }
        });
    }
}
