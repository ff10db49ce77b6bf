/*
 * Gives typed access to the views of the action bar layout: a RelativeLayout root, right and left
 * frames each holding an image, and a title text. inflate builds the layout, either detached or
 * added to a parent, then passes the root to bind. bind finds each required child by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find. The constructor only
 * stores references, so bind is the path that checks them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * A view binding class for the layout resource file {@code layout_action_bar.xml}.
 */
public final class ActionBarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout flRight;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final FrameLayout leftBackFl;

    @NonNull
    public final ImageView leftIv;

    @NonNull
    public final TextView titleTv;

    /**
     * Stores the views as given with no checks; use bind or inflate to get checked references.
     */
    public ActionBarBinding(@NonNull RelativeLayout root, @NonNull FrameLayout flRight,
                            @NonNull ImageView ivRight, @NonNull FrameLayout leftBackFl,
                            @NonNull ImageView leftIv, @NonNull TextView titleTv) {
        this.root = root;
        this.flRight = flRight;
        this.ivRight = ivRight;
        this.leftBackFl = leftBackFl;
        this.leftIv = leftIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance of {@code ActionBarBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@code ActionBarBinding} from a {@link LayoutInflater}, with an option
     * {@link ViewGroup} to attach it.
     */
    @NonNull
    public static ActionBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.layout_action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an instance of {@code ActionBarBinding} from a root view.
     */
    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {

        // Holds the id of the latest lookup, so after a break it names the view that was missing.
        int id;

        // Any null lookup breaks out of this labeled block to the throw below; only a complete set
        // of views returns from inside.
        missingId:
        {
            id = R.id.fl_right;
            FrameLayout flRight = rootView.findViewById(id);
            if (flRight == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.left_back_fl;
            FrameLayout leftBackFl = rootView.findViewById(id);
            if (leftBackFl == null) {
                break missingId;
            }

            id = R.id.left_iv;
            ImageView leftIv = rootView.findViewById(id);
            if (leftIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type fails with
            // ClassCastException.
            return new ActionBarBinding((RelativeLayout) rootView, flRight, ivRight,
                    leftBackFl, leftIv, titleTv);
        }
        // Converts the numeric id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
