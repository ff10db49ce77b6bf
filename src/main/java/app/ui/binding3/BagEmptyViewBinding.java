/*
 * Holds typed references to the views of the layout_bag_empty_view layout: a LinearLayout root and
 * its shop_now_tv text view. Callers either use one of the inflate overloads, which end in bind,
 * or pass an already inflated view straight to bind. getRoot then returns the root for placing on
 * screen.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class BagEmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView shopNowTv;

    public BagEmptyViewBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.shopNowTv = textView;
    }

    @NonNull
    public static BagEmptyViewBinding bind(@NonNull View view) {
        // findViewById searches the given view and its descendants. A null result means the layout
        // lacks this id, and the method then ends in the exception below naming that id.
        TextView textView = (TextView) view.findViewById(R.id.shop_now_tv);
        if (textView != null) {
            return new BagEmptyViewBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.shop_now_tv)));
    }

    @NonNull
    public static BagEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BagEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_bag_empty_view, viewGroup, false);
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
