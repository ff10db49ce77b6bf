package com.branebex.shopping.views.home.bag.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.bag.item.BagItem;
import app.mvp.MvpView;
import app.search.results.ProductItem;

import java.util.List;

/**
 * Contract between the bag screen's presenter and its view. The presenter is typed to IBagView, so
 * it reaches the view through these callbacks.
 */
public interface IBagContract {

    abstract class AbsBagPresenter extends BaseMvpPresenter<IBagContract.IBagView> {
        public abstract void addProductToBag(@NonNull String storeId, @NonNull ProductEntity productsEntity, @NonNull VariantEntity variantEntity);

        public abstract void checkout(@NonNull String storeId);

        public abstract void calculateBagTotal(@NonNull List<BagItem> bagItems);

        public abstract void deleteBagItem(@NonNull String storeId, @NonNull String variantExternalId);

        /**
         * Declared non-null, so callers use the result without a null check, and an implementation
         * must return a string even when no code is stored.
         */
        @NonNull
        public abstract String getStoreDiscountCode(@NonNull String storeId);

        public abstract void loadBagList(@NonNull String storeId, boolean refreshAfterLoad);

        // True when the two lists differ in size, item ids or quantities.
        public abstract boolean isBagListChanged(@NonNull List<BagItem> oldList, @NonNull List<BagItem> newList);

        public abstract void loadRecommendProducts(@NonNull String storeId, @NonNull List<BagItem> bagItems);

        public abstract void prepareToProductDetail(@NonNull String productId);

        public abstract void refreshBagList(@NonNull String storeId, boolean showResult);

        public abstract void refreshRecommendProducts(@NonNull String storeId, @NonNull List<ProductItem> recommendProducts);

        public abstract void setStoreDiscountCode(@NonNull String storeId, @NonNull String discountCode);

        public abstract void updateBagQuantity(@NonNull String storeId, @NonNull String variantExternalId, int quantity);
    }

    interface IBagView extends MvpView {
        void onRefreshFinished(boolean success, boolean showResult);

        /**
         * The entity may be null here, while goToProductDetailFailed requires one, so view code
         * must handle a missing entity on this path.
         */
        void goToProductDetail(@NonNull String productId, @Nullable ProductEntity productsEntity);

        void showEmptyBag();

        /**
         * Unlike most view arguments, the total carries no nullness annotation.
         */
        void showBagTotal(String total);

        void showRecommendProducts(@NonNull List<ProductItem> recommendProducts);

        void hideRecommendProducts();

        void onProductAddedToBag(@NonNull BagItem bagItem);

        void showLoading();

        void goToProductDetailFailed(@NonNull ProductEntity productsEntity);

        void onCheckoutSuccess(@NonNull String storeId);

        void showLoadError();

        void showBagList(@NonNull List<BagItem> bagItems);

        void hideLoading();

        /**
         * A checkout failure that carries a code is reported apart from onCheckoutNetworkError,
         * which carries none.
         */
        void onCheckoutFailed(int code);

        void showUnavailableCount(int count);

        void onCheckoutNetworkError();

        String getStoreId();

        void showAddToBagFailed(@NonNull ProductEntity productsEntity);

        void showNetworkError();

        void onCheckoutReady();
    }

    /**
     * The view the bag screen implements. BagItem rows: itemType TYPE_CART a bag line (stock is its
     * count, sku its variant external id), TYPE_EMPTY_CART the empty placeholder,
     * TYPE_RECOMMENDATION the recommendations.
     */
    interface BagView extends MvpView {
        void showEmptyBag();

        void showBagItems(@NonNull List<BagItem> items);

        void showBagTotal(String totalAmount);

        /** A reload finished; manual tells whether it was pulled by the user. */
        void onBagLoaded(boolean success, boolean manual);

        /** The variant has no stock for one more. */
        void showProductUnavailable(@NonNull ProductEntity product);

        void showAddToBagFailure(@NonNull ProductEntity product);

        /** The checkout could not be checked: a server or network error. */
        void showLoading();

        void showProducts(@NonNull List<ProductItem> productItems);

        void onRecommendationsEmpty();

        void onBagItemAdded(@NonNull BagItem item);

        /** At checkout this many items were out of stock and left the bag. */
        void showBagCount(int outOfStockCount);

        /** A reload found this many items out of stock. */
        void showBadgeCount(int outOfStockCount);

        /** The bag passed the checks: the checkout goes on. */
        void hideLoading();

        /** The store is closed. */
        void showOutOfStock();

        /** The store is protected by a password. */
        void showNetworkError();

        void showServerError();

        void showLoadFailure();

        String getStoreId();

        void openProductDetail(@NonNull String productId, @Nullable ProductEntity entity);

        void onCheckoutSuccess(@NonNull String storeId);
    }
}
