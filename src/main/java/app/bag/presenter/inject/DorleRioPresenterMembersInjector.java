package app.bag.presenter.inject;

import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.bag.presenter.DorleRioPresenter;
import app.store.model.StoreManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Writes the bag and store fields into a DorleRioPresenter built elsewhere.
 * DorleRioPresenterFactory calls these same static methods, so both paths set the same fields in
 * the same order.
 */
public final class DorleRioPresenterMembersInjector implements MembersInjector<DorleRioPresenter> {
  public final Provider<BagModel> bagModelProvider;

  public final Provider<StoreManager> storeModelProvider;

  public DorleRioPresenterMembersInjector(Provider<BagModel> bagModelProvider,
      Provider<StoreManager> storeModelProvider) {
    this.bagModelProvider = bagModelProvider;
    this.storeModelProvider = storeModelProvider;
  }

  public static MembersInjector<DorleRioPresenter> create(Provider<BagModel> bagModelProvider,
      Provider<StoreManager> storeModelProvider) {
    return new DorleRioPresenterMembersInjector(bagModelProvider, storeModelProvider);
  }

  @Override
  public void injectMembers(DorleRioPresenter instance) {
    injectBagModel(instance, bagModelProvider.get());
    injectStoreModel(instance, storeModelProvider.get());
  }

  /**
   * The annotation string names the field assigned below. Keep it in step if bagModel is renamed
   * in DorleRioPresenter.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.home.bag.presenter.DorleRioPresenter.bagModel")
  public static void injectBagModel(DorleRioPresenter instance, BagModel bagModel) {
    instance.bagModel = bagModel;
  }

  /**
   * Same rule as above, for the storeModel field.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.home.bag.presenter.DorleRioPresenter.storeModel")
  public static void injectStoreModel(DorleRioPresenter instance, StoreManager storeModel) {
    instance.storeModel = storeModel;
  }
}
