/*
 * Turns one category-products API response into a pair of product entities and a has-more-pages
 * flag. The presenter's store branch runs it right after the repository fetch and before favourite
 * marking.
 */
package com.branebex.shopping.views.home.category.presenter;

import com.branebex.framework.api.repo.Repo;
import shop.product.api.ProductListResponse;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.book.convert.HomeProductMapper;
import app.square.catalog.SquareProductEntity;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 把分类商品接口的返回转换成商品列表和是否还有下一页
 */
public final class CategoryProductsResponseMapper<T, R> implements Function<Repo<ProductListResponse>, Pair<? extends List<? extends SquareProductEntity>, ? extends Boolean>> {

	/**
	 * Store given to HomeProductMapper with the raw product list on every apply call.
	 */
	public final StoreParamsEntity store;

	@Override
	public final Pair<List<SquareProductEntity>, Boolean> apply (@NotNull Repo<ProductListResponse> repo) throws IOException {
		Intrinsics.checkParameterIsNotNull(repo, "repo");
		ProductListResponse data = (ProductListResponse)repo.data;
		// A failed response or a missing body throws IOException. That ends the stream in error,
		// so the presenter shows the load-failed state.
		if (!repo.isSuccessful() || data == null) {
			throw new IOException("loadCategoryProducts fail");
		} else {
			List products = HomeProductMapper.INSTANCE.toEntityList(this.store, data.products);

			Boolean hasMore = data.hasMorePages();


			return new Pair<>(products, hasMore);
		}
	}


	public CategoryProductsResponseMapper(StoreParamsEntity store){
		this.store = store;
	}

}
