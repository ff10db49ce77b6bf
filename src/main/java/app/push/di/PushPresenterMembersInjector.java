/*
 * Sets PushPresenter's storeModel field for Dagger, either on an instance passed to injectMembers
 * or through the static helper that PushPresenterFactory calls right after construction.
 */
package app.push.di;

import com.branebex.shopping.views.push.presenter.PushPresenter;

import app.store.model.StoreManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PushPresenterMembersInjector implements MembersInjector<PushPresenter> {
    public final Provider<StoreManager> storeProvider;

    public PushPresenterMembersInjector(Provider<StoreManager> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<PushPresenter> create(Provider<StoreManager> storeProvider) {
        return new PushPresenterMembersInjector(storeProvider);
    }

    /**
     * The annotation names the exact field written below, so renaming or moving storeModel
     * requires changing this string too.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.push.presenter.PushPresenter.storeModel")
    public static void injectStoreModel(PushPresenter instance, StoreManager storeModel) {
        instance.storeModel = storeModel;
    }

    @Override
    public void injectMembers(PushPresenter instance) {
        // Reads the provider at injection time, so each injected presenter gets whatever
        // StoreManager the provider returns then.
        injectStoreModel(instance, this.storeProvider.get());
    }
}
