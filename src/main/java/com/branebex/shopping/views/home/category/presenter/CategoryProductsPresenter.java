package com.branebex.shopping.views.home.category.presenter;

import android.os.Bundle;

import app.log.ALog;
import app.task.pool.TaskPools;
import app.store.constants.StoreConstants;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.prefs.EventBusHelper;
import app.script.DefaultObserver;
import app.store.category.StoreMapperKt;
import app.nav.tabs.mapper.StoreParamsEntity;
import com.branebex.shopping.views.home.category.contract.CategoryContract;
import app.shop.feature.page.home.category.data.CategoryRepository;
import app.shop.feature.page.home.category.data.CategoryProductsEntity;
import app.favorites.store.FavoriteCache;
import app.square.list.item.SquareListItem;
import com.branebex.shopping.views.home.home.square.model.SquareModel;
import app.square.catalog.SquareProductEntity;
import com.branebex.shopping.views.product.event.ProductFavStateChangedEvent;
import app.store.model.StoreManager;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0h\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B\t\b\u0007\u00a2\u0006\u0004\b;\u0010<J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\b\u001a\u00020\u0007H\u0014\u00a2\u0006\u0004\b\b\u0010\tJ'\u0010\u000f\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\r\u001a\u00020\f2\u0006\u0010\u000e\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\u000f\u0010\u0010J'\u0010\u0011\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\r\u001a\u00020\f2\u0006\u0010\u000e\u001a\u00020\u0007H\u0002\u00a2\u0006\u0004\b\u0011\u0010\u0010J'\u0010\u0012\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\r\u001a\u00020\f2\u0006\u0010\u000e\u001a\u00020\u0007H\u0002\u00a2\u0006\u0004\b\u0012\u0010\u0010J\u0017\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0014\u001a\u00020\u0013H\u0007\u00a2\u0006\u0004\b\u0015\u0010\u0016J\u0017\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u0018\u001a\u00020\u0017H\u0016\u00a2\u0006\u0004\b\u001a\u0010\u001bR\"\u0010\u001d\u001a\u00020\u001c8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b\u001d\u0010\u001e\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R\u0016\u0010$\u001a\u00020#8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b$\u0010%R\"\u0010'\u001a\u00020&8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b'\u0010(\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,R\"\u0010.\u001a\u00020-8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b.\u0010/\u001a\u0004\b0\u00101\"\u0004\b2\u00103R\"\u00105\u001a\u0002048\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b5\u00106\u001a\u0004\b7\u00108\"\u0004\b9\u0010:\u00a8\u0006=", d2 = { "Lcom/branebex/shopping/views/home/category/presenter/CategoryProductsPresenter;", "com/branebex/shopping/views/home/category/contract/CategoryContract$AbsCategoryProductsPresenter", "Lcom/branebex/shopping/views/home/home/square/model/SquareProductEntity;", "product", "", "changeProductFavourite", "(Lcom/branebex/shopping/views/home/home/square/model/SquareProductEntity;)V", "", "isEventBusEnabled", "()Z", "Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;", "store", "", "categoryId", "isRefresh", "loadProductList", "(Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;Ljava/lang/String;Z)V", "loadSquareCategoryProducts", "loadStoreCategoryProducts", "Lcom/branebex/shopping/views/product/event/ProductFavStateChangedEvent;", "event", "onProductFavStateChangedEvent", "(Lcom/branebex/shopping/views/product/event/ProductFavStateChangedEvent;)V", "Landroid/os/Bundle;", "args", "Lcom/branebex/shopping/views/home/category/model/CategoryProductsEntity;", "parseArgs", "(Landroid/os/Bundle;)Lcom/branebex/shopping/views/home/category/model/CategoryProductsEntity;", "Lcom/branebex/shopping/views/home/category/model/CategoryModel;", "categoryModel", "Lcom/branebex/shopping/views/home/category/model/CategoryModel;", "getCategoryModel", "()Lcom/branebex/shopping/views/home/category/model/CategoryModel;", "setCategoryModel", "(Lcom/branebex/shopping/views/home/category/model/CategoryModel;)V", "", "currentPage", "I", "Lcom/branebex/shopping/views/home/favourite/model/FavouriteModel;", "favouriteModel", "Lcom/branebex/shopping/views/home/favourite/model/FavouriteModel;", "getFavouriteModel", "()Lcom/branebex/shopping/views/home/favourite/model/FavouriteModel;", "setFavouriteModel", "(Lcom/branebex/shopping/views/home/favourite/model/FavouriteModel;)V", "Lcom/branebex/shopping/views/home/home/square/model/SquareModel;", "squareModel", "Lcom/branebex/shopping/views/home/home/square/model/SquareModel;", "getSquareModel", "()Lcom/branebex/shopping/views/home/home/square/model/SquareModel;", "setSquareModel", "(Lcom/branebex/shopping/views/home/home/square/model/SquareModel;)V", "Lcom/branebex/shopping/views/store/model/StoreModel;", "storeModel", "Lcom/branebex/shopping/views/store/model/StoreModel;", "getStoreModel", "()Lcom/branebex/shopping/views/store/model/StoreModel;", "setStoreModel", "(Lcom/branebex/shopping/views/store/model/StoreModel;)V", "<init>", "()V", "app_release" }, k = 1, mv = { 1, 1, 15 }, pn = "", xi = 0, xs = "")
public final class CategoryProductsPresenter extends CategoryContract.AbsCategoryProductsPresenter {

