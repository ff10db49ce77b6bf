/*
 * Merges fetched product details back into favourite entities: for each favourite, in the order of
 * the constructor's list, the first product with an equal productId is passed with it to
 * FavouriteEntityMapper.updateFromProduct, and non-null results are collected. Favourites with no
 * matching product or a null merge are left out, so an empty product list yields an empty result.
 */
package app.favorites.store;

import app.favourite.FavouriteEntityMapper;
import app.favourite.ProductFavouriteEntity;
import shop.product.api.Product;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FavoriteProductMerger
        implements Function<List<? extends Product>, List<? extends ProductFavouriteEntity>> {
    public final List<ProductFavouriteEntity> productFavList;

    public FavoriteProductMerger(List<ProductFavouriteEntity> productFavList) {
        this.productFavList = productFavList;
    }

    @Override
    public final List<ProductFavouriteEntity> apply(List<? extends Product> products) {
        List<ProductFavouriteEntity> resultList = new ArrayList<>();

        // 首先合并远程获取到的商品信息到当前缓存
        // 使用当前缓存进行恢复而不使用数据库中的值来进行恢复
        for (ProductFavouriteEntity productFav : productFavList) {
            Product productRemote = null;
            // Linear search per favourite, so cost grows with favourites times products.
            for (Product product : products) {
                if (Objects.equals(product.productId, productFav.getProductId())) {
                    productRemote = product;
                    break;
                }
            }
            if (productRemote != null) {
                ProductFavouriteEntity merged = FavouriteEntityMapper.INSTANCE.updateFromProduct(productRemote, productFav);
                if (merged != null) {
                    resultList.add(merged);
                }
            }
        }
        return resultList;
    }
}
