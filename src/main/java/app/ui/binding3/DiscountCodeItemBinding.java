/*
 * Binds the discount code entry layout: an EditText for the code, a title TextView and an add
 * ImageView inside a LinearLayout root. bind checks the three children in that order and throws
 * for the first missing one. The inflate overloads produce the view tree and finish with bind, so
 * a returned binding always has every field set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class DiscountCodeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView discountCodeAddIv;

    @NonNull
    public final EditText discountCodeEt;

    @NonNull
    public final TextView discountCodeTitleTv;

    public DiscountCodeItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull EditText editText, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.discountCodeAddIv = imageView;
        this.discountCodeEt = editText;
        this.discountCodeTitleTv = textView;
    }

    @NonNull
    public static DiscountCodeItemBinding bind(@NonNull View view) {
        // A missing discount_code_et, for example, leaves i2 at R.id.discount_code_et, and the
        // title view is never searched for.
        int i2 = R.id.discount_code_add_iv;
        ImageView imageView = (ImageView) view.findViewById(i2);
        if (imageView != null) {
            i2 = R.id.discount_code_et;
            EditText editText = (EditText) view.findViewById(i2);
            if (editText != null) {
                i2 = R.id.discount_code_title_tv;
                TextView textView = (TextView) view.findViewById(i2);
                if (textView != null) {
                    return new DiscountCodeItemBinding((LinearLayout) view, imageView, editText, textView);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static DiscountCodeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DiscountCodeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_discount_code_item_view, viewGroup, false);
        // When z is true, the inflated root is added as the last child of viewGroup, which must
        // then be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
