/*
 * Binds a simple text row: a RelativeLayout root holding one required name TextView. bind looks up
 * choose_name_tv and throws a NullPointerException naming it if it is absent. inflate loads the
 * row layout and passes its root to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * 简单的文本显示
 */
public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView nameTv;

    /**
     * This field is not looked up by ID. bind passes the root itself, so it is the same object as
     * rootLayout and getRoot().
     */
    @NonNull
    public final RelativeLayout containerLayout;

    public SimpleTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv, @NonNull RelativeLayout containerLayout) {
        this.rootLayout = rootView;
        this.nameTv = nameTv;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.choose_name_tv;
            TextView nameTv = rootView.findViewById(R.id.choose_name_tv);
            if (nameTv != null) {

                // The root view is cast once per argument and passed twice, as rootView and as
                // containerLayout.
                return new SimpleTextBinding((RelativeLayout) rootView, nameTv, (RelativeLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root itself. It is added to parent
        // by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_simple_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
