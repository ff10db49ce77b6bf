package app.push.di;

import com.branebex.shopping.views.push.presenter.PushPresenter;

import app.store.model.StoreManager;

import g.m.g_2;

import k.b.c_2;

public final class PushPresenterFactory implements g_2<PushPresenter> {
    public final c_2<StoreManager> storeProvider;

    public PushPresenterFactory(c_2<StoreManager> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static PushPresenterFactory create(c_2<StoreManager> storeProvider) {
        return new PushPresenterFactory(storeProvider);
    }

    /**
     * The presenter comes back without its StoreManager. Callers must inject storeModel
     * themselves.
     */
    public static PushPresenter newPushPresenter() {
        return new PushPresenter();
    }

    /**
     * Builds a new presenter on each call and assigns storeModel before returning it.
     */
    @Override
    public PushPresenter get() {
        PushPresenter newPushPresenter = newPushPresenter();
        PushPresenterMembersInjector.injectStoreModel(newPushPresenter, this.storeProvider.get());
        return newPushPresenter;
    }
}
