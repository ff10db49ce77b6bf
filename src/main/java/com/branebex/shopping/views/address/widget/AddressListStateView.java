package com.branebex.shopping.views.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding3.AddressListStateBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Empty state of the address lists: a message and an "add address" action that runs the given
 * callback. resetState and clearState both drop the callback and hide the action.
 */
public class AddressListStateView extends FrameLayout {

    private final AddressListStateBinding binding;

    public AddressListStateView(Context context) {
        this(context, null);
    }

    public AddressListStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AddressListStateBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setEmptyState(Function0<Unit> onAddClick) {
        binding.getRoot().setVisibility(VISIBLE);
        binding.addressListAddTv.setOnClickListener(v -> onAddClick.invoke());
    }

    public void resetState() {
        clearState();
    }

    public void clearState() {
        binding.addressListAddTv.setOnClickListener(null);
        binding.getRoot().setVisibility(GONE);
    }
}
