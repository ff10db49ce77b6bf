/*
 * Opens and hosts the customer information form of one store's checkout. start packs the store,
 * the discount code and the from-square flag into the intent, and onCreate reads them back into
 * CustomerInformationFragment. The fragment is added only on a fresh start, because the fragment
 * manager restores it after recreation.
 */
package com.branebex.shopping.views.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.branebex.shopping.R;

import app.address.detail.CustomerInformationFragment;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.ui.base.BaseAppActivity;
import app.ui.binding3.CustomerInformationActivityBinding;

/**
 * Hosts the customer information form (CustomerInformationFragment) of a store's checkout, opened
 * from the bag with the discount code the bag holds.
 */
public final class CustomerInformationActivity extends BaseAppActivity {

    public static void start(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable String discountCode,
                             boolean fromSquare) {
        // With no activity to start from or no store to check out, nothing opens.
        if (activity == null || store == null) {
            return;
        }
        Intent intent = new Intent(activity, CustomerInformationActivity.class);
        intent.putExtra("store_params", store);
        // A null code is stored as an empty string; onCreate applies the same fallback when the
        // extra is missing.
        intent.putExtra("discount_code", discountCode == null ? "" : discountCode);
        intent.putExtra("from_square", fromSquare);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomerInformationActivityBinding binding = CustomerInformationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StoreParamsEntity store = getIntent().getParcelableExtra("store_params");
        // An intent without a store closes the screen at once; returning here keeps the form from
        // being added to a finishing activity.
        if (store == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            String discountCode = getIntent().getStringExtra("discount_code");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.customer_information_fl, CustomerInformationFragment.Companion.newInstance(store,
                            discountCode == null ? "" : discountCode, getIntent().getBooleanExtra("from_square", false)),
                            CustomerInformationFragment.TAG)
                    .commit();
        }
    }
}
