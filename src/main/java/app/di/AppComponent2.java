/*
 * Builds the dependency graph that injects the application, its activities and the fragments they
 * host with presenters and the model objects those presenters read. The top-level component holds
 * one builder provider per screen class, and these are keyed by class into a dispatching injector
 * that the application and most activities receive. When a screen is injected, its class selects a
 * builder, the builder makes a fresh subcomponent, and that subcomponent creates a presenter,
 * fills its model fields and hands it to the screen. The home, bag and category products
 * subcomponents keep memoized model providers in fields and nest fragment subcomponents that read
 * those fields, so fragments under one activity share models, while the same fragment class under
 * another host draws from that host's providers. Most other subcomponents hold only a module and
 * call its provide methods directly at each injection.
 */
package app.di;

import com.branebex.shopping.AfterShipApplication;
import com.branebex.shopping.views.address.presenter.AddressDetailPresenter;
import com.branebex.shopping.views.address.presenter.AddressListPresenter;
import com.branebex.shopping.views.address.presenter.CustomerInformationPresenter;
import com.branebex.shopping.views.h5.detail.presenter.H5DetailPresenter;
import com.branebex.shopping.views.h5.home.presenter.H5HomePresenter;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.BagActivity;
import com.branebex.shopping.views.home.bag.BagFragment;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.bag.presenter.BagPresenter;
import com.branebex.shopping.views.home.bag.presenter.DorleRioPresenter;
import com.branebex.shopping.views.home.category.CategoryProductsActivity;
import com.branebex.shopping.views.home.category.presenter.CategoryListPresenter;
import com.branebex.shopping.views.home.category.presenter.CategoryPresenter;
import com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter;
import com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter;
import com.branebex.shopping.views.home.home.HomeFragment;
import com.branebex.shopping.views.home.home.presenter.HomePresenter;
import com.branebex.shopping.views.home.home.square.presenter.SquarePresenter;
import com.branebex.shopping.views.home.more.presenter.MorePresenter;
import com.branebex.shopping.views.home.order.OrderDetailActivity;
import com.branebex.shopping.views.home.order.OrderFragment;
import com.branebex.shopping.views.home.order.presenter.OrderDetailPresenter;
import com.branebex.shopping.views.home.order.presenter.OrderPresenter;
import com.branebex.shopping.views.home.store.presenter.StorePresenter;
import com.branebex.shopping.views.notifications.NotificationsActivity;
import com.branebex.shopping.views.notifications.presenter.NotificationsPresenter;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.product.presenter.ProductDetailPresenter;
import com.branebex.shopping.views.push.PushSchemeActivity;
import com.branebex.shopping.views.push.presenter.PushPresenter;
import com.branebex.shopping.views.search.presenter.SearchPresenter;
import com.branebex.shopping.views.search.square.SquareSearchActivity;
import com.branebex.shopping.views.search.square.presenter.SquareSearchPresenter;
import com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter;
import com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter;
import com.branebex.shopping.views.setting.SettingsActivity;
import com.branebex.shopping.views.splash.SplashActivity;
import com.branebex.shopping.views.splash.presenter.SplashPresenter;
import com.branebex.shopping.views.store.presenter.SearchStorePresenter;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import com.branebex.shopping.views.switch1.presenter.FollowStorePresenter;
import com.branebex.shopping.views.switch1.presenter.StoreListPresenter;
import com.branebex.shopping.views.switch1.presenter.SwitchPresenter;
import com.branebex.shopping.views.web.ProductWebViewActivity;
import com.branebex.shopping.views.web.WebViewActivity;
import com.branebex.shopping.views.web.presenter.ProductWebPresenter;

import app.bootstrap.ApplicationMembersInjector;
import app.mvp.dagger.DaggerActivityMembersInjector;
import app.mvp.dagger.DaggerMvpActivityMembersInjector;
import app.mvp.dagger.DaggerMvpFragmentMembersInjector;
import app.address.inject.AddressDetailPresenterFactory;
import app.address.inject.AddressDetailPresenterMembersInjector;
import app.address.inject.AddressListPresenterFactory;
import app.address.inject.AddressListPresenterMembersInjector;
import app.address.inject.CustomerInformationPresenterFactory;
import app.address.inject.CustomerInformationPresenterMembersInjector;
import app.address.detail.AddressDetailFragment;
import app.address.detail.AddressListFragment;
import app.address.detail.CustomerInformationFragment;
import app.checkout.bag.CheckoutService;
import app.h5.detail.H5DetailFragment;
import app.di.module.ModelModule;
import app.di.module.FavouriteModelFactory;
import app.di.module.H5DetailModelFactory;
import app.di.module.H5StoreModelFactory;
import app.main.shop.views.h5.detail.factory.H5DetailPresenterFactory;
import app.main.shop.views.h5.detail.factory.H5DetailPresenterInjector;
import app.main.shop.views.h5.home.H5HomeFragment;
import app.h5.home.presenter.injection.H5HomePresenterFactory;
import app.h5.home.presenter.injection.H5HomePresenterMembersInjector;
import app.nav.tabs.mapper.BannerScriptManager;
import app.dorlerio.view.DorleRioFragment;
import app.bag.di2.BagFragmentModule;
import app.bag.di2.BagModule;
import app.bag.di3.BagModule_ProvideBagModelFactory;
import app.bag.di2.BagSummaryFactory;
import app.bag.di3.BagModule_ProvideStoreModelFactory;
import app.bag.di2.BagItemFragmentModule;
import app.bag.presenter.inject.BagPresenterFactory;
import app.bag.presenter.inject.BagPresenterMembersInjector;
import app.bag.presenter.inject.DorleRioPresenterFactory;
import app.bag.presenter.inject.DorleRioPresenterMembersInjector;
import app.home.category.fragment.CategoryFragment;
import app.home.category.fragment.CategoryListFragment;
import app.home.category.fragment.CategoryProductsFragment;
import app.shop.feature.page.home.category.data.CategoryRepository;
import app.shop.feature.page.home.category.di.CategoryModule;
import app.shop.feature.page.home.category.di.CategoryRepositoryFactory;
import app.shop.feature.page.home.category.di.DisplayConfigFactory;
import app.shop.feature.page.home.category.di.ProductCatalogFactory;
import app.shop.feature.page.home.category.di.SessionStoreFactory;
import app.shop.feature.page.home.category.di.CategorySubcomponentModule;
import shop.home.category.di.CategoryListPresenterFactory;
import shop.home.category.di.CategoryListPresenterMembersInjector;
import shop.home.category.di.CategoryProductsPresenterFactory;
import shop.home.category.di.CategoryProductsPresenterMembersInjector;
import app.favourite.list.FavouriteListFragment;
import app.favorites.store.FavoriteCache;
import favourite.presenter.di.FavouritePresenterFactory;
import favourite.presenter.di.FavouritePresenterMembersInjector;
import home.announcement.AnnouncementRepo;
import app.book.convert.HomeProductRepository;
import app.home.di.HomePresenterFactory;
import app.home.di.HomePresenterMembersInjector;
import app.home.square.SquareFragment;
import app.square.catalog.SquareCatalogRepository;
import views.home.square.di.SquarePresenterFactory;
import views.home.square.di.SquarePresenterMembersInjector;
import shop.home.component.AppProvidersModule;
import shop.home.component.ProvideBagModelFactory;
import shop.home.component.ProvideCategoryModelFactory;
import shop.home.component.ProvideCategoryDependencyFactory;
import shop.home.component.ProvideFavouriteModelFactory;
import shop.home.component.ProvideSearchModelFactory;
import shop.home.component.ProvideCategoryRepositoryFactory;
import shop.home.component.ProvideSquareRepositoryFactory;
import shop.home.component.ProvideHomeModelFactory;
import shop.home.component.ProvideSquareModelFactory;
import shop.home.component.ProvideStoreModelFactory;
import shop.home.component.CategoryFragmentModule;
import shop.home.component.CategoryListFragmentModule;
import shop.home.component.FavouriteFragmentModule;
import shop.home.component.H5HomeFragmentModule;
import shop.home.component.HomeBagFragmentModule;
import shop.home.component.HomeCategoryProductsFragmentModule;
import shop.home.component.HomeFragmentModule;
import shop.home.component.HomeDorleRioFragmentModule;
import shop.home.component.MoreFragmentModule;
import shop.home.component.SquareFragmentModule;
import app.store.more.MoreFragment;
import app.home.more.di.MorePresenterFactory;
import app.home.more.di.MorePresenterMembersInjector;
import app.order.model.OrderManager;
import app.order.di.OrderModule;
import app.order.di.OrderModelFactory;
import app.order.di.StoreFactory;
import app.order.presenter.OrderPresenterFactory;
import app.order.presenter.OrderPresenterMembersInjector;
import home.store.presenter.di.StorePresenterFactory;
import home.store.presenter.di.StorePresenterMembersInjector;
import app.notification.manager.NotificationManager2;
import app.notification.di.NotificationModule;
import app.notification.di.NotificationModule_ProvideNotificationManagerFactory;
import app.notification.presenter.NotificationsPresenter_Factory;
import app.notification.presenter.NotificationsPresenter_MembersInjector;
import home.recommend.repo.ProductRepo;
import home.recommend.repo.RecommendRepo;
import app.product.detail.ProductDetailPresenterFactory;
import app.product.detail.ProductDetailPresenterMembersInjector;
import app.store.di.StoreModule;
import app.store.di.StoreModuleProvideStoreModelFactory;
import app.push.di.PushPresenterFactory;
import app.push.di.PushPresenterMembersInjector;
import app.search.ui.SearchFragment;
import app.search.di.SearchModule;
import app.search.di.SettingsFactory;
import app.search.di.KeywordCacheFactory;
import app.search.di.RepositoryFactory;
import app.search.di.TrackerFactory;
import app.search.presenter.SearchPresenterFactory;
import app.search.presenter.SearchPresenter_MembersInjector;
import app.search.square.di.SquareSearchPresenterFactory;
import app.search.square.di.SquareSearchPresenterMembersInjector;
import app.search.square.di.SquareSearchProductPresenterFactory;
import app.search.square.di.SquareSearchProductPresenterMembersInjector;
import app.search.square.di.SquareSearchStorePresenterFactory;
import app.search.square.di.SquareSearchStorePresenterMembersInjector;
import app.search.square.ui.SquareSearchProductFragment;
import app.search.square.ui.SquareSearchStoreFragment;
import app.splash.module.SplashModule;
import app.splash.module.SplashModuleProvideStoreModelFactory;
import app.splash.factory.SplashPresenterFactory;
import app.splash.factory.SplashPresenterMembersInjector;
import app.store.model.StoreManager;
import app.store.search.presenter.factory.SearchStorePresenter_Factory;
import app.store.search.presenter.factory.SearchStorePresenter_MembersInjector;
import app.search.store.SearchStoreFragment;
import app.store.di.StoreModule;
import app.store.di.StoreModuleProvideStoreModelFactory;
import app.main.feature.screen.switcher.di.FollowStorePresenter_Factory;
import app.main.feature.screen.switcher.di.FollowStorePresenter_MembersInjector;
import app.main.feature.screen.switcher.di.StoreListPresenter_Factory;
import app.main.feature.screen.switcher.di.StoreListPresenter_MembersInjector;
import app.main.feature.screen.switcher.di.SwitchPresenter_Factory;
import app.main.feature.screen.switcher.di.SwitchPresenter_MembersInjector;
import app.follow.view.FollowStoreFragment;
import app.follow.view.StoreListFragment;
import app.bag.di3.BagModule_ProvideCartModelFactory;
import app.web.di.NormalWebViewPresenterFactory;
import app.web.di.ProductWebPresenterFactory;
import app.web.di.ProductWebPresenterMembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

/**
 * Implements AppComponent without modules of its own. Its only state is the 24 public
 * builder-provider fields below; initFactories sets them once and every nested subcomponent reads
 * them again through its implicit outer reference whenever it builds a dispatch map.
 */
public final class AppComponent2 implements AppComponent {

  /**
   * Each builder-provider field returns a new builder on every get() and caches nothing. The
   * builders hold no state, so two lookups for the same class never share a builder, only the
   * component behind it.
   */
  public Provider<NotificationsActivityModule.NotificationsActivitySubcomponent.Builder> notificationsFactory;

  public Provider<HomeActivityModule.HomeActivitySubcomponent.Builder> homeFactory;

  public Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashFactory;

  public Provider<PushSchemeActivityModule.PushSchemeActivitySubcomponent.Builder> pushSchemeFactory;

  public Provider<ProductDetailActivityModule.ProductDetailActivitySubcomponent.Builder> productDetailFactory;

  public Provider<ProductWebViewActivityModule.ProductWebViewActivitySubcomponent.Builder> productWebViewFactory;

  public Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder> webViewFactory;

  public Provider<BagActivityModule.BagActivitySubcomponent.Builder> bagFactory;

  public Provider<SwitchStoreActivityModule.SwitchStoreActivitySubcomponent.Builder> switchStoreFactory;

  public Provider<SettingsActivityModule.SettingsActivitySubcomponent.Builder> settingsFactory;

