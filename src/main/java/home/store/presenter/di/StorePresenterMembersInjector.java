package home.store.presenter.di;

import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.store.presenter.StorePresenter;

import app.notification.manager.NotificationManager2;
import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the three dependency fields of an already created StorePresenter. The instance method
 * injectMembers pulls one value from each stored provider. The static helpers write single fields
 * and are also called by StorePresenterFactory.get(), so both paths set the fields the same way.
 * The helpers assign the presenter's fields directly, so those fields must stay reachable from
 * this package. Writes always happen in the order store, notifications, bag.
 */
public final class StorePresenterMembersInjector implements MembersInjector<StorePresenter> {
    public final Provider<StoreManager> storeManager;
    public final Provider<NotificationManager2> notificationManager2;
    public final Provider<BagModel> bagModelProvider;

    /**
     * Providers are kept unevaluated, so no dependency is created until injectMembers runs.
     */
    public StorePresenterMembersInjector(Provider<StoreManager> storeManagerProvider, Provider<NotificationManager2> notificationsModelProvider, Provider<BagModel> bagModelProvider) {
        this.storeManager = storeManagerProvider;
        this.notificationManager2 = notificationsModelProvider;
        this.bagModelProvider = bagModelProvider;
    }

    public static MembersInjector<StorePresenter> create(Provider<StoreManager> storeManagerProvider, Provider<NotificationManager2> notificationsModelProvider, Provider<BagModel> bagModelProvider) {
        return new StorePresenterMembersInjector(storeManagerProvider, notificationsModelProvider, bagModelProvider);
    }

    /**
     * The annotation records the fully qualified field this helper writes; it must keep matching
     * the presenter's bagModel field.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.home.store.presenter.StorePresenter.bagModel")
    public static void injectBagModel(StorePresenter storePresenter, BagModel bagModel) {
        storePresenter.bagModel = bagModel;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.store.presenter.StorePresenter.notificationsModel")
    public static void injectNotificationsModel(StorePresenter storePresenter, NotificationManager2 notificationManager2) {
        storePresenter.notificationsModel = notificationManager2;
    }

    @InjectedFieldSignature("com.branebex.shopping.views.home.store.presenter.StorePresenter.storeModel")
    public static void injectStoreModel(StorePresenter storePresenter, StoreManager storeManager) {
        storePresenter.storeModel = storeManager;
    }

    @Override
    public void injectMembers(StorePresenter storePresenter) {
        // Each call asks every provider again, so injecting two presenters may give them different
        // or shared instances, depending on the provider.
        injectStoreModel(storePresenter, this.storeManager.get());
        injectNotificationsModel(storePresenter, this.notificationManager2.get());
        injectBagModel(storePresenter, this.bagModelProvider.get());
    }
}
