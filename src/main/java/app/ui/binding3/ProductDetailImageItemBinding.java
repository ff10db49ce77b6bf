/*
 * Binds a product detail image item whose FrameLayout root holds two ImageViews, image_fake_iv and
 * image_iv. bind requires both views and checks image_fake_iv first. The inflate overloads inflate
 * layout_product_detail_image_item_view and pass the result to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class ProductDetailImageItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageFakeIv;

    @NonNull
    public final ImageView imageIv;

    public ProductDetailImageItemBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = frameLayout;
        this.imageFakeIv = imageView;
        this.imageIv = imageView2;
    }

    @NonNull
    public static ProductDetailImageItemBinding bind(@NonNull View view) {
        // If image_fake_iv is missing, the throw names it and image_iv is never looked up. If only
        // image_iv is missing, i2 has moved on and the message names image_iv.
        int i2 = R.id.image_fake_iv;
        ImageView imageView = (ImageView) view.findViewById(i2);
        if (imageView != null) {
            i2 = R.id.image_iv;
            ImageView imageView2 = (ImageView) view.findViewById(i2);
            if (imageView2 != null) {
                return new ProductDetailImageItemBinding((FrameLayout) view, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ProductDetailImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProductDetailImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_product_detail_image_item_view, viewGroup, false);
        // When z is true, the root is added to viewGroup after inflation, so viewGroup must not be
        // null in that case.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
