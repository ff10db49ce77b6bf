package app.store.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.branebex.framework.api.repo.Repo;

import d.b.h0;
import d.b.i0;
import d.b.y0;
import d.k.s.j_2;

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

import j.c.b0;
import j.c.k0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StoreManager extends ManagerHolder {
  public static volatile StoreManager instance;

  /**
   * Double-checked locking. The volatile field makes the unsynchronized first read see a fully
   * built instance, and the second check stops two threads from each creating one.
   */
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
   * The throwable is ignored. This gives the same z.a() value as ErrorToEmptyFunction, but in a
   * method shape that declares Exception.
   */
  public static f.k.e.b.z emptyResultOnError(Throwable throwable) throws Exception {
    return f.k.e.b.z.a();
  }

  @h0
  public k0<f.k.e.b.z<StoreBean>> loadStoreOrLocal(@h0 final String storeId) {
    return k0.D(emitter -> {
      // Remote comes first here. A missing or incomplete remote bean falls back to the local copy,
      // which may itself be null. Only a complete remote bean is persisted, without notify.
      StoreBean storeBean = fetchStoreRemote(storeId).y().j();
      if (storeBean == null || !storeBean.isComplete()) {
        emitter.h(f.k.e.b.z.c(findLocalStore(storeId)));
        return;
      }
      persistStore(storeBean, false);
      emitter.h(f.k.e.b.z.f(storeBean));
    });
  }

  public k0<StoreBean> getCurrentAccountSingle() {
    return k0.D(emitter -> {
      // Fallback order is the cached record, then the remote account, then the default bean.
      CacheRecord record = getDataRepository().getCacheRecord();
      if (record != null) {
        emitter.h(StoreMapperKt.configToStoreBean(record));
        return;
      }

      CacheRecord remoteRecord = (CacheRecord) ((f.k.e.b.z) fetchStoreAccount()
          .N0(ErrorToEmptyFunction.instance)
          .k())
          .j();
      if (remoteRecord != null) {
        emitter.h(StoreMapperKt.configToStoreBean(remoteRecord));
        return;
      }

      emitter.h(StoreMapperKt.defaultStoreBean());
    });
  }

  @y0
  public void saveStore(@i0 StoreBean storeBean, boolean saveToDb) {
    getDataRepository().saveStore(storeBean, saveToDb);
  }

  @i0
  @y0
  public StoreBean findLocalStore(@h0 String storeId) {
    return getDataRepository().getStore(storeId);
  }

  public k0<f.k.e.b.z<StoreBean>> loadStoreById(@h0 final String storeId) {
    return k0.D(emitter -> {
      // Local comes first, the reverse of loadStoreOrLocal. An incomplete local bean counts as
      // missing.
      StoreBean storeBean = findLocalStore(storeId);
      if (storeBean != null && storeBean.isComplete()) {
        emitter.h(f.k.e.b.z.f(storeBean));
        return;
      }

      storeBean = fetchStoreRemote(storeId).y().j();
      if (storeBean != null && storeBean.isComplete()) {
        persistStore(storeBean, false);
        emitter.h(f.k.e.b.z.f(storeBean));
        return;
      }

      emitter.h(f.k.e.b.z.a());
    });
  }

  public void reportStoreStatsIfDue() {
    StoreBean storeBean = getCurrentStore();
    if (storeBean == null) return;

    long now = System.currentTimeMillis();
    long lastReportTimeMillis = getPreferences().getLastReportTime();
    long interval = RemoteConfigManager.getMobileVisitInterval();
    // Example: with the last report at 1000000 ms and an interval of 3600000 ms, calls before
    // 4600000 ms return here.
    if (now - lastReportTimeMillis < interval) return;

    // Only the exact type "authorized" counts. A null type compares as not authorized.
    boolean isAuthorized = TextUtils.equals(storeBean.getStoreType(), "authorized");
    VisitTracker.reportMobileVisit(storeBean.getId(), storeBean.getPlatform(), isAuthorized);

    // The timestamp is stored only after the report call, so a throwing report leaves the visit
    // still due.
    getPreferences().setLastReportTime(now);
  }

  @y0
  private void createLocalStoreIfEmpty(@h0 String storeId) {
    // This is the same fixed id that fetchStoreAccount writes as the record url. No local record
    // is created for it.
    if (storeId.equals("automizelyshopping88888888888888")) return;
    List<StoreBean> localList = getDataRepository().getStores();
    // A record is created only when no local stores exist at all. createLocalStore also posts a
    // follow event and logs analytics.
    if (CollectionUtils.isEmpty(localList)) {
      createLocalStore(storeId);
    }
  }

  public void switchStore(@h0 StoreParamsEntity storeParams, boolean needSync) {
    String storeId = storeParams.getStoreId();
    // This runs synchronously before the worker tasks, so getCurrentStore already reflects the new
    // id when the visit report below reads it.
    refreshCurrentStore(storeParams);

    reportStoreStatsIfDue();

    if (storeParams.isAllInOneStore()) {
      TaskRunner.runOnWorker(() -> {
        StoreBean storeBean = fetchStoreAccount()
            .v0(result -> {
              CacheRecord record = result.j();
              return record != null ? f.k.e.b.z.f(StoreMapperKt.configToStoreBean(record))
                  : f.k.e.b.z.<StoreBean>a();
            })
            .N0(throwable -> f.k.e.b.z.a())
            .k()
            .j();
        // An incomplete result is dropped, leaving the params-derived store from
        // refreshCurrentStore as current.
        if (storeBean != null && storeBean.isComplete()) {
          saveCurrentStore(storeBean);
        }
      });
    } else {
      TaskRunner.runOnWorker(() -> {
        createLocalStoreIfEmpty(storeId);

        // try load account from local first
        StoreBean storeBean = findLocalStore(storeId);
        // A complete local bean becomes current at once. It is then stamped with open time and the
        // local flag and persisted with notify.
        if (storeBean != null && storeBean.isComplete()) {
          saveCurrentStore(storeBean);

          storeBean.setLastOpenTime(System.currentTimeMillis());
          storeBean.setLocal(true);
          persistStore(storeBean, true);
        }

        // Without needSync the remote fetch is skipped, so a missing or incomplete local store
        // stays as set from the params.
        if (!needSync) return;

        storeBean = fetchStoreRemote(storeId)
            .l4(throwable -> emptyResultOnError(throwable))
            .y()
            .j();
        if (storeBean != null && storeBean.isComplete()) {
          storeBean.setLastOpenTime(System.currentTimeMillis());
          storeBean.setLocal(true);
          persistStore(storeBean, true);

          saveCurrentStore(storeBean);

          // This compares against the original params, not the local bean, so a type change seen
          // remotely is still reported.
          notifyStoreChanged(storeParams, storeBean);
        }
      });
    }
  }

  public void syncInBackground() {
    TaskRunner.runInBackground(() -> {
      // if local store is not empty, we did not restore
      if (!CollectionUtils.isEmpty(getDataRepository().getStores())) {
        return;
      }

      getPreferences().restoreStores();
    });
  }

  public void clearSyncTimestamp() {
    // -1 makes the next reportStoreStatsIfDue pass its interval check for any interval up to now +
    // 1.
    getPreferences().setLastReportTime(-1L);
  }

  @y0
  public void deleteStore(@i0 final String id) {
    getDataRepository().deleteStore(id);
  }

  @y0
  public void saveStoreTag(@i0 final StoreRef storeRef) {
    getDataRepository().saveStoreRef(storeRef);
  }

  public void removeStore(@h0 final String storeId) {
    getDataRepository().deleteRecord(storeId);

    // notify event
    EventBusHelper.post(new StoreFollowEvent(storeId, false));

    AnalyticsEvents.logFollowStore(storeId, false);
  }

  @y0
  public void removeStores(@h0 List<String> idList) {
    getDataRepository().deleteRecords(idList);
    // One follow event is posted per id but, unlike removeStore, no analytics is logged.
    for (String storeId : idList) {
      // notify event
      EventBusHelper.post(new StoreFollowEvent(storeId, false));
    }
  }

  public void replaceStoreItems(String id, List<OrderSummary> list) {
    // The delete runs first, so the list replaces every summary stored for id. The items in the
    // list are not checked against id.
    getDataRepository().deleteOrderSummaries(id);
    getDataRepository().insertOrderSummaries(list);
  }

  @y0
  public void replaceAllStores(List<LineItem> list) {
    getDataRepository().clearLineItems();
    getDataRepository().insertLineItems(list);
  }

  @y0
  public void updateStoreIfChanged(@h0 final StoreBean newStoreBean) {
    StoreBean oldStore = findLocalStore(newStoreBean.getId());
    // exist store type did not change, do not override
    if (oldStore == null || !TextUtils.equals(newStoreBean.getStoreType(), oldStore.getStoreType())) {
      saveStore(newStoreBean, true);
    }
  }

  @y0
  public int countStores() {
    // Uses the same arguments as getHistoryCountSingle. The whole list is loaded just to count it.
    List<Record> result =  getDataRepository().getRecords(-1, Integer.MAX_VALUE);
    return result == null ? 0 : result.size();
  }

  public void createLocalStore(@h0 String storeName) {
    Record record = new Record();
    // storeName serves both as the record label and as the id in the posted event.
    record.setLabel(storeName);
    record.setTimestamp(System.currentTimeMillis());
    getDataRepository().insertRecord(record);

    // notify event
    EventBusHelper.post(new StoreFollowEvent(storeName, true));

    // send event
    AnalyticsEvents.logFollowStore(storeName, true);
  }

  @y0
  public void persistStore(@i0 final StoreBean newStoreBean, boolean notify) {
    getDataRepository().updateStore(newStoreBean, notify);
  }

  @i0
  @y0
  public List<StoreBean> findStores(Collection<String> storeIdList) {
    return getDataRepository().getStoresByIds(storeIdList);
  }

  @i0
  @y0
  public StoreRef findStoreById(@i0 String id) {
    return getDataRepository().getStoreRef(id);
  }

  @i0
  public Record getStoreInfo(@i0 String id) {
    return getDataRepository().getRecord(id);
  }

  @i0
  @y0
  public List<StoreBean> searchStores(@i0 String searchText, int maxLines) {
    return getDataRepository().searchStores(searchText, maxLines);
  }

  @i0
  @y0
  public List<StoreBean> loadStoresByIds(List<String> storeIds) {
    // Null or empty input returns null, not an empty list.
    if (CollectionUtils.isEmpty(storeIds)) return null;
    return getAppConfig().getStoresByIds(storeIds, storeIds.size(), 1)
        .E3(repo -> {
          // These are thrown so that the throwable handler below answers with getStoresByIds from
          // the local repository.
          if (!repo.isSuccessful() || repo.data == null) {
            throw new IOException("loadStoresByIds error");
          }
          List<StoreBean> stores = StoreMapperKt.remoteListToStoreBeans(repo.data.stores);
          // A null mapping becomes an empty list.
          return stores == null ? new ArrayList<StoreBean>() : stores;
        })
        .l4(throwable -> getDataRepository().getStoresByIds(storeIds))
        .y();
  }

  @i0
  @y0
  public List<Record> getStoreHistory(long lastUpdateTimestamp, int maxNumber) {
    return getDataRepository().getRecords(lastUpdateTimestamp, maxNumber);
  }

  @i0
  @y0
  public List<OrderSummary> getStoreItems(String storeId) {
    return getDataRepository().getOrderSummaries(storeId);
  }

  @i0
  private synchronized StoreBean peekCurrentStore() {
    return currentStore;
  }

  public volatile StoreBean currentStore = null;

  /**
   * An incomplete saved store is returned but not cached by setCurrentStore, so each call rereads
   * preferences.
   */
  public synchronized @i0 StoreBean getCurrentStore() {
    StoreBean storeBean = peekCurrentStore();
    if (storeBean == null) {
      storeBean = getPreferences().getSavedStore();
      if (storeBean != null) {
        // will ignore incomplete store account
        setCurrentStore(storeBean);
      }
    }
    return storeBean;
  }

  public synchronized @h0 String getCurrentStoreId() {
    StoreBean store = getCurrentStore();
    // This is never null. It is an empty string when no store is set.
    return store != null ? store.getId() : "";
  }

  // will ignore incomplete store account
  private synchronized void setCurrentStore(@h0 StoreBean storeBean) {
    // Incomplete beans never become currentStore, yet saveCurrentStore still writes them to
    // preferences.
    if (!storeBean.isComplete()) return;
    currentStore = storeBean;
  }

  // replaces the current store when none is set or its id differs from the params
  private synchronized void refreshCurrentStore(@h0 StoreParamsEntity storeParams) {
    // Only the id is compared. With the same id, the existing bean is kept even if the params
    // carry a different type.
    StoreBean storeBean = getCurrentStore();
    if (storeBean == null) {
      saveCurrentStore(StoreMapperKt.storeParamsEntityToStoreBean(storeParams));
      return;
    }

    if (!TextUtils.equals(storeBean.getId(), storeParams.getStoreId())) {
      saveCurrentStore(StoreMapperKt.storeParamsEntityToStoreBean(storeParams));
    }
  }

  private void notifyStoreChanged(@h0 StoreParamsEntity storeParams, @h0 StoreBean result) {
    // same store, but its type has changed
    if (TextUtils.equals(storeParams.getStoreId(), result.getId())
        && !TextUtils.equals(storeParams.getStoreType(), result.getStoreType())) {
      StoreParamsEntity storeParams2 = StoreMapperKt.storeBeanToSummary(result);
      if (storeParams2 == null) return;
      EventBusHelper.post(new StoreTypeChangedEvent(storeParams2));
    }
  }

  private synchronized void saveCurrentStore(@h0 StoreBean storeBean) {
    setCurrentStore(storeBean);
    // This runs even when setCurrentStore dropped an incomplete bean.
    getPreferences().setSavedStore(storeBean);
  }

  public b0<f.k.e.b.z<StoreEntity>> loadCurrentStore() {
    return b0.v1(emitter -> {
          String storeId = getPreferences().getSavedStoreId();
          StoreBean storeBean = getDataRepository().getStore(storeId);
          // Current store updates only for a complete bean, but the bean is emitted either way,
          // even when null or incomplete.
          if (storeBean != null && storeBean.isComplete()) {
            saveCurrentStore(storeBean);
          }
          emitter.o(f.k.e.b.z.c(storeBean));
        })
        .E3(result -> f.k.e.b.z.c(StoreMapperKt.storeBeanToEntity(result.j())));
  }

  public k0<f.k.e.b.z<CacheRecord>> fetchStoreAccount() {
    return getAppConfig().getAllInOneConfig().v0(repo -> {
      CacheRecord record = null;
      if (repo.data != null) {
        String name = repo.data.getName();
        String logo = repo.data.getLogo();
        String description = repo.data.getDescription();
        String url = repo.data.getStoreUrl();
        // All four fields must be non-empty. Otherwise nothing is cached and a null record is
        // wrapped.
        if (NullSafe.allNotEmpty(name, logo, description, url)) {
          record = new CacheRecord();
          // The record fields are reused: url holds the fixed id, author holds the description,
          // and summary holds the store url.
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
      return f.k.e.b.z.c(record);
    });
  }

  public j.c.u0.c_2 cacheStoreLogo(@h0 final String storeId) {
    return b0.v1(emitter -> {
      f.k.e.b.z<StoreBean> result = f.k.e.b.z
          .c(findLocalStore(storeId));
      emitter.o(result);
    }).N5(TaskPools.getParallelDispatcher())
        .E3(result -> {
          StoreBean storeBean = result.j();
          // A missing store travels on as a pair of nulls. The consumer below turns it into an
          // IllegalArgumentException naming storeId, handled by ALog::fatal.
          if (storeBean == null) {
            return new j_2<StoreBean, Bitmap>(null, null);
          }

          Bitmap bmp = ImageUtils.loadBitmapSync(storeBean.getPicUrl());
          return new j_2<>(storeBean, bmp);
        })
        .f4(j.c.s0.d.a.c())
        .J5(item -> {
          StoreBean storeBean = item.a_4;
          Bitmap bmp = item.b;

          if (storeBean == null) {
            String msg = "not found this storeBean: " + storeId;
            throw new IllegalArgumentException(msg);
          }

          ShortcutHelper.createShortcut(storeBean.getId(), storeBean.getTitle(),
              storeBean.getOnlineStoreUrl(), storeBean.getStoreType(),
              storeBean.getPlatform(), bmp);
        }, ALog::fatal);
  }

  public k0<StoreEntity> getStoreStatusSingle() {
    return getCurrentAccountSingle()
        .v0(input -> {
          StoreEntity output = StoreMapperKt.storeBeanToEntity(input);
          // A null mapping is replaced by the default entity, so subscribers never get null from
          // here.
          return output == null ? StoreEntity.getDefault() : output;
        });
  }

  public k0<Integer> getHistoryCountSingle() {
    return k0.D(emitter -> {
      List<Record> result =  getDataRepository().getRecords(-1, Integer.MAX_VALUE);
      // Null and empty lists both count as 0.
      if (CollectionUtils.isEmpty(result)) {
        emitter.h(0);
      } else {
        emitter.h(result.size());
      }
    });
  }

  public b0<Repo<Store>> fetchStoreDetail(@h0 String storeId) {
    return getAppConfig().getStoreDetail(storeId);
  }

  public b0<f.k.e.b.z<StoreBean>> fetchStoreRemote(@h0 String storeId) {
    return getAppConfig().getStoreDetail(storeId)
        .E3(repo -> {
          // repo.data is mapped without an isSuccessful check, unlike loadStoresByIds.
          Store remote = repo.data;
          StoreBean result = StoreMapperKt.remoteToStoreBean(remote);
          return f.k.e.b.z.c(result);
        });
  }

  public b0<f.k.e.b.z<StoreBean>> loadStoreLocal(@i0 String storeId) {
    return b0.v1(emitter -> emitter.o(f.k.e.b.z.c(getDataRepository().getStore(storeId))));
  }

  @i0
  @y0
  public List<LineItem> getStoreTags() {
    return getDataRepository().getLineItems();
  }

  @y0
  public boolean shouldShowStoreSelector() {
    // The selector shows when switching is enabled, no store is selected yet, or more than one
    // local store exists.
    if (RemoteConfigManager.isStoreSwitchEnabled()
        || !getPreferences().hasSelectedStore()) {
      return true;
    }
    List<StoreBean> stores = getDataRepository().getStores();
    return stores != null && stores.size() > 1;
  }

  public k0<Repo<StoreListResult>> fetchStoreListPage(String categoryId, int pageIndex, int pageSize) {
    return getAppConfig().getStoreList(categoryId, pageIndex, pageSize);
  }

  @i0
  @y0
  public StoreListResult getStoreListByCategory(String categoryId, int pageIndex, int pageSize) {
    return getAppConfig().getStoreList(categoryId, pageIndex, pageSize)
        .v0(repo -> {
          if (repo.data != null) {
            return repo.data;
          }
          // A null payload becomes an IOException rather than a null result.
          throw new IOException("getStoreListByCategoryId return null");
        })
        .k();
  }

  @i0
  @y0
  public List<StoreCategoryData> getStoreCategories() {
    return getAppConfig().getStoreCategories()
        .v0(repo -> {
          if (repo.data != null) {
            return f.k.e.b.z.c(repo.data.getCategories());
          }
          throw new IOException("getStoreCategoryList return null");
        })
        .k()
        .j();
  }
}
