/*
 * Binds a variant options block: a LinearLayout root with a title TextView and a FlowLayout stored
 * as options. inflate produces the block unattached, optionally adds it to a parent, and passes it
 * to bind. bind checks for the flow layout first and the title second before creating the binding.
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
import com.branebex.shopping.widget.flow.FlowLayout;

public final class VariantOptionsBinding implements ViewBinding {
    @NonNull
    public final FlowLayout options;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    public VariantOptionsBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull FlowLayout flowLayout,
            @NonNull TextView textView) {
        this.root = linearLayout;
        this.options = flowLayout;
        this.title = textView;
    }

    @NonNull
    public static VariantOptionsBinding bind(@NonNull View view) {
        // If the options layout is missing, the title lookup is skipped and the message names
        // options_fl. If the options are found but the title is missing, it names title_tv.
        int id = R.id.options_fl;
        FlowLayout flowLayout = (FlowLayout) view.findViewById(id);
        if (flowLayout != null) {
            id = R.id.title_tv;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // The root is cast to LinearLayout, so the layout's top element must be one.
                return new VariantOptionsBinding((LinearLayout) view, flowLayout, textView);
            }
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static VariantOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static VariantOptionsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // With attachToRoot false the parent only informs the layout params, and the call returns
        // the block's own root.
        View inflate =
                layoutInflater.inflate(R.layout.layout_variant_options_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
