/*
 * A lookup table that tells greenrobot EventBus which handler methods each presenter class has, so
 * registering a presenter does not need to scan the class by reflection. The static block builds
 * one SimpleSubscriberInfo per presenter. Each entry lists method names, event types and thread
 * modes, and register stores it in the shared SUBSCRIBER_INDEX map, keyed by the presenter class.
 * EventBus then passes the class being registered to getSubscriberInfo and gets that entry back,
 * or null for a class not listed. The JVM runs the static block once, before any static member is
 * used, so the map is full before any lookup.
 */
package app.event.index;

import com.branebex.framework.event.BagChangedEvent;
import com.branebex.framework.event.BagDeletedEvent;
import com.branebex.framework.event.BagQuantityChangedEvent;
import com.branebex.framework.event.CheckoutSuccessEvent;
import com.branebex.framework.event.NewBagAddedEvent;
import com.branebex.framework.event.DorleRioQuantityChangedEvent;
import com.branebex.framework.event.StoreStateEvent;
import com.branebex.framework.event.StoreStateNormalEvent;
import com.branebex.shopping.views.h5.home.presenter.H5HomePresenter;
import com.branebex.shopping.views.home.bag.presenter.BagPresenter;
import com.branebex.shopping.views.home.bag.presenter.DorleRioPresenter;
import com.branebex.shopping.views.home.category.presenter.CategoryListPresenter;
import com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter;
import com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter;
import com.branebex.shopping.views.home.home.presenter.HomePresenter;
import com.branebex.shopping.views.home.home.square.presenter.SquarePresenter;
import com.branebex.shopping.views.home.more.presenter.MorePresenter;
import com.branebex.shopping.views.home.store.presenter.StorePresenter;
import com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter;
import com.branebex.shopping.views.switch1.presenter.SwitchPresenter;

import app.store.event.StoreFollowEvent;
import app.store.event.StoreTypeChangedEvent;

import com.branebex.shopping.views.product.event.ProductFavStateChangedEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus 索引类，加速其解析注册的方法
 **/
public class AppEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class, with at most one entry per class. The map is public and register
     * is public, so any later register call changes what every lookup sees.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap with no locking. It is filled here, during class initialization.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Every entry passes true, which asks EventBus to also check the superclass for inherited
        // handlers. Every method uses ThreadMode.MAIN, so each event is delivered on the Android
        // main thread, whichever thread posts it.
        register(new SimpleSubscriberInfo(SquarePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProductFavouriteStateChangedEvent", ProductFavStateChangedEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(FavouritePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProductFavouriteStateChangedEvent", ProductFavStateChangedEvent.class, ThreadMode.MAIN),
        }));

        // SimpleSubscriberInfo resolves each listed name, together with its event type, to a
        // method declared in that class when the subscriber registers. A name with no matching
        // method taking exactly that event type makes registration fail.
        register(new SimpleSubscriberInfo(DorleRioPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewBagAddedEvent", NewBagAddedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBagChangedEvent", BagChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBagDeletedEvent", BagDeletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckoutSuccess", CheckoutSuccessEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(SwitchPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStoreFollowEvent", StoreFollowEvent.class, ThreadMode.MAIN),
        }));

        // This class's handler is named onProductFavStateChangedEvent, not
        // onProductFavouriteStateChangedEvent. Each entry must use its own class's spelling, even
        // though ProductFavStateChangedEvent is the event type in both.
        register(new SimpleSubscriberInfo(SquareSearchProductPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProductFavStateChangedEvent", ProductFavStateChangedEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(StorePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBagQuantityChangedEvent", BagQuantityChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDorleRioQuantityChangedEvent", DorleRioQuantityChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStoreTypeChangedEvent", StoreTypeChangedEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(CategoryListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStoreStateEvent", StoreStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStoreStateNormalEvent", StoreStateNormalEvent.class, ThreadMode.MAIN),
        }));

        // A posted StoreFollowEvent reaches SwitchPresenter, MorePresenter, HomePresenter and
        // H5HomePresenter, whichever of them are registered at the time.
        register(new SimpleSubscriberInfo(MorePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStoreFollowEvent", StoreFollowEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(HomePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStoreStateEvent", StoreStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStoreStateNormalEvent", StoreStateNormalEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProductFavouriteStateChangedEvent", ProductFavStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStoreFollowEvent", StoreFollowEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(CategoryProductsPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProductFavStateChangedEvent", ProductFavStateChangedEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(H5HomePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStoreFollowEvent", StoreFollowEvent.class, ThreadMode.MAIN),
        }));

        // BagPresenter and DorleRioPresenter take the same four bag and checkout events. The
        // checkout handler names differ, though: onCheckoutSuccessEvent here and onCheckoutSuccess
        // in DorleRioPresenter.
        register(new SimpleSubscriberInfo(BagPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCheckoutSuccessEvent", CheckoutSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNewBagAddedEvent", NewBagAddedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBagChangedEvent", BagChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBagDeletedEvent", BagDeletedEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * put replaces any earlier entry for the same class, so registering a class twice keeps only
     * the last method list.
     */
    public static void register(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
