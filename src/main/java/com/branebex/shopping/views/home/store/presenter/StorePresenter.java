/*
 * Drives the store screen: it reads bag quantities on a background dispatcher and hands them to
 * the view on the main thread, maps tab indexes to analytics event names, runs the app update
 * check and switches the current store through the injected store manager. The three models arrive
 * by field injection and are also reachable through getters and setters. Rx subscriptions and the
 * shortcut task are handed to addDisposable. Bag, all-in-one store and store-type changes also
 * reach the view through bus subscriptions that deliver on the main thread.
 */
package com.branebex.shopping.views.home.store.presenter;

import app.analytics.Analytics;
import app.prefs.EventBusHelper;
import app.script.DefaultObserver;
import app.db.DbHelper;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.task.pool.TaskPools;
import app.image.util.TaskRunner;
import com.branebex.framework.event.BagQuantityChangedEvent;
import com.branebex.framework.event.DorleRioQuantityChangedEvent;
import app.update.AppVersionCallback;
import app.update.AppVersionEntity;
import app.update.AppVersionInfoHelper;
import app.analytics.events.AnalyticsEvents;
import app.nav.tabs.mapper.StoreParamsEntity;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.store.contract.StoreContract;
import app.notification.manager.NotificationManager2;
import app.store.event.StoreTypeChangedEvent;
import app.store.model.StoreManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for the store screen. It loads bag badges, logs tab analytics, checks for app updates
 * and switches stores. It receives bus events only between onViewAttached and onViewDetached.
 */
public final class StorePresenter extends StoreContract.AbsStorePresenter {
    /**
     * Filled by the injector after construction; despite the annotation, the field is null until
     * then.
     */
    @Inject
    @NotNull
    public BagModel bagModel;
    @Inject
    @NotNull
    public NotificationManager2 notificationsModel;
    @Inject
    @NotNull
    public StoreManager storeModel;

    /**
     * Empty on purpose: the injected fields are set only after this returns, so no model can be
     * used here.
     */
    @Inject
    public StorePresenter() {}

    // A null storeId stands for the all-in-one store, whose quantity goes to the square bag.
    private final void loadBagQuantityInternal(String storeId) {
        // The quantity is read inside subscribe, which runs on the default task dispatcher because
        // of subscribeOn below.
        Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<Integer> emitter) {
                emitter.onSuccess(StorePresenter.this.getBagModel().getBagQuantity(storeId));
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Integer>() {
            @Override
            public void onSuccess(Integer quantity) {
                // The same storeId chosen in loadBagQuantity picks the view method, so null always
                // goes to showDorleRioQuantity.
                if (storeId != null) {
                    StorePresenter.this.getView().showBagQuantity(storeId, quantity);
                } else {
                    StorePresenter.this.getView().showDorleRioQuantity(quantity);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // A failed read shows 0 instead of leaving the badge's previous number.
                if (storeId != null) {
                    StorePresenter.this.getView().showBagQuantity(storeId, 0);
                } else {
                    StorePresenter.this.getView().showDorleRioQuantity(0);
                }
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                // Registering the subscription lets the base presenter track it along with other
                // work started here.
                StorePresenter.this.addDisposable(d);
            }
        });
    }

    private final void postFavTabClickEvent() {
        // Logs the number of saved favourites
        TaskRunner.postSafe(() -> {
            DbHelper dbHelper = DbHelper.getInstance();
            List<ProductFavouriteBean> favourites = dbHelper.queryFavourites();
            // A null result from the query is logged as 0 favourites.
            AnalyticsEvents.logFavClick(favourites != null ? favourites.size() : 0);
        });
    }

    @Override
    public void checkAppNewVersion() {
        // The callback ignores a null result, so nothing is saved or shown when no version info
        // comes back.
        AppVersionInfoHelper.INSTANCE.checkAppUpdate(new AppVersionCallback() {
            @Override
            public void onResult(@Nullable AppVersionEntity versionEntity) {
                if (versionEntity == null) {
                    return;
                }
                // Version info is saved on every non-null result, whether or not the dialog is
                // shown.
                AppVersionInfoHelper.INSTANCE.saveVersionInfo(versionEntity);
                if (AppVersionInfoHelper.INSTANCE.shouldShowUpdate(versionEntity.getVersionCode())) {
                    // The version code is saved before the dialog opens, and the show event is
                    // logged after it.
                    AppVersionInfoHelper.INSTANCE.saveLatestShownVersionCode(versionEntity.getVersionCode());
                    StorePresenter.this.getView().showUpdateDialog(versionEntity);
                    Analytics.getInstance().logEvent("update_pop_show");
                }
            }
        });
    }

