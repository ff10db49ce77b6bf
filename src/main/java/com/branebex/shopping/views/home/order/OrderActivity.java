/*
 * Opens a screen that hosts one order-list fragment for a single store. The start methods pack the
 * store parameters, the push flag and an optional order URL and checkout token into intent extras.
 * onCreate reads them back and hands them to showOrderFragment, which keeps an existing fragment
 * under fragmentTag only if it belongs to the same store id and otherwise replaces it. Back
 * presses go to that fragment's handleBack first.
 */
package com.branebex.shopping.views.home.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseAppActivity;
import app.nav.tabs.mapper.StoreParamsEntity;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

public class OrderActivity extends BaseAppActivity {

    /**
     * Both add and findFragmentByTag use this tag, so a fragment the framework restores is found
     * again only while the tag stays the same.
     */
    public String fragmentTag = OrderFragment.class.getName();

    public static void start(Activity activity, StoreParamsEntity storeParams, boolean fromPush) {
        // Plain launch: the order URL and checkout token extras are stored as null.
        startWithDetails(activity, storeParams, fromPush, null, null);
    }

    public static void startWithDetails(Activity activity, StoreParamsEntity storeParams, boolean fromPush, String orderUrl, String checkoutToken) {
        // A null activity or null store parameters makes the call do nothing, instead of starting
        // a screen that onCreate would close at once.
        if (activity == null || storeParams == null) {
            return;
        }
        Intent intent = new Intent(activity, OrderActivity.class);
        // These extra keys must match the ones onCreate reads.
        intent.putExtra("store_params", storeParams);
        intent.putExtra("from_push", fromPush);
        intent.putExtra("order_url", orderUrl);
        intent.putExtra("checkout_token", checkoutToken);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        OrderFragment fragment = findOrderFragment();
        // handleBack always returns true and closes the activity itself, so finish() here runs
        // only when no OrderFragment is found under the tag.
        if (fragment != null && fragment.handleBack()) {
            return;
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_activity);
        // Without store parameters there is nothing to load, so the activity closes instead of
        // showing an empty fragment.
        StoreParamsEntity storeParams = getIntent().getParcelableExtra("store_params");
        if (storeParams == null) {
            finish();
            return;
        }
        // Missing extras default to false for the push flag and null for both strings.
        showOrderFragment(storeParams,
                getIntent().getBooleanExtra("from_push", false),
                getIntent().getStringExtra("order_url"),
                getIntent().getStringExtra("checkout_token"));
    }

    @Nullable
    private OrderFragment findOrderFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // The instanceof test also turns a null lookup into a null result.
        if (fragment instanceof OrderFragment) {
            return (OrderFragment) fragment;
        }
        return null;
    }

    private void showOrderFragment(@NonNull StoreParamsEntity storeParams, boolean fromPush, @Nullable String orderUrl, @Nullable String checkoutToken) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = findOrderFragment();
        String existStoreId = null;
        // 检查此 OrderFragment 的 StoreId 是否一致
        if (fragment != null) {
            StoreParamsEntity fragmentStoreParams = fragment.requireArguments().getParcelable("store_params");
            // A fragment whose arguments lack store parameters gets an empty id, so it is replaced
            // unless the incoming id is also empty.
            existStoreId = fragmentStoreParams == null ? "" : fragmentStoreParams.getStoreId();
            // Example: a restored fragment for store A and an intent for store B causes the old
            // fragment to be removed and a new one built for B. For the same store, the old
            // fragment is kept with its original arguments, so a new order URL or token is not
            // applied.
            if (!TextUtils.equals(storeParams.getStoreId(), existStoreId)) {
                if (fragment.isAdded()) {
                    transaction.remove(fragment);
                }
                fragment = null;
            }
        }
        if (fragment == null) {
            fragment = OrderFragment.newInstance(storeParams, fromPush, orderUrl, checkoutToken);
        }
        // A kept fragment that is already added is just shown, while a new fragment is added into
        // the container under fragmentTag.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.order_fl_container, fragment, fragmentTag);
        }
        // The commit still goes through after state has been saved, but the change may be lost if
        // the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
    }
}
