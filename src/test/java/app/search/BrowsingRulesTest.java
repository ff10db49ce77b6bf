/*
 * Checks three browsing rules. HistoryMapper turns sync records into search items,
 * SearchKeywordCache stores keywords per type in a DbHelper database, and CategoryItemDecoration
 * spaces category rows. The cache test binds a fresh DbHelper to the Robolectric application. The
 * decoration test measures and lays out a RecyclerView with three empty rows, so that real child
 * views exist to pass to the decoration.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.views.store.presenter.HistoryMapper;
import com.google.common.base.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.base.BaseApplication;
import app.db.DbHelper;
import app.search.data.SearchKeywordCache;
import app.model.sync.SyncRecord;
import app.search.list.SearchItem;
import app.shop.feature.page.home.category.list.CategoryItemDecoration;

/**
 * Robolectric creates BaseApplication as the application for each of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BrowsingRulesTest {

    @SuppressWarnings("unchecked")
    private static Optional<List<SearchItem>> history(List<SyncRecord> records) {
        // Optional.fromNullable turns a null list into an absent Optional, so the mapper sees null
        // and empty input as different cases.
        return HistoryMapper.instance.apply(Optional.fromNullable(records));
    }

    /** The store search history lists the stored keywords in their stored order; gaps are dropped, no history is absent. */
    @Test
    public void keywordHistoryKeepsOrderDropsGapsAndIsAbsentWhenEmpty() {
        // The null in the middle is a gap that must be dropped. The records go in with ids 2 then
        // 1 and times 200 then 100, and the output keeps this input order rather than re-sorting.
        List<SyncRecord> records = Arrays.asList(
                new SyncRecord(2L, "boots", 1, 200L), null, new SyncRecord(1L, "coffee", 1, 100L));
        List<SearchItem> items = history(records).get();
        assertEquals(2, items.size());
        assertEquals("boots", items.get(0).getTitle());
        assertEquals("coffee", items.get(1).getTitle());

        // An empty list gives an absent result, not a present empty list, and null input does the
        // same.
        assertFalse(history(Collections.emptyList()).isPresent());
        assertFalse(history(null).isPresent());
    }

    /**
     * Extracts only the labels, in order, so the assertions compare keyword text alone.
     */
    private static List<String> labels(List<SyncRecord> records) {
        List<String> labels = new ArrayList<>();
        for (SyncRecord record : records) {
            labels.add(record.getLabel());
        }
        return labels;
    }

    /** Search history per type: newest first, a repeated keyword moves up instead of doubling, clearing one type leaves the others. */
    @Test
    public void keywordHistoryIsNewestFirstDedupedAndKeptPerType() throws InterruptedException {
        SearchKeywordCache cache = new SearchKeywordCache();
        cache.setDataRepository(new DbHelper(RuntimeEnvironment.getApplication()));
        for (String keyword : new String[] {"boots", "coffee", "boots"}) {
            cache.insertOrUpdateKeyword(0, keyword);
            // The pause makes each insert happen at a later time than the one before, so the
            // newest-first order does not depend on timer resolution.
            Thread.sleep(5);
        }
        cache.insertOrUpdateKeyword(1, "harbor");
        // Trace: inserting "boots", "coffee" and then "boots" again moves "boots" back to the
        // front instead of adding a third entry, so type 0 lists "boots" then "coffee".
        assertEquals(Arrays.asList("boots", "coffee"), labels(cache.queryKeywords(0)));
        // Type 1 keeps its own list, untouched by the type 0 inserts.
        assertEquals(Collections.singletonList("harbor"), labels(cache.queryKeywords(1)));

        cache.clearKeywords(0);
        assertEquals(Collections.emptyList(), cache.queryKeywords(0));
        // Clearing type 0 leaves type 1's keyword in place.
        assertEquals(Collections.singletonList("harbor"), labels(cache.queryKeywords(1)));
    }

    /** Category rows get space above the first row and below the last only. */
    @Test
    public void categoryListSpacesOnlyTheEnds() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Without this measure and layout the list would have no attached children, and getChildAt
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        CategoryItemDecoration decoration = new CategoryItemDecoration();
        List<Rect> offsets = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each rect starts at 9 on every side, so a 0 in the result proves that the decoration
            // set that side itself.
            Rect rect = new Rect(9, 9, 9, 9);
            decoration.getItemOffsets(rect, list.getChildAt(i), list, new RecyclerView.State());
            offsets.add(rect);
        }
        // Only the first row gets top spacing, only the last gets bottom spacing, and the middle
        // row and all left and right sides get 0.
        assertEquals(new Rect(0, decoration.spacing, 0, 0), offsets.get(0));
        assertEquals(new Rect(0, 0, 0, 0), offsets.get(1));
        assertEquals(new Rect(0, 0, 0, decoration.spacing), offsets.get(2));
    }
}