	@Inject
	@NotNull
	public StoreManager storeModel;

	@Inject
	@NotNull
	public CategoryRepository categoryModel;

	@Inject
	@NotNull
	public SquareModel squareModel;

	@Inject
	@NotNull
	public FavoriteCache favouriteModel;
	public int currentPage;

	@Inject
	public CategoryProductsPresenter () {
		this.currentPage = 1;
	}

	@NotNull
	public final CategoryRepository getCategoryModel () {
		CategoryRepository categoryRepo = this.categoryModel;
		if (categoryRepo == null) {
			Intrinsics.throwUninitializedPropertyAccessException("categoryModel");
		}

		return categoryRepo;
	}

	@NotNull
	public final FavoriteCache getFavouriteModel () {
		FavoriteCache favoriteCache = this.favouriteModel;
		if (favoriteCache == null) {
			Intrinsics.throwUninitializedPropertyAccessException("favouriteModel");
		}

		return favoriteCache;
	}

	@NotNull
	public final SquareModel getSquareModel () {
		SquareModel catalogRepository = this.squareModel;
		if (catalogRepository == null) {
			Intrinsics.throwUninitializedPropertyAccessException("squareModel");
		}

		return catalogRepository;
	}

	@NotNull
	public final StoreManager getStoreModel () {
		StoreManager storeManager = this.storeModel;
		if (storeManager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("storeModel");
		}

		return storeManager;
	}

	/**
	 * 加载商品分类的商品列表，如果是强势商家，从store那加载，如果不是强势商家，那么从集合站加载
	 */
	@Override
	public void loadProductList (@NotNull StoreParamsEntity storeParamsEntity, @NotNull String string, boolean isRefresh) {
		Intrinsics.checkParameterIsNotNull(storeParamsEntity, "store");
		Intrinsics.checkParameterIsNotNull(string, "categoryId");
		if (storeParamsEntity.isAllInOneStore()) {
			this.loadSquareCategoryProducts(storeParamsEntity, string, isRefresh);
		} else {
			this.loadStoreCategoryProducts(storeParamsEntity, string, isRefresh);
		}

	}

