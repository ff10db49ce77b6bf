package com.branebex.shopping.views.switch1.presenter;

import com.branebex.framework.api.repo.Repo;
import com.branebex.shopping.views.switch1.contract.StoreListContract;

import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.TaskRunner;
import app.model.detail.LineItem;
import app.model.detail.OrderSummary;
import app.api.model.PageInfo;
import app.script.DefaultObserver;
import f.c.d.d.b.store.StoreListResult;
import app.store.category.StoreCategoryEntity;
import app.store.category.StoreListPageData;
import app.store.category.StoreMapperKt;
import app.nav.tabs.mapper.StoreEntity;
import app.store.model.StoreManager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000T\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010%\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0005\u0018\u00002\u00020\u0001:\u0001,B\t\b\u0007¢\u0006\u0004\b*\u0010+J/\u0010\n\u001a\u00020\t2\u0006\u0010\u0003\u001a\u00020\u00022\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\u0006\u0010\b\u001a\u00020\u0007H\u0016¢\u0006\u0004\b\n\u0010\u000bJ\u0017\u0010\r\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u0002H\u0016¢\u0006\u0004\b\r\u0010\u000eJ\u0017\u0010\u0010\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\u0002H\u0016¢\u0006\u0004\b\u0010\u0010\u0011J\u001f\u0010\u0014\u001a\u00020\t2\u000e\u0010\u0013\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u0004H\u0002¢\u0006\u0004\b\u0014\u0010\u0015J)\u0010\u0017\u001a\u00020\t2\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0016\u0018\u00010\u0004H\u0002¢\u0006\u0004\b\u0017\u0010\u0018J\u0017\u0010\u0019\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\u0002H\u0016¢\u0006\u0004\b\u0019\u0010\u0011J'\u0010\u001b\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u001a\u001a\u00020\u0007H\u0016¢\u0006\u0004\b\u001b\u0010\u001cJ/\u0010\u001d\u001a\u00020\t2\u0006\u0010\u0003\u001a\u00020\u00022\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\u0006\u0010\b\u001a\u00020\u0007H\u0016¢\u0006\u0004\b\u001d\u0010\u000bR\"\u0010\u001f\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\f0\u001e8\u0002@\u0002X\u0082\u0004¢\u0006\u0006\n\u0004\b\u001f\u0010 R\"\u0010\"\u001a\u00020!8\u0006@\u0006X\u0087.¢\u0006\u0012\n\u0004\b\"\u0010#\u001a\u0004\b$\u0010%\"\u0004\b&\u0010'R\"\u0010)\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020(0\u001e8\u0002@\u0002X\u0082\u0004¢\u0006\u0006\n\u0004\b)\u0010 ¨\u0006-", d2 = {"Lcom/branebex/shopping/views/switch1/presenter/StoreListPresenter;", "com/branebex/shopping/views/switch1/contract/StoreListContract$AbsStoreListPresenter", "", "categoryId", "", "Lcom/branebex/shopping/views/h5/model/StoreEntity;", "storeList", "", "hasNextPage", "", "addStorePageData", "(Ljava/lang/String;Ljava/util/List;Z)V", "Lcom/branebex/shopping/views/switch1/presenter/StoreListPresenter$CategoryPageData;", "getStorePageData", "(Ljava/lang/String;)Lcom/branebex/shopping/views/switch1/presenter/StoreListPresenter$CategoryPageData;", "storeId", "initData", "(Ljava/lang/String;)V", "Lcom/branebex/framework/db/beans/store/StoreCategoryBean;", "categoryList", "insertOrUpdateStoreCategoryBean", "(Ljava/util/List;)V", "Lcom/branebex/framework/db/beans/store/StoreItemBean;", "insertOrUpdateStoreItemBean", "(Ljava/lang/String;Ljava/util/List;)V", "loadInitData", "isRefresh", "loadStoreList", "(Ljava/lang/String;Ljava/lang/String;Z)V", "setStorePageData", "", "storeDataMap", "Ljava/util/Map;", "Lcom/branebex/shopping/views/store/model/StoreModel;", "storeModel", "Lcom/branebex/shopping/views/store/model/StoreModel;", "getStoreModel", "()Lcom/branebex/shopping/views/store/model/StoreModel;", "setStoreModel", "(Lcom/branebex/shopping/views/store/model/StoreModel;)V", "", "storePageMap", "<init>", "()V", "CategoryPageData", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class StoreListPresenter extends StoreListContract.AbsStoreListPresenter {
    public final Map<String, Integer> storePageMap = new LinkedHashMap();
    @javax.inject.Inject
    @NotNull
    public StoreManager storeModel;
    public final Map<String, CategoryPageData> storeDataMap = new LinkedHashMap();

    public static final class CategoryPageData {
        public static final Companion Companion = new Companion(null);
        public boolean hasNextPage;
        @NotNull
        public List<StoreEntity> storeList;

        public CategoryPageData(@NotNull List<StoreEntity> storeList, boolean hasNextPage) {
            Intrinsics.checkNotNullParameter(storeList, "storeList");
            this.storeList = storeList;
            this.hasNextPage = hasNextPage;
        }

        public static CategoryPageData copy$default(CategoryPageData categoryPageData, List list, boolean hasNextPage, int mask, Object marker) {
            if ((mask & 1) != 0) {
                list = categoryPageData.storeList;
            }
            if ((mask & 2) != 0) {
                hasNextPage = categoryPageData.hasNextPage;
            }
            return categoryPageData.copy(list, hasNextPage);
        }

        @NotNull
        public final List<StoreEntity> component1() {
            return this.storeList;
        }

        public final boolean component2() {
            return this.hasNextPage;
        }

        @NotNull
        public final CategoryPageData copy(@NotNull List<StoreEntity> storeList, boolean hasNextPage) {
            Intrinsics.checkNotNullParameter(storeList, "storeList");
            return new CategoryPageData(storeList, hasNextPage);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof CategoryPageData) {
                    CategoryPageData categoryPageData = (CategoryPageData) other;
                    if (Intrinsics.areEqual(this.storeList, categoryPageData.storeList) && this.hasNextPage == categoryPageData.hasNextPage) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final boolean getHasNextPage() {
            return this.hasNextPage;
        }

        @NotNull
        public final List<StoreEntity> getStoreList() {
            return this.storeList;
        }

        @Override
        public int hashCode() {
            List<StoreEntity> list = this.storeList;
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            int i = this.hasNextPage ? 1 : 0;
            return hashCode + i;
        }

        public final void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public final void setStoreList(@NotNull List<StoreEntity> storeList) {
            Intrinsics.checkNotNullParameter(storeList, "<set-?>");
            this.storeList = storeList;
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CategoryPageData(storeList=");
            sb.append(this.storeList);
            sb.append(", hasNextPage=");
            sb.append(this.hasNextPage);
            sb.append(")");
            return sb.toString();
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            @NotNull
            public final CategoryPageData empty() {
                return new CategoryPageData(new ArrayList(), false);
            }

            public Companion() {
            }
        }
    }

    public static final Map access$getStorePageMap$p(StoreListPresenter storeListPresenter) {
        return storeListPresenter.storePageMap;
    }

    public static final void access$insertOrUpdateStoreCategoryBean(StoreListPresenter storeListPresenter, List list) {
        storeListPresenter.insertOrUpdateStoreCategoryBean(list);
    }

    public static final void access$insertOrUpdateStoreItemBean(StoreListPresenter storeListPresenter, String categoryId, List list) {
        storeListPresenter.insertOrUpdateStoreItemBean(categoryId, list);
    }

    private final void insertOrUpdateStoreCategoryBean(final List<LineItem> categoryList) {
        TaskRunner.postSafe(new Runnable() {
            @Override
            public final void run() {
                StoreListPresenter.this.getStoreModel().replaceAllStores(categoryList);
            }
        });
    }

    private final void insertOrUpdateStoreItemBean(final String categoryId, final List<OrderSummary> storeList) {
        TaskRunner.postSafe(new Runnable() {
            @Override
            public final void run() {
                StoreListPresenter.this.getStoreModel().replaceStoreItems(categoryId, storeList);
            }
        });
    }

    @Override
    public void addStorePageData(@NotNull String categoryId, @Nullable List<? extends StoreEntity> storeList, boolean hasNextPage) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Map<String, CategoryPageData> map = this.storeDataMap;
        CategoryPageData categoryPageData = map.get(categoryId);
        if (categoryPageData == null) {
            categoryPageData = CategoryPageData.Companion.empty();
            map.put(categoryId, categoryPageData);
        }
        if (storeList != null) {
            categoryPageData.getStoreList().addAll(storeList);
        }
        categoryPageData.setHasNextPage(hasNextPage);
    }

    @NotNull
    public final StoreManager getStoreModel() {
        StoreManager storeModel = this.storeModel;
        if (storeModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storeModel");
        }
        return storeModel;
    }

    @Override
    @NotNull
    public CategoryPageData getStorePageData(@NotNull String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        CategoryPageData categoryPageData = this.storeDataMap.get(categoryId);
        return categoryPageData == null ? CategoryPageData.Companion.empty() : categoryPageData;
    }

    @Override
    public void initData(@NotNull final String storeId) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        this.storeDataMap.clear();
        io.reactivex.Single.create(new SingleOnSubscribe<Pair<? extends List<? extends StoreCategoryEntity>, ? extends StoreListPageData>>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<Pair<? extends List<? extends StoreCategoryEntity>, ? extends StoreListPageData>> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                List<? extends StoreCategoryEntity> categories = StoreMapperKt.categoryBeansToModels(StoreListPresenter.this.getStoreModel().getStoreTags());
                StoreCategoryEntity storeCategoryEntity = (StoreCategoryEntity) CollectionsKt.firstOrNull(categories);
                String categoryId;
                if (storeCategoryEntity == null || (categoryId = storeCategoryEntity.getId()) == null) {
                    categoryId = "";
                }
                Iterable<? extends OrderSummary> storeItems = StoreListPresenter.this.getStoreModel().getStoreItems(categoryId);
                List<StoreEntity> storeList;
                if (storeItems != null) {
                    // Leave out the store that is currently shown.
                    ArrayList<OrderSummary> filtered = new ArrayList<>();
                    for (OrderSummary item : storeItems) {
                        Intrinsics.checkNotNullExpressionValue(item, "it");
                        if (!Intrinsics.areEqual(item.getId(), storeId)) {
                            filtered.add(item);
                        }
                    }
                    storeList = StoreMapperKt.toEntities(filtered);
                } else {
                    storeList = null;
                }
                emitter.onSuccess(new Pair(categories, new StoreListPageData(categoryId, storeList, false)));
            }
        }).subscribeOn(TaskPools.getDefaultDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultObserver() {
            public void onSuccess(@NotNull Pair<? extends List<StoreCategoryEntity>, StoreListPageData> pair) {
                Intrinsics.checkNotNullParameter(pair, "pair");
                StoreListPresenter.this.getView().onStoreListRefreshed(pair.getFirst(), pair.getSecond());
            }

            @Override
            public void onError(@NotNull Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                StoreListPresenter.this.getView().onStoreListRefreshed(null, StoreListPageData.Companion.empty());
            }

            @Override
            public void onSuccess(Object o) {
                onSuccess((Pair) o);
            }
        });
    }

    @Override
    public void loadInitData(@NotNull final String storeId) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        this.storePageMap.clear();
        io.reactivex.Single.create(new SingleOnSubscribe<Pair<? extends List<? extends StoreCategoryEntity>, ? extends StoreListPageData>>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<Pair<? extends List<? extends StoreCategoryEntity>, ? extends StoreListPageData>> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                List<LineItem> categoryBeans = StoreMapperKt.categoryDataListToBeans(StoreListPresenter.this.getStoreModel().getStoreCategories());
                StoreListPresenter.access$insertOrUpdateStoreCategoryBean(StoreListPresenter.this, categoryBeans);
                if (categoryBeans.isEmpty()) {
                    emitter.onSuccess(new Pair(null, StoreListPageData.Companion.empty()));
                    return;
                }
                String categoryId = CollectionsKt.first(categoryBeans).getSku();
                StoreListResult storeListByCategory = StoreListPresenter.this.getStoreModel().getStoreListByCategory(categoryId, 20, 1);
                List<OrderSummary> itemBeans = StoreMapperKt.remoteListToProductBeans(categoryId, storeListByCategory != null ? storeListByCategory.stores : null);
                PageInfo pageInfo;
                boolean hasNextPage = storeListByCategory != null && (pageInfo = storeListByCategory.pagination) != null && pageInfo.hasNextPage;
                StoreListPresenter.access$insertOrUpdateStoreItemBean(StoreListPresenter.this, categoryId, itemBeans);
                // Leave out the store that is currently shown.
                ArrayList<OrderSummary> filtered = new ArrayList<>();
                Iterator<OrderSummary> iterator = itemBeans.iterator();
                while (iterator.hasNext()) {
                    OrderSummary item = iterator.next();
                    if (!Intrinsics.areEqual(item.getId(), storeId)) {
                        filtered.add(item);
                    }
                }
                List<StoreEntity> storeEntities = StoreMapperKt.toEntities(filtered);
                List<? extends StoreCategoryEntity> categories = StoreMapperKt.categoryBeansToModels(categoryBeans);
                Intrinsics.checkNotNullExpressionValue(categoryId, "categoryId");
                emitter.onSuccess(new Pair(categories, new StoreListPageData(categoryId, storeEntities, hasNextPage)));
            }
        }).subscribeOn(TaskPools.getParallelDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultObserver() {
            public void onSuccess(@NotNull Pair<? extends List<StoreCategoryEntity>, StoreListPageData> pair) {
                Intrinsics.checkNotNullParameter(pair, "pair");
                StoreListPresenter.this.getView().onStoreListLoaded(pair.getFirst(), pair.getSecond());
            }

            @Override
            public void onError(@NotNull Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                StoreListPresenter.this.getView().showLoadError();
                ALog.e(t);
            }

            @Override
            public void onSuccess(Object o) {
                onSuccess((Pair) o);
            }
        });
    }

    @Override
    public void loadStorePageData(@NotNull final String storeId, @NotNull final String categoryId, final boolean isRefresh) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        if (categoryId.length() == 0) {
            return;
        }
        final Ref.IntRef page = new Ref.IntRef();
        Map<String, Integer> map = this.storePageMap;
        Integer num = map.get(categoryId);
        if (num == null) {
            num = 1;
            map.put(categoryId, num);
        }
        page.element = num.intValue();
        if (isRefresh) {
            page.element = 1;
        } else {
            page.element++;
        }
        StoreManager storeModel = this.storeModel;
        if (storeModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storeModel");
        }
        io.reactivex.disposables.Disposable disposable = storeModel.fetchStoreListPage(categoryId, 20, page.element).subscribeOn(TaskPools.getParallelDispatcher()).map(new Function<Repo<StoreListResult>, StoreListPageData>() {
            @Override
            public final StoreListPageData apply(@NotNull Repo<StoreListResult> repo) throws IOException {
                Intrinsics.checkNotNullParameter(repo, "repo");
                if (repo.isSuccessful()) {
                    StoreListResult storeListResult = repo.data;
                    List<OrderSummary> itemBeans = StoreMapperKt.remoteListToProductBeans(categoryId, storeListResult != null ? storeListResult.stores : null);
                    if (isRefresh) {
                        StoreListPresenter.access$insertOrUpdateStoreItemBean(StoreListPresenter.this, categoryId, itemBeans);
                    }
                    // Leave out the store that is currently shown.
                    ArrayList<OrderSummary> filtered = new ArrayList<>();
                    Iterator<OrderSummary> iterator = itemBeans.iterator();
                    while (iterator.hasNext()) {
                        OrderSummary item = iterator.next();
                        if (!Intrinsics.areEqual(item.getId(), storeId)) {
                            filtered.add(item);
                        }
                    }
                    List<StoreEntity> storeEntities = StoreMapperKt.toEntities(filtered);
                    StoreListResult storeListResult2 = repo.data;
                    PageInfo pageInfo;
                    return new StoreListPageData(categoryId, storeEntities, storeListResult2 != null && (pageInfo = storeListResult2.pagination) != null && pageInfo.hasNextPage);
                }
                throw new IOException("loadStores is not success.");
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<StoreListPageData>() {
            @Override
            public final void accept(StoreListPageData pageData) {
                StoreListContract.StoreView view = StoreListPresenter.this.getView();
                Intrinsics.checkNotNullExpressionValue(pageData, "pageData");
                view.onStoreListLoadedMore(pageData, isRefresh);
                StoreListPresenter.access$getStorePageMap$p(StoreListPresenter.this).put(categoryId, Integer.valueOf(page.element));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                StoreListPresenter.this.getView().onStoreListLoadFailed(categoryId, isRefresh);
                ALog.e(th);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "storeModel.loadStoreList\u2026 ALog.e(t)\n            })");
        addDisposable(disposable);
    }

    @Override
    public void setStorePageData(@NotNull String categoryId, @Nullable List<? extends StoreEntity> storeList, boolean hasNextPage) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Map<String, CategoryPageData> map = this.storeDataMap;
        CategoryPageData categoryPageData = map.get(categoryId);
        if (categoryPageData == null) {
            categoryPageData = CategoryPageData.Companion.empty();
            map.put(categoryId, categoryPageData);
        }
        List<StoreEntity> newStoreList = storeList != null ? CollectionsKt.toMutableList(storeList) : null;
        if (newStoreList == null) {
            newStoreList = new ArrayList<>();
        }
        categoryPageData.setStoreList(newStoreList);
        categoryPageData.setHasNextPage(hasNextPage);
    }

    public final void setStoreModel(@NotNull StoreManager storeModel) {
        Intrinsics.checkNotNullParameter(storeModel, "<set-?>");
        this.storeModel = storeModel;
    }

    @javax.inject.Inject
    public StoreListPresenter() {
    }
}
