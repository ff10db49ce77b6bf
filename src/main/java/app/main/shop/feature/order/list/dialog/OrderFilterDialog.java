/*
 * Builds an AlertDialog around the inflated DialogNoOrderNumberBinding, fills its title, body and
 * OK texts from string resources, and closes when OK is tapped; Companion exposes the class name
 * as a tag.
 */
package app.main.shop.feature.order.list.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.branebex.shopping.R;

import app.ui.binding3.DialogNoOrderNumberBinding;

/**
 * Tells why an order in the list shows no order number yet (the tips icon and the number open it).
 */
public final class OrderFilterDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogNoOrderNumberBinding binding = DialogNoOrderNumberBinding.inflate(getLayoutInflater());
        binding.titleTv.setText(R.string.order_no_number_title_text);
        binding.contentTv.setText(R.string.order_no_number_content_text);
        binding.okTv.setText(R.string.common_ok_text);
        // The allowing-state-loss form does not throw if the tap lands after the host has saved
        // its state.
        binding.okTv.setOnClickListener(v -> dismissAllowingStateLoss());
        return new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).create();
    }

    public static final class Companion {
        @NonNull
        public String getTag() {
            // The fully qualified name, so no other class yields the same tag.
            return OrderFilterDialog.class.getName();
        }
    }
}
