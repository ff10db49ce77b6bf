package app.ui.binding;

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
 * A view binding class for the layout resource file {@code layout_common_loading_dialog.xml}.
 */
public final class LoadingDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textLoadingTv;

    public LoadingDialogBinding(@NonNull LinearLayout root, @NonNull TextView textLoadingTv) {
        this.root = root;
        this.textLoadingTv = textLoadingTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance of {@code LoadingDialogBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@code LoadingDialogBinding} from a {@link LayoutInflater}, with an
     * option {@link ViewGroup} to attach it.
     */
    @NonNull
    public static LoadingDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching, so the layout root is returned. It is added to
        // the parent only when requested, and the parent must be non-null then.
        View root = inflater.inflate(R.layout.layout_common_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an instance of {@code LoadingDialogBinding} from a root view.
     */
    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {

        // Holds the id of the current lookup, so the failure message can name it.
        int id;

        missingId:
        {
            id = R.id.text_loading_tv;
            TextView textLoadingTv = rootView.findViewById(id);
            // A missing text view breaks out of the block to the exception below.
            if (textLoadingTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new LoadingDialogBinding((LinearLayout) rootView, textLoadingTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