	/**
	 * 从集合站中获取商品列表
	 */
	private final void loadSquareCategoryProducts (final StoreParamsEntity storeParamsEntity, String string, final boolean
	                                               isRefresh) {
		int pageIndex;
		if (!isRefresh) {
			pageIndex = this.currentPage + 1;
			this.currentPage = pageIndex;
		} else {
			pageIndex = 1;
			this.currentPage = 1;
		}

		SquareModel squareCatalogRepository = this.squareModel;
		if (squareCatalogRepository == null) {
			Intrinsics.throwUninitializedPropertyAccessException("squareModel");
		}

		Single rxObservable = squareCatalogRepository

				.loadSquareCategoryProducts(string,
						20, pageIndex, StoreConstants.COVER_WIDTH_PX);
		rxObservable.subscribeOn(TaskPools.getParallelDispatcher())
		.map(new Function () {
			public final Pair<List<SquareProductEntity>, Boolean> apply (@NotNull Pair<? extends List<SquareProductEntity>, Boolean> pair) {
				Intrinsics.checkParameterIsNotNull(pair, "pair");
				List favoriteQuerItems = new ArrayList();
				for (SquareProductEntity product : (Iterable<SquareProductEntity>)(Iterable<SquareProductEntity>)pair
						.getFirst()) {
					favoriteQuerItems.add(new Pair(product.getStoreEntity().getStoreId(), product.getExternalId()));
				}

				Iterable<ProductFavouriteBean> dbFavourites = CategoryProductsPresenter.this.getFavouriteModel()
						.findFavoritesByConditions(favoriteQuerItems);
				if (dbFavourites != null) {
					for (ProductFavouriteBean favouriteBean : dbFavourites) {
						Iterator productIterator = ((Iterable)pair.getFirst()).iterator();
						SquareProductEntity target = null;
						Object foundProduct;
						do {
							if (!productIterator.hasNext()) {
								foundProduct = null;
								break;
							}

							foundProduct = productIterator.next();
						} while (!(Intrinsics.areEqual(favouriteBean.getStoreId(), ((SquareProductEntity)foundProduct).getStoreEntity()
								.getStoreId()) && Intrinsics
								.areEqual(favouriteBean.getExternalId(), ((SquareProductEntity)foundProduct).getExternalId())));

						if (foundProduct != null) {
							target = (SquareProductEntity)foundProduct;
							target.setFavourite(true);
						}
					}
				}

				return (Pair<List<SquareProductEntity>, Boolean>)(Pair)pair;
			}

			@Override
			public Object apply (Object o) {
				return apply((Pair)o);
			}
		}).map(ProductItemMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver() {
			public void onSuccess (@NotNull Pair<? extends List<SquareListItem>, Boolean> pair) {
				Intrinsics.checkParameterIsNotNull(pair, "pair");
				CategoryProductsPresenter.this.getView()
						.showProducts(isRefresh, pair.getFirst(), (Boolean)pair.getSecond());
			}

			@Override
			public void onError (@NotNull Throwable t) {
				Intrinsics.checkParameterIsNotNull(t, "t");
				CategoryProductsPresenter.this.getView().showLoadFailed(isRefresh);
			}

			@Override
			public void onSuccess (Object o) {
				onSuccess((Pair)o);
			}

			@Override
			public void onSubscribe (@NotNull Disposable d) {
				Intrinsics.checkParameterIsNotNull(d, "d");
				CategoryProductsPresenter.this.addDisposable(d);
			}
		});
	}

	//从强势商家中获取列表
	private final void loadStoreCategoryProducts (final StoreParamsEntity store, String categoryId, final boolean
	                                              isRefresh) {
		int pageIndex;
		if (!isRefresh) {
			pageIndex = this.currentPage + 1;
			this.currentPage = pageIndex;
		} else {
			pageIndex = 1;
			this.currentPage = 1;
		}

		CategoryRepository categoryRepo = this.categoryModel;
		if (categoryRepo == null) {
			Intrinsics.throwUninitializedPropertyAccessException("categoryModel");
		}

		categoryRepo.fetchCategories(store.getStoreId(), categoryId, 20, pageIndex)
				.subscribeOn(TaskPools.getParallelDispatcher())
				.map(new CategoryProductsResponseMapper(store))
				.map(new Function() {
					public final Pair<List<SquareProductEntity>, Boolean> apply (@NotNull Pair<? extends List<SquareProductEntity>, Boolean> pair) {
						Intrinsics.checkParameterIsNotNull(pair, "pair");
						Iterable products = pair.getFirst();
						Collection externalIds = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10)));
						Iterator productIterator = products.iterator();

						while(productIterator.hasNext()) {
							Object item = productIterator.next();
							SquareProductEntity p = (SquareProductEntity)item;
							String externalId = p.getExternalId();
							externalIds.add(externalId);
						}

						Iterable dbFavourites = CategoryProductsPresenter.this.getFavouriteModel()
								.findFavoritesInStore(store.getStoreId(), (List)externalIds);
						if (dbFavourites != null) {
							Iterator favouriteIterator = dbFavourites.iterator();

							while(true) {
								ProductFavouriteBean favouriteBean;
								SquareProductEntity target;
								do {
									do {
										if (!favouriteIterator.hasNext()) {
											return (Pair)pair;
										}

										favouriteBean = (ProductFavouriteBean)favouriteIterator.next();
										Iterator candidateIterator = ((Iterable)pair.getFirst()).iterator();

										while(true) {
											if (!candidateIterator.hasNext()) {
												target = null;
												break;
											}

											Object candidate = candidateIterator.next();
											SquareProductEntity candidateProduct = (SquareProductEntity)candidate;
											if (Intrinsics.areEqual(favouriteBean.getExternalId(), candidateProduct.getExternalId())) {
												target = (SquareProductEntity)candidate;
												break;
											}
										}
									} while(target == null);
								} while(target == null);

								target.setFavourite(true);
							}
						} else {
							return (Pair)pair;
						}
					}

