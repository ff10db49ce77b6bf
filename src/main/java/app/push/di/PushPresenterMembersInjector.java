package app.push.di;

import com.branebex.shopping.views.push.presenter.PushPresenter;

import app.store.model.StoreManager;

import g.g_2;
import g.m.i_2;

import k.b.c_2;

/**
 * Only assigns storeModel on a presenter built elsewhere. It creates nothing itself.
 */
public final class PushPresenterMembersInjector implements g_2<PushPresenter> {
    public final c_2<StoreManager> storeProvider;

    public PushPresenterMembersInjector(c_2<StoreManager> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static g_2<PushPresenter> create(c_2<StoreManager> storeProvider) {
        return new PushPresenterMembersInjector(storeProvider);
    }

    @i_2("com.branebex.shopping.views.push.presenter.PushPresenter.storeModel")
    public static void injectStoreModel(PushPresenter instance, StoreManager storeModel) {
        instance.storeModel = storeModel;
    }

    /**
     * Asks the provider on every call, so the presenter gets whatever instance the provider
     * returns at that moment.
     */
    @Override
    public void e(PushPresenter instance) {
        injectStoreModel(instance, this.storeProvider.get());
    }
}
