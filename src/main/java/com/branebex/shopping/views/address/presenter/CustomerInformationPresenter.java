/*
 * Presenter for the customer-information step of checkout: it turns a store's bag, the buyer's
 * email, a chosen address, an optional discount code and a marketing opt-in into a Checkout and
 * starts it. startContinuePayment loads bag items off the main thread, then
 * onBagItemListLoadedAndContinuePayment builds the Checkout through createCheckoutParam and passes
 * it to checkoutModel.checkout, whose CartCallback events drive the view's loading state,
 * analytics and bag refreshes. The other methods read and write the saved email, load, delete and
 * save addresses, and read and save a per-store opt-in flag through StoreManager. Background work
 * runs on TaskPools threads, view updates run on the Android main thread, and RxJava subscriptions
 * are registered through addDisposable.
 */
package com.branebex.shopping.views.address.presenter;

import app.devconfig.DebugConfig;
import app.log.ALog;
import app.task.pool.TaskSchedulingKt;
import app.task.pool.TaskPools;
import app.image.util.ToastUtils;
import app.cart.model.Variant;
import app.checkout.Checkout;
import app.script.DefaultObserver;
import app.db.bean.StoreRef;
import app.store.detail.StoreDetail;
import app.address.Address;
import app.address.BagMapper;
import com.branebex.shopping.views.address.contract.CustomerInformationContract;
import app.address.model.AddressModel;
import app.address.model.AddressParcel;
import app.cart.network.CartCallback;
import app.checkout.bag.BagVariantItem;
import app.checkout.bag.CheckoutService;
import com.branebex.shopping.views.home.bag.model.BagModel;
import app.store.model.StoreManager;
import app.analytics.events.AnalyticsEvents;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用户信息页面 Presenter
 *
 */
public final class CustomerInformationPresenter extends CustomerInformationContract.AbsCustomerInformationPresenter {
    /**
     * Injected dependencies. No constructor sets them, so they stay null until injection runs, and
     * any presenter method called before that throws NullPointerException.
     */
    @Inject
    @NotNull
    public CheckoutService checkoutModel;
    @Inject
    @NotNull
    public StoreManager storeModel;

    @Inject
    @NotNull

    public AddressModel addressModel;

    @Inject
    @NotNull

    public BagModel bagModel;

    /**
     * Empty so the injector can construct the presenter and then fill the four public fields.
     */
    @Inject
    public CustomerInformationPresenter() {
    }