					@Override
					public Object apply (Object o) {
						return apply((Pair)o);
					}
				})
				.map(ProductItemListMapper.INSTANCE)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer () {
					public void onNext (@NotNull Pair<? extends List<SquareListItem>, Boolean> pair) {
						Intrinsics.checkParameterIsNotNull(pair, "pair");
						CategoryProductsPresenter.this.getView()
								.showProducts(isRefresh, pair.getFirst(), (Boolean)pair.getSecond());
					}

					@Override
					public void onError (@NotNull Throwable e) {
						Intrinsics.checkParameterIsNotNull(e, "e");
						CategoryProductsPresenter.this.getView().showLoadFailed(isRefresh);
					}

					@Override
					public void onSubscribe (@NotNull Disposable d) {
						Intrinsics.checkParameterIsNotNull(d, "d");
						CategoryProductsPresenter.this.addDisposable(d);
					}

					@Override
					public void onNext (Object o) {
						onNext((Pair)o);
					}

					@Override
					public void onComplete () {
					}
				});
	}

	/**
	 * 切换商品的本地收藏状态
	 */
	@Override
	public void changeProductFavourite (@NotNull final SquareProductEntity squareProductEntity) {
		Intrinsics.checkParameterIsNotNull(squareProductEntity, "product");
		final String storeId = squareProductEntity.getStoreEntity().getStoreId();
		final String productId = squareProductEntity.getEntityId();
		final String externalId = squareProductEntity.getExternalId();
		boolean isEmpty;
		if (storeId.length() == 0) {
			isEmpty = true;
		} else {
			isEmpty = false;
		}

		if (!isEmpty) {
			if (productId.length() == 0) {
				isEmpty = true;
			} else {
				isEmpty = false;
			}

			if (!isEmpty) {
				if (externalId.length() == 0) {
					isEmpty = true;
				} else {
					isEmpty = false;
				}

				if (!isEmpty) { // 在数据库中加入或者移除收藏
					Single.create(new SingleOnSubscribe () {
						@Override
						public final void subscribe (@NotNull SingleEmitter emitter) {
							Intrinsics.checkParameterIsNotNull(emitter, "emitter");
							if (CategoryProductsPresenter.this.getFavouriteModel()
									.findFavoriteByKey(storeId, externalId) != null) {
								//本地收藏状态变更，去掉收藏
								boolean removed = CategoryProductsPresenter.this.getFavouriteModel()
										.removeFavoriteByKey(storeId, externalId);
								emitter.onSuccess(new Pair<>(removed, Boolean.FALSE));
							} else {//本地收藏状态改为收藏
								CategoryProductsPresenter.this.getStoreModel().saveStore(StoreMapperKt
										.entityToStoreBeanWithItems(squareProductEntity.getStoreEntity()), true);
								//数据库数据改为收藏状态
								boolean added = CategoryProductsPresenter.this.getFavouriteModel().addFavoriteFromItem
										(storeId, squareProductEntity);
								emitter.onSuccess(new Pair<>(added, Boolean.TRUE));
							}

						}
					}).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver () {
						public void onSuccess (@NotNull Pair<Boolean, Boolean> pair) {
							Intrinsics.checkParameterIsNotNull(pair, "pair");
							if (!((Boolean)pair.getFirst()).booleanValue()) {
								return;
							}

							CategoryProductsPresenter.this.getView()
									.updateFavouriteState(storeId, productId, externalId, (Boolean)pair.getSecond());
							CategoryProductsPresenter.this.getView().showFavouriteResult((Boolean)pair.getSecond());
							EventBusHelper.post(new ProductFavStateChangedEvent(storeId, productId, externalId, (Boolean)pair
									.getSecond(), ProductFavStateChangedEvent.ProductSource.CategoryProductList));
						}

						@Override
						public void onError (@NotNull Throwable t) {
							Intrinsics.checkParameterIsNotNull(t, "t");
							ALog.fatal(t);
						}

						@Override
						public void onSuccess (Object o) {
							onSuccess((Pair)o);
						}

						@Override
						public void onSubscribe (@NotNull Disposable d) {
							Intrinsics.checkParameterIsNotNull(d, "d");
							CategoryProductsPresenter.this.addDisposable(d);
						}
					});
				}
			}
		}

	}

	/**
	 * 解析页面参数，店铺或分类信息缺失时抛出异常
	 */
	@Override
	@NotNull
	public CategoryProductsEntity parseArgs (@NotNull Bundle args) {
		Intrinsics.checkParameterIsNotNull(args, "args");
		StoreParamsEntity store = (StoreParamsEntity)args.getParcelable("store_params");
		if (store == null) {
			throw new IllegalArgumentException("store is null");
		} else {
			Intrinsics.checkExpressionValueIsNotNull(store, "args.getParcelable<Store\u2026xception(\"store is null\")");
			String categoryId = args.getString("category_id");

			if (categoryId == null) {
				categoryId = "";
			}

			Intrinsics.checkExpressionValueIsNotNull(categoryId, "args.getString(ShoppingC\u2026ts.KEY_CATEGORY_ID) ?: \"\"");

			String categoryName = args.getString("category_name");
			if (categoryName == null) {
				categoryName = "";
			}

			Intrinsics.checkExpressionValueIsNotNull(categoryName, "args.getString(ShoppingC\u2026.KEY_CATEGORY_NAME) ?: \"\"");

			if (categoryId.length() != 0 && categoryName.length() != 0) {
				return new CategoryProductsEntity(store, categoryId, categoryName);
			} else {
				throw new IllegalArgumentException("categoryId or categoryName is null");
			}
		}
	}

	// 处理其他页面发出的收藏状态变更事件
	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public final void onProductFavStateChangedEvent (@NotNull ProductFavStateChangedEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		if (event.source == ProductFavStateChangedEvent.ProductSource.CategoryProductList) { return; }
		CategoryContract.ICategoryProductsView view = this.getView();
		String storeId = event.storeId;
		Intrinsics.checkExpressionValueIsNotNull(storeId, "event.storeId");
		String productId = event.productId;
		Intrinsics.checkExpressionValueIsNotNull(productId, "event.productId");
		String productExternalId = event.productExternalId;
		Intrinsics.checkExpressionValueIsNotNull(productExternalId, "event.productExternalId");
		view.updateFavouriteState(storeId, productId, productExternalId, event.isFavorite);

	}

	// 是否激活事件总线
	@Override
	public boolean isEventBusEnabled () {
		return true;
	}

	public final void setCategoryModel (@NotNull CategoryRepository categoryModel) {
		Intrinsics.checkParameterIsNotNull(categoryModel, "<set-?>");
		this.categoryModel = categoryModel;
	}

	public final void setFavouriteModel (@NotNull FavoriteCache favouriteModel) {
		Intrinsics.checkParameterIsNotNull(favouriteModel, "<set-?>");
		this.favouriteModel = favouriteModel;
	}

	public final void setSquareModel (@NotNull SquareModel squareModel) {
		Intrinsics.checkParameterIsNotNull(squareModel, "<set-?>");
		this.squareModel = squareModel;
	}

	public final void setStoreModel (@NotNull StoreManager storeModel) {
		Intrinsics.checkParameterIsNotNull(storeModel, "<set-?>");
		this.storeModel = storeModel;
	}
}
