/*
 * Binds the bag's store header, loading the store logo with GlideHelper's store-logo options and
 * showing the store name. Both values come from the DorleRioItem's store value.
 */
package app.bag.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.util.GlideHelper;
import app.image.util.ImageViewKt;
import app.ui.binding3.BagStoreTitleBinding;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StoreHeaderViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final BagStoreTitleBinding binding;

    public StoreHeaderViewHolder(@NotNull BagStoreTitleBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        this.binding = binding;
    }

    public final void bindStore(@NotNull DorleRioItem dorleRioItem) {
        Intrinsics.checkNotNullParameter(dorleRioItem, "item");
        BagStoreTitleBinding storeTitleBinding = this.binding;
        RequestOptions storeLogoOptions = GlideHelper.getStoreLogoOptions();
        Intrinsics.checkNotNullExpressionValue(storeLogoOptions, "GlideHelper.getStoreLogoOptions()");
        ImageView imageView = storeTitleBinding.storeLogoIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "storeLogoIv");
        // getStoreValue() is used without a null check, both here and for the name below, so every
        // item bound to this holder must carry a store.
        ImageViewKt.loadImageWithDefaults(imageView, dorleRioItem.getStoreValue().getLogoUrl(), storeLogoOptions, null, null, 12, null);
        TextView textView = storeTitleBinding.storeNameTv;
        Intrinsics.checkNotNullExpressionValue(textView, "storeNameTv");
        textView.setText(dorleRioItem.getStoreValue().getStoreName());
    }

    @NotNull
    public final BagStoreTitleBinding getBinding() {
        return this.binding;
    }
}