    /**
     * Returns null unless storeId, bagItemList and email are all non-empty, shippingAddress is
     * non-null, and the mapped variant list is non-empty. For example, an empty email gives null
     * even with a full bag. A null argument for a String or list parameter throws on isEmpty, so
     * callers must pass non-null values. discountCode may be null and is copied through unchanged.
     */
    private final Checkout createCheckoutParam(String storeId, List<BagVariantItem> bagItemList,
                                                               String email, Checkout.ShippingAddress shippingAddress,
                                                               String discountCode, int receiveNews) {
        if (!storeId.isEmpty() && !bagItemList.isEmpty() && !email.isEmpty()) {
            if (shippingAddress == null) {
                return null;
            } else {
                // Uses app.bag.model.BagMapper, written out in full because the imported
                // app.address.BagMapper is a different class. Items can map to zero variants,
                // which the next check handles.
                List<Variant> variants = app.bag.model.BagMapper.toDataModels(bagItemList);
                if (variants.isEmpty()) {
                    return null;
                } else {
                    Checkout.Cart cart = new Checkout.Cart();
                    cart.setVariants(variants);
                    Checkout checkout = new Checkout();
                    // Each call makes a new uuid, so two continue attempts give two distinct
                    // checkouts. Every analytics call in the callback below uses this uuid.
                    checkout.setUuid(Checkout.generateUuid());
                    checkout.setStoreId(storeId);
                    checkout.setEmail(email);
                    checkout.setShippingAddress(shippingAddress);
                    checkout.setCart(cart);
                    checkout.setDiscountCode(discountCode);
                    checkout.setBuyerAcceptsMarketing(receiveNews);
                    return checkout;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Runs on the main thread after the bag load. An empty bag reports a fatal error and refreshes
     * the bag. A null Checkout only hides the loading indicator, with no message. Otherwise it
     * logs the continue click and starts the checkout; the returned disposable lets the request be
     * cancelled.
     */
    private final void onBagItemListLoadedAndContinuePayment(final String storeId, List<BagVariantItem> bagItemList,
                                                             String email, Address addressEntity,
                                                             String discountCode, final int receiveNews) {
        if (bagItemList.isEmpty()) {
            this.getView().onFatalError();
            this.bagModel.refreshBag(storeId);
        } else {
            // toStoreItem turns the Address into the Checkout.ShippingAddress. If that result is
            // null, createCheckoutParam returns null.
            final Checkout checkout = this.createCheckoutParam(storeId, bagItemList, email,
                    BagMapper.Companion.toStoreItem(addressEntity), discountCode, receiveNews);
            if (checkout == null) {
                this.getView().hideLoading();
            } else {
                AnalyticsEvents.logPaymentContinueClick(checkout.getStoreId(), checkout.getUuid());
                CheckoutService checkoutModel = this.checkoutModel;

                // Each failure callback hides loading. Most also log a redirect or checkout error
                // tagged with its stage ("add_cart", "carts", "redirect_cart"). onNetworkError and
                // onSyncInventoryFail only hide loading.
                this.addDisposable(checkoutModel.checkout(storeId, checkout, new CartCallback() {
                    @Override
                    public void onAddToCartError() {
                        CustomerInformationPresenter.this.getView().hideLoading();
                        AnalyticsEvents.logRedirectProcessError(storeId, checkout.getUuid(), "add_cart", "unknown error");
                    }

                    @Override
                    public void onCartRedirectError() {
                        CustomerInformationPresenter.this.getView().hideLoading();
                        AnalyticsEvents.logRedirectProcessError(storeId, checkout.getUuid(), "carts", "carts api return null");
                    }

                    @Override
                    public void onRedirectError(@NotNull String msg) {
                        CustomerInformationPresenter.this.getView().hideLoading();
                        AnalyticsEvents.logRedirectProcessError(storeId, checkout.getUuid(), "redirect_cart", msg);
                    }

                    // Leaves the loading state unchanged. The toast appears only when DebugConfig
                    // is enabled.
                    @Override
                    public void onRedirectStart() {
                        AnalyticsEvents.logCheckoutRedirectEvent();
                        if (DebugConfig.isEnabled()) {
                            ToastUtils.showString("正在执行checkout降级流程");
                        }

                    }

                    // The success path: storeId, uuid, URL and checkout type go to the view in one
                    // AddressParcel. Loading is not hidden here.
                    @Override
                    public void onCheckoutUrl(@NotNull String webUrl, @NotNull String checkoutType) {
                        CustomerInformationPresenter.this.getView().showCheckoutWebPage(new AddressParcel(storeId, checkout.getUuid(), webUrl, checkoutType));
                        AnalyticsEvents.logCheckoutStart(checkout.getStoreId(), checkout.getUuid(), checkoutType);
                    }

                    @Override
                    public void onCheckoutError(@NotNull String msg) {
                        CustomerInformationPresenter.this.getView().hideLoading();
                        AnalyticsEvents.logCheckoutGetError(storeId, checkout.getUuid(), msg);
                    }

                    // Logs the same event as onCheckoutError, so the two cases cannot be told
                    // apart in analytics.
                    @Override
                    public void onCheckoutFail(@NotNull String msg) {
                        CustomerInformationPresenter.this.getView().hideLoading();
                        AnalyticsEvents.logCheckoutGetError(storeId, checkout.getUuid(), msg);
                    }

                    // The only callback here that shows the loading indicator.
                    public void onCheckoutStart() {
                        CustomerInformationPresenter.this.getView().showLoading();
                    }

                    @Override
                    public void onNetworkError() {
                        CustomerInformationPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onSyncInventoryFail() {
                        CustomerInformationPresenter.this.getView().hideLoading();
                    }

                    // The view gets only the count of out-of-stock ids, and fromCart picks the
                    // message. For example, three ids with fromCart false calls showOutOfStock(3).
                    // The bag is refreshed in both cases.
                    @Override
                    public void onOutOfStock(@NotNull List<String> outOfStock, boolean fromCart) {
                        if (fromCart) {
                            CustomerInformationPresenter.this.getView().showOutOfStockFromCart(outOfStock.size());
                        } else {
                            CustomerInformationPresenter.this.getView().showOutOfStock(outOfStock.size());
                        }

                        CustomerInformationPresenter.this.getBagModel().refreshBag(storeId);
                    }

                    // The updated quantities are not read. Refreshing the bag reloads them from
                    // the model instead.
                    @Override
                    public void onQuantityUpdated(@NotNull Map<String, Integer> updateQuantity) {
                        CustomerInformationPresenter.this.getBagModel().refreshBag(storeId);
                    }
                }));
            }
        }

    }

    /**
     * Reads the bag on the default dispatcher and handles the result on the main thread.
     * Single.create sends an exception thrown while reading, or a null list passed to onSuccess,
     * to onError. That path only hides loading, and no checkout is attempted.
     */
    @Override
    public void startContinuePayment(@NotNull final String storeId, @NotNull final String email,
                                @NotNull final Address addressEntity, @Nullable final String discountCode, final int receiveNews) {
        Single.create(new SingleOnSubscribe<List<BagVariantItem>>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<List<BagVariantItem>> emitter) {
                emitter.onSuccess(CustomerInformationPresenter.this.getBagModel().getBagVariantItems(storeId));
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<BagVariantItem>>() {
            @Override
            public void onSuccess(@NotNull List<BagVariantItem> bagItemList) {
                CustomerInformationPresenter.this.onBagItemListLoadedAndContinuePayment(storeId, bagItemList, email, addressEntity, discountCode, receiveNews);
            }

            // Registered at subscribe time so a pending bag load can be disposed before it
            // finishes.
            @Override
            public void onSubscribe(@NotNull Disposable d) {
                CustomerInformationPresenter.this.addDisposable(d);
            }

            @Override
            public void onError(@NotNull Throwable t) {
                CustomerInformationPresenter.this.getView().hideLoading();
            }
        });
    }

    /**
     * Runs on the default executor without a disposable or a view callback. An address with a null
     * id is skipped. Deleting does not update the shown list; only loadAllAddress does that.
     */
    @Override
    public void deleteAddress(@NotNull final Address addressEntity) {
        TaskPools.getDefaultExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                Number id = addressEntity.getId();
                if (id != null) {
                    // longValue accepts any Number subtype the id holds, such as Integer or Long.
                    long addressId = id.longValue();
                    CustomerInformationPresenter.this.getAddressModel().deleteAddress(addressId);
                }

            }
        });
    }

    /**
     * Runs on the calling thread and may return null when no email is stored.
     */
    @Override
    @Nullable
    public String getEmail() {
        return this.addressModel.getEmail();
    }

    /**
     * Emits one boolean: the store's selected flag, or false when no StoreRef exists. On error the
     * throwable is logged as fatal and the checkbox is cleared, so the view always gets a value.
     */
    @Override
    public void isReceiveStoreNews(@NotNull final String storeId) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter<Boolean> emitter) {
                StoreRef storeRef = CustomerInformationPresenter.this.getStoreModel().findStoreById(storeId);
                boolean receivedNews = false;
                if (storeRef != null) {
                    receivedNews = storeRef.isSelected();
                }
                emitter.onNext(receivedNews);
                emitter.onComplete();
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isReceiveNews) {
                CustomerInformationContract.View view = CustomerInformationPresenter.this.getView();
                view.setReceiveNewsChecked(isReceiveNews);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                ALog.fatal(error);
                CustomerInformationPresenter.this.getView().setReceiveNewsChecked(false);
            }
        });
        this.addDisposable(disposable);
    }

    @Override
    public void loadAllAddress() {
        // Guava's orNull hands null to toBagItems when the Optional is absent. On error the view
        // gets null, so showAddresses must accept null as the failure case.
        Disposable disposable = this.addressModel.getAllAddress().subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<com.google.common.base.Optional<List<StoreDetail>>>() {
            @Override
            public final void accept(com.google.common.base.Optional<List<StoreDetail>> result) {
                List<Address> addresses = BagMapper.Companion.toBagItems(result.orNull());
                CustomerInformationPresenter.this.getView().showAddresses(addresses);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                CustomerInformationPresenter.this.getView().showAddresses(null);
                ALog.error("loadAddressList fail", error);
            }
        });
        this.addDisposable(disposable);
    }

    /**
     * Upsert: finds the store's StoreRef, creates one with just the storeId if none exists, sets
     * its selected flag and saves it. This is the flag isReceiveStoreNews reads. For example,
     * saving true for an unknown store "s1" creates and saves a StoreRef with selected true, and a
     * later isReceiveStoreNews("s1") shows the box checked. Nothing is reported to the view.
     */
    @Override
    public void saveReceiveStoreNews(@NotNull final String storeId, final boolean receiveNews) {
        Scheduler scheduler = TaskPools.getDefaultDispatcher();
        // A zero-argument Kotlin function (arity 0 in super, Function0) so the Kotlin scheduling
        // helper can call it. invoke runs execute and returns Unit.
        final class SaveReceiveNewsTask extends Lambda<Unit> implements Function0<Unit> {
            public final void execute() {
                StoreRef storeRef = getStoreModel().findStoreById(storeId);
                if (storeRef == null) {
                    storeRef = new StoreRef();
                    storeRef.setStoreId(storeId);
                }

                storeRef.setSelected(receiveNews);
                // getStoreModel() is read when the task runs, not when it is scheduled, so a
                // setStoreModel call in between changes which manager saves the flag.
                getStoreModel().saveStoreTag(storeRef);
            }

            @Override
            public Unit invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            SaveReceiveNewsTask() {
                super(0);
            }
        }

        // mask 12 leaves the two trailing optional arguments at their defaults
        TaskSchedulingKt.scheduleDirectTryCatch$default(scheduler, "saveReceiveNewsStatus", new SaveReceiveNewsTask(), null, null, 12, null);
    }

    @Override
    public void setEmail(@Nullable String email) {
        this.addressModel.setEmail(email);
    }

    /**
     * Maps the Address to a StoreDetail and saves it only when the mapping and its id are both
     * non-null. Addresses without an id are never inserted here. A null addressEntity goes
     * straight to toDto.
     */
    @Override
    public void updateAddressPriority(@Nullable final Address addressEntity) {
        Scheduler scheduler = TaskPools.getDefaultDispatcher();
        final class UpdateAddressPriorityTask extends Lambda<Unit> implements Function0<Unit> {
            public final void execute() {
                StoreDetail addressBean = BagMapper.Companion.toDto(addressEntity);
                if ((addressBean != null ? addressBean.getId() : null) != null) {
                    getAddressModel().saveAddress(addressBean);
                }

            }

            @Override
            public Unit invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            UpdateAddressPriorityTask() {
                super(0);
            }
        }
        // Same helper and argument mask as saveReceiveStoreNews, tagged "updateAddressPriority".
        TaskSchedulingKt.scheduleDirectTryCatch$default(scheduler, "updateAddressPriority", new UpdateAddressPriorityTask(), null, null, 12, null);
    }

    /**
     * The anonymous and local classes above call these getters at run time. A setter therefore
     * affects tasks that are already queued as well as later calls.
     */
    @NotNull
    public final AddressModel getAddressModel() {
        return this.addressModel;
    }

    public final void setAddressModel(@NotNull AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    @NotNull
    public final BagModel getBagModel() {
        return this.bagModel;
    }

    public final void setBagModel(@NotNull BagModel bagModel) {
        this.bagModel = bagModel;
    }

    @NotNull
    public final CheckoutService getCheckoutModel() {
        return this.checkoutModel;
    }

    public final void setCheckoutModel(@NotNull CheckoutService checkoutModel) {
        this.checkoutModel = checkoutModel;
    }

    @NotNull
    public final StoreManager getStoreModel() {
        return this.storeModel;
    }

    public final void setStoreModel(@NotNull StoreManager storeModel) {
        this.storeModel = storeModel;
    }
}
