/*
 * Defines the contract between the checkout web screen and its presenter. The view receives store
 * checkout info and the bag count, and the presenter records orders, tracks checkout analytics and
 * supplies scripts for the page. ProductWebPresenter implements it here: its record methods keep
 * per-presenter sets of IDs so each order is stored once, and its track methods keep per-presenter
 * flags so each event fires once.
 */
package com.branebex.shopping.views.web.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.address.model.AddressParcel;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;

public interface WebContract {

    interface WebContractView extends MvpView {
        /**
         * ProductWebPresenter passes StoreEntity.getDefault() when the status request fails, so
         * this is called on both the success and the error path.
         */
        void showCheckoutInfo(@NonNull StoreEntity storeDb);

        /**
         * ProductWebPresenter passes 0 when counting the bag fails.
         */
        void showBagCount(int rt);
    }

    abstract class AbsWebPresenter extends BaseMvpPresenter<WebContractView> {
        public abstract void onOrderStatus(@NonNull String webUrl);

        @NonNull
        public abstract String getBagId();

        @Nullable
        public abstract String getUserId();

        public abstract void checkLoginState(@NonNull StoreParamsEntity storeParamsEntity);

        public abstract void recordAuthorizedOrder(@NonNull StoreParamsEntity storeParamsEntity, @Nullable String webUrl);

        public abstract void recordSuspectedOrder(@NonNull StoreParamsEntity storeParamsEntity, @Nullable String webUrl);

        public abstract void recordUnauthorizedOrder(@NonNull StoreParamsEntity storeParamsEntity, @NonNull String webUrl, @NonNull String orderId, @NonNull String orderContent);

        /**
         * ProductWebPresenter treats only the exact string "1" as enabled; null and any other
         * value give false.
         */
        public abstract boolean isEnabledFlag(@Nullable String flag);

        public abstract boolean matchesUrl(String currentUrl, String targetUrl);

        /**
         * ProductWebPresenter checks only the IDs passed to recordUnauthorizedOrder.
         */
        public abstract boolean isOrderRecorded(@NonNull String orderId);

        public abstract void fetchCheckoutStatus();

        public abstract void trackPageView(@Nullable AddressParcel addressParcel, @Nullable String webUrl);

        public abstract void trackOrderOnce(@Nullable AddressParcel addressParcel, @Nullable String webUrl);

        public abstract void trackSuspectOnce(@Nullable AddressParcel addressParcel, @Nullable String webUrl);

        public abstract void trackStepStart(@Nullable AddressParcel addressParcel, @Nullable String webUrl, @Nullable String lastUrl, long elapsedMillis);

        public abstract void trackStepEnd(@Nullable AddressParcel addressParcel, @Nullable String webUrl, long stoppedTime);

        public abstract void refreshBagCount(@NonNull String storeId);

        @NonNull
        public abstract String getAcceptMarketingScript();
    }
}
