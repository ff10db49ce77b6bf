/*
 * Gives typed access to the views of the common dialog layout: a LinearLayout root with four text
 * views for title, content and the two buttons. inflate builds the layout detached, optionally
 * adds it to the parent, and passes the root to bind. bind checks the children in the order
 * content, negative, positive, title, and throws NullPointerException naming the first id it
 * cannot find. The constructor stores references without checking them.
 */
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
 * A view binding class for the layout resource file {@code layout_common_dialog.xml}.
 */
public final class CommonDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView dialogContentTv;

    @NonNull
    public final TextView dialogNegativeTv;

    @NonNull
    public final TextView dialogPositiveTv;

    @NonNull
    public final TextView dialogTitleTv;

    /**
     * Argument order matches the lookup order in bind, with the root first.
     */
    public CommonDialogBinding(@NonNull LinearLayout root, @NonNull TextView dialogContentTv,
                               @NonNull TextView dialogNegativeTv, @NonNull TextView dialogPositiveTv,
                               @NonNull TextView dialogTitleTv) {
        this.root = root;
        this.dialogContentTv = dialogContentTv;
        this.dialogNegativeTv = dialogNegativeTv;
        this.dialogPositiveTv = dialogPositiveTv;
        this.dialogTitleTv = dialogTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance of {@code CommonDialogBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not applied from any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@code CommonDialogBinding} from a {@link LayoutInflater}, with an
     * option {@link ViewGroup} to attach it.
     */
    @NonNull
    public static CommonDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an instance of {@code CommonDialogBinding} from a root view.
     */
    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {

        // Tracks the id being looked up, so the error names the exact view that was not found.
        int id;

        // A null lookup leaves this labeled block early and reaches the throw; a full set returns
        // from inside.
        missingId:
        {
            id = R.id.dialog_content_tv;
            TextView dialogContentTv = rootView.findViewById(id);
            if (dialogContentTv == null) {
                break missingId;
            }

            id = R.id.dialog_negative_tv;
            TextView dialogNegativeTv = rootView.findViewById(id);
            if (dialogNegativeTv == null) {
                break missingId;
            }

            id = R.id.dialog_positive_tv;
            TextView dialogPositiveTv = rootView.findViewById(id);
            if (dialogPositiveTv == null) {
                break missingId;
            }

            id = R.id.dialog_title_tv;
            TextView dialogTitleTv = rootView.findViewById(id);
            if (dialogTitleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new CommonDialogBinding((LinearLayout) rootView, dialogContentTv,
                    dialogNegativeTv, dialogPositiveTv, dialogTitleTv);
        }
        // The message carries the resource name rather than the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
