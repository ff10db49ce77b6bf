package com.branebex.shopping.views.splash.presenter;

import com.branebex.shopping.views.splash.contract.SplashContract;

import app.task.pool.TaskPools;
import app.store.model.StoreManager;
import app.nav.tabs.mapper.StoreParamsEntity;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * 获取当前的商店中间层
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\t\b\u0007\u00a2\u0006\u0004\b\f\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004R\"\u0010\u0006\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b\u0006\u0010\u0007\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\r", d2 = {"Lcom/branebex/shopping/views/splash/presenter/SplashPresenter;",
        "com/branebex/shopping/views/splash/contract/SplashContract$AbsSplashPresenter", "", "loadCurrentStore",
        "()V", "Lcom/branebex/shopping/views/store/model/StoreModel;", "storeModel",
        "Lcom/branebex/shopping/views/store/model/StoreModel;", "getStoreModel",
        "()Lcom/branebex/shopping/views/store/model/StoreModel;", "setStoreModel",
        "(Lcom/branebex/shopping/views/store/model/StoreModel;)V", "<init>", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class SplashPresenter extends SplashContract.AbsSplashPresenter {

    @Inject
    @NotNull
    public StoreManager storeModel;

    @Inject
    public SplashPresenter() {}

    @Override
    public void loadCurrentStore() {
        // 先获取上一次选择的store，如果没有那么再去获取
        StoreManager storeModel = this.storeModel;
        addDisposable(storeModel.loadCurrentStore().map(StoreOptionalMapper.instance)
            .flatMap(new Function<Optional<StoreParamsEntity>, ObservableSource<? extends StoreParamsEntity>>() {
                @Override
                public final ObservableSource<? extends StoreParamsEntity> apply(@NotNull Optional<StoreParamsEntity> optional) {
                    StoreParamsEntity storeParamsEntity = optional.orNull();
                    Observable result;
                    if (storeParamsEntity != null) {
                        result = Observable.just(storeParamsEntity);
                        if (result != null) {
                            return result;
                        }
                    }
                    result = getStoreModel().getStoreStatusSingle()
                        .map(StoreMapper.instance)
                        .toObservable();
                    return result;
                }
            })
            .subscribeOn(TaskPools.getParallelDispatcher())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<StoreParamsEntity>() {
                    @Override
                    public final void accept(StoreParamsEntity storeParamsEntity) {
                        SplashContract.View view = getView();
                        view.onLoadCurrentStore(storeParamsEntity);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        getView().onLoadCurrentStore(StoreParamsEntity.Companion.getDefault());
                    }
                }));
    }

    @NotNull
    public final StoreManager getStoreModel() {
        return storeModel;
    }

    public final void setStoreModel(@NotNull StoreManager storeModel) {
        this.storeModel = storeModel;
    }
}
