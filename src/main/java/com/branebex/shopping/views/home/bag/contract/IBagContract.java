package com.branebex.shopping.views.home.bag.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.framework.mvp.BaseMvpView;
import com.branebex.shopping.views.home.bag.data.entity.BagItemEntity;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import com.branebex.shopping.views.recommend.model.RecommendProductEntity;

import java.util.List;

/**
 * Contract between the bag screen's presenter and its view. The presenter is typed to IBagView, so
 * it reaches the view through these callbacks.
 */
public interface IBagContract {

    abstract class AbsBagPresenter extends BaseMvpPresenter<IBagContract.IBagView> {
        public abstract void addProductToBag(@NonNull String storeId, @NonNull ProductEntity productsEntity, @NonNull VariantEntity variantEntity);

        public abstract void checkout(@NonNull String storeId);

        public abstract void calculateBagTotal(@NonNull List<BagItemEntity> bagItems);

        public abstract void deleteBagItem(@NonNull String storeId, @NonNull String variantExternalId);

        /**
         * Declared non-null, so callers use the result without a null check, and an implementation
         * must return a string even when no code is stored.
         */
        @NonNull
        public abstract String getStoreDiscountCode(@NonNull String storeId);

        public abstract void loadBagList(@NonNull String storeId, boolean refreshAfterLoad);

        // True when the two lists differ in size, item ids or quantities.
        public abstract boolean isBagListChanged(@NonNull List<BagItemEntity> oldList, @NonNull List<BagItemEntity> newList);

        public abstract void loadRecommendProducts(@NonNull String storeId, @NonNull List<BagItemEntity> bagItems);

        public abstract void prepareToProductDetail(@NonNull String productId);

        public abstract void refreshBagList(@NonNull String storeId, boolean showResult);

        public abstract void refreshRecommendProducts(@NonNull String storeId, @NonNull List<RecommendProductEntity> recommendProducts);

        public abstract void setStoreDiscountCode(@NonNull String storeId, @NonNull String discountCode);

        public abstract void updateBagQuantity(@NonNull String storeId, @NonNull String variantExternalId, int quantity);
    }

    interface IBagView extends BaseMvpView {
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

        void showRecommendProducts(@NonNull List<RecommendProductEntity> recommendProducts);

        void hideRecommendProducts();

        void onProductAddedToBag(@NonNull BagItemEntity bagItem);

        void showLoading();

        void goToProductDetailFailed(@NonNull ProductEntity productsEntity);

        void onCheckoutSuccess(@NonNull String storeId);

        void showLoadError();

        void showBagList(@NonNull List<BagItemEntity> bagItems);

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
}
