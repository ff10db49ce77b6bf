/*
 * Wraps each product of a store-category page in a Product-type list item, keeping the order and
 * passing the has-more flag through unchanged. The presenter applies it after favourite flags are
 * set and before switching to the main thread.
 */
package com.branebex.shopping.views.home.category.presenter;

import app.square.list.item.SquareListItem;
import app.square.catalog.SquareProductEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 把店铺分类的商品转换成列表项
 */
public final class ProductItemListMapper<T, R> implements Function {
	public static final ProductItemListMapper INSTANCE = new ProductItemListMapper();


	public final Pair<List<SquareListItem>, Boolean> apply (@NotNull Pair<? extends List<SquareProductEntity>, Boolean> pair) {
		Intrinsics.checkParameterIsNotNull(pair, "pair");
		Iterable products = (Iterable)pair.getFirst();
		// Pre-sizes to the product count when the page is a Collection, otherwise to 10. An empty
		// page gives an empty list.
		Collection items = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10)));
		Iterator productIterator = products.iterator();

		while(productIterator.hasNext()) {
			Object item = productIterator.next();
			SquareProductEntity it = (SquareProductEntity)item;
			// The same entity object that the presenter may have marked as favourite goes into the
			// item.
			SquareListItem listItem = new SquareListItem(SquareListItem.ItemType.Product, it, null, null, 12, null);
			items.add(listItem);
		}

		return new Pair((List)items, pair.getSecond());
	}

	/**
	 * Untyped bridge for the raw Function interface; it casts and delegates to the typed apply.
	 */
	@Override
	public Object apply (Object o) {
		return apply((Pair)o);
	}
}
