package com.branebex.shopping.views.h5.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branebex.shopping.R;

import app.h5.detail.H5DetailFragment;
import app.main.shop.views.h5.detail.model.StoreHolder;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.ui.base.BaseAppActivity;
import app.ui.binding3.H5DetailActivityBinding;

/**
 * Hosts H5DetailFragment: one page of an H5 store (or of a store reached from the all-in-one
 * store) in a web view. The back key first steps back through the page history.
 */
public final class H5DetailActivity extends BaseAppActivity {
    public static final Companion Companion = new Companion();

    public H5DetailActivityBinding binding;

    public static final class Companion {
        public final void start(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable String detailUrl) {
            launchForStore(activity, store, detailUrl, false, false);
        }

        /**
         * A page of another store seen from the all-in-one store opens as that store's page; the
         * store it was entered from stays with the presenter.
         */
        public final void launch(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable StoreEntity storeEntity, @Nullable String detailUrl) {
            StoreHolder.instance.setSharedStore(storeEntity);
            launchForStore(activity, storeEntity != null ? TabUtilsKt.toStoreParamsEntity(storeEntity) : store, detailUrl, false, false);
        }

        /**
         * fromPush makes leaving the page open HomeActivity (its default tab when fromFavList).
         */
        public final void launchForStore(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable String detailUrl, boolean fromPush, boolean fromFavList) {
            if (activity == null || store == null || detailUrl == null || detailUrl.isEmpty()) {
                return;
            }
            Intent intent = new Intent(activity, H5DetailActivity.class);
            intent.putExtra("store_params", store);
            intent.putExtra("h5_detail_url", detailUrl);
            intent.putExtra("from_push", fromPush);
            intent.putExtra("from_fav_list", fromFavList);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = H5DetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportFragmentManager().findFragmentByTag(H5DetailFragment.TAG) == null) {
            Intent intent = getIntent();
            StoreParamsEntity store = intent.getParcelableExtra("store_params");
            String detailUrl = intent.getStringExtra("h5_detail_url");
            H5DetailFragment fragment = H5DetailFragment.companion.newInstance(store != null ? store : StoreParamsEntity.Companion.getDefault(),
                    detailUrl != null ? detailUrl : "", intent.getBooleanExtra("from_push", false), intent.getBooleanExtra("from_fav_list", false));
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, fragment, H5DetailFragment.TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(H5DetailFragment.TAG);
        if (!(fragment instanceof H5DetailFragment) || !((H5DetailFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
