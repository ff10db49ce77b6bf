/*
 * Shows a store's bag as a screen of its own: start packs the store and an optional product id
 * into the intent, and onCreate hands both to DorleRioFragment for the all-in-one store or to
 * BagFragment for any other.
 */
package com.branebex.shopping.views.home.bag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dorlerio.view.DorleRioFragment;
import app.mvp.dagger.DaggerActivity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.ui.binding3.ActivityBagBinding;

/**
 * The bag of a store outside the home tabs, with a back button: the multi-store bag for the
 * all-in-one store, the store's own bag otherwise.
 */
public class BagActivity extends DaggerActivity {

    /**
     * productId may be null and is passed on unchanged.
     */
    public static void start(@NonNull Context context, @NonNull StoreParamsEntity store, @Nullable String productId) {
        Intent intent = new Intent(context, BagActivity.class);
        intent.putExtra("store_params", store);
        intent.putExtra("key_product_id", productId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBagBinding binding = ActivityBagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After recreation the fragment manager restores the fragment already in the container, so
        // a new one here would discard its state.
        if (savedInstanceState != null) {
            return;
        }
        StoreParamsEntity store = getIntent().getParcelableExtra("store_params");
        String productId = getIntent().getStringExtra("key_product_id");
        Fragment fragment = store.isAllInOneStore()
                ? DorleRioFragment.newInstance(store, productId)
                : BagFragment.newInstance(store, productId);
        // replace rather than add leaves only the new fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), fragment).commit();
    }
}
