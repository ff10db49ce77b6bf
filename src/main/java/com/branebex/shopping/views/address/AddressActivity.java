package com.branebex.shopping.views.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branebex.shopping.R;

import app.address.Address;
import app.address.detail.AddressDetailFragment;
import app.address.detail.AddressListFragment;
import app.image.util.ResourceUtils;
import app.ui.base.BaseAppActivity;
import app.ui.binding3.ActivityAddressBinding;

/**
 * The saved addresses (AddressListFragment) and the editor (AddressDetailFragment). Opened from
 * More it shows the list, and the editor on top of it; opened from the customer information form
 * ("just_edit_mode") it shows only the editor and hands the saved address back as its result
 * under "address".
 */
public final class AddressActivity extends BaseAppActivity {
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_JUST_EDIT_MODE = "just_edit_mode";

    public static final Companion Companion = new Companion();

    public ActivityAddressBinding binding;
    public boolean justEditMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setLeftBackClickListener(view -> onBackPressed());
        justEditMode = getIntent().getBooleanExtra(EXTRA_JUST_EDIT_MODE, false);
        if (savedInstanceState != null) {
            return;
        }
        if (justEditMode) {
            openAddressEditor(getIntent().getParcelableExtra(EXTRA_ADDRESS));
        } else {
            binding.titleBar.setTitle(ResourceUtils.getString(R.string.address_title_text));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.address_content_fl, AddressListFragment.Companion.newInstance(), AddressListFragment.TAG)
                    .commit();
        }
    }

    /** Shows the editor for the address, or an empty one for a new address (null). */
    public void openAddressEditor(@Nullable Address address) {
        boolean existing = address != null && address.getId() != null;
        binding.titleBar.setTitle(ResourceUtils.getString(existing ? R.string.edit_address_text : R.string.add_address_text));
        AddressDetailFragment editor = AddressDetailFragment.Companion.newInstance(address);
        if (justEditMode) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.address_content_fl, editor, AddressDetailFragment.CLASS_NAME)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.address_content_fl, editor, AddressDetailFragment.CLASS_NAME)
                    .addToBackStack(AddressDetailFragment.CLASS_NAME)
                    .commit();
        }
    }

    /** The editor saved the address: back to the caller with it, or back to the list showing it. */
    public void onAddressUpdated(@NonNull Address address) {
        if (justEditMode) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ADDRESS, address));
            finish();
            return;
        }
        getSupportFragmentManager().popBackStackImmediate();
        binding.titleBar.setTitle(ResourceUtils.getString(R.string.address_title_text));
        Fragment list = getSupportFragmentManager().findFragmentByTag(AddressListFragment.TAG);
        if (list instanceof AddressListFragment) {
            ((AddressListFragment) list).updateAddress(address);
        }
    }

    @Override
    public void onBackPressed() {
        if (!justEditMode && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            binding.titleBar.setTitle(ResourceUtils.getString(R.string.address_title_text));
            return;
        }
        super.onBackPressed();
    }

    public static final class Companion {
        /** Opens the screen; with a request code above 0 the caller gets the saved address back. */
        public void start(@Nullable Activity activity, @Nullable Address address, int requestCode, boolean justEditMode) {
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, AddressActivity.class);
            intent.putExtra(EXTRA_ADDRESS, address);
            intent.putExtra(EXTRA_JUST_EDIT_MODE, justEditMode);
            if (requestCode > 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }

        /** Bits 2, 4 and 8 of mask leave address, requestCode and justEditMode at null, 0 and false. */
        public static void start$default(Companion companion, Activity activity, Address address, int requestCode,
                                         boolean justEditMode, int mask, Object marker) {
            companion.start(activity, (mask & 2) != 0 ? null : address, (mask & 4) != 0 ? 0 : requestCode,
                    (mask & 8) != 0 ? false : justEditMode);
        }
    }
}