    @Override
    public void createShortCut(@NotNull String storeId) {
        StoreManager storeManager = this.storeModel;
        // The task returned by cacheStoreLogo is registered like the bag loads.
        addDisposable(storeManager.cacheStoreLogo(storeId));
    }

    @Override
    public void loadBagQuantity(@NotNull StoreParamsEntity storeParamsEntity) {
        String storeId;
        // The all-in-one check comes first, so a store that is both all-in-one and supported loads
        // with a null id. A store that is neither returns early and the view is left unchanged.
        if (storeParamsEntity.isAllInOneStore()) {
            storeId = null;
        } else if (storeParamsEntity.isSupportedStore()) {
            storeId = storeParamsEntity.getStoreId();
        } else {
            return;
        }
        loadBagQuantityInternal(storeId);
    }

    @Override
    public void postTabClickEvent(@NotNull StoreParamsEntity storeParamsEntity, int index) {
        String str;
        // Supported stores map indexes 0 to 4, and other stores map 0 to 2. For example, index 3
        // on a supported store and index 1 on any other store both log "favourite_click" and also
        // start the favourites count event.
        if (storeParamsEntity.isSupportedStore()) {
            if (index == 0) {
                str = "home_click";
            } else if (index == 1) {
                str = "category_click";
            } else if (index == 2) {
                str = "cart_click";
            } else if (index == 3) {
                postFavTabClickEvent();
                str = "favourite_click";
            } else if (index != 4) {
                // Any index outside the mapped range logs an empty event name rather than
                // returning.
                str = "";
            } else {
                str = "more_click";
            }
        } else if (index == 0) {
            str = "home_click";
        } else if (index == 1) {
            postFavTabClickEvent();
            str = "favourite_click";
        } else if (index != 2) {
            str = "";
        } else {
            str = "more_click";
        }
        Analytics.getInstance().logEvent(str);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBagQuantityChangedEvent(@NotNull BagQuantityChangedEvent bagQuantityChangedEvent) {
        // The event carries its own storeId, so the badge for any store can update, not only the
        // one loaded last.
        getView().showBagQuantity(bagQuantityChangedEvent.getStoreId(), bagQuantityChangedEvent.getQuantity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDorleRioQuantityChangedEvent(@NotNull DorleRioQuantityChangedEvent dorleRioQuantityChangedEvent) {
        getView().showDorleRioQuantity(dorleRioQuantityChangedEvent.getQuantity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStoreTypeChangedEvent(@NotNull StoreTypeChangedEvent storeTypeChangedEvent) {
        getView().onStoreTypeChanged(storeTypeChangedEvent.getStore());
    }

    @Override
    public void syncCurrentStoreData(@NotNull StoreParamsEntity storeParamsEntity, boolean isSwitchStore, boolean syncStore) {
        // The sync timestamp is cleared before the switch, and only when a store switch is
        // requested.
        if (isSwitchStore) {
            StoreManager storeManager = this.storeModel;
            storeManager.clearSyncTimestamp();
        }
        StoreManager storeManager2 = this.storeModel;
        storeManager2.switchStore(storeParamsEntity, syncStore);
        NotificationManager2 notificationManager2 = this.notificationsModel;
        // The notification check runs after the switch and uses the new store's id.
        notificationManager2.openNotificationIfNeeded(storeParamsEntity.getStoreId());
    }

    @NotNull
    public final BagModel getBagModel() {
        return this.bagModel;
    }

    @NotNull
    public final NotificationManager2 getNotificationsModel() {
        return this.notificationsModel;
    }

    @NotNull
    public final StoreManager getStoreModel() {
        return this.storeModel;
    }

    public final void setBagModel(@NotNull BagModel bagModel2) {
        this.bagModel = bagModel2;
    }

    public final void setNotificationsModel(@NotNull NotificationManager2 notificationManager2) {
        this.notificationsModel = notificationManager2;
    }

    public final void setStoreModel(@NotNull StoreManager storeManager) {
        this.storeModel = storeManager;
    }

    @Override
    public void onViewAttached() {
        // Paired with unregister in onViewDetached. Events posted while the presenter is detached are
        // not delivered here.
        EventBusHelper.register(this);
    }

    @Override
    public void onViewDetached() {
        // After this call the bus subscriptions above stop receiving, so the view is not updated
        // once it is detached.
        EventBusHelper.unregister(this);
    }
}