  public Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder> orderDetailFactory;

  /**
   * This entry serves the category products activity. The fragment of a similar name is registered
   * separately, once inside the home map and once inside the category products map, each with its
   * own builder.
   */
  public Provider<CategoryProductsActivityModule.CategoryProductsActivitySubcomponent.Builder> categoryProductsFactory;

  public Provider<SquareSearchActivityModule.SquareSearchActivitySubcomponent.Builder> squareSearchFactory;

  /**
   * From here on, the fields serve fragment classes, yet they live at application level. That puts
   * them into every dispatch map in this file, so these fragments resolve to the same builder
   * whichever activity hosts them.
   */
  public Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder> searchFactory;

  public Provider<AddressListFragmentModule.AddressListFragmentSubcomponent.Builder> addressListFactory;

  public Provider<AddressDetailFragmentModule.AddressDetailFragmentSubcomponent.Builder> addressDetailFactory;

  public Provider<CustomerInformationFragmentModule.CustomerInformationFragmentSubcomponent.Builder> customerInformationFactory;

  public Provider<SearchStoreFragmentModule.SearchStoreFragmentSubcomponent.Builder> searchStoreFactory;

  public Provider<H5DetailFragmentModule.H5DetailFragmentSubcomponent.Builder> h5DetailFactory;

  public Provider<OrderFragmentModule.OrderFragmentSubcomponent.Builder> orderFactory;

  public Provider<FollowStoreFragmentModule.FollowStoreFragmentSubcomponent.Builder> followStoreFactory;

  public Provider<StoreListFragmentModule.StoreListFragmentSubcomponent.Builder> storeListFactory;

  public Provider<SquareSearchProductFragmentModule.SquareSearchProductFragmentSubcomponent.Builder> squareSearchProductFactory;

  public Provider<SquareSearchStoreFragmentModule.SquareSearchStoreFragmentSubcomponent.Builder> squareSearchStoreFactory;

  /**
   * Takes no modules or instances. Every module is created inside the subcomponent builders, so
   * build() needs nothing to be set first.
   */
  public static final class Builder {
    public Builder() {
    }

    public AppComponent build() {
      // Each call makes an independent graph, and two components built this way share no builder
      // providers and no memoized models.
      return new AppComponent2();
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    // Same result as builder().build(); no configuration step is skipped because the builder has
    // none.
    return new Builder().build();
  }

  private DispatchingAndroidInjector<Object> dispatchingInjector() {
    // Builds a new map and a new injector on every call, so each activity injected at application
    // level gets its own dispatcher over the same shared builder providers. The second argument is
    // the string-keyed map, and because it is empty, lookups go by class only. A class with no key
    // here cannot be injected through this dispatcher.
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
  }

  // Maps every injectable activity and fragment class to the provider of its subcomponent builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
    // Guava's ImmutableMap rejects null values and duplicate keys, so this build throws if a
    // builder field is still unset or a class appears twice. The size 24 is only a capacity hint.
    // The raw Provider casts let each typed builder provider sit under the common factory type, so
    // correctness rests on each key being paired with the builder whose create method takes that
    // same class.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(24).put(NotificationsActivity.class, (Provider) notificationsFactory)
        .put(HomeActivity.class, (Provider) homeFactory).put(SplashActivity.class, (Provider) splashFactory)
        .put(PushSchemeActivity.class, (Provider) pushSchemeFactory).put(ProductDetailActivity.class, (Provider) productDetailFactory)
        .put(ProductWebViewActivity.class, (Provider) productWebViewFactory).put(WebViewActivity.class, (Provider) webViewFactory)
        .put(BagActivity.class, (Provider) bagFactory).put(SwitchStoreActivity.class, (Provider) switchStoreFactory)
        .put(SettingsActivity.class, (Provider) settingsFactory).put(OrderDetailActivity.class, (Provider) orderDetailFactory)
        .put(CategoryProductsActivity.class, (Provider) categoryProductsFactory).put(SquareSearchActivity.class, (Provider) squareSearchFactory)
        .put(SearchFragment.class, (Provider) searchFactory).put(AddressListFragment.class, (Provider) addressListFactory)
        .put(AddressDetailFragment.class, (Provider) addressDetailFactory).put(CustomerInformationFragment.class, (Provider) customerInformationFactory)
        .put(SearchStoreFragment.class, (Provider) searchStoreFactory).put(H5DetailFragment.class, (Provider) h5DetailFactory)
        .put(OrderFragment.class, (Provider) orderFactory).put(FollowStoreFragment.class, (Provider) followStoreFactory)
        .put(StoreListFragment.class, (Provider) storeListFactory).put(SquareSearchProductFragment.class, (Provider) squareSearchProductFactory)
        .put(SquareSearchStoreFragment.class, (Provider) squareSearchStoreFactory).build();
  }

