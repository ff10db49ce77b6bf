/*
 * Builds PushPresenter instances for Dagger: get() constructs a presenter with its no-argument
 * constructor, then sets its store field through PushPresenterMembersInjector, drawing the
 * StoreManager from the provider on each call.
 */
package app.push.di;

import com.branebex.shopping.views.push.presenter.PushPresenter;

import app.store.model.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPresenterFactory implements Factory<PushPresenter> {
    public final Provider<StoreManager> storeProvider;

    public PushPresenterFactory(Provider<StoreManager> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static PushPresenterFactory create(Provider<StoreManager> storeProvider) {
        return new PushPresenterFactory(storeProvider);
    }

    public static PushPresenter newPushPresenter() {
        return new PushPresenter();
    }

    @Override
    public PushPresenter get() {
        PushPresenter newPushPresenter = newPushPresenter();
        // The presenter takes nothing in its constructor, so the store can only be set after
        // construction; skipping this leaves storeModel unset.
        PushPresenterMembersInjector.injectStoreModel(newPushPresenter, this.storeProvider.get());
        return newPushPresenter;
    }
}
