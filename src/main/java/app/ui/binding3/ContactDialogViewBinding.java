/*
 * Gives typed access to a contact dialog layout with three rows, call, chat and email, each a
 * RelativeLayout paired with a TextView, under a LinearLayout root. bind looks up the six children
 * in row order and stops at the first missing id with a NullPointerException that names it. The
 * inflate overloads create the view tree and pass it to bind, and getRoot returns the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class ContactDialogViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout callItemRl;

    @NonNull
    public final TextView callTv;

    @NonNull
    public final RelativeLayout chatItemRl;

    @NonNull
    public final TextView chatTv;

    @NonNull
    public final RelativeLayout emailItemRl;

    @NonNull
    public final TextView emailTv;

    public ContactDialogViewBinding(@NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.callItemRl = relativeLayout;
        this.callTv = textView;
        this.chatItemRl = relativeLayout2;
        this.chatTv = textView2;
        this.emailItemRl = relativeLayout3;
        this.emailTv = textView3;
    }

    @NonNull
    public static ContactDialogViewBinding bind(@NonNull View view) {
        // Each lookup runs only after the previous one has succeeded, and i2 is reassigned before
        // each search. The throw therefore reports the first missing id in the order call, chat,
        // email. If call_tv alone is missing, the message names call_tv, and the chat and email
        // views are never checked.
        int i2 = R.id.call_item_rl;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i2);
        if (relativeLayout != null) {
            i2 = R.id.call_tv;
            TextView textView = (TextView) view.findViewById(i2);
            if (textView != null) {
                i2 = R.id.chat_item_rl;
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i2);
                if (relativeLayout2 != null) {
                    i2 = R.id.chat_tv;
                    TextView textView2 = (TextView) view.findViewById(i2);
                    if (textView2 != null) {
                        i2 = R.id.email_item_rl;
                        RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(i2);
                        if (relativeLayout3 != null) {
                            i2 = R.id.email_tv;
                            TextView textView3 = (TextView) view.findViewById(i2);
                            if (textView3 != null) {
                                // Casting the root to LinearLayout assumes the layout's top
                                // element is one; any other type throws ClassCastException here.
                                return new ContactDialogViewBinding((LinearLayout) view, relativeLayout, textView, relativeLayout2, textView2, relativeLayout3, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ContactDialogViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContactDialogViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only to produce layout parameters for the root. With attachToRoot
        // false, the returned view is the inflated root itself, which is what bind expects.
        View inflate = layoutInflater.inflate(R.layout.layout_contact_dialog_view, viewGroup, false);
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
