/*
 * Keeps an in-memory cache of saved search keyword records per integer type, in front of the data
 * repository, and keeps the two in step. Reads go through queryKeywords, which serves a non-empty
 * cached list or loads up to MAX_KEYWORDS records and caches the result. Every write path
 * (clearing, deleting, inserting or updating) first drops the affected cache entry, so the next
 * query reloads from storage. All instance methods synchronize on the single shared instance,
 * which getInstance creates lazily.
 */
package app.search.data;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.util.CollectionUtils;
import app.log.ALog;
import app.model.sync.SyncRecord;
import app.mvp.view.ManagerHolder;
import app.task.pool.TaskPools;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordCache extends ManagerHolder {
    /**
     * Row limit passed to both loadKeywords and deleteInvalidKeywords.
     */
    public static final int MAX_KEYWORDS = 10;


    /**
     * Volatile so a thread skipping the lock in getInstance never sees a partly built instance.
     */
    public static volatile SearchKeywordCache sInstance;


    public static SearchKeywordCache getInstance() {
        // Double-checked locking: the second null test inside the lock stops two racing threads
        // from each creating an instance.
        if (sInstance == null) {
            synchronized (SearchKeywordCache.class) {
                if (sInstance == null) {
                    sInstance = new SearchKeywordCache();
                }
            }
        }
        return sInstance;
    }

    // cached keywords per type
    public final SparseArray<List<SyncRecord>> keywordCache = new SparseArray<>();

    /**
     * The memory cache is emptied at once, under the lock, but the storage work for types 0, 1 and
     * 2 runs later on the default executor. A query made before that task finishes can reload and
     * cache records it is about to remove.
     */
    public synchronized void clearInvalidKeywords() {
        keywordCache.clear();
        TaskPools.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getDataRepository().deleteInvalidKeywords(0,MAX_KEYWORDS);
                getDataRepository().deleteInvalidKeywords(1,MAX_KEYWORDS);
                getDataRepository().deleteInvalidKeywords(2,MAX_KEYWORDS);
                ALog.debug("clearInvalidSearchKeywordBean success");
            }
        });
    }

    public synchronized void clearKeywords(int type) {
        keywordCache.remove(type);
        // Runs on the caller's thread while the instance lock is held, so other cache calls wait
        // for the deletion.
        getDataRepository().deleteKeywords(type);
    }

    @NonNull
    public synchronized List<SyncRecord> queryKeywords(int type) {
        List<SyncRecord> records = keywordCache.get(type);
        // An empty cached list counts as a miss, so a type with no records goes back to the
        // repository on every query.
        if (!CollectionUtils.isCollectionEmpty(records)) {
            ALog.debug("getAllSearchKeywordBean return cache: " + type);
            return records;
        }

        records = getDataRepository().loadKeywords(type, MAX_KEYWORDS);
        // A null load becomes an empty list, which keeps the @NonNull contract. The same list
        // object is cached and returned, so callers share it.
        if (records == null) {
            records = new ArrayList<>();
        }
        keywordCache.put(type, records);
        return records;
    }

    public synchronized void insertOrUpdateKeyword(int type, @Nullable String label) {
        // Dropped before the write so the next queryKeywords for this type reloads with the change
        // included.
        keywordCache.remove(type);
        getDataRepository().updateKeyword(type, label);
    }
}
