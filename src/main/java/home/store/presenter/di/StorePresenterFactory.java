/*
 * Builds a StorePresenter for the dependency graph: the static create method wraps three providers
 * in a new factory, and get() constructs a presenter with a no-argument constructor. It then fills
 * the presenter's store, notification and bag fields through the static helpers of
 * StorePresenterMembersInjector. Each get() call yields a new presenter and asks every provider
 * for a value.
 */
package home.store.presenter.di;

import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.store.presenter.StorePresenter;

import app.notification.manager.NotificationManager2;
import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePresenterFactory implements Factory<StorePresenter> {
    /**
     * Supplies the value given to the presenter's storeModel field on each get() call.
     */
    public final Provider<StoreManager> storeManager;
    public final Provider<NotificationManager2> notificationManager2;
    /**
     * Despite its name, this supplies the BagModel that get() hands to injectBagModel.
     */
    public final Provider<BagModel> presenterProvider;

    public StorePresenterFactory(Provider<StoreManager> storeManagerProvider, Provider<NotificationManager2> notificationsModelProvider, Provider<BagModel> bagModelProvider) {
        this.storeManager = storeManagerProvider;
        this.notificationManager2 = notificationsModelProvider;
        this.presenterProvider = bagModelProvider;
    }

    public static StorePresenterFactory create(Provider<StoreManager> storeManagerProvider, Provider<NotificationManager2> notificationsModelProvider, Provider<BagModel> bagModelProvider) {
        return new StorePresenterFactory(storeManagerProvider, notificationsModelProvider, bagModelProvider);
    }

    /**
     * Kept separate from get() so the same construction can be reused without a factory instance;
     * it performs no injection.
     */
    public static StorePresenter newStorePresenter() {
        return new StorePresenter();
    }

    @Override
    public StorePresenter get() {
        // Fields are set in the order store, notifications, bag, after construction, so the
        // presenter's constructor cannot rely on any of them.
        StorePresenter mvpPresenter = newStorePresenter();
        StorePresenterMembersInjector.injectStoreModel(mvpPresenter, this.storeManager.get());
        StorePresenterMembersInjector.injectNotificationsModel(mvpPresenter, this.notificationManager2.get());
        StorePresenterMembersInjector.injectBagModel(mvpPresenter, this.presenterProvider.get());
        return mvpPresenter;
    }
}
