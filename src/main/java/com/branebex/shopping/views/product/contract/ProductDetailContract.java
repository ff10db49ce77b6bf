package com.branebex.shopping.views.product.contract;

import android.content.Intent;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;

import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.product.detail.ProductDetailEntity;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/branebex/shopping/views/product/contract/ProductDetailContract;", "Lkotlin/Any;", "AbsProductDetailPresenter", "IProductDetailView", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public interface ProductDetailContract {

    @Metadata(bv = {1, 0, 3}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0011\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b&\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b(\u0010)J9\u0010\r\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\nH&\u00a2\u0006\u0004\b\r\u0010\u000eJ)\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0007\u001a\u00020\u0006H&\u00a2\u0006\u0004\b\u000f\u0010\u0010J/\u0010\u0016\u001a\u00020\f2\u0006\u0010\u0012\u001a\u00020\u00112\u0006\u0010\u0013\u001a\u00020\u00022\u0006\u0010\u0014\u001a\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0016\u0010\u0017J\u000f\u0010\u0018\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0018\u0010\u0019J\u0019\u0010\u001a\u001a\u00020\f2\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b\u001a\u0010\u001bJ\u001f\u0010\u001c\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0013\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u001f\u0010\u001e\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0014\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u001e\u0010\u001dJ'\u0010\u001f\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0013\u001a\u00020\u00022\u0006\u0010\u0014\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u001f\u0010 J\u001f\u0010\"\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010!\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\"\u0010\u001dJ\u0017\u0010&\u001a\u00020%2\u0006\u0010$\u001a\u00020#H&\u00a2\u0006\u0004\b&\u0010'\u00a8\u0006*", d2 = {"Lcom/branebex/shopping/views/product/contract/ProductDetailContract$AbsProductDetailPresenter;", "Lcom/branebex/framework/mvp/BaseMvpPresenter;", "", "storeId", "Lcom/branebex/shopping/views/h5/model/StoreEntity;", "storeEntity", "Lcom/branebex/shopping/views/home/home/product/ProductEntity;", "productEntity", "Lcom/branebex/shopping/views/home/home/product/VariantEntity;", "variantEntity", "", "quantity", "", "addProductToBag", "(Ljava/lang/String;Lcom/branebex/shopping/views/h5/model/StoreEntity;Lcom/branebex/shopping/views/home/home/product/ProductEntity;Lcom/branebex/shopping/views/home/home/product/VariantEntity;I)V", "changeProductFavourite", "(Ljava/lang/String;Lcom/branebex/shopping/views/h5/model/StoreEntity;Lcom/branebex/shopping/views/home/home/product/ProductEntity;)V", "Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;", "store", "productId", "productExternalId", "variantId", "createProductDetailShortUrl", "(Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "getElementAutoJS", "()Ljava/lang/String;", "loadBagQuantity", "(Ljava/lang/String;)V", "loadProductDetailById", "(Ljava/lang/String;Ljava/lang/String;)V", "loadProductFavouriteState", "loadRecommendProducts", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "variantExternalId", "loadVariantAddedQuantity", "Landroid/content/Intent;", "intent", "Lcom/branebex/shopping/views/product/presenter/ProductDetailEntity;", "parseIntentArgs", "(Landroid/content/Intent;)Lcom/branebex/shopping/views/product/presenter/ProductDetailEntity;", "<init>", "()V", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
    public static abstract class AbsProductDetailPresenter extends BaseMvpPresenter<IProductDetailView> {
        public abstract void addProductToBag(@NotNull String storeId, @Nullable StoreEntity storeEntity, @NotNull ProductEntity productEntity, @NotNull VariantEntity variantEntity, int quantity);

        public abstract void changeProductFavourite(@NotNull String storeId, @Nullable StoreEntity storeEntity, @NotNull ProductEntity productEntity);

        public abstract void createProductDetailShortUrl(@NotNull StoreParamsEntity store, @NotNull String productId, @NotNull String productExternalId, @NotNull String variantId);

        @NotNull
        public abstract String getElementAutoJS();

        public abstract void loadBagQuantity(@Nullable String storeId);

        public abstract void loadProductDetailById(@NotNull String storeId, @NotNull String productId);

        public abstract void loadProductFavouriteState(@NotNull String storeId, @NotNull String productExternalId);

        public abstract void loadRecommendProducts(@NotNull String storeId, @NotNull String productId, @NotNull String productExternalId);

        public abstract void loadVariantAddedQuantity(@NotNull String storeId, @NotNull String variantExternalId);

        @NotNull
        public abstract ProductDetailEntity parseIntentArgs(@NotNull Intent intent);
    }

    public interface IProductDetailView extends MvpView {
        void showProductFavouriteCount(@NotNull String productId, int favouriteCount);

        void showVariantAdded(@NotNull String variantId, int quantity);

        void showBagQuantityCount(int quantity);

        void hideProgress();

        void showRecommendProducts(@Nullable List<? extends ProductEntity> products);

        void setFavourite(boolean isFavourite);

        void showBagQuantity(@NotNull String quantity);

        void showProductFavourite(@NotNull String storeId, @NotNull String productId, boolean isFavourite);

        void onLoadFailed();

        void showShortUrl(@NotNull String shortUrl);

        void showProductDetail(@NotNull ProductEntity product);
    }
}