  /**
   * Assigns all 24 application-level builder providers. Each anonymous Provider captures this
   * component, and its get() constructs a builder inner class that later reaches back here for
   * dispatchingInjector(). Nothing is built eagerly: no subcomponent exists until some screen asks
   * to be injected.
   */
  private void initFactories() {
    this.notificationsFactory = new Provider<NotificationsActivityModule.NotificationsActivitySubcomponent.Builder>() {
      @Override
      public NotificationsActivityModule.NotificationsActivitySubcomponent.Builder get() {
        return new NotificationsSubcomponentFactory();
      }
    };
    // The home builder's subcomponent is the largest: it holds ten fragment builder providers, its
    // own dispatch map and ten memoized model providers.
    this.homeFactory = new Provider<HomeActivityModule.HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivityModule.HomeActivitySubcomponent.Builder get() {
        return new HomeSubcomponentFactory();
      }
    };
    this.splashFactory = new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
        return new SplashSubcomponentFactory();
      }
    };
    this.pushSchemeFactory = new Provider<PushSchemeActivityModule.PushSchemeActivitySubcomponent.Builder>() {
      @Override
      public PushSchemeActivityModule.PushSchemeActivitySubcomponent.Builder get() {
        return new PushSchemeSubcomponentFactory();
      }
    };
    this.productDetailFactory = new Provider<ProductDetailActivityModule.ProductDetailActivitySubcomponent.Builder>() {
      @Override
      public ProductDetailActivityModule.ProductDetailActivitySubcomponent.Builder get() {
        return new ProductDetailSubcomponentFactory();
      }
    };
    this.productWebViewFactory = new Provider<ProductWebViewActivityModule.ProductWebViewActivitySubcomponent.Builder>() {
      @Override
      public ProductWebViewActivityModule.ProductWebViewActivitySubcomponent.Builder get() {
        return new ProductWebViewSubcomponentFactory();
      }
    };
    this.webViewFactory = new Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder>() {
      @Override
      public WebViewActivityModule.WebViewActivitySubcomponent.Builder get() {
        return new WebViewSubcomponentFactory();
      }
    };
    // Like home, the bag subcomponent nests its own fragment builders and hands BagActivity a
    // dispatcher that differs from the application one.
    this.bagFactory = new Provider<BagActivityModule.BagActivitySubcomponent.Builder>() {
      @Override
      public BagActivityModule.BagActivitySubcomponent.Builder get() {
        return new BagSubcomponentFactory();
      }
    };
    this.switchStoreFactory = new Provider<SwitchStoreActivityModule.SwitchStoreActivitySubcomponent.Builder>() {
      @Override
      public SwitchStoreActivityModule.SwitchStoreActivitySubcomponent.Builder get() {
        return new SwitchStoreSubcomponentFactory();
      }
    };
    this.settingsFactory = new Provider<SettingsActivityModule.SettingsActivitySubcomponent.Builder>() {
      @Override
      public SettingsActivityModule.SettingsActivitySubcomponent.Builder get() {
        return new SettingsSubcomponentFactory();
      }
    };
    this.orderDetailFactory = new Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder>() {
      @Override
      public OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder get() {
        return new OrderDetailSubcomponentFactory();
      }
    };
    // The category products subcomponent also builds its own dispatcher, adding one fragment entry
    // to the 24 shared ones.
    this.categoryProductsFactory = new Provider<CategoryProductsActivityModule.CategoryProductsActivitySubcomponent.Builder>() {
      @Override
      public CategoryProductsActivityModule.CategoryProductsActivitySubcomponent.Builder get() {
        return new CategoryProductsSubcomponentFactory();
      }
    };
    this.squareSearchFactory = new Provider<SquareSearchActivityModule.SquareSearchActivitySubcomponent.Builder>() {
      @Override
      public SquareSearchActivityModule.SquareSearchActivitySubcomponent.Builder get() {
        return new SquareSearchSubcomponentFactory();
      }
    };
    this.searchFactory = new Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder>() {
      @Override
      public SearchFragmentModule.SearchFragmentSubcomponent.Builder get() {
        return new SearchSubcomponentFactory();
      }
    };
    this.addressListFactory = new Provider<AddressListFragmentModule.AddressListFragmentSubcomponent.Builder>() {
      @Override
      public AddressListFragmentModule.AddressListFragmentSubcomponent.Builder get() {
        return new AddressListSubcomponentFactory();
      }
    };
    this.addressDetailFactory = new Provider<AddressDetailFragmentModule.AddressDetailFragmentSubcomponent.Builder>() {
      @Override
      public AddressDetailFragmentModule.AddressDetailFragmentSubcomponent.Builder get() {
        return new AddressDetailSubcomponentFactory();
      }
    };
    this.customerInformationFactory = new Provider<CustomerInformationFragmentModule.CustomerInformationFragmentSubcomponent.Builder>() {
      @Override
      public CustomerInformationFragmentModule.CustomerInformationFragmentSubcomponent.Builder get() {
        return new CustomerInformationSubcomponentFactory();
      }
    };
    this.searchStoreFactory = new Provider<SearchStoreFragmentModule.SearchStoreFragmentSubcomponent.Builder>() {
      @Override
      public SearchStoreFragmentModule.SearchStoreFragmentSubcomponent.Builder get() {
        return new SearchStoreSubcomponentFactory();
      }
    };
    this.h5DetailFactory = new Provider<H5DetailFragmentModule.H5DetailFragmentSubcomponent.Builder>() {
      @Override
      public H5DetailFragmentModule.H5DetailFragmentSubcomponent.Builder get() {
        return new H5DetailSubcomponentFactory();
      }
    };
    this.orderFactory = new Provider<OrderFragmentModule.OrderFragmentSubcomponent.Builder>() {
      @Override
      public OrderFragmentModule.OrderFragmentSubcomponent.Builder get() {
        return new OrderSubcomponentFactory();
      }
    };
    this.followStoreFactory = new Provider<FollowStoreFragmentModule.FollowStoreFragmentSubcomponent.Builder>() {
      @Override
      public FollowStoreFragmentModule.FollowStoreFragmentSubcomponent.Builder get() {
        return new FollowStoreSubcomponentFactory();
      }
    };
    this.storeListFactory = new Provider<StoreListFragmentModule.StoreListFragmentSubcomponent.Builder>() {
      @Override
      public StoreListFragmentModule.StoreListFragmentSubcomponent.Builder get() {
        return new StoreListSubcomponentFactory();
      }
    };
    this.squareSearchProductFactory = new Provider<SquareSearchProductFragmentModule.SquareSearchProductFragmentSubcomponent.Builder>() {
      @Override
      public SquareSearchProductFragmentModule.SquareSearchProductFragmentSubcomponent.Builder get() {
        return new SquareSearchProductSubcomponentFactory();
      }
    };
    this.squareSearchStoreFactory = new Provider<SquareSearchStoreFragmentModule.SquareSearchStoreFragmentSubcomponent.Builder>() {
      @Override
      public SquareSearchStoreFragmentModule.SquareSearchStoreFragmentSubcomponent.Builder get() {
        return new SquareSearchStoreSubcomponentFactory();
      }
    };
  }

  public AppComponent2() {
    // Runs before any other member can be reached, so a component from build() or create() already
    // has every builder field set when inject() is first called and the ImmutableMap null check
    // cannot trip on these fields.
    initFactories();
  }

  /**
   * CanIgnoreReturnValue tells Error Prone that callers may drop the returned instance, which
   * inject() does. The same pattern appears on every inject helper in this file.
   */
  @CanIgnoreReturnValue
  private AfterShipApplication injectAfterShipApplication(AfterShipApplication instance) {
    // The application receives only a dispatcher over the 24 application-level builders. It is not
    // given any presenter or model.
    ApplicationMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
    return instance;
  }

  @Override
  public void inject(AfterShipApplication application) {
    // Entry point of the whole graph. Calling it again sets a new dispatcher on the application,
    // built over the same builder providers.
    injectAfterShipApplication(application);
  }

  /**
   * Builder for the notifications screen. A new NotificationModule is made for each activity, so
   * the memoized notification model does not carry over from one activity instance to the next.
   */
  public final class NotificationsSubcomponentFactory implements NotificationsActivityModule.NotificationsActivitySubcomponent.Builder {
    public NotificationsSubcomponentFactory() {
    }

    @Override
    public NotificationsActivityModule.NotificationsActivitySubcomponent create(NotificationsActivity activity) {
      // A null activity fails here with a NullPointerException from Dagger's Preconditions before
      // any module is created. Every builder in this file makes the same check first.
      Preconditions.checkNotNull(activity);
      return new NotificationsSubcomponent(new NotificationModule(), activity);
    }
  }

  /**
   * Per-activity graph with a single memoized provider. The activity argument only selects this
   * constructor and is not stored.
   */
  public final class NotificationsSubcomponent implements NotificationsActivityModule.NotificationsActivitySubcomponent {
    /**
     * Public and non-final, but assigned only in initialize, from the constructor, so it is set
     * before inject can run.
     */
    public Provider<NotificationManager2> notificationModelProvider;

    public NotificationsSubcomponent(NotificationModule notificationModule, NotificationsActivity activity) {
      initialize(notificationModule, activity);
    }

    private NotificationsPresenter notificationsPresenter() {
      // Makes a new presenter on each call and then fills its service from the memoized provider,
      // so every presenter this subcomponent creates shares one NotificationManager2.
      return injectNotificationsPresenter(NotificationsPresenter_Factory.newInstance());
    }

    private void initialize(NotificationModule notificationModule, NotificationsActivity activity) {
      // DoubleCheck wraps the module factory so that the first get() calls the module and every
      // later get() returns that same object. Dagger implements it with synchronized
      // double-checked locking, so concurrent first calls still yield one instance.
      this.notificationModelProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationManagerFactory.create(notificationModule));
    }

    @CanIgnoreReturnValue
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      // The presenter is built and filled before it reaches the activity, so the activity never
      // holds a presenter whose service is unset.
      DaggerMvpActivityMembersInjector.injectPresenter(instance, notificationsPresenter());
      // The activity gets the application-level dispatcher, so anything it hosts resolves only
      // through the 24 shared entries.
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsPresenter injectNotificationsPresenter(NotificationsPresenter instance) {
      NotificationsPresenter_MembersInjector.injectNotificationsService(instance, notificationModelProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }
  }

  /**
   * Creates a new AppProvidersModule for each HomeActivity instance. Every model provider of the
   * resulting subcomponent is backed by that one module.
   */
  public final class HomeSubcomponentFactory implements HomeActivityModule.HomeActivitySubcomponent.Builder {
    public HomeSubcomponentFactory() {
    }

    @Override
    public HomeActivityModule.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeSubcomponent(new AppProvidersModule(), activity);
    }
  }

  /**
   * Per-activity graph for HomeActivity. Its provider fields are the shared state of every
   * fragment subcomponent nested inside it. Those inner classes keep an implicit reference to this
   * instance and read the fields at injection time, so the activity presenter and the fragment
   * presenters see the same memoized models.
   */
  public final class HomeSubcomponent implements HomeActivityModule.HomeActivitySubcomponent {
    /**
     * Read by eight presenters under this activity: store, DorleRio, square, H5 home, more,
     * category products, favourite and home. A change to this binding reaches all of them.
     */
    public Provider<StoreManager> storeModelProvider;
    public Provider<NotificationManager2> notificationModelProvider;
    /**
     * Shared by StorePresenter, the home BagPresenter and the home DorleRioPresenter, which
     * therefore operate on one BagModel per activity.
     */
    public Provider<BagModel> bagModelProvider;
    /**
     * Fragment builder providers are per activity, just as the model providers are, but each get()
     * still returns a new builder, and each builder makes a new fragment subcomponent.
     */
    public Provider<HomeBagFragmentModule.BagFragmentSubcomponent.Builder> bagFragmentFactory;
    public Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder> homeFragmentFactory;
    public Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder> categoryFragmentFactory;
    public Provider<FavouriteFragmentModule.FavouriteFragmentSubcomponent.Builder> favouriteFragmentFactory;
    public Provider<CategoryListFragmentModule.CategoryListFragmentSubcomponent.Builder> categoryListFragmentFactory;
    public Provider<HomeCategoryProductsFragmentModule.CategoryProductsFragmentSubcomponent.Builder> categoryProductsFragmentFactory;
    public Provider<MoreFragmentModule.MoreFragmentSubcomponent.Builder> moreFragmentFactory;
    public Provider<H5HomeFragmentModule.H5HomeFragmentSubcomponent.Builder> h5HomeFragmentFactory;
    public Provider<SquareFragmentModule.SquareFragmentSubcomponent.Builder> squareFragmentFactory;
    public Provider<HomeDorleRioFragmentModule.DorleRioFragmentSubcomponent.Builder> dorleRioFragmentFactory;
    /**
     * Read only by the home BagPresenter, so this model is first created when a BagFragment is
     * injected under this activity.
     */
    public Provider<CheckoutService> checkoutModelProvider;
    /**
     * This provider and the next one are read only by HomePresenter.
     */
    public Provider<HomeProductRepository> homeModelProvider;
    public Provider<AnnouncementRepo> homeBannerModelProvider;
    public Provider<FavoriteCache> favouriteModelProvider;
    /**
     * Read by the square, category products and category list presenters, so all three see one
     * SquareCatalogRepository per activity.
     */
    public Provider<SquareCatalogRepository> squareModelProvider;
    /**
     * Read by the category products and category list presenters under this activity.
     */
    public Provider<CategoryRepository> categoryModelProvider;
    /**
     * Read only by H5HomePresenter, where it is injected as the H5 store model.
     */
    public Provider<BannerScriptManager> h5ModelProvider;

    public HomeSubcomponent(AppProvidersModule appProvidersModule, HomeActivity activity) {
      // Everything is wired in initialize before the constructor returns. The activity argument is
      // not kept.
      initialize(appProvidersModule, activity);
    }

    private DispatchingAndroidInjector<Object> homeDispatchingInjector() {
      // Same shape as dispatchingInjector() but over homeInjectorMap, and it is also rebuilt on
      // each call. Only HomeActivity receives it, so the ten home entries are reachable only by
      // fragments that look up their injector through that activity.
      return DispatchingAndroidInjector_Factory.newInstance(homeInjectorMap(), ImmutableMap.of());
    }

    // The application-wide injectors plus the fragments hosted by the home screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> homeInjectorMap() {
      // 34 is the 24 application-level entries plus the 10 home fragments. BagFragment,
      // DorleRioFragment and CategoryProductsFragment are also keys in the bag and category maps.
      // Under this map they resolve to the home implementations, which take their models from
      // AppProvidersModule.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(34).put(NotificationsActivity.class, (Provider) notificationsFactory)
          .put(HomeActivity.class, (Provider) homeFactory).put(SplashActivity.class, (Provider) splashFactory)
          .put(PushSchemeActivity.class, (Provider) pushSchemeFactory).put(ProductDetailActivity.class, (Provider) productDetailFactory)
          .put(ProductWebViewActivity.class, (Provider) productWebViewFactory).put(WebViewActivity.class, (Provider) webViewFactory)
          .put(BagActivity.class, (Provider) bagFactory).put(SwitchStoreActivity.class, (Provider) switchStoreFactory)
          .put(SettingsActivity.class, (Provider) settingsFactory).put(OrderDetailActivity.class, (Provider) orderDetailFactory)
          .put(CategoryProductsActivity.class, (Provider) categoryProductsFactory).put(SquareSearchActivity.class, (Provider) squareSearchFactory)
          .put(SearchFragment.class, (Provider) searchFactory).put(AddressListFragment.class, (Provider) addressListFactory)
          .put(AddressDetailFragment.class, (Provider) addressDetailFactory).put(CustomerInformationFragment.class, (Provider) customerInformationFactory)
          .put(SearchStoreFragment.class, (Provider) searchStoreFactory).put(H5DetailFragment.class, (Provider) h5DetailFactory)
          .put(OrderFragment.class, (Provider) orderFactory).put(FollowStoreFragment.class, (Provider) followStoreFactory)
          .put(StoreListFragment.class, (Provider) storeListFactory).put(SquareSearchProductFragment.class, (Provider) squareSearchProductFactory)
          .put(SquareSearchStoreFragment.class, (Provider) squareSearchStoreFactory).put(BagFragment.class, (Provider) bagFragmentFactory)
          .put(HomeFragment.class, (Provider) homeFragmentFactory).put(CategoryFragment.class, (Provider) categoryFragmentFactory)
          .put(FavouriteListFragment.class, (Provider) favouriteFragmentFactory).put(CategoryListFragment.class, (Provider) categoryListFragmentFactory)
          .put(CategoryProductsFragment.class, (Provider) categoryProductsFragmentFactory).put(MoreFragment.class, (Provider) moreFragmentFactory)
          .put(H5HomeFragment.class, (Provider) h5HomeFragmentFactory).put(SquareFragment.class, (Provider) squareFragmentFactory)
          .put(DorleRioFragment.class, (Provider) dorleRioFragmentFactory).build();
    }

    private StorePresenter storePresenter() {
      // Makes a new StorePresenter on each call. This presenter belongs to the activity itself,
      // not to any fragment.
      return injectStorePresenter(StorePresenterFactory.newStorePresenter());
    }

    /**
     * Each model provider is created exactly once per home activity here and then shared by every
     * fragment injected under it. The fragment builder providers only construct on get(), so
     * mixing them in between the model providers changes nothing. All fields are set before inject()
     * can be called, because this runs from the constructor.
     */
    private void initialize(AppProvidersModule appProvidersModule, HomeActivity activity) {
      // Each DoubleCheck wraps a factory bound to this activity's module, so a model is made on
      // its first get() and then shared for the life of this subcomponent. A second HomeActivity
      // gets a new module and new models.
      this.storeModelProvider = DoubleCheck.provider(ProvideStoreModelFactory.create(appProvidersModule));
      this.notificationModelProvider = DoubleCheck.provider(ProvideHomeModelFactory.create(appProvidersModule));
      this.bagModelProvider = DoubleCheck.provider(ProvideBagModelFactory.create(appProvidersModule));
      // The anonymous providers capture this subcomponent. Every fragment builder they return is
      // an inner class whose subcomponents read this instance's model fields.
      this.bagFragmentFactory = new Provider<HomeBagFragmentModule.BagFragmentSubcomponent.Builder>() {
        @Override
        public HomeBagFragmentModule.BagFragmentSubcomponent.Builder get() {
          return new HomeBagFragmentSubcomponentFactory();
        }
      };
      this.homeFragmentFactory = new Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
        @Override
        public HomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.categoryFragmentFactory = new Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder>() {
        @Override
        public CategoryFragmentModule.CategoryFragmentSubcomponent.Builder get() {
          return new CategoryFragmentSubcomponentFactory();
        }
      };
      this.favouriteFragmentFactory = new Provider<FavouriteFragmentModule.FavouriteFragmentSubcomponent.Builder>() {
        @Override
        public FavouriteFragmentModule.FavouriteFragmentSubcomponent.Builder get() {
          return new FavouriteFragmentSubcomponentFactory();
        }
      };
      this.categoryListFragmentFactory = new Provider<CategoryListFragmentModule.CategoryListFragmentSubcomponent.Builder>() {
        @Override
        public CategoryListFragmentModule.CategoryListFragmentSubcomponent.Builder get() {
          return new CategoryListFragmentSubcomponentFactory();
        }
      };
      this.categoryProductsFragmentFactory = new Provider<HomeCategoryProductsFragmentModule.CategoryProductsFragmentSubcomponent.Builder>() {
        @Override
        public HomeCategoryProductsFragmentModule.CategoryProductsFragmentSubcomponent.Builder get() {
          return new HomeCategoryProductsFragmentSubcomponentFactory();
        }
      };
      this.moreFragmentFactory = new Provider<MoreFragmentModule.MoreFragmentSubcomponent.Builder>() {
        @Override
        public MoreFragmentModule.MoreFragmentSubcomponent.Builder get() {
          return new MoreFragmentSubcomponentFactory();
        }
      };
      this.h5HomeFragmentFactory = new Provider<H5HomeFragmentModule.H5HomeFragmentSubcomponent.Builder>() {
        @Override
        public H5HomeFragmentModule.H5HomeFragmentSubcomponent.Builder get() {
          return new H5HomeFragmentSubcomponentFactory();
        }
      };
      this.squareFragmentFactory = new Provider<SquareFragmentModule.SquareFragmentSubcomponent.Builder>() {
        @Override
        public SquareFragmentModule.SquareFragmentSubcomponent.Builder get() {
          return new SquareFragmentSubcomponentFactory();
        }
      };
      this.dorleRioFragmentFactory = new Provider<HomeDorleRioFragmentModule.DorleRioFragmentSubcomponent.Builder>() {
        @Override
        public HomeDorleRioFragmentModule.DorleRioFragmentSubcomponent.Builder get() {
          return new HomeDorleRioFragmentSubcomponentFactory();
        }
      };
      // These seven providers are read only by fragment presenters. Because DoubleCheck defers the
      // module call to the first get(), none of these models is created until a fragment that
      // needs it is injected.
      this.checkoutModelProvider = DoubleCheck.provider(ProvideCategoryDependencyFactory.create(appProvidersModule));
      this.homeModelProvider = DoubleCheck.provider(ProvideSquareRepositoryFactory.create(appProvidersModule));
      this.homeBannerModelProvider = DoubleCheck.provider(ProvideCategoryRepositoryFactory.create(appProvidersModule));
      this.favouriteModelProvider = DoubleCheck.provider(ProvideFavouriteModelFactory.create(appProvidersModule));
      this.squareModelProvider = DoubleCheck.provider(ProvideSquareModelFactory.create(appProvidersModule));
      this.categoryModelProvider = DoubleCheck.provider(ProvideCategoryModelFactory.create(appProvidersModule));
      this.h5ModelProvider = DoubleCheck.provider(ProvideSearchModelFactory.create(appProvidersModule));
    }

    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Building the presenter reads three providers, so store, notifications and bag models are
      // created here at the latest, before any fragment asks for them.
      DaggerMvpActivityMembersInjector.injectPresenter(instance, storePresenter());
      // This injector is what ties the fragments to this activity's providers: a fragment
      // resolving through the application dispatcher would not find the ten home keys.
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, homeDispatchingInjector());
      return instance;
    }

    /**
     * The bag provider used here is the same one BagFragment and DorleRioFragment read under this
     * activity, so all three presenters get their bag model through one provider.
     */
    @CanIgnoreReturnValue
    private StorePresenter injectStorePresenter(StorePresenter instance) {
      StorePresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
      StorePresenterMembersInjector.injectNotificationsModel(instance, notificationModelProvider.get());
      StorePresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeActivity activity) {
      // Each call makes a new StorePresenter but reuses the memoized models held by this
      // subcomponent.
      injectHomeActivity(activity);
    }

    /**
     * DorleRioFragment as hosted by HomeActivity. Bag and store models come from the home
     * providers. The same fragment class under BagActivity uses BagSubcomponent's providers
     * instead, so which host activity it sits in decides where its models come from.
     */
    public final class HomeDorleRioFragmentSubcomponentImpl implements HomeDorleRioFragmentModule.DorleRioFragmentSubcomponent {
      /**
       * Holds no state. The fragment argument is dropped, and every model is read from the
       * enclosing HomeSubcomponent when inject runs.
       */
      public HomeDorleRioFragmentSubcomponentImpl(DorleRioFragment fragment) {
      }

      private DorleRioPresenter dorleRioPresenter() {
        // A new presenter for each injection, filled before it is handed to the fragment.
        return injectDorleRioPresenter(DorleRioPresenterFactory.newDorleRioPresenter());
      }

      @CanIgnoreReturnValue
      private DorleRioFragment injectDorleRioFragment(DorleRioFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, dorleRioPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DorleRioPresenter injectDorleRioPresenter(DorleRioPresenter instance) {
        // Both providers are the memoized home ones, so this presenter holds the same bag and
        // store objects as the activity's StorePresenter.
        DorleRioPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
        DorleRioPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        return instance;
      }

      @Override
      public void inject(DorleRioFragment fragment) {
        injectDorleRioFragment(fragment);
      }
    }

    /**
     * Makes a new subcomponent for every fragment instance. Two DorleRioFragments under one
     * HomeActivity get separate presenters but the same underlying providers.
     */
    public final class HomeDorleRioFragmentSubcomponentFactory implements HomeDorleRioFragmentModule.DorleRioFragmentSubcomponent.Builder {
      public HomeDorleRioFragmentSubcomponentFactory() {
      }

      @Override
      public HomeDorleRioFragmentModule.DorleRioFragmentSubcomponent create(DorleRioFragment fragment) {
        // A null fragment fails here before any subcomponent is made.
        Preconditions.checkNotNull(fragment);
        return new HomeDorleRioFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SquareFragment is keyed only in the home map, so it can be injected only where
     * homeInjectorMap is in use.
     */
    public final class SquareFragmentSubcomponentImpl implements SquareFragmentModule.SquareFragmentSubcomponent {
      public SquareFragmentSubcomponentImpl(SquareFragment fragment) {
      }

      private SquarePresenter squarePresenter() {
        // A new presenter per injection; only its three models are shared with other presenters of
        // this activity.
        return injectSquarePresenter(SquarePresenterFactory.newInstance());
      }

      @CanIgnoreReturnValue
      private SquareFragment injectSquareFragment(SquareFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, squarePresenter());
        return instance;
      }

      /**
       * Three models, each read from a home-level provider field. The favourite provider here is
       * the same object HomeFragment, FavouriteListFragment and the home CategoryProductsFragment use.
       */
      @CanIgnoreReturnValue
      private SquarePresenter injectSquarePresenter(SquarePresenter instance) {
        SquarePresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        SquarePresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
        SquarePresenterMembersInjector.injectSquareModel(instance, squareModelProvider.get());
        return instance;
      }

      @Override
      public void inject(SquareFragment fragment) {
        injectSquareFragment(fragment);
      }
    }

    public final class SquareFragmentSubcomponentFactory implements SquareFragmentModule.SquareFragmentSubcomponent.Builder {
      public SquareFragmentSubcomponentFactory() {
      }

      @Override
      public SquareFragmentModule.SquareFragmentSubcomponent create(SquareFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // Each fragment instance gets a new subcomponent, while the providers it reads stay those
        // of the host activity.
        return new SquareFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * H5HomeFragment, like SquareFragment, appears only in the home map.
     */
    public final class H5HomeFragmentSubcomponentImpl implements H5HomeFragmentModule.H5HomeFragmentSubcomponent {
      public H5HomeFragmentSubcomponentImpl(H5HomeFragment fragment) {
      }

      private H5HomePresenter h5HomePresenter() {
        return injectH5HomePresenter(H5HomePresenterFactory.newInstance());
      }

      @CanIgnoreReturnValue
      private H5HomeFragment injectH5HomeFragment(H5HomeFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, h5HomePresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private H5HomePresenter injectH5HomePresenter(H5HomePresenter instance) {
        // The store model is shared with the other home presenters, while the H5 store model comes
        // from a provider that no other home presenter reads.
        H5HomePresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        H5HomePresenterMembersInjector.injectH5StoreModel(instance, h5ModelProvider.get());
        return instance;
      }

      @Override
      public void inject(H5HomeFragment fragment) {
        injectH5HomeFragment(fragment);
      }
    }

    public final class H5HomeFragmentSubcomponentFactory implements H5HomeFragmentModule.H5HomeFragmentSubcomponent.Builder {
      public H5HomeFragmentSubcomponentFactory() {
      }

      @Override
      public H5HomeFragmentModule.H5HomeFragmentSubcomponent create(H5HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new H5HomeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * MoreFragment appears only in the home map, and its presenter takes only the store model.
     */
    public final class MoreFragmentSubcomponentImpl implements MoreFragmentModule.MoreFragmentSubcomponent {
      public MoreFragmentSubcomponentImpl(MoreFragment fragment) {
      }

      private MorePresenter morePresenter() {
        return injectMorePresenter(MorePresenterFactory.newPresenter());
      }

      @CanIgnoreReturnValue
      private MoreFragment injectMoreFragment(MoreFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, morePresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private MorePresenter injectMorePresenter(MorePresenter instance) {
        // The one shared model is the memoized home store, so changes the store model carries are
        // visible to the other home presenters.
        MorePresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        return instance;
      }

      @Override
      public void inject(MoreFragment fragment) {
        injectMoreFragment(fragment);
      }
    }

    public final class MoreFragmentSubcomponentFactory implements MoreFragmentModule.MoreFragmentSubcomponent.Builder {
      public MoreFragmentSubcomponentFactory() {
      }

      @Override
      public MoreFragmentModule.MoreFragmentSubcomponent create(MoreFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MoreFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * CategoryProductsFragment as hosted by HomeActivity. Under CategoryProductsActivity the same
     * fragment class is served by CategoryProductsSubcomponent's implementation, whose four models
     * come from CategoryModule instead of AppProvidersModule.
     */
    public final class HomeCategoryProductsFragmentSubcomponentImpl implements HomeCategoryProductsFragmentModule.CategoryProductsFragmentSubcomponent {
      public HomeCategoryProductsFragmentSubcomponentImpl(CategoryProductsFragment fragment) {
      }

      private CategoryProductsPresenter categoryProductsPresenter() {
        return injectCategoryProductsPresenter(CategoryProductsPresenterFactory.newInstance());
      }

      @CanIgnoreReturnValue
      private CategoryProductsFragment injectCategoryProductsFragment(CategoryProductsFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, categoryProductsPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private CategoryProductsPresenter injectCategoryProductsPresenter(CategoryProductsPresenter instance) {
        // Same four setters as the category activity version but fed here from home providers. A
        // change to one set of bindings is not mirrored in the other.
        CategoryProductsPresenterMembersInjector.injectSquareModel(instance, squareModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectCategoryModel(instance, categoryModelProvider.get());
        return instance;
      }

      @Override
      public void inject(CategoryProductsFragment fragment) {
        injectCategoryProductsFragment(fragment);
      }
    }

    public final class HomeCategoryProductsFragmentSubcomponentFactory implements HomeCategoryProductsFragmentModule.CategoryProductsFragmentSubcomponent.Builder {
      public HomeCategoryProductsFragmentSubcomponentFactory() {
      }

      @Override
      public HomeCategoryProductsFragmentModule.CategoryProductsFragmentSubcomponent create(CategoryProductsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeCategoryProductsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * CategoryListFragment appears only in the home map. Its square and category models are the
     * same objects the home CategoryProductsPresenter receives.
     */
    public final class CategoryListFragmentSubcomponentImpl implements CategoryListFragmentModule.CategoryListFragmentSubcomponent {
      public CategoryListFragmentSubcomponentImpl(CategoryListFragment fragment) {
      }

      private CategoryListPresenter categoryListPresenter() {
        // A new presenter per injection, built by the factory and then filled with two models.
        return injectCategoryListPresenter(CategoryListPresenterFactory.newInstance());
      }

      @CanIgnoreReturnValue
      private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, categoryListPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private CategoryListPresenter injectCategoryListPresenter(CategoryListPresenter instance) {
        CategoryListPresenterMembersInjector.injectSquareModel(instance, squareModelProvider.get());
        CategoryListPresenterMembersInjector.injectCategoryModel(instance, categoryModelProvider.get());
        return instance;
      }

      @Override
      public void inject(CategoryListFragment fragment) {
        injectCategoryListFragment(fragment);
      }
    }

    public final class CategoryListFragmentSubcomponentFactory implements CategoryListFragmentModule.CategoryListFragmentSubcomponent.Builder {
      public CategoryListFragmentSubcomponentFactory() {
      }

      @Override
      public CategoryListFragmentModule.CategoryListFragmentSubcomponent create(CategoryListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CategoryListFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * FavouriteListFragment appears only in the home map. Its favourite model is the memoized home
     * one shared with HomeFragment, SquareFragment and the home CategoryProductsFragment.
     */
    public final class FavouriteFragmentSubcomponentImpl implements FavouriteFragmentModule.FavouriteFragmentSubcomponent {
      public FavouriteFragmentSubcomponentImpl(FavouriteListFragment fragment) {
      }

      private FavouritePresenter favouritePresenter() {
        return injectFavouritePresenter(FavouritePresenterFactory.newPresenter());
      }

      @CanIgnoreReturnValue
      private FavouriteListFragment injectFavouriteFragment(FavouriteListFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, favouritePresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private FavouritePresenter injectFavouritePresenter(FavouritePresenter instance) {
        // The store model is read first and then the favourite model; both come from memoized
        // providers, so the order of these calls does not change which objects the presenter gets.
        FavouritePresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        FavouritePresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
        return instance;
      }

      @Override
      public void inject(FavouriteListFragment fragment) {
        injectFavouriteFragment(fragment);
      }
    }

    /**
     * Makes a new subcomponent per FavouriteListFragment instance.
     */
    public final class FavouriteFragmentSubcomponentFactory implements FavouriteFragmentModule.FavouriteFragmentSubcomponent.Builder {
      public FavouriteFragmentSubcomponentFactory() {
      }

      @Override
      public FavouriteFragmentModule.FavouriteFragmentSubcomponent create(FavouriteListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FavouriteFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The presenter is constructed directly and receives no model fields from this graph.
     * CategoryFragment therefore shares nothing with the other home presenters through injection.
     */
    public final class CategoryFragmentSubcomponentImpl implements CategoryFragmentModule.CategoryFragmentSubcomponent {
      public CategoryFragmentSubcomponentImpl(CategoryFragment fragment) {
      }

      @CanIgnoreReturnValue
      private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
        // No factory or members injector is involved, and each injection makes a new
        // CategoryPresenter.
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, new CategoryPresenter());
        return instance;
      }

      @Override
      public void inject(CategoryFragment fragment) {
        injectCategoryFragment(fragment);
      }
    }

    public final class CategoryFragmentSubcomponentFactory implements CategoryFragmentModule.CategoryFragmentSubcomponent.Builder {
      public CategoryFragmentSubcomponentFactory() {
      }

      @Override
      public CategoryFragmentModule.CategoryFragmentSubcomponent create(CategoryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CategoryFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HomeFragment appears only in the home map. Its presenter takes four models, two of which no
     * other presenter reads.
     */
    public final class HomeFragmentSubcomponentImpl implements HomeFragmentModule.HomeFragmentSubcomponent {
      public HomeFragmentSubcomponentImpl(HomeFragment fragment) {
      }

      private HomePresenter homePresenter() {
        return injectHomePresenter(HomePresenterFactory.newInstance());
      }

      @CanIgnoreReturnValue
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, homePresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private HomePresenter injectHomePresenter(HomePresenter instance) {
        // homeModelProvider and homeBannerModelProvider are read only here, so their first get()
        // happens at the first HomeFragment injection under this activity.
        HomePresenterMembersInjector.injectHomeModel(instance, homeModelProvider.get());
        HomePresenterMembersInjector.injectAnnouncementModel(instance, homeBannerModelProvider.get());
        HomePresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        HomePresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }
    }

    public final class HomeFragmentSubcomponentFactory implements HomeFragmentModule.HomeFragmentSubcomponent.Builder {
      public HomeFragmentSubcomponentFactory() {
      }

      @Override
      public HomeFragmentModule.HomeFragmentSubcomponent create(HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * BagFragment as hosted by HomeActivity. Under BagActivity the same class is served by
     * BagSubcomponent's implementation, so the host decides whether the models come from
     * AppProvidersModule or app.bag.di2.BagModule.
     */
    public final class HomeBagFragmentSubcomponentImpl implements HomeBagFragmentModule.BagFragmentSubcomponent {
      public HomeBagFragmentSubcomponentImpl(BagFragment fragment) {
      }

      private BagPresenter bagPresenter() {
        // A new presenter per injection; the factory name differs from the generic newInstance
        // used by several other presenters here.
        return injectBagPresenter(BagPresenterFactory.newBagPresenter());
      }

      @CanIgnoreReturnValue
      private BagFragment injectBagFragment(BagFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, bagPresenter());
        return instance;
      }

      /**
       * Checkout and bag models only. Unlike DorleRioPresenter, no store model is injected.
       */
      @CanIgnoreReturnValue
      private BagPresenter injectBagPresenter(BagPresenter instance) {
        BagPresenterMembersInjector.injectCheckoutModel(instance, checkoutModelProvider.get());
        BagPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
        return instance;
      }

      @Override
      public void inject(BagFragment fragment) {
        injectBagFragment(fragment);
      }
    }

    public final class HomeBagFragmentSubcomponentFactory implements HomeBagFragmentModule.BagFragmentSubcomponent.Builder {
      public HomeBagFragmentSubcomponentFactory() {
      }

      @Override
      public HomeBagFragmentModule.BagFragmentSubcomponent create(BagFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // Creates a new subcomponent for each BagFragment instance; all of them read the same home
        // providers.
        return new HomeBagFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Builder for the splash screen. A new SplashModule is made for each activity.
   */
  public final class SplashSubcomponentFactory implements SplashActivityModule.SplashActivitySubcomponent.Builder {
    public SplashSubcomponentFactory() {
    }

    @Override
    public SplashActivityModule.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashSubcomponent(new SplashModule(), activity);
    }
  }

  /**
   * Per-activity graph with one memoized provider. Its store model is separate from the home one
   * because it comes from SplashModule, not AppProvidersModule.
   */
  public final class SplashSubcomponent implements SplashActivityModule.SplashActivitySubcomponent {
    public Provider<StoreManager> storeModelProvider;

    public SplashSubcomponent(SplashModule splashModule, SplashActivity activity) {
      initialize(splashModule, activity);
    }

    private SplashPresenter splashPresenter() {
      // A new presenter per call, filled from the single memoized store provider.
      return injectSplashPresenter(SplashPresenterFactory.newPresenter());
    }

    private void initialize(SplashModule splashModule, SplashActivity activity) {
      // Memoized, so repeated presenter creation within this activity reuses one StoreManager.
      this.storeModelProvider = DoubleCheck.provider(SplashModuleProvideStoreModelFactory.create(splashModule));
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerMvpActivityMembersInjector.injectPresenter(instance, splashPresenter());
      // The splash activity receives the application-level dispatcher, not one of the
      // activity-specific maps.
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      SplashPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Builder for the push scheme screen. A new StoreModule is created per activity.
   */
  public final class PushSchemeSubcomponentFactory implements PushSchemeActivityModule.PushSchemeActivitySubcomponent.Builder {
    public PushSchemeSubcomponentFactory() {
    }

    @Override
    public PushSchemeActivityModule.PushSchemeActivitySubcomponent create(PushSchemeActivity activity) {
      Preconditions.checkNotNull(activity);
      // Each activity gets a new StoreModule. The push screen's store model is therefore never the
      // one used by SwitchStoreActivity or by the follow-store and store-list fragments, even
      // though they all use the same module class.
      return new PushSchemeSubcomponent(new StoreModule(), activity);
    }
  }

  /**
   * Per-activity graph for PushSchemeActivity. Its store model comes from StoreModule, not from any
   * other screen's module.
   */
  public final class PushSchemeSubcomponent implements PushSchemeActivityModule.PushSchemeActivitySubcomponent {
    /**
     * Assigned once in initialize and memoized, so every PushPresenter this subcomponent creates
     * gets the same StoreManager.
     */
    public Provider<StoreManager> storeModelProvider;

    public PushSchemeSubcomponent(StoreModule pushModule, PushSchemeActivity activity) {
      initialize(pushModule, activity);
    }

    private PushPresenter pushPresenter() {
      return injectPushPresenter(PushPresenterFactory.newPushPresenter());
    }

    private void initialize(StoreModule pushModule, PushSchemeActivity activity) {
      // Unlike SwitchStoreSubcomponent, which calls the module's provide method directly at each
      // injection, this wraps the factory in DoubleCheck, so repeated presenter creation here
      // reuses one store model.
      this.storeModelProvider = DoubleCheck.provider(StoreModuleProvideStoreModelFactory.create(pushModule));
    }

    @CanIgnoreReturnValue
    private PushPresenter injectPushPresenter(PushPresenter instance) {
      PushPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PushSchemeActivity injectPushSchemeActivity(PushSchemeActivity instance) {
      // The presenter is complete before the activity sees it, and the activity then receives the
      // application-level dispatcher.
      DaggerMvpActivityMembersInjector.injectPresenter(instance, pushPresenter());
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @Override
    public void inject(PushSchemeActivity activity) {
      injectPushSchemeActivity(activity);
    }
  }

  /**
   * Builder for the product detail screen. A new home.bag.di.BagModule is created per activity, so
   * two detail pages open at once do not share model providers.
   */
  public final class ProductDetailSubcomponentFactory implements ProductDetailActivityModule.ProductDetailActivitySubcomponent.Builder {
    public ProductDetailSubcomponentFactory() {
    }

    @Override
    public ProductDetailActivityModule.ProductDetailActivitySubcomponent create(ProductDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      // Written fully qualified because four different classes named BagModule are used in this
      // file. The unqualified one is app.bag.di2.BagModule, used by BagActivity.
      return new ProductDetailSubcomponent(new home.bag.di.BagModule(), activity);
    }
  }

  /**
   * Per-activity graph for ProductDetailActivity, holding five model providers all backed by the
   * one home.bag.di.BagModule.
   */
  public final class ProductDetailSubcomponent implements ProductDetailActivityModule.ProductDetailActivitySubcomponent {
    /**
     * All five providers are memoized per activity and read only by ProductDetailPresenter.
     */
    public Provider<ProductRepo> productModelProvider;
    public Provider<RecommendRepo> productRecommendModelProvider;
    public Provider<FavoriteCache> favouriteModelProvider;
    public Provider<BagModel> bagModelProvider;
    public Provider<StoreManager> storeModelProvider;

    public ProductDetailSubcomponent(home.bag.di.BagModule productDetailModule, ProductDetailActivity activity) {
      initialize(productDetailModule, activity);
    }

    private ProductDetailPresenter productDetailPresenter() {
      return injectProductDetailPresenter(ProductDetailPresenterFactory.newInstance());
    }

    private void initialize(home.bag.di.BagModule productDetailModule, ProductDetailActivity activity) {
      // Every call to productDetailPresenter() reuses these, so the same five model objects serve
      // every presenter this subcomponent creates.
      this.productModelProvider = DoubleCheck.provider(home.bag.di.RepoFactory.create(productDetailModule));
      this.productRecommendModelProvider = DoubleCheck.provider(home.bag.di.RecommendRepoFactory.create(productDetailModule));
      this.favouriteModelProvider = DoubleCheck.provider(home.bag.di.CartFactory.create(productDetailModule));
      this.bagModelProvider = DoubleCheck.provider(home.bag.di.BagModelFactory.create(productDetailModule));
      this.storeModelProvider = DoubleCheck.provider(home.bag.di.ResultFactory.create(productDetailModule));
    }

    @CanIgnoreReturnValue
    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
      DaggerMvpActivityMembersInjector.injectPresenter(instance, productDetailPresenter());
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
      // Five setters, one per provider field. Each get() makes the model the first time it is
      // called and returns the stored one after that.
      ProductDetailPresenterMembersInjector.injectProductDetailModel(instance, productModelProvider.get());
      ProductDetailPresenterMembersInjector.injectRecommendProductModel(instance, productRecommendModelProvider.get());
      ProductDetailPresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
      ProductDetailPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
      ProductDetailPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
      return instance;
    }

    @Override
    public void inject(ProductDetailActivity activity) {
      injectProductDetailActivity(activity);
    }
  }

  /**
   * Builder for the product web view screen. A new app.bag.di3.BagModule is created per activity.
   */
  public final class ProductWebViewSubcomponentFactory implements ProductWebViewActivityModule.ProductWebViewActivitySubcomponent.Builder {
    public ProductWebViewSubcomponentFactory() {
    }

    @Override
    public ProductWebViewActivityModule.ProductWebViewActivitySubcomponent create(ProductWebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      // This is the third BagModule class, from app.bag.di3. Its factories are distinct from the
      // app.bag.di2 ones that BagActivity uses.
      return new ProductWebViewSubcomponent(new app.bag.di3.BagModule(), activity);
    }
  }

  /**
   * Per-activity graph for ProductWebViewActivity, with order, bag and store providers from
   * app.bag.di3.BagModule.
   */
  public final class ProductWebViewSubcomponent implements ProductWebViewActivityModule.ProductWebViewActivitySubcomponent {
    /**
     * Three memoized providers, all backed by the one app.bag.di3.BagModule passed to the
     * constructor.
     */
    public Provider<OrderManager> orderModelProvider;
    public Provider<BagModel> bagModelProvider;
    public Provider<StoreManager> storeModelProvider;

    public ProductWebViewSubcomponent(app.bag.di3.BagModule productWebModule, ProductWebViewActivity activity) {
      initialize(productWebModule, activity);
    }

    private ProductWebPresenter productWebPresenter() {
      return injectProductWebPresenter(ProductWebPresenterFactory.newPresenter());
    }

    private void initialize(app.bag.di3.BagModule productWebModule, ProductWebViewActivity activity) {
      // The order model is filled from BagModule_ProvideCartModelFactory; the bag and store models
      // come from the matching di3 factories.
      this.orderModelProvider = DoubleCheck.provider(BagModule_ProvideCartModelFactory.create(productWebModule));
      this.bagModelProvider = DoubleCheck.provider(BagModule_ProvideBagModelFactory.create(productWebModule));
      this.storeModelProvider = DoubleCheck.provider(BagModule_ProvideStoreModelFactory.create(productWebModule));
    }

    @CanIgnoreReturnValue
    private ProductWebPresenter injectProductWebPresenter(ProductWebPresenter instance) {
      ProductWebPresenterMembersInjector.injectOrderModel(instance, orderModelProvider.get());
      ProductWebPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
      ProductWebPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProductWebViewActivity injectProductWebViewActivity(ProductWebViewActivity instance) {
      // The presenter is built with all three models, then the activity gets the application-level
      // dispatcher.
      DaggerMvpActivityMembersInjector.injectPresenter(instance, productWebPresenter());
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @Override
    public void inject(ProductWebViewActivity activity) {
      injectProductWebViewActivity(activity);
    }
  }

  public final class WebViewSubcomponentFactory implements WebViewActivityModule.WebViewActivitySubcomponent.Builder {
    public WebViewSubcomponentFactory() {
    }

    @Override
    public WebViewActivityModule.WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module is created because the web view presenter takes no models from this graph.
      return new WebViewSubcomponent(activity);
    }
  }

  public final class WebViewSubcomponent implements WebViewActivityModule.WebViewActivitySubcomponent {
    /**
     * Holds no state and no providers.
     */
    public WebViewSubcomponent(WebViewActivity activity) {
    }

    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // The presenter comes from NormalWebViewPresenterFactory.create() and has no members
      // injected here.
      DaggerMvpActivityMembersInjector.injectPresenter(instance, NormalWebViewPresenterFactory.create());
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }
  }

  public final class BagSubcomponentFactory implements BagActivityModule.BagActivitySubcomponent.Builder {
    public BagSubcomponentFactory() {
    }

    @Override
    public BagActivityModule.BagActivitySubcomponent create(BagActivity activity) {
      Preconditions.checkNotNull(activity);
      // The unqualified BagModule is app.bag.di2.BagModule. A new one is made for each
      // BagActivity.
      return new BagSubcomponent(new BagModule(), activity);
    }
  }

  /**
   * Like HomeSubcomponent, it keeps memoized model providers plus two fragment builder providers,
   * and the nested fragment classes read these through their implicit outer reference.
   */
  public final class BagSubcomponent implements BagActivityModule.BagActivitySubcomponent {
    /**
     * Typed by BagFragmentModule, not HomeBagFragmentModule, so it yields the BagModule-backed
     * builder defined below.
     */
    public Provider<BagFragmentModule.BagFragmentSubcomponent.Builder> bagFragmentFactory;
    /**
     * Keyed under DorleRioFragment.class in bagInjectorMap; its builder type comes from
     * BagItemFragmentModule.
     */
    public Provider<BagItemFragmentModule.BagItemFragmentSubcomponent.Builder> dorleRioFragmentFactory;
    /**
     * The three model providers are per activity, so a BagFragment and a DorleRioFragment under
     * one BagActivity share one bag model.
     */
    public Provider<CheckoutService> checkoutModelProvider;
    public Provider<BagModel> bagModelProvider;
    public Provider<StoreManager> storeModelProvider;

    public BagSubcomponent(BagModule bagModule, BagActivity activity) {
      initialize(bagModule, activity);
    }

    private DispatchingAndroidInjector<Object> bagDispatchingInjector() {
      // Rebuilt on each call, like the other dispatchers. Only BagActivity receives it.
      return DispatchingAndroidInjector_Factory.newInstance(bagInjectorMap(), ImmutableMap.of());
    }

    // The application-wide injectors plus the fragments hosted by the bag screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> bagInjectorMap() {
      // 26 is the 24 application-level entries plus BagFragment and DorleRioFragment. Under this
      // map those two keys resolve to the BagModule-backed implementations below.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(26).put(NotificationsActivity.class, (Provider) notificationsFactory)
          .put(HomeActivity.class, (Provider) homeFactory).put(SplashActivity.class, (Provider) splashFactory)
          .put(PushSchemeActivity.class, (Provider) pushSchemeFactory).put(ProductDetailActivity.class, (Provider) productDetailFactory)
          .put(ProductWebViewActivity.class, (Provider) productWebViewFactory).put(WebViewActivity.class, (Provider) webViewFactory)
          .put(BagActivity.class, (Provider) bagFactory).put(SwitchStoreActivity.class, (Provider) switchStoreFactory)
          .put(SettingsActivity.class, (Provider) settingsFactory).put(OrderDetailActivity.class, (Provider) orderDetailFactory)
          .put(CategoryProductsActivity.class, (Provider) categoryProductsFactory).put(SquareSearchActivity.class, (Provider) squareSearchFactory)
          .put(SearchFragment.class, (Provider) searchFactory).put(AddressListFragment.class, (Provider) addressListFactory)
          .put(AddressDetailFragment.class, (Provider) addressDetailFactory).put(CustomerInformationFragment.class, (Provider) customerInformationFactory)
          .put(SearchStoreFragment.class, (Provider) searchStoreFactory).put(H5DetailFragment.class, (Provider) h5DetailFactory)
          .put(OrderFragment.class, (Provider) orderFactory).put(FollowStoreFragment.class, (Provider) followStoreFactory)
          .put(StoreListFragment.class, (Provider) storeListFactory).put(SquareSearchProductFragment.class, (Provider) squareSearchProductFactory)
          .put(SquareSearchStoreFragment.class, (Provider) squareSearchStoreFactory).put(BagFragment.class, (Provider) bagFragmentFactory)
          .put(DorleRioFragment.class, (Provider) dorleRioFragmentFactory).build();
    }

    private void initialize(BagModule bagModule, BagActivity activity) {
      // The fragment builders come first and the memoized models after. The order does not matter
      // because nothing is constructed until get() is called.
      this.bagFragmentFactory = new Provider<BagFragmentModule.BagFragmentSubcomponent.Builder>() {
        @Override
        public BagFragmentModule.BagFragmentSubcomponent.Builder get() {
          return new BagFragmentSubcomponentFactory();
        }
      };
      this.dorleRioFragmentFactory = new Provider<BagItemFragmentModule.BagItemFragmentSubcomponent.Builder>() {
        @Override
        public BagItemFragmentModule.BagItemFragmentSubcomponent.Builder get() {
          return new DorleRioFragmentSubcomponentFactory();
        }
      };
      // Checkout, bag and store are memoized, each backed by the one app.bag.di2.BagModule passed
      // in.
      this.checkoutModelProvider = DoubleCheck.provider(BagSummaryFactory.create(bagModule));
      this.bagModelProvider = DoubleCheck.provider(app.bag.di2.BagModelFactory.create(bagModule));
      this.storeModelProvider = DoubleCheck.provider(app.bag.di2.BagFlowFactory.create(bagModule));
    }

    @CanIgnoreReturnValue
    private BagActivity injectBagActivity(BagActivity instance) {
      // BagActivity gets no presenter, only the bag dispatcher, which its fragments use to reach
      // the two builders above.
      DaggerActivityMembersInjector.injectDispatchingAndroidInjector(instance, bagDispatchingInjector());
      return instance;
    }

    @Override
    public void inject(BagActivity activity) {
      injectBagActivity(activity);
    }

    /**
     * DorleRioFragment as hosted by BagActivity. Bag and store come from BagModule providers, not
     * from AppProvidersModule.
     */
    public final class DorleRioFragmentSubcomponentImpl implements BagItemFragmentModule.BagItemFragmentSubcomponent {
      /**
       * Holds no state; the fragment argument is dropped.
       */
      public DorleRioFragmentSubcomponentImpl(DorleRioFragment fragment) {
      }

      private DorleRioPresenter dorleRioPresenter() {
        // The same factory method as the home version; only the source of the two models differs.
        return injectDorleRioPresenter(DorleRioPresenterFactory.newDorleRioPresenter());
      }

      @CanIgnoreReturnValue
      private DorleRioFragment injectDorleRioFragment(DorleRioFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, dorleRioPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DorleRioPresenter injectDorleRioPresenter(DorleRioPresenter instance) {
        // Both models come from this BagActivity's memoized providers, not from any
        // HomeActivity's.
        DorleRioPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
        DorleRioPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        return instance;
      }

      @Override
      public void inject(DorleRioFragment fragment) {
        injectDorleRioFragment(fragment);
      }
    }

    /**
     * Makes a new subcomponent per DorleRioFragment instance hosted by BagActivity.
     */
    public final class DorleRioFragmentSubcomponentFactory implements BagItemFragmentModule.BagItemFragmentSubcomponent.Builder {
      public DorleRioFragmentSubcomponentFactory() {
      }

      @Override
      public BagItemFragmentModule.BagItemFragmentSubcomponent create(DorleRioFragment fragment) {
        // A null fragment fails here before the subcomponent is made.
        Preconditions.checkNotNull(fragment);
        return new DorleRioFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * BagFragment as hosted by BagActivity. It reads checkout and bag from BagModule providers.
     * The store provider is read only by DorleRioFragment.
     */
    public final class BagFragmentSubcomponentImpl implements BagFragmentModule.BagFragmentSubcomponent {
      /**
       * Holds no state; the enclosing BagSubcomponent provides everything.
       */
      public BagFragmentSubcomponentImpl(BagFragment fragment) {
      }

      private BagPresenter bagPresenter() {
        return injectBagPresenter(BagPresenterFactory.newBagPresenter());
      }

      @CanIgnoreReturnValue
      private BagFragment injectBagFragment(BagFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, bagPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private BagPresenter injectBagPresenter(BagPresenter instance) {
        // The same setters as the home BagPresenter, but here both models come from
        // app.bag.di2.BagModule providers.
        BagPresenterMembersInjector.injectCheckoutModel(instance, checkoutModelProvider.get());
        BagPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
        return instance;
      }

      @Override
      public void inject(BagFragment fragment) {
        injectBagFragment(fragment);
      }
    }

    public final class BagFragmentSubcomponentFactory implements BagFragmentModule.BagFragmentSubcomponent.Builder {
      public BagFragmentSubcomponentFactory() {
      }

      @Override
      public BagFragmentModule.BagFragmentSubcomponent create(BagFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // Creates a new subcomponent per BagFragment instance under BagActivity.
        return new BagFragmentSubcomponentImpl(fragment);
      }
    }
  }

  public final class SwitchStoreSubcomponentFactory implements SwitchStoreActivityModule.SwitchStoreActivitySubcomponent.Builder {
    public SwitchStoreSubcomponentFactory() {
    }

    @Override
    public SwitchStoreActivityModule.SwitchStoreActivitySubcomponent create(SwitchStoreActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new StoreModule for each SwitchStoreActivity.
      return new SwitchStoreSubcomponent(new StoreModule(), activity);
    }
  }

  /**
   * Keeps only the module and no providers. The store model is fetched from the module each time a
   * presenter is built.
   */
  public final class SwitchStoreSubcomponent implements SwitchStoreActivityModule.SwitchStoreActivitySubcomponent {
    /**
     * Final and set in the constructor; it is the only state of this subcomponent.
     */
    public final StoreModule storeModule;

    public SwitchStoreSubcomponent(StoreModule storeModule, SwitchStoreActivity activity) {
      this.storeModule = storeModule;
    }

    private SwitchPresenter switchPresenter() {
      return injectSwitchPresenter(SwitchPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private SwitchPresenter injectSwitchPresenter(SwitchPresenter instance) {
      // proxyProvideStoreModel calls the module's provide method directly, with no memoizing
      // wrapper, so whether two presenters share a StoreManager depends on that method alone.
      SwitchPresenter_MembersInjector.injectStoreModel(instance, StoreModuleProvideStoreModelFactory.proxyProvideStoreModel(storeModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private SwitchStoreActivity injectSwitchStoreActivity(SwitchStoreActivity instance) {
      // The presenter is built and filled first, then the application-level dispatcher is set.
      DaggerMvpActivityMembersInjector.injectPresenter(instance, switchPresenter());
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @Override
    public void inject(SwitchStoreActivity activity) {
      injectSwitchStoreActivity(activity);
    }
  }

  public final class SettingsSubcomponentFactory implements SettingsActivityModule.SettingsActivitySubcomponent.Builder {
    public SettingsSubcomponentFactory() {
    }

    @Override
    public SettingsActivityModule.SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      // A subcomponent is still made for each activity, so SettingsActivity can be looked up
      // through any dispatch map like the other screens.
      return new SettingsSubcomponent(activity);
    }
  }

  public final class SettingsSubcomponent implements SettingsActivityModule.SettingsActivitySubcomponent {
    /**
     * Holds no state, and nothing from this graph reaches the activity.
     */
    public SettingsSubcomponent(SettingsActivity activity) {
    }

    // The settings screen has no members to inject.
    @Override
    public void inject(SettingsActivity activity) {
    }
  }

  public final class OrderDetailSubcomponentFactory implements OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder {
    public OrderDetailSubcomponentFactory() {
    }

    @Override
    public OrderDetailActivityModule.OrderDetailActivitySubcomponent create(OrderDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module is created because the order detail presenter takes no models from this graph.
      return new OrderDetailSubcomponent(activity);
    }
  }

  public final class OrderDetailSubcomponent implements OrderDetailActivityModule.OrderDetailActivitySubcomponent {
    public OrderDetailSubcomponent(OrderDetailActivity activity) {
    }

    @CanIgnoreReturnValue
    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
      // The presenter is created with new and gets no injected members, as with CategoryPresenter.
      DaggerMvpActivityMembersInjector.injectPresenter(instance, new OrderDetailPresenter());
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @Override
    public void inject(OrderDetailActivity activity) {
      injectOrderDetailActivity(activity);
    }
  }

  public final class CategoryProductsSubcomponentFactory implements CategoryProductsActivityModule.CategoryProductsActivitySubcomponent.Builder {
    public CategoryProductsSubcomponentFactory() {
    }

    @Override
    public CategoryProductsActivityModule.CategoryProductsActivitySubcomponent create(CategoryProductsActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new CategoryModule for each CategoryProductsActivity.
      return new CategoryProductsSubcomponent(new CategoryModule(), activity);
    }
  }

  /**
   * Per-activity graph that serves CategoryProductsFragment with CategoryModule-backed models. Its
   * nested fragment classes read the four memoized provider fields below.
   */
  public final class CategoryProductsSubcomponent implements CategoryProductsActivityModule.CategoryProductsActivitySubcomponent {
    /**
     * Keyed under CategoryProductsFragment.class in categoryInjectorMap. This is the second
     * builder for that class, the other being in HomeSubcomponent.
     */
    public Provider<CategorySubcomponentModule.CategorySubcomponent.Builder> categoryProductsFragmentFactory;
    public Provider<SquareCatalogRepository> squareModelProvider;
    public Provider<FavoriteCache> favouriteModelProvider;
    public Provider<StoreManager> storeModelProvider;
    public Provider<CategoryRepository> categoryModelProvider;

    public CategoryProductsSubcomponent(CategoryModule categoryModule, CategoryProductsActivity activity) {
      initialize(categoryModule, activity);
    }

    private DispatchingAndroidInjector<Object> categoryDispatchingInjector() {
      // Rebuilt on each call. Only CategoryProductsActivity receives it.
      return DispatchingAndroidInjector_Factory.newInstance(categoryInjectorMap(), ImmutableMap.of());
    }

    // The application-wide injectors plus the product list fragment of this screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> categoryInjectorMap() {
      // The size 25 is the 24 application entries plus CategoryProductsFragment, and that key
      // resolves here to the CategoryModule-backed builder, not the home one.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(25).put(NotificationsActivity.class, (Provider) notificationsFactory)
          .put(HomeActivity.class, (Provider) homeFactory).put(SplashActivity.class, (Provider) splashFactory)
          .put(PushSchemeActivity.class, (Provider) pushSchemeFactory).put(ProductDetailActivity.class, (Provider) productDetailFactory)
          .put(ProductWebViewActivity.class, (Provider) productWebViewFactory).put(WebViewActivity.class, (Provider) webViewFactory)
          .put(BagActivity.class, (Provider) bagFactory).put(SwitchStoreActivity.class, (Provider) switchStoreFactory)
          .put(SettingsActivity.class, (Provider) settingsFactory).put(OrderDetailActivity.class, (Provider) orderDetailFactory)
          .put(CategoryProductsActivity.class, (Provider) categoryProductsFactory).put(SquareSearchActivity.class, (Provider) squareSearchFactory)
          .put(SearchFragment.class, (Provider) searchFactory).put(AddressListFragment.class, (Provider) addressListFactory)
          .put(AddressDetailFragment.class, (Provider) addressDetailFactory).put(CustomerInformationFragment.class, (Provider) customerInformationFactory)
          .put(SearchStoreFragment.class, (Provider) searchStoreFactory).put(H5DetailFragment.class, (Provider) h5DetailFactory)
          .put(OrderFragment.class, (Provider) orderFactory).put(FollowStoreFragment.class, (Provider) followStoreFactory)
          .put(StoreListFragment.class, (Provider) storeListFactory).put(SquareSearchProductFragment.class, (Provider) squareSearchProductFactory)
          .put(SquareSearchStoreFragment.class, (Provider) squareSearchStoreFactory)
          .put(CategoryProductsFragment.class, (Provider) categoryProductsFragmentFactory).build();
    }

    private void initialize(CategoryModule categoryModule, CategoryProductsActivity activity) {
      this.categoryProductsFragmentFactory = new Provider<CategorySubcomponentModule.CategorySubcomponent.Builder>() {
        @Override
        public CategorySubcomponentModule.CategorySubcomponent.Builder get() {
          return new CategoryProductsFragmentSubcomponentFactory();
        }
      };
      // Memoized per activity, so every CategoryProductsFragment under this activity gets the same
      // four models.
      this.squareModelProvider = DoubleCheck.provider(ProductCatalogFactory.create(categoryModule));
      this.favouriteModelProvider = DoubleCheck.provider(DisplayConfigFactory.create(categoryModule));
      this.storeModelProvider = DoubleCheck.provider(SessionStoreFactory.create(categoryModule));
      this.categoryModelProvider = DoubleCheck.provider(CategoryRepositoryFactory.create(categoryModule));
    }

    @CanIgnoreReturnValue
    private CategoryProductsActivity injectCategoryProductsActivity(CategoryProductsActivity instance) {
      // Like BagActivity, this activity gets only the dispatcher and no presenter.
      DaggerActivityMembersInjector.injectDispatchingAndroidInjector(instance, categoryDispatchingInjector());
      return instance;
    }

    @Override
    public void inject(CategoryProductsActivity activity) {
      injectCategoryProductsActivity(activity);
    }

    public final class CategoryProductsFragmentSubcomponentImpl implements CategorySubcomponentModule.CategorySubcomponent {
      /**
       * Holds no state; models are read from the enclosing CategoryProductsSubcomponent.
       */
      public CategoryProductsFragmentSubcomponentImpl(CategoryProductsFragment fragment) {
      }

      private CategoryProductsPresenter categoryProductsPresenter() {
        return injectCategoryProductsPresenter(CategoryProductsPresenterFactory.newInstance());
      }

      @CanIgnoreReturnValue
      private CategoryProductsFragment injectCategoryProductsFragment(CategoryProductsFragment instance) {
        DaggerMvpFragmentMembersInjector.injectPresenter(instance, categoryProductsPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private CategoryProductsPresenter injectCategoryProductsPresenter(CategoryProductsPresenter instance) {
        // Four setters fed from CategoryModule providers. The home version fills the same setters
        // from AppProvidersModule.
        CategoryProductsPresenterMembersInjector.injectSquareModel(instance, squareModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
        CategoryProductsPresenterMembersInjector.injectCategoryModel(instance, categoryModelProvider.get());
        return instance;
      }

      @Override
      public void inject(CategoryProductsFragment fragment) {
        injectCategoryProductsFragment(fragment);
      }
    }

    public final class CategoryProductsFragmentSubcomponentFactory implements CategorySubcomponentModule.CategorySubcomponent.Builder {
      public CategoryProductsFragmentSubcomponentFactory() {
      }

      @Override
      public CategorySubcomponentModule.CategorySubcomponent create(CategoryProductsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // Creates a new subcomponent per fragment instance, all of them reading the same
        // activity-level providers.
        return new CategoryProductsFragmentSubcomponentImpl(fragment);
      }
    }
  }

  public final class SquareSearchSubcomponentFactory implements SquareSearchActivityModule.SquareSearchActivitySubcomponent.Builder {
    public SquareSearchSubcomponentFactory() {
    }

    @Override
    public SquareSearchActivityModule.SquareSearchActivitySubcomponent create(SquareSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new SearchModule for each SquareSearchActivity.
      return new SquareSearchSubcomponent(new SearchModule(), activity);
    }
  }

  /**
   * Keeps only the module. The keyword cache is fetched at each presenter creation.
   */
  public final class SquareSearchSubcomponent implements SquareSearchActivityModule.SquareSearchActivitySubcomponent {
    public final SearchModule searchModule;

    public SquareSearchSubcomponent(SearchModule searchModule, SquareSearchActivity activity) {
      this.searchModule = searchModule;
    }

    private SquareSearchPresenter squareSearchPresenter() {
      // A new presenter on each call, with one model set.
      return injectSquareSearchPresenter(SquareSearchPresenterFactory.newInstance());
    }

    @CanIgnoreReturnValue
    private SquareSearchActivity injectSquareSearchActivity(SquareSearchActivity instance) {
      DaggerMvpActivityMembersInjector.injectPresenter(instance, squareSearchPresenter());
      // The square search activity uses the application-level dispatcher. The two square search
      // fragments are keyed there at application level, so they resolve through it.
      DaggerMvpActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingInjector());
      return instance;
    }

    @CanIgnoreReturnValue
    private SquareSearchPresenter injectSquareSearchPresenter(SquareSearchPresenter instance) {
      // provideKeywordCache is called directly on the module, so each presenter gets whatever that
      // method returns at that moment, with no memoization in this graph.
      SquareSearchPresenterMembersInjector.injectSearchKeywordModel(instance, KeywordCacheFactory.provideKeywordCache(searchModule));
      return instance;
    }

    @Override
    public void inject(SquareSearchActivity activity) {
      injectSquareSearchActivity(activity);
    }
  }

  public final class SearchSubcomponentFactory implements SearchFragmentModule.SearchFragmentSubcomponent.Builder {
    public SearchSubcomponentFactory() {
    }

    @Override
    public SearchFragmentModule.SearchFragmentSubcomponent create(SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each SearchFragment gets its own SearchModule, separate from the one any
      // SquareSearchActivity holds.
      return new SearchSubcomponent(new SearchModule(), fragment);
    }
  }

  /**
   * Module only. Both search models are fetched from it at each injection.
   */
  public final class SearchSubcomponent implements SearchFragmentModule.SearchFragmentSubcomponent {
    public final SearchModule searchModule;

    public SearchSubcomponent(SearchModule searchModule, SearchFragment fragment) {
      this.searchModule = searchModule;
    }

    private SearchPresenter searchPresenter() {
      return injectSearchPresenter(SearchPresenterFactory.newPresenter());
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, searchPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
      // The repository comes first, then the keyword cache, both from direct module calls that are
      // not memoized here.
      SearchPresenter_MembersInjector.injectSearchModel(instance, RepositoryFactory.provideSearchRepository(searchModule));
      SearchPresenter_MembersInjector.injectSearchKeywordModel(instance, KeywordCacheFactory.provideKeywordCache(searchModule));
      return instance;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }
  }

  /**
   * Builder for the address list. A new app.bag.di.BagModule is created per fragment, so the list, detail
   * and customer information fragments never share a module.
   */
  public final class AddressListSubcomponentFactory implements AddressListFragmentModule.AddressListFragmentSubcomponent.Builder {
    public AddressListSubcomponentFactory() {
    }

    @Override
    public AddressListFragmentModule.AddressListFragmentSubcomponent create(AddressListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddressListSubcomponent(new app.bag.di.BagModule(), fragment);
    }
  }

  /**
   * Keeps only the module. The address model is fetched from it at each injection.
   */
  public final class AddressListSubcomponent implements AddressListFragmentModule.AddressListFragmentSubcomponent {
    public final app.bag.di.BagModule addressModule;

    public AddressListSubcomponent(app.bag.di.BagModule addressModule, AddressListFragment fragment) {
      this.addressModule = addressModule;
    }

    private AddressListPresenter addressListPresenter() {
      return injectAddressListPresenter(AddressListPresenterFactory.newInstance());
    }

    @CanIgnoreReturnValue
    private AddressListFragment injectAddressListFragment(AddressListFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, addressListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddressListPresenter injectAddressListPresenter(AddressListPresenter instance) {
      // A direct provide call on this fragment's own module, so the address model is not memoized
      // across presenters.
      AddressListPresenterMembersInjector.injectAddressModel(instance, app.bag.di.BagRepositoryFactory.proxyProvideBagRepository(addressModule));
      return instance;
    }

    @Override
    public void inject(AddressListFragment fragment) {
      injectAddressListFragment(fragment);
    }
  }

  /**
   * Builder for the address detail. It makes its own app.bag.di.BagModule, separate from the list's.
   */
  public final class AddressDetailSubcomponentFactory implements AddressDetailFragmentModule.AddressDetailFragmentSubcomponent.Builder {
    public AddressDetailSubcomponentFactory() {
    }

    @Override
    public AddressDetailFragmentModule.AddressDetailFragmentSubcomponent create(AddressDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddressDetailSubcomponent(new app.bag.di.BagModule(), fragment);
    }
  }

  /**
   * Same shape as the list subcomponent, with a separate module instance.
   */
  public final class AddressDetailSubcomponent implements AddressDetailFragmentModule.AddressDetailFragmentSubcomponent {
    public final app.bag.di.BagModule addressModule;

    public AddressDetailSubcomponent(app.bag.di.BagModule addressModule, AddressDetailFragment fragment) {
      this.addressModule = addressModule;
    }

    private AddressDetailPresenter addressDetailPresenter() {
      return injectAddressDetailPresenter(AddressDetailPresenterFactory.newInstance());
    }

    @CanIgnoreReturnValue
    private AddressDetailFragment injectAddressDetailFragment(AddressDetailFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, addressDetailPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddressDetailPresenter injectAddressDetailPresenter(AddressDetailPresenter instance) {
      // A direct provide call, with no memoizing provider involved.
      AddressDetailPresenterMembersInjector.injectAddressModel(instance, app.bag.di.BagRepositoryFactory.proxyProvideBagRepository(addressModule));
      return instance;
    }

    @Override
    public void inject(AddressDetailFragment fragment) {
      injectAddressDetailFragment(fragment);
    }
  }

  /**
   * Builder for customer information. It makes its own app.bag.di.BagModule per fragment.
   */
  public final class CustomerInformationSubcomponentFactory implements CustomerInformationFragmentModule.CustomerInformationFragmentSubcomponent.Builder {
    public CustomerInformationSubcomponentFactory() {
    }

    @Override
    public CustomerInformationFragmentModule.CustomerInformationFragmentSubcomponent create(CustomerInformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CustomerInformationSubcomponent(new app.bag.di.BagModule(), fragment);
    }
  }

  /**
   * Graph for CustomerInformationFragment. All four of its models come from the one app.bag.di.BagModule
   * held here.
   */
  public final class CustomerInformationSubcomponent implements CustomerInformationFragmentModule.CustomerInformationFragmentSubcomponent {
    /**
     * Final; it is the only state, set once in the constructor.
     */
    public final app.bag.di.BagModule addressModule;

    public CustomerInformationSubcomponent(app.bag.di.BagModule addressModule, CustomerInformationFragment fragment) {
      this.addressModule = addressModule;
    }

    private CustomerInformationPresenter customerInformationPresenter() {
      return injectCustomerInformationPresenter(CustomerInformationPresenterFactory.newInstance());
    }

    @CanIgnoreReturnValue
    private CustomerInformationFragment injectCustomerInformationFragment(
        CustomerInformationFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, customerInformationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CustomerInformationPresenter injectCustomerInformationPresenter(
        CustomerInformationPresenter instance) {
      // Four direct calls on the one module; none of them is memoized here, so each presenter
      // creation calls all four provide methods again.
      CustomerInformationPresenterMembersInjector.injectAddressModel(instance, app.bag.di.BagRepositoryFactory.proxyProvideBagRepository(addressModule));
      CustomerInformationPresenterMembersInjector.injectBagModel(instance, app.bag.di.BagModelFactory.proxyProvideBagModel(addressModule));
      CustomerInformationPresenterMembersInjector.injectCheckoutModel(instance, app.bag.di.BagStoreFactory.proxyProvideBagStore(addressModule));
      CustomerInformationPresenterMembersInjector.injectStoreModel(instance, app.bag.di.StoreModelFactory.proxyProvideStoreModel(addressModule));
      return instance;
    }

    @Override
    public void inject(CustomerInformationFragment fragment) {
      injectCustomerInformationFragment(fragment);
    }
  }

  public final class SearchStoreSubcomponentFactory implements SearchStoreFragmentModule.SearchStoreFragmentSubcomponent.Builder {
    public SearchStoreSubcomponentFactory() {
    }

    @Override
    public SearchStoreFragmentModule.SearchStoreFragmentSubcomponent create(SearchStoreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchStoreSubcomponent(new SearchModule(), fragment);
    }
  }

  public final class SearchStoreSubcomponent implements SearchStoreFragmentModule.SearchStoreFragmentSubcomponent {
    public final SearchModule searchModule;

    public SearchStoreSubcomponent(SearchModule searchModule, SearchStoreFragment fragment) {
      this.searchModule = searchModule;
    }

    private SearchStorePresenter searchStorePresenter() {
      return injectSearchStorePresenter(SearchStorePresenter_Factory.newSearchStorePresenter());
    }

    @CanIgnoreReturnValue
    private SearchStoreFragment injectSearchStoreFragment(SearchStoreFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, searchStorePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchStorePresenter injectSearchStorePresenter(SearchStorePresenter instance) {
      SearchStorePresenter_MembersInjector.injectSearchModel(instance, RepositoryFactory.provideSearchRepository(searchModule));
      SearchStorePresenter_MembersInjector.injectSearchKeywordModel(instance, KeywordCacheFactory.provideKeywordCache(searchModule));
      return instance;
    }

    @Override
    public void inject(SearchStoreFragment fragment) {
      injectSearchStoreFragment(fragment);
    }
  }

  /**
   * Builder for H5DetailFragment. A new ModelModule is created per fragment.
   */
  public final class H5DetailSubcomponentFactory implements H5DetailFragmentModule.H5DetailFragmentSubcomponent.Builder {
    public H5DetailSubcomponentFactory() {
    }

    @Override
    public H5DetailFragmentModule.H5DetailFragmentSubcomponent create(H5DetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new ModelModule for each H5DetailFragment.
      return new H5DetailSubcomponent(new ModelModule(), fragment);
    }
  }

  /**
   * Keeps only the module. All three models are fetched from it at each injection.
   */
  public final class H5DetailSubcomponent implements H5DetailFragmentModule.H5DetailFragmentSubcomponent {
    public final ModelModule h5DetailModule;

    public H5DetailSubcomponent(ModelModule h5DetailModule, H5DetailFragment fragment) {
      this.h5DetailModule = h5DetailModule;
    }

    private H5DetailPresenter h5DetailPresenter() {
      return injectH5DetailPresenter(H5DetailPresenterFactory.newPresenter());
    }

    @CanIgnoreReturnValue
    private H5DetailFragment injectH5DetailFragment(H5DetailFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, h5DetailPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private H5DetailPresenter injectH5DetailPresenter(H5DetailPresenter instance) {
      // Three direct provide calls on this fragment's module, none of them memoized in this graph.
      H5DetailPresenterInjector.injectH5DetailModel(instance, H5DetailModelFactory.provideH5DetailModel(h5DetailModule));
      H5DetailPresenterInjector.injectFavouriteModel(instance, FavouriteModelFactory.provideFavouriteModel(h5DetailModule));
      H5DetailPresenterInjector.injectH5StoreModel(instance, H5StoreModelFactory.provideH5StoreModel(h5DetailModule));
      return instance;
    }

    @Override
    public void inject(H5DetailFragment fragment) {
      injectH5DetailFragment(fragment);
    }
  }

  public final class OrderSubcomponentFactory implements OrderFragmentModule.OrderFragmentSubcomponent.Builder {
    public OrderSubcomponentFactory() {
    }

    @Override
    public OrderFragmentModule.OrderFragmentSubcomponent create(OrderFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new OrderModule for each OrderFragment.
      return new OrderSubcomponent(new OrderModule(), fragment);
    }
  }

  /**
   * Keeps only the module and fetches the order and store models from it at each injection.
   */
  public final class OrderSubcomponent implements OrderFragmentModule.OrderFragmentSubcomponent {
    public final OrderModule orderModule;

    public OrderSubcomponent(OrderModule orderModule, OrderFragment fragment) {
      this.orderModule = orderModule;
    }

    private OrderPresenter orderPresenter() {
      return injectOrderPresenter(OrderPresenterFactory.newPresenter());
    }

    @CanIgnoreReturnValue
    private OrderFragment injectOrderFragment(OrderFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, orderPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrderPresenter injectOrderPresenter(OrderPresenter instance) {
      // Both models come from the Checked provide methods called directly on the module, with no
      // memoization in this graph.
      OrderPresenterMembersInjector.injectOrderModel(instance, OrderModelFactory.provideOrderManagerChecked(orderModule));
      OrderPresenterMembersInjector.injectStoreModel(instance, StoreFactory.provideStoreChecked(orderModule));
      return instance;
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }
  }

  public final class FollowStoreSubcomponentFactory implements FollowStoreFragmentModule.FollowStoreFragmentSubcomponent.Builder {
    public FollowStoreSubcomponentFactory() {
    }

    @Override
    public FollowStoreFragmentModule.FollowStoreFragmentSubcomponent create(FollowStoreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new StoreModule per fragment, separate from the push screen's, the switch screen's and
      // the store list's.
      return new FollowStoreSubcomponent(new StoreModule(), fragment);
    }
  }

  /**
   * Keeps only the module, read again whenever a presenter is made.
   */
  public final class FollowStoreSubcomponent implements FollowStoreFragmentModule.FollowStoreFragmentSubcomponent {
    public final StoreModule storeModule;

    public FollowStoreSubcomponent(StoreModule storeModule, FollowStoreFragment fragment) {
      this.storeModule = storeModule;
    }

    private FollowStorePresenter followStorePresenter() {
      return injectFollowStorePresenter(FollowStorePresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private FollowStoreFragment injectFollowStoreFragment(FollowStoreFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, followStorePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FollowStorePresenter injectFollowStorePresenter(FollowStorePresenter instance) {
      // The same direct call as in SwitchStoreSubcomponent, made on this fragment's own module
      // instance.
      FollowStorePresenter_MembersInjector.injectStoreModel(instance, StoreModuleProvideStoreModelFactory.proxyProvideStoreModel(storeModule));
      return instance;
    }

    @Override
    public void inject(FollowStoreFragment fragment) {
      injectFollowStoreFragment(fragment);
    }
  }

  public final class StoreListSubcomponentFactory implements StoreListFragmentModule.StoreListFragmentSubcomponent.Builder {
    public StoreListSubcomponentFactory() {
    }

    @Override
    public StoreListFragmentModule.StoreListFragmentSubcomponent create(StoreListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new StoreModule for each StoreListFragment.
      return new StoreListSubcomponent(new StoreModule(), fragment);
    }
  }

  /**
   * Keeps only the module, read again whenever a presenter is made.
   */
  public final class StoreListSubcomponent implements StoreListFragmentModule.StoreListFragmentSubcomponent {
    public final StoreModule storeModule;

    public StoreListSubcomponent(StoreModule storeModule, StoreListFragment fragment) {
      this.storeModule = storeModule;
    }

    private StoreListPresenter storeListPresenter() {
      return injectStoreListPresenter(StoreListPresenter_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private StoreListFragment injectStoreListFragment(StoreListFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, storeListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private StoreListPresenter injectStoreListPresenter(StoreListPresenter instance) {
      // A direct provide call, so the store model is not memoized across presenters in this
      // subcomponent.
      StoreListPresenter_MembersInjector.injectStoreModel(instance, StoreModuleProvideStoreModelFactory.proxyProvideStoreModel(storeModule));
      return instance;
    }

    @Override
    public void inject(StoreListFragment fragment) {
      injectStoreListFragment(fragment);
    }
  }

  public final class SquareSearchProductSubcomponentFactory implements SquareSearchProductFragmentModule.SquareSearchProductFragmentSubcomponent.Builder {
    public SquareSearchProductSubcomponentFactory() {
    }

    @Override
    public SquareSearchProductFragmentModule.SquareSearchProductFragmentSubcomponent create(
        SquareSearchProductFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new SearchModule per fragment, separate from the host activity's.
      return new SquareSearchProductSubcomponent(new SearchModule(), fragment);
    }
  }

  /**
   * Keeps only the module. Four models are fetched from it at each injection.
   */
  public final class SquareSearchProductSubcomponent implements SquareSearchProductFragmentModule.SquareSearchProductFragmentSubcomponent {
    public final SearchModule searchModule;

    public SquareSearchProductSubcomponent(SearchModule searchModule,
        SquareSearchProductFragment fragment) {
      this.searchModule = searchModule;
    }

    private SquareSearchProductPresenter squareSearchProductPresenter() {
      return injectSquareSearchProductPresenter(SquareSearchProductPresenterFactory.newInstance());
    }

    @CanIgnoreReturnValue
    private SquareSearchProductFragment injectSquareSearchProductFragment(
        SquareSearchProductFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, squareSearchProductPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SquareSearchProductPresenter injectSquareSearchProductPresenter(
        SquareSearchProductPresenter instance) {
      // The favourite model comes from SettingsFactory and the store model from TrackerFactory,
      // each called directly on this fragment's module.
      SquareSearchProductPresenterMembersInjector.injectSearchModel(instance, RepositoryFactory.provideSearchRepository(searchModule));
      SquareSearchProductPresenterMembersInjector.injectFavouriteModel(instance, SettingsFactory.provideSettings(searchModule));
      SquareSearchProductPresenterMembersInjector.injectStoreModel(instance, TrackerFactory.provideTracker(searchModule));
      SquareSearchProductPresenterMembersInjector.injectSearchKeywordModel(instance, KeywordCacheFactory.provideKeywordCache(searchModule));
      return instance;
    }

    @Override
    public void inject(SquareSearchProductFragment fragment) {
      injectSquareSearchProductFragment(fragment);
    }
  }

  public final class SquareSearchStoreSubcomponentFactory implements SquareSearchStoreFragmentModule.SquareSearchStoreFragmentSubcomponent.Builder {
    public SquareSearchStoreSubcomponentFactory() {
    }

    @Override
    public SquareSearchStoreFragmentModule.SquareSearchStoreFragmentSubcomponent create(
        SquareSearchStoreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new SearchModule per fragment.
      return new SquareSearchStoreSubcomponent(new SearchModule(), fragment);
    }
  }

  /**
   * Keeps only the module. The repository and keyword cache are fetched at each injection.
   */
  public final class SquareSearchStoreSubcomponent implements SquareSearchStoreFragmentModule.SquareSearchStoreFragmentSubcomponent {
    public final SearchModule searchModule;

    public SquareSearchStoreSubcomponent(SearchModule searchModule,
        SquareSearchStoreFragment fragment) {
      this.searchModule = searchModule;
    }

    private SquareSearchStorePresenter squareSearchStorePresenter() {
      return injectSquareSearchStorePresenter(SquareSearchStorePresenterFactory.newInstance());
    }

    @CanIgnoreReturnValue
    private SquareSearchStoreFragment injectSquareSearchStoreFragment(
        SquareSearchStoreFragment instance) {
      DaggerMvpFragmentMembersInjector.injectPresenter(instance, squareSearchStorePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SquareSearchStorePresenter injectSquareSearchStorePresenter(
        SquareSearchStorePresenter instance) {
      // Two direct provide calls on this fragment's module, the same pair the search store
      // presenter receives.
      SquareSearchStorePresenterMembersInjector.injectSearchModel(instance, RepositoryFactory.provideSearchRepository(searchModule));
      SquareSearchStorePresenterMembersInjector.injectSearchKeywordModel(instance, KeywordCacheFactory.provideKeywordCache(searchModule));
      return instance;
    }

    @Override
    public void inject(SquareSearchStoreFragment fragment) {
      injectSquareSearchStoreFragment(fragment);
    }
  }
}
