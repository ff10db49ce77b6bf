/*
 * Opens one category's products in a screen of its own. Companion.start writes the store
 * parameters, category id and category name into the intent. onCreate reads them back and places
 * CategoryProductsFragment in the content layout. A missing store, id or name finishes the screen
 * at once without showing anything.
 */
package com.branebex.shopping.views.home.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.category.fragment.CategoryProductsFragment;
import app.mvp.dagger.DaggerActivity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.ui.binding3.CategoryProductsActivityBinding;

/**
 * Hosts CategoryProductsFragment when a category is opened outside the Category tab, e.g. from the
 * all-in-one store's category tiles. The fragment's close button finishes this screen.
 */
public final class CategoryProductsActivity extends DaggerActivity {
    @NonNull
    public static final Companion Companion = new Companion();

    public CategoryProductsActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CategoryProductsActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // These keys must match the ones Companion.start writes.
        StoreParamsEntity store = intent.getParcelableExtra("store_params");
        String categoryId = intent.getStringExtra("category_id");
        String categoryName = intent.getStringExtra("category_name");
        // Without a store or category there is nothing to list.
        if (store == null || TextUtils.isEmpty(categoryId) || TextUtils.isEmpty(categoryName)) {
            finish();
            return;
        }
        // After recreation, e.g. a rotation, the fragment manager restores the fragment under its
        // tag, so a new one is added only when none is found.
        if (getSupportFragmentManager().findFragmentByTag(CategoryProductsFragment.Companion.getTag()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.contentLayout.getId(),
                            CategoryProductsFragment.Companion.newInstance(store, categoryId, categoryName),
                            CategoryProductsFragment.Companion.getTag())
                    .commit();
        }
    }

    public static final class Companion {
        /**
         * The keys are the ones CategoryProductsFragment reads from its arguments.
         */
        public final void start(@Nullable Activity activity, @NonNull StoreParamsEntity store,
                                @NonNull String categoryId, @NonNull String categoryName) {
            // A null activity starts nothing and raises no error.
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, CategoryProductsActivity.class);
            intent.putExtra("store_params", store);
            intent.putExtra("category_id", categoryId);
            intent.putExtra("category_name", categoryName);
            activity.startActivity(intent);
        }
    }
}
