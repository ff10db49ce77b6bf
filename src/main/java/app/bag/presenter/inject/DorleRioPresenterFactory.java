/*
 * Supplies DorleRioPresenter instances through dependency injection. create only wraps the two
 * providers. Each get call builds a new presenter and sets its bag field, then its store field,
 * from fresh provider values through DorleRioPresenterMembersInjector's static methods.
 */
package app.bag.presenter.inject;

import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.bag.presenter.DorleRioPresenter;
import app.store.model.StoreManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DorleRioPresenter and fills its bag and store fields before returning it. Unlike
 * BagPresenter, it takes a StoreManager and no checkout service.
 */
public final class DorleRioPresenterFactory implements Factory<DorleRioPresenter> {
  public final Provider<BagModel> bagModelProvider;

  public final Provider<StoreManager> storeModelProvider;

  public DorleRioPresenterFactory(Provider<BagModel> bagModelProvider,
      Provider<StoreManager> storeModelProvider) {
    this.bagModelProvider = bagModelProvider;
    this.storeModelProvider = storeModelProvider;
  }

  @Override
  public DorleRioPresenter get() {
    DorleRioPresenter instance = newDorleRioPresenter();
    DorleRioPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
    DorleRioPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
    return instance;
  }

  public static DorleRioPresenterFactory create(Provider<BagModel> bagModelProvider,
      Provider<StoreManager> storeModelProvider) {
    return new DorleRioPresenterFactory(bagModelProvider, storeModelProvider);
  }

  /**
   * Returns a presenter with bagModel and storeModel still unset; get is the path that fills them.
   */
  public static DorleRioPresenter newDorleRioPresenter() {
    return new DorleRioPresenter();
  }
}
