package com.branebex.shopping.views.home.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bag.item.DiscountCodeItem;
import app.ui.tabs.SimpleTextWatcher;
import app.ui.binding3.DiscountCodeItemBinding;

/**
 * The discount code row of a bag: a title that opens or closes the code field, and the field,
 * whose text is the code of the row's item.
 */
public class DiscountCodeItemView extends FrameLayout {

    private final DiscountCodeItemBinding binding;
    @Nullable
    private DiscountCodeItem discountCodeItem;

    public DiscountCodeItemView(@NonNull Context context) {
        this(context, null);
    }

    public DiscountCodeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DiscountCodeItemBinding.inflate(LayoutInflater.from(context), this, true);
        setEditShow(false);
        // The row's item keeps the code typed, as the bag adapters read it from there.
        binding.discountCodeEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (discountCodeItem != null) {
                    discountCodeItem.setCode(s.toString());
                }
            }
        });
    }

    @NonNull
    public EditText getInputEditText() {
        return binding.discountCodeEt;
    }

    /** Shows the code of the row, and its field when the row was left open. */
    public void setDiscountCodeItem(@Nullable DiscountCodeItem item) {
        discountCodeItem = item;
        binding.discountCodeEt.setText(item == null ? "" : item.getCode());
        setEditShow(item != null && item.isOpen());
    }

    public boolean isEditShow() {
        return binding.discountCodeEt.getVisibility() == View.VISIBLE;
    }

    public void setEditShow(boolean show) {
        binding.discountCodeEt.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.discountCodeAddIv.setActivated(show);
        if (discountCodeItem != null) {
            discountCodeItem.setOpen(show);
        }
    }
}
