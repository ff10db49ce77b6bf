package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * A view binding class for the layout resource file {@code layout_custom_text_toast_view.xml}.
 */
public final class CustomTextToastBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView messageTv;

    public CustomTextToastBinding(@NonNull FrameLayout root, @NonNull TextView messageTv) {
        this.root = root;
        this.messageTv = messageTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance of {@code CustomTextToastBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static CustomTextToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@code CustomTextToastBinding} from a {@link LayoutInflater}, with
     * an option {@link ViewGroup} to attach it.
     */
    @NonNull
    public static CustomTextToastBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching, so the layout root is returned. It is added to
        // the parent only when requested, and the parent must be non-null then.
        View root = inflater.inflate(R.layout.layout_custom_text_toast_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an instance of {@code CustomTextToastBinding} from a root view.
     */
    @NonNull
    public static CustomTextToastBinding bind(@NonNull View rootView) {

        // Holds the id of the current lookup, so the failure message can name it.
        int id;

        missingId:
        {
            id = R.id.custom_text_toast_msg_tv;
            TextView messageTv = rootView.findViewById(id);
            // A missing message view breaks out of the block to the exception below.
            if (messageTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new CustomTextToastBinding((FrameLayout) rootView, messageTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
