/*
 * Supplies the bag screen's BagModel, OrderManager and StoreManager to the dependency graph, each
 * bound at activity scope, so one activity's component reuses the object returned first.
 */
package app.bag.di3;

import com.branebex.shopping.views.home.bag.model.BagModel;

import app.store.model.StoreManager;

import app.order.model.OrderManager;

import dagger.Module;
import dagger.Provides;

import app.di.ActivityScope;

@Module public class BagModule {

  @ActivityScope @Provides public BagModel provideBagModel() {
    return BagModel.INSTANCE;
  }

  @ActivityScope @Provides public OrderManager provideCartModel() {
    return OrderManager.getInstance();
  }

  @ActivityScope @Provides public StoreManager provideStoreModel() {
    return StoreManager.getInstance();
  }
}
