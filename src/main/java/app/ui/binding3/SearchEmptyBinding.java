/*
 * Binds the empty-search view: a LinearLayout root with one required TextView for the message.
 * inflate loads the layout and hands the root to bind. bind looks up content_tv and throws a
 * NullPointerException naming that ID if it is absent.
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

/**
 * 搜索为空view
 */
public final class SearchEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView contentTv;

    public SearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv) {
        this.rootLayout = rootView;
        this.contentTv = contentTv;
    }

    @NonNull
    public static SearchEmptyBinding bind(@NonNull View rootView) {
        // There is only one lookup, so when the exception is thrown id can only be content_tv.
        int id;
        missingId:
        {
            id = R.id.content_tv;
            TextView contentTv = rootView.findViewById(R.id.content_tv);
            if (contentTv != null) {
                return new SearchEmptyBinding((LinearLayout) rootView, contentTv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated LinearLayout even when a
        // parent is given. Attaching, if requested, is done afterwards with addView.
        View root = inflater.inflate(R.layout.layout_search_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
