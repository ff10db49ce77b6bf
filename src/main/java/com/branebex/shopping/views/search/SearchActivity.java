/*
 * Hosts a single SearchFragment, opened through startSearchActivity with a StoreParamsEntity in
 * the "store_params" extra. onCreate inflates the view binding and reads that extra. It then
 * either shows the fragment in search_content_fl or finishes when the extra is missing. The
 * fragment is looked up by tag before one is created, so a fragment the FragmentManager restored
 * is reused, not duplicated. Back presses go to the fragment first, and each open and close here
 * disables transition animations.
 */
package com.branebex.shopping.views.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branebex.shopping.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseAppActivity;
import app.ui.binding3.SearchActivityBinding;
import app.search.ui.SearchFragment;
import app.nav.tabs.mapper.StoreParamsEntity;

public class SearchActivity extends BaseAppActivity {

    public SearchActivityBinding binding;

    private void showSearchFragment(@NonNull StoreParamsEntity paramsEntity) {
        FragmentManager fm = getSupportFragmentManager();

        // paramsEntity is used only when no fragment with this tag exists yet.
        Fragment newFragment = fm.findFragmentByTag(SearchFragment.CLASS_NAME);
        if (newFragment == null) {
            newFragment = SearchFragment.newInstance(paramsEntity);
        }

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (!newFragment.isAdded()) { // Must only add once while adding the fragment
            fragmentTransaction
                    .add(R.id.search_content_fl,
                            newFragment, SearchFragment.CLASS_NAME);
        } else {
            fragmentTransaction
                    .show(newFragment);
        }

        fragmentTransaction
                .commit();
    }

    public static void startSearchActivity(Activity activity, StoreParamsEntity paramsEntity) {
        // A null activity or null params makes the call do nothing, with no error for the caller.
        if (activity == null || paramsEntity == null) {
            return;
        }

        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("store_params", paramsEntity);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Try fragment processing
        FragmentManager fm = getSupportFragmentManager();
        Fragment newFragment = fm.findFragmentByTag(SearchFragment.CLASS_NAME);
        if (newFragment instanceof SearchFragment) {
            SearchFragment searchFragment = (SearchFragment) newFragment;
            // A true result means the fragment consumed the press, so the activity stays open.
            if (searchFragment.handleBackPress()) {
                return;
            }
        }

        finish();

        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view
        binding = SearchActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Parse intent params
        StoreParamsEntity storeParams = getIntent()
                .getParcelableExtra("store_params");
        // Without params no fragment can be built, so the screen closes at once without animation.
        if (storeParams == null) {
            finish();

            overridePendingTransition(0, 0);
            return;
        }

        // Show search fragment
        showSearchFragment(storeParams);
    }
}
