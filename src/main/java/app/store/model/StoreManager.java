/*
 * Singleton that moves store data between a local data repository, preferences and the remote app
 * config API, and returns it either as RxJava types or as blocking results for worker threads.
 * Lookups follow fixed fallback chains: local then remote, remote then local, or cached account,
 * then remote account, then a default; remote failures become an empty Optional instead of an
 * error. The shared state is the in-memory current store, filled lazily from preferences. It holds
 * only complete stores and is written together with preferences by saveCurrentStore. switchStore
 * is the main flow: it updates the current store, reports a visit if one is due, then loads and
 * syncs the store on a background task and posts change events.
 */
package app.store.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.branebex.framework.api.repo.Repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import app.analytics.events.AnalyticsEvents;
import f.c.d.d.b.store.Store;
import f.c.d.d.b.store.StoreCategoryData;
import f.c.d.d.b.store.StoreListResult;
import app.db.bean.StoreBean;
import app.db.bean.StoreRef;
import app.db.bean.record.Record;
import app.image.util.CollectionUtils;
import app.image.util.ImageUtils;
import app.image.util.NullSafe;
import app.image.util.TaskRunner;
import app.lifecycle3.RemoteConfigManager;
import app.log.ALog;
import app.model.detail.CacheRecord;
import app.model.detail.LineItem;
import app.model.detail.OrderSummary;
import app.mvp.view.ManagerHolder;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.prefs.EventBusHelper;
import app.shortcut.ShortcutHelper;
import app.statistics.VisitTracker;
import app.store.category.StoreMapperKt;
import app.store.event.StoreFollowEvent;
import app.store.event.StoreTypeChangedEvent;
import app.task.pool.TaskPools;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StoreManager extends ManagerHolder {
  /**
   * Volatile so that the double-checked locking in getInstance never hands out a partly built
   * manager.
   */
  public static volatile StoreManager instance;

  public static StoreManager getInstance() {
    if (instance == null) {
      synchronized (StoreManager.class) {
        if (instance == null) {
          instance = new StoreManager();
        }
      }
    }
    return instance;
  }

  /**
   * Used as an onErrorReturn handler: the throwable is discarded and callers see the failure as an
   * absent value.
   */
  public static <T> Optional<T> emptyResultOnError(Throwable throwable) throws Exception {
    return Optional.absent();
  }

  /**
   * Remote first: a missing or incomplete remote store falls back to the local copy, which may
   * itself be absent. A complete remote store is written locally without notification before it is
   * emitted.
   */
  @NonNull
  public Single<Optional<StoreBean>> loadStoreOrLocal(@NonNull final String storeId) {
    return Single.create(emitter -> {
      // blockingFirst runs the remote request on whatever thread subscribes to this Single, so
      // subscribe off the main thread.
      StoreBean storeBean = fetchStoreRemote(storeId)
          .onErrorReturn(throwable -> emptyResultOnError(throwable))
          .blockingFirst()
          .orNull();
      if (storeBean == null || !storeBean.isComplete()) {
        emitter.onSuccess(Optional.fromNullable(findLocalStore(storeId)));
        return;
      }
      persistStore(storeBean, false);
      emitter.onSuccess(Optional.of(storeBean));
    });
  }

  /**
   * Always succeeds with a store: the cached account record if present, else the remote account,
   * else the mapper's default store.
   */
  public Single<StoreBean> getCurrentAccountSingle() {
    return Single.create(emitter -> {
      CacheRecord record = getDataRepository().getCacheRecord();
      if (record != null) {
        emitter.onSuccess(StoreMapperKt.configToStoreBean(record));
        return;
      }

      // Remote errors become an absent Optional through ErrorToEmptyFunction, so a failed request
      // falls through to the default instead of failing the Single.
      CacheRecord remoteRecord = (CacheRecord) ((Optional) fetchStoreAccount()
          .onErrorReturn(ErrorToEmptyFunction.instance)
          .blockingGet())
          .orNull();
      if (remoteRecord != null) {
        emitter.onSuccess(StoreMapperKt.configToStoreBean(remoteRecord));
        return;
      }

      emitter.onSuccess(StoreMapperKt.defaultStoreBean());
    });
  }

  @WorkerThread
  public void saveStore(@Nullable StoreBean storeBean, boolean saveToDb) {
    getDataRepository().saveStore(storeBean, saveToDb);
  }

  @Nullable
  @WorkerThread
  public StoreBean findLocalStore(@NonNull String storeId) {
    return getDataRepository().getStore(storeId);
  }

  /**
   * Local first, the opposite order to loadStoreOrLocal: a complete local store is returned
   * without a network call. Otherwise the remote store is fetched and stored only if complete.
   * Emits absent when neither source has a complete store.
   */
  public Single<Optional<StoreBean>> loadStoreById(@NonNull final String storeId) {
    return Single.create(emitter -> {
      StoreBean storeBean = findLocalStore(storeId);
      if (storeBean != null && storeBean.isComplete()) {
        emitter.onSuccess(Optional.of(storeBean));
        return;
      }

      storeBean = fetchStoreRemote(storeId)
          .onErrorReturn(throwable -> emptyResultOnError(throwable))
          .blockingFirst()
          .orNull();
      if (storeBean != null && storeBean.isComplete()) {
        persistStore(storeBean, false);
        emitter.onSuccess(Optional.of(storeBean));
        return;
      }

      emitter.onSuccess(Optional.absent());
    });
  }

  /**
   * Reports at most one visit per remote-configured interval. For example, last report at 1000 ms
   * with an interval of 500 ms skips the report at 1400 ms (difference 400) and sends it at 1500
   * ms.
   */
  public void reportStoreStatsIfDue() {
    StoreBean storeBean = getCurrentStore();
    if (storeBean == null) return;

    long now = System.currentTimeMillis();
    // clearSyncTimestamp sets this to -1, which makes the next check report unless the interval is
    // larger than now + 1.
    long lastReportTimeMillis = getPreferences().getLastVisitTimeMillis();
    long interval = RemoteConfigManager.getMobileVisitInterval();
    if (now - lastReportTimeMillis < interval) return;

    // Only the exact type string "authorized" counts as authorized; any other type, including
    // null, reports false.
    boolean isAuthorized = TextUtils.equals(storeBean.getStoreType(), "authorized");
    VisitTracker.reportMobileVisit(storeBean.getId(), storeBean.getPlatform(), isAuthorized);

    getPreferences().setLastVisitTimeMillis(now);
  }

  /**
   * Creates a history record for the store only when the local store list is null or empty. The
   * fixed id that fetchStoreAccount writes as its record url is excluded.
   */
  @WorkerThread
  private void createLocalStoreIfEmpty(@NonNull String storeId) {
    if (storeId.equals("automizelyshopping88888888888888")) return;
    List<StoreBean> localList = getDataRepository().getStores();
    if (CollectionUtils.isCollectionEmpty(localList)) {
      createLocalStore(storeId);
    }
  }

  /**
   * Steps: update the current store from the params synchronously, report a visit if one is due,
   * then do the slower loading on a task posted through TaskRunner.
   */
  public void switchStore(@NonNull StoreParamsEntity storeParams, boolean needSync) {
    String storeId = storeParams.getStoreId();
    refreshCurrentStore(storeParams);

    reportStoreStatsIfDue();

    // Stores flagged all-in-one get their data from the account config instead of the per-store
    // detail endpoint.
    if (storeParams.isAllInOneStore()) {
      TaskRunner.postSafe(() -> {
        // fetchStoreAccount also saves the cache record as a side effect. A failed or incomplete
        // account leaves the current store as set by refreshCurrentStore.
        StoreBean storeBean = fetchStoreAccount()
            .map(result -> {
              CacheRecord record = result.orNull();
              return record != null ? Optional.of(StoreMapperKt.configToStoreBean(record))
                  : Optional.<StoreBean>absent();
            })
            .onErrorReturn(throwable -> Optional.absent())
            .blockingGet()
            .orNull();
        if (storeBean != null && storeBean.isComplete()) {
          saveCurrentStore(storeBean);
        }
      });
    } else {
      TaskRunner.postSafe(() -> {
        createLocalStoreIfEmpty(storeId);

        // try load account from local first
        StoreBean storeBean = findLocalStore(storeId);
        if (storeBean != null && storeBean.isComplete()) {
          saveCurrentStore(storeBean);

          storeBean.setLastOpenTime(System.currentTimeMillis());
          storeBean.setLocal(true);
          persistStore(storeBean, true);
        }

        // Without needSync the work ends after the local step, and no remote fetch or type-change
        // event happens.
        if (!needSync) return;

        storeBean = fetchStoreRemote(storeId)
            .onErrorReturn(throwable -> emptyResultOnError(throwable))
            .blockingFirst()
            .orNull();
        if (storeBean != null && storeBean.isComplete()) {
          storeBean.setLastOpenTime(System.currentTimeMillis());
          storeBean.setLocal(true);
          persistStore(storeBean, true);

          saveCurrentStore(storeBean);

          // Compares against the original params, so a type change found remotely posts
          // StoreTypeChangedEvent.
          notifyStoreChanged(storeParams, storeBean);
        }
      });
    }
  }

  /**
   * Restores stores from preferences only when the local store list is null or empty, so existing
   * local data is never overwritten by a restore.
   */
  public void syncInBackground() {
    TaskRunner.postIo(() -> {
      // if local store is not empty, we did not restore
      if (!CollectionUtils.isCollectionEmpty(getDataRepository().getStores())) {
        return;
      }

      getPreferences().restoreStores();
    });
  }

  public void clearSyncTimestamp() {
    getPreferences().setLastVisitTimeMillis(-1L);
  }

  @WorkerThread
  public void deleteStore(@Nullable final String id) {
    getDataRepository().deleteStore(id);
  }

  @WorkerThread
  public void saveStoreTag(@Nullable final StoreRef storeRef) {
    getDataRepository().saveStoreRef(storeRef);
  }

  /**
   * Deletes the history record and announces the unfollow on the event bus and in analytics.
   * removeStores below posts the events but logs no analytics.
   */
  public void removeStore(@NonNull final String storeId) {
    getDataRepository().deleteRecord(storeId);

    // notify event
    EventBusHelper.post(new StoreFollowEvent(storeId, false));

    AnalyticsEvents.logFollowStore(storeId, false);
  }

  @WorkerThread
  public void removeStores(@NonNull List<String> idList) {
    getDataRepository().deleteRecords(idList);
    for (String storeId : idList) {
      // notify event
      EventBusHelper.post(new StoreFollowEvent(storeId, false));
    }
  }

  /**
   * Replaces the summaries for one id by deleting all of them and then inserting the new list.
   */
  public void replaceStoreItems(String id, List<OrderSummary> list) {
    getDataRepository().deleteOrderSummaries(id);
    getDataRepository().insertOrderSummaries(list);
  }

  @WorkerThread
  public void replaceAllStores(List<LineItem> list) {
    getDataRepository().clearLineItems();
    getDataRepository().insertLineItems(list);
  }

  /**
   * Writes only when there is no local copy or the store type differs. A local store with the same
   * type is kept as it is, even if other fields changed.
   */
  @WorkerThread
  public void updateStoreIfChanged(@NonNull final StoreBean newStoreBean) {
    StoreBean oldStore = findLocalStore(newStoreBean.getId());
    // exist store type did not change, do not override
    if (oldStore == null || !TextUtils.equals(newStoreBean.getStoreType(), oldStore.getStoreType())) {
      saveStore(newStoreBean, true);
    }
  }

  @WorkerThread
  public int countStores() {
    // Same query as getHistoryCountSingle: timestamp -1 with Integer.MAX_VALUE as the limit. A
    // null result counts as zero.
    List<Record> result =  getDataRepository().getRecords(-1, Integer.MAX_VALUE);
    return result == null ? 0 : result.size();
  }

  /**
   * The store name is the record label, and it is also the id in the follow event and the
   * analytics log.
   */
  public void createLocalStore(@NonNull String storeName) {
    Record record = new Record();
    record.setLabel(storeName);
    record.setTimestamp(System.currentTimeMillis());
    getDataRepository().insertRecord(record);

    // notify event
    EventBusHelper.post(new StoreFollowEvent(storeName, true));

    // send event
    AnalyticsEvents.logFollowStore(storeName, true);
  }

  @WorkerThread
  public void persistStore(@Nullable final StoreBean newStoreBean, boolean notify) {
    getDataRepository().updateStore(newStoreBean, notify);
  }

  @Nullable
  @WorkerThread
  public List<StoreBean> findStores(Collection<String> storeIdList) {
    return getDataRepository().getStoresByIds(storeIdList);
  }

  @Nullable
  @WorkerThread
  public StoreRef findStoreById(@Nullable String id) {
    return getDataRepository().getStoreRef(id);
  }

  @Nullable
  public Record getStoreInfo(@Nullable String id) {
    return getDataRepository().getRecord(id);
  }

  @Nullable
  @WorkerThread
  public List<StoreBean> searchStores(@Nullable String searchText, int maxLines) {
    return getDataRepository().searchStores(searchText, maxLines);
  }

  @Nullable
  @WorkerThread
  public List<StoreBean> loadStoresByIds(List<String> storeIds) {
    // Returns null for a null or empty id list. The list size is the page limit, and page 1 is
    // requested, so all ids fit in one page.
    if (CollectionUtils.isCollectionEmpty(storeIds)) return null;
    return getAppConfig().getStoresByIds(storeIds, storeIds.size(), 1)
        .map(repo -> {
          // An unsuccessful response or missing data is thrown so that the onErrorReturn below
          // replaces it with the locally stored stores for the same ids.
          if (!repo.isSuccessful() || repo.data == null) {
            throw new IOException("loadStoresByIds error");
          }
          List<StoreBean> stores = StoreMapperKt.remoteListToStoreBeans(repo.data.stores);
          return stores == null ? new ArrayList<StoreBean>() : stores;
        })
        .onErrorReturn(throwable -> getDataRepository().getStoresByIds(storeIds))
        .blockingFirst();
  }

  @Nullable
  @WorkerThread
  public List<Record> getStoreHistory(long lastUpdateTimestamp, int maxNumber) {
    return getDataRepository().getRecords(lastUpdateTimestamp, maxNumber);
  }

  @Nullable
  @WorkerThread
  public List<OrderSummary> getStoreItems(String storeId) {
    return getDataRepository().getOrderSummaries(storeId);
  }

  /**
   * Reads the field directly, unlike getCurrentStore, which falls back to preferences.
   */
  @Nullable
  private synchronized StoreBean peekCurrentStore() {
    return currentStore;
  }

  /**
   * Written only through setCurrentStore, which rejects incomplete stores. Reads go through the
   * synchronized accessors.
   */
  public volatile StoreBean currentStore = null;

  /**
   * Lazily loads from preferences when nothing is cached. An incomplete store from preferences is
   * still returned but not cached, so every later call reads preferences again.
   */
  public synchronized @Nullable StoreBean getCurrentStore() {
    StoreBean storeBean = peekCurrentStore();
    if (storeBean == null) {
      storeBean = getPreferences().getCurrentStore();
      if (storeBean != null) {
        // will ignore incomplete store account
        setCurrentStore(storeBean);
      }
    }
    return storeBean;
  }

  public synchronized @NonNull String getCurrentStoreId() {
    StoreBean store = getCurrentStore();
    // Returns an empty string, never null, when there is no current store.
    return store != null ? store.getId() : "";
  }

  // will ignore incomplete store account
  private synchronized void setCurrentStore(@NonNull StoreBean storeBean) {
    // An incomplete store is dropped silently, so an earlier complete store stays current.
    if (!storeBean.isComplete()) return;
    currentStore = storeBean;
  }

  // replaces the current store when none is set or its id differs from the params
  private synchronized void refreshCurrentStore(@NonNull StoreParamsEntity storeParams) {
    StoreBean storeBean = getCurrentStore();
    if (storeBean == null) {
      // The bean built from the params is written to preferences even when it is incomplete; only
      // the in-memory field skips it.
      saveCurrentStore(StoreMapperKt.storeParamsEntityToStoreBean(storeParams));
      return;
    }

    if (!TextUtils.equals(storeBean.getId(), storeParams.getStoreId())) {
      saveCurrentStore(StoreMapperKt.storeParamsEntityToStoreBean(storeParams));
    }
  }

  private void notifyStoreChanged(@NonNull StoreParamsEntity storeParams, @NonNull StoreBean result) {
    // same store, but its type has changed
    if (TextUtils.equals(storeParams.getStoreId(), result.getId())
        && !TextUtils.equals(storeParams.getStoreType(), result.getStoreType())) {
      StoreParamsEntity storeParams2 = StoreMapperKt.storeBeanToSummary(result);
      // No event is posted when the mapper cannot build params from the result.
      if (storeParams2 == null) return;
      EventBusHelper.post(new StoreTypeChangedEvent(storeParams2));
    }
  }

  /**
   * Keeps memory and preferences together: preferences are always written, while memory is updated
   * only for complete stores.
   */
  private synchronized void saveCurrentStore(@NonNull StoreBean storeBean) {
    setCurrentStore(storeBean);
    getPreferences().saveCurrentStore(storeBean);
  }

  public Observable<Optional<StoreEntity>> loadCurrentStore() {
    // Reads the store whose id preferences hold. A complete store is also made current, and an
    // incomplete one is still emitted as it is.
    return Observable.<Optional<StoreBean>>create(emitter -> {
          String storeId = getPreferences().getCurrentStoreId();
          StoreBean storeBean = getDataRepository().getStore(storeId);
          if (storeBean != null && storeBean.isComplete()) {
            saveCurrentStore(storeBean);
          }
          emitter.onNext(Optional.fromNullable(storeBean));
        })
        .map(result -> Optional.fromNullable(StoreMapperKt.storeBeanToEntity(result.orNull())));
  }

  /**
   * Builds an account record only when name, logo, description and store url are all non-empty.
   * The record is cached in the repository before it is emitted, so getCurrentAccountSingle can
   * read it later without the network.
   */
  public Single<Optional<CacheRecord>> fetchStoreAccount() {
    return getAppConfig().getAllInOneConfig().map(repo -> {
      CacheRecord record = null;
      if (repo.data != null) {
        String name = repo.data.getName();
        String logo = repo.data.getLogo();
        String description = repo.data.getDescription();
        String url = repo.data.getStoreUrl();
        if (NullSafe.allNotEmpty(name, logo, description, url)) {
          record = new CacheRecord();
          // The fixed id is stored as the url, and the fields are mapped as name to title, logo to
          // thumbnail, description to author and store url to summary.
          record.setUrl("automizelyshopping88888888888888");
          record.setTitle(name);
          record.setThumbnail(logo);
          record.setAuthor(description);
          record.setSummary(url);
        }
      }
      if (record != null) {
        getDataRepository().saveCacheRecord(record);
      }
      return Optional.fromNullable(record);
    });
  }

  /**
   * Looks up the store and decodes its picture on the parallel pool, then creates the home-screen
   * shortcut on the main thread. The caller owns the returned Disposable.
   */
  public Disposable cacheStoreLogo(@NonNull final String storeId) {
    return Observable.<Optional<StoreBean>>create(emitter -> {
      Optional<StoreBean> result = Optional
          .fromNullable(findLocalStore(storeId));
      emitter.onNext(result);
    }).subscribeOn(TaskPools.getParallelDispatcher())
        .map(result -> {
          StoreBean storeBean = result.orNull();
          if (storeBean == null) {
            // A pair with null members passes the missing store on to the subscriber, which
            // throws. RxJava then routes that exception to the ALog::fatal error consumer.
            return new Pair<StoreBean, Bitmap>(null, null);
          }

          // Loading is synchronous, which is why this step runs on the pool and not on the main
          // thread.
          Bitmap bmp = ImageUtils.loadBitmapSync(storeBean.getPicUrl());
          return new Pair<>(storeBean, bmp);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(item -> {
          StoreBean storeBean = item.first;
          Bitmap bmp = item.second;

          if (storeBean == null) {
            String msg = "not found this storeBean: " + storeId;
            throw new IllegalArgumentException(msg);
          }

          ShortcutHelper.createShortcut(storeBean.getId(), storeBean.getTitle(),
              storeBean.getOnlineStoreUrl(), storeBean.getStoreType(),
              storeBean.getPlatform(), bmp);
        }, ALog::fatal);
  }

  public Single<StoreEntity> getStoreStatusSingle() {
    return getCurrentAccountSingle()
        .map(input -> {
          StoreEntity output = StoreMapperKt.storeBeanToEntity(input);
          // Falls back to StoreEntity.getDefault() when the mapper returns null.
          return output == null ? StoreEntity.getDefault() : output;
        });
  }

  public Single<Integer> getHistoryCountSingle() {
    return Single.create(emitter -> {
      List<Record> result =  getDataRepository().getRecords(-1, Integer.MAX_VALUE);
      if (CollectionUtils.isCollectionEmpty(result)) {
        emitter.onSuccess(0);
      } else {
        emitter.onSuccess(result.size());
      }
    });
  }

  public Observable<Repo<Store>> fetchStoreDetail(@NonNull String storeId) {
    return getAppConfig().getStoreDetail(storeId);
  }

  /**
   * Maps the detail response to a bean without checking whether the request succeeded. A null bean
   * from the mapper becomes an absent value.
   */
  public Observable<Optional<StoreBean>> fetchStoreRemote(@NonNull String storeId) {
    return getAppConfig().getStoreDetail(storeId)
        .map(repo -> {
          Store remote = repo.data;
          StoreBean result = StoreMapperKt.remoteToStoreBean(remote);
          return Optional.fromNullable(result);
        });
  }

  public Observable<Optional<StoreBean>> loadStoreLocal(@Nullable String storeId) {
    return Observable.create(emitter -> emitter.onNext(Optional.fromNullable(getDataRepository().getStore(storeId))));
  }

  @Nullable
  @WorkerThread
  public List<LineItem> getStoreTags() {
    return getDataRepository().getLineItems();
  }

  @WorkerThread
  public boolean shouldShowStoreSelector() {
    // The selector shows when the remote switch is enabled or no current store id is saved.
    // Otherwise it shows only when more than one local store exists.
    if (RemoteConfigManager.isStoreSwitchEnabled()
        || getPreferences().getCurrentStoreId().isEmpty()) {
      return true;
    }
    List<StoreBean> stores = getDataRepository().getStores();
    return stores != null && stores.size() > 1;
  }

  public Single<Repo<StoreListResult>> fetchStoreListPage(String categoryId, int limit, int page) {
    return getAppConfig().getStoreList(categoryId, limit, page);
  }

  @Nullable
  @WorkerThread
  public StoreListResult getStoreListByCategory(String categoryId, int limit, int page) {
    // Missing data becomes an IOException, which blockingGet rethrows to the caller wrapped in an
    // unchecked exception. This method does not fall back to anything.
    return getAppConfig().getStoreList(categoryId, limit, page)
        .map(repo -> {
          if (repo.data != null) {
            return repo.data;
          }
          throw new IOException("getStoreListByCategoryId return null");
        })
        .blockingGet();
  }

  @Nullable
  @WorkerThread
  public List<StoreCategoryData> getStoreCategories() {
    // Missing response data throws as above. A null category list inside valid data becomes
    // absent, so the method returns null.
    return getAppConfig().getStoreCategories()
        .map(repo -> {
          if (repo.data != null) {
            return Optional.fromNullable(repo.data.getCategories());
          }
          throw new IOException("getStoreCategoryList return null");
        })
        .blockingGet()
        .orNull();
  }
}
