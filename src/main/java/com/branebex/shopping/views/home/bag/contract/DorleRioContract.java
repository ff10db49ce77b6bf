package com.branebex.shopping.views.home.bag.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.branebex.framework.mvp.BaseMvpPresenter;

import java.util.List;
import java.util.Map;

import app.bag.adapter.BagProductEntity;
import app.bag.adapter.DorleRioItem;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;

/**
 * The bag of the all-in-one store: rows of several stores, each with its products, discount code
 * and checkout.
 */
public interface DorleRioContract {

    abstract class AbsDorleRioPresenter extends BaseMvpPresenter<DorleRioView> {
        public abstract void addProductToBag(@NonNull StoreEntity storeEntity, @NonNull ProductEntity productsEntity, @NonNull VariantEntity variantEntity);

        public abstract void checkout(@NonNull StoreEntity storeEntity);

        public abstract void deleteBagItem(@NonNull String storeId, @NonNull String variantExternalId);

        @NonNull
        public abstract String getStoreDiscountCode(@NonNull String storeId);

        @NonNull
        public abstract Map<String, String> getStoreDiscountCode();

        public abstract void loadBagList();

        public abstract void loadProductEntity2Detail(@NonNull StoreEntity storeEntity, @NonNull String productId, @NonNull String variantId);

        public abstract void refreshBagList(@NonNull String storeId);

        public abstract void setStoreDiscountCode(@NonNull String storeId, @NonNull String discountCode);

        public abstract void setStoreDiscountCode(@NonNull Map<String, String> discountCodeMap);

        public abstract void updateBagQuantity(@NonNull String storeId, @NonNull String variantExternalId, int quantity);
    }

    interface DorleRioView extends MvpView {
        /** Another screen added to a bag: the list reloads. */
        void onBagAddedElsewhere(@NonNull String storeId, @NonNull String variantExternalId);

        /** A row was deleted here; isEmpty: no store has rows left. */
        void showBagUpdated(@NonNull String storeId, @NonNull String totalPrice, boolean isEmpty);

        /** A new variant was added here: its store's group moves to the top. */
        void showVariantPicker(@NonNull StoreEntity storeEntity, @NonNull BagProductEntity bagProductEntity, @NonNull String totalPrice);

        void showStoreBag(@NonNull String storeId, @NonNull List<DorleRioItem> itemList);

        /** The store is closed. */
        void showBagItemLoaded(@NonNull StoreEntity storeEntity);

        /** The store is protected by a password. */
        void showCheckoutDialog(@NonNull StoreEntity storeEntity);

        void showDiscountApplied(@NonNull String storeId, @NonNull String totalPrice);

        /** This many items were out of stock at checkout. */
        void showItemQuantity(@NonNull StoreEntity storeEntity, int quantity);

        void showBagItemError(@NonNull StoreEntity storeEntity, @Nullable ProductEntity product, @NonNull String productId, @NonNull String variantId);

        /** The bag passed the checks: checkout goes on to the customer information. */
        void showStoreDetail(@NonNull StoreEntity storeEntity);

        void showProductsInBag(@NonNull StoreEntity storeEntity, @NonNull List<ProductEntity> productList);

        void showBagSyncResult(@NonNull String storeId, @NonNull String variantExternalId, int newQuantity, @NonNull String totalPrice);

        void showBagSyncResultEmpty(@NonNull String storeId, @NonNull String variantExternalId, @NonNull String totalPrice, boolean isStoreEmpty);

        void syncVariantQuantity(@NonNull String storeId, @NonNull String variantExternalId, int quantity, @NonNull String totalPrice);

        /** The page shows its own loading state when it starts a checkout. */
        default void showLoading() {
        }

        void hideLoading();

        void showEmptyBag();

        void onRefreshStart();

        void onRefreshEnd();

        void onCheckoutSuccess(@NonNull String storeId);

        void showNetworkErrorToast();

        void showBagList(@NonNull List<DorleRioItem> itemList);

        void showNetworkError();
    }
}
