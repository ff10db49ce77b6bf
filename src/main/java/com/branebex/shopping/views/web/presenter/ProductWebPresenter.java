/*
 * Backs the checkout web screen, turning the URLs seen during checkout into stored orders,
 * analytics events and view updates. CheckoutUrls helpers classify each URL: a token marks an
 * authorized order, a checkout ID a suspected one, and an order ID with page content an
 * unauthorized one. Each record method adds the ID to an in-memory set on the calling thread
 * before posting the database work through TaskRunner, so each ID is written once per presenter.
 * Completed orders also clear that store's bag and post a CheckoutSuccessEvent. Boolean flags
 * limit each analytics event to once per presenter, and the two Rx queries deliver their results
 * to the view on the main thread.
 */
package com.branebex.shopping.views.web.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.event.CheckoutSuccessEvent;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.web.contract.WebContract;

import androidx.annotation.WorkerThread;

import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.NullSafe;
import app.image.util.TaskRunner;
import app.db.bean.order.Order;
import app.db.bean.order.SuspectedOrderBean;
import app.prefs.EventBusHelper;
import app.script.DefaultObserver;
import app.di.ActivityScope;
import app.lifecycle3.RemoteConfigManager;
import app.util.CheckoutUrls;
import app.util.PromptManager;
import app.util.StoreUrlHelper;
import app.address.model.AddressParcel;
import app.analytics.events.AnalyticsEvents;
import app.order.report.OrderConverter;
import app.order.report.OrderScriptManager;
import app.order.model.OrderManager;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.store.model.StoreManager;
import app.order.unauthorized.UnAuthorizedOrderData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class ProductWebPresenter extends WebContract.AbsWebPresenter {

    /**
     * Set by trackOrderOnce, and suspectTracked below by trackSuspectOnce, the first time each
     * sees a checkout URL. Neither is reset, so each event fires once per presenter.
     */
    public boolean purchaseTracked;
    public boolean suspectTracked;

    /**
     * Clears a store's bag after checkout and counts its items for refreshBagCount.
     */
    @ActivityScope
    @Inject
    public BagModel bagModel;
    /**
     * Takes every order and suspected-order write, and supplies getUserId and checkLoginState.
     */
    @ActivityScope
    @Inject
    public OrderManager bagDao;
    /**
     * Source of the store status that fetchCheckoutStatus reads.
     */
    @ActivityScope
    @Inject
    public StoreManager orderService;

    // 已处理过的订单, 避免重复记录
    public final Set<String> suspectOrderIds = new HashSet<>();
    /**
     * Tokens already recorded by recordAuthorizedOrder.
     */
    public final Set<String> authorizedOrderIds = new HashSet<>();
    /**
     * Order IDs already recorded by recordUnauthorizedOrder; isOrderRecorded reads this set.
     */
    public final Set<String> unauthorizedOrderIds = new HashSet<>();

    /**
     * One flag per checkout step, shared by trackStepStart and trackStepEnd. Whichever of the two
     * logs a step first sets its flag, and after that neither logs that step again.
     */
    public boolean informationTracked;
    public boolean shippingTracked;
    public boolean paymentTracked;
    public boolean processTracked;
    public boolean thankYouTracked;

    @Inject
    public ProductWebPresenter() {
    }


    @WorkerThread
    private void onCheckoutSuccess(@NonNull String storeId) {
        bagModel.clearStoreBagData(storeId);
        EventBusHelper.post(new CheckoutSuccessEvent(storeId));
    }

    @NonNull
    private String resolveStep(@NonNull String webUrl) {
        String step = "";
        if (CheckoutUrls.isContactStepUrl(webUrl)) {
            step = "information";
        } else if (CheckoutUrls.isShippingStepUrl(webUrl)) {
            step = "shipping";
        } else if (CheckoutUrls.isPaymentStepUrl(webUrl)) {
            step = "payment";
        } else if (!TextUtils.isEmpty(CheckoutUrls.extractCheckoutId(webUrl))) {
            step = "process";
        } else if (!TextUtils.isEmpty(CheckoutUrls.extractToken(webUrl))) {
            step = "thank_you";
        } else if (!TextUtils.isEmpty(CheckoutUrls.extractOrderId(webUrl))) {
            step = "information";
        }
        return step;
    }

    @Override
    public void onOrderStatus(@NonNull String webUrl) {
        // Dismisses the shared prompt once the page URL carries a token; any other URL leaves the
        // prompt as it is.
        if (!TextUtils.isEmpty(CheckoutUrls.extractToken(webUrl))) {
            PromptManager.INSTANCE.dismissPrompt();
        }
    }

    @NonNull
    @Override
    public String getBagId() {
        return RemoteConfigManager.getCheckoutSuccessJs();
    }

    @Nullable
    @Override
    public String getUserId() {
        return bagDao.getScriptContent();
    }

    @Override
    public void checkLoginState(@NonNull StoreParamsEntity storeParamsEntity) {
        // Script data is set up only for stores that are not authorized, the same case
        // recordUnauthorizedOrder handles.
        if (!storeParamsEntity.isAuthorized()) {
            bagDao.initScriptData();
        }
    }

    @Override
    public void recordAuthorizedOrder(@NonNull StoreParamsEntity storeParamsEntity, @Nullable String webUrl) {
        // Only authorized stores are handled here; the others go through recordUnauthorizedOrder.
        if (!storeParamsEntity.isAuthorized()) return;
        if (!TextUtils.isEmpty(webUrl)) {
            String token = CheckoutUrls.extractToken(webUrl);
            // The token goes into the set before the task is posted, so a second call with the
            // same URL is skipped even if the first write has not run yet.
            if (!TextUtils.isEmpty(token) && !authorizedOrderIds.contains(token)) {
                authorizedOrderIds.add(token);
                TaskRunner.postSafe(() -> {
                    Order authOrderBean = new Order();
                    // Order fields are reused for other data: customer name and code hold the
                    // store ID and type, phone holds the page URL and address holds the token.
                    // Paid is false here and true for unauthorized orders.
                    authOrderBean.setCustomerName(storeParamsEntity.getStoreId());
                    authOrderBean.setCustomerCode(storeParamsEntity.getStoreType());
                    authOrderBean.setPhone(webUrl);
                    authOrderBean.setAddress(token);
                    authOrderBean.setPaid(false);
                    authOrderBean.setCreatedAt(System.currentTimeMillis());
                    authOrderBean.setSource("app");
                    bagDao.updateItem(authOrderBean);
                    ALog.debug("order", "插入授权订单");
                    //订单提交成功 清除本地缓存数据
                    onCheckoutSuccess(storeParamsEntity.getStoreId());
                    // Runs after the authorized order is stored and the bag is cleared, with the
                    // same store ID and token.
                    bagDao.updateOrder(storeParamsEntity.getStoreId(), token);
                    ALog.debug("order", "删除疑似订单");
                });
            }
        }
    }

    @Override
    public void recordSuspectedOrder(@NonNull StoreParamsEntity storeParamsEntity, @Nullable String webUrl) {
        // Suspected orders are recorded for authorized stores only, once per checkout ID, and
        // without clearing the bag.
        if (!storeParamsEntity.isAuthorized()) return;
        if (!TextUtils.isEmpty(webUrl)) {
            String checkoutId = CheckoutUrls.extractCheckoutId(webUrl);
            if (!TextUtils.isEmpty(checkoutId) && !suspectOrderIds.contains(checkoutId)) {
                suspectOrderIds.add(checkoutId);
                TaskRunner.postSafe(() -> {
                    SuspectedOrderBean suspectedOrderBean = new SuspectedOrderBean();
                    suspectedOrderBean.setStoreId(storeParamsEntity.getStoreId());
                    suspectedOrderBean.setCheckoutId(checkoutId);
                    suspectedOrderBean.setTimestamp(System.currentTimeMillis());
                    bagDao.submitRequest(suspectedOrderBean);
                    ALog.debug("order", "插入疑似订单");
                });
            }
        }
    }

    @Override
    public void recordUnauthorizedOrder(@NonNull StoreParamsEntity storeParamsEntity, @NonNull String webUrl, @NonNull String orderId, @NonNull String orderContent) {
        // Mirrors recordAuthorizedOrder: it handles only stores that are not authorized, and the
        // record is keyed by the orderId argument rather than a URL token.
        if (storeParamsEntity.isAuthorized()) return;
        // Marking the ID before the task is posted makes a repeated call with the same orderId do
        // nothing, and makes isOrderRecorded return true straight away.
        if (unauthorizedOrderIds.contains(orderId)) return;
        unauthorizedOrderIds.add(orderId);
        TaskRunner.postSafe(() -> {
            Order unauthorizedOrder = new Order();
            unauthorizedOrder.setCustomerName(storeParamsEntity.getStoreId());
            unauthorizedOrder.setCustomerCode(storeParamsEntity.getStoreType());
            unauthorizedOrder.setPhone(webUrl);
            unauthorizedOrder.setAddress(orderId);
            unauthorizedOrder.setCreatedAt(System.currentTimeMillis());
            unauthorizedOrder.setPaid(true);
            unauthorizedOrder.setSource("app");
            UnAuthorizedOrderData unauthorizedOrderData = OrderScriptManager.parseOrderData(orderContent);
            // A null parse result leaves a record holding only the store, URL, order ID and call
            // time, with no items.
            if (unauthorizedOrderData != null) {
                // One fresh random ID is stored as the status and is also passed to
                // buildProductBeans together with the parsed products.
                String buildOrderId = OrderScriptManager.newRandomId();
                unauthorizedOrder.setStatus(buildOrderId);
                unauthorizedOrder.setNote(unauthorizedOrderData.getSanitizedOrderNumber());
                // The parsed order time replaces the call time set above.
                unauthorizedOrder.setCreatedAt(unauthorizedOrderData.getOrderTimeMillis());
                unauthorizedOrder.setReference(unauthorizedOrderData.getTotalAmount());
                unauthorizedOrder.setChannel(unauthorizedOrderData.getCurrency());
                unauthorizedOrder.setItems(OrderConverter.buildProductBeans(buildOrderId, unauthorizedOrderData.getProducts()));
            }
            bagDao.updateItem(unauthorizedOrder);
            ALog.debug("order", "插入未授权订单");
            //订单提交成功 清除本地缓存数据
            onCheckoutSuccess(storeParamsEntity.getStoreId());
        });
    }

    @Override
    public boolean isEnabledFlag(@Nullable String actionName) {
        // The literal comes first, so null gives false. "1" is true, while "true" or " 1" is
        // false.
        return "1".equals(actionName);
    }

    @NonNull
    @Override
    public String getAcceptMarketingScript() {
        // A javascript: URL that clicks the element with id checkout_buyer_accepts_marketing when
        // the page has one, and does nothing otherwise.
        return "javascript:(function() { \n" +
                "var e = document.getElementById('checkout_buyer_accepts_marketing');\n" +
                "if (e != null) {\n" +
                "   e.click();\n" +
                "}\n" +
                "})();";
    }

    @Override
    public boolean matchesUrl(String currentUrl, String targetUrl) {
        // Same rule as NormalWebViewPresenter: only currentUrl is normalized, and null or empty
        // input gives false.
        if (!NullSafe.allNotEmpty(currentUrl, targetUrl)) {
            return false;
        }
        return StoreUrlHelper.normalizeStoreUrl(currentUrl).equals(targetUrl);
    }

    @Override
    public boolean isOrderRecorded(@NonNull String orderToken) {
        // Checks only unauthorized orders; tokens from authorized orders are kept in a different
        // set.
        return unauthorizedOrderIds.contains(orderToken);
    }

    @Override
    public void fetchCheckoutStatus() {
        // Loads on the default task pool and delivers on the main thread. A failure sends
        // StoreEntity.getDefault(), so the view always receives an entity, and the subscription is
        // passed to addDisposable.
        orderService.getStoreStatusSingle()
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StoreEntity>() {

                    @Override
                    public void onSuccess(@NonNull StoreEntity storeDb) {
                        getView().showCheckoutInfo(storeDb);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showCheckoutInfo(StoreEntity.getDefault());
                    }

                    @Override
                    public void onSubscribe(@org.jetbrains.annotations.NotNull Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    public void trackPageView(@Nullable AddressParcel addressParcel, @Nullable String webUrl) {
        if (addressParcel == null) {
            return;
        }
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        // A step that resolves to an empty string is not logged. There is no once-only flag here,
        // so every call with a step URL logs again.
        String step = resolveStep(webUrl);
        if (!TextUtils.isEmpty(step)) {
            AnalyticsEvents.logCheckoutBackSource(step, addressParcel);
        }
    }

    @Override
    public void trackOrderOnce(@Nullable AddressParcel addressParcel, @Nullable String webUrl) {
        // purchaseTracked is set only when the URL passes isCheckoutUrl, so earlier non-checkout
        // URLs do not use up the single event.
        if (purchaseTracked || addressParcel == null || TextUtils.isEmpty(webUrl)) {
            return;
        }
        if (CheckoutUrls.isCheckoutUrl(webUrl)) {
            purchaseTracked = true;
            AnalyticsEvents.logCheckoutH5Finish(addressParcel.id, addressParcel.name, addressParcel.countryCode, webUrl);
        }
    }

    @Override
    public void trackSuspectOnce(@Nullable AddressParcel addressParcel, @Nullable String webUrl) {
        // Same once-only rule with its own flag, so the finish event and the success event can
        // each fire once, even for the same URL.
        if (suspectTracked || addressParcel == null || TextUtils.isEmpty(webUrl)) {
            return;
        }
        if (CheckoutUrls.isCheckoutUrl(webUrl)) {
            suspectTracked = true;
            AnalyticsEvents.logCheckoutH5Success(addressParcel.id, addressParcel.name, addressParcel.countryCode, webUrl);
        }
    }

    @Override
    public void trackStepStart(@Nullable AddressParcel addressParcel, @Nullable String webUrl, @Nullable String lastUrl, long elapsedMillis) {
        if (addressParcel == null || TextUtils.isEmpty(webUrl)) {
            return;
        }
        // A step already logged here or by trackStepEnd returns early. For example, once a payment
        // URL is logged here, a later trackStepEnd with a payment URL logs nothing. URLs that
        // resolve to an empty step reach default and log nothing.
        switch (resolveStep(webUrl)) {
            case "information":
                if (informationTracked) return;
                // The flag is set after the log call, so if the logger throws, the step stays open
                // for a later call.
                AnalyticsEvents.logInformationPageLoad(addressParcel, false, lastUrl, elapsedMillis);
                informationTracked = true;
                break;
            case "shipping":
                if (shippingTracked) return;
                AnalyticsEvents.logShippingPageLoad(addressParcel, false, lastUrl, elapsedMillis);
                shippingTracked = true;
                break;
            case "payment":
                if (paymentTracked) return;
                AnalyticsEvents.logPaymentPageLoad(addressParcel, false, lastUrl, elapsedMillis);
                paymentTracked = true;
                break;
            case "process":
                if (processTracked) return;
                AnalyticsEvents.logProcessPageLoad(addressParcel, false, lastUrl, elapsedMillis);
                processTracked = true;
                break;
            case "thank_you":
                if (thankYouTracked) return;
                AnalyticsEvents.logThankYouPageLoad(addressParcel, false, lastUrl, elapsedMillis);
                thankYouTracked = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void trackStepEnd(@Nullable AddressParcel addressParcel, @Nullable String webUrl, long stoppedTime) {
        if (addressParcel == null || TextUtils.isEmpty(webUrl)) {
            return;
        }
        // Shares its flags with trackStepStart, so a success event is logged only for a step whose
        // start has not already been logged.
        switch (resolveStep(webUrl)) {
            case "information":
                if (informationTracked) return;
                AnalyticsEvents.logInformationPageLoadSuccess(addressParcel, stoppedTime);
                informationTracked = true;
                break;
            case "shipping":
                if (shippingTracked) return;
                AnalyticsEvents.logShippingPageLoadSuccess(addressParcel, stoppedTime);
                shippingTracked = true;
                break;
            case "payment":
                if (paymentTracked) return;
                AnalyticsEvents.logPaymentPageLoadSuccess(addressParcel, stoppedTime);
                paymentTracked = true;
                break;
            case "process":
                if (processTracked) return;
                AnalyticsEvents.logProcessPageLoadSuccess(addressParcel, stoppedTime);
                processTracked = true;
                break;
            case "thank_you":
                if (thankYouTracked) return;
                AnalyticsEvents.logThankYouPageLoadSuccess(addressParcel, stoppedTime);
                thankYouTracked = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshBagCount(@NonNull String storId) {
        // Counts the bag on the default task pool and delivers the count on the main thread. Any
        // error shows 0 instead and logs the message.
        Single.<Integer>create(emitter -> {
            int rt = bagModel.getAllBagQuantity(storId);
            emitter.onSuccess(rt);
        })
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull Integer bagSize) {
                        getView().showBagCount(bagSize);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        getView().showBagCount(0);
                        ALog.debug("refreshBagCount fail: " + t.getMessage());
                    }
                });
    }

    /**
     * Read-only access to the two once-only checkout flags.
     */
    public boolean isPurchaseTracked() {
        return purchaseTracked;
    }

    public boolean isSuspectTracked() {
        return suspectTracked;
    }

}
