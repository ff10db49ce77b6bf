/*
 * Binds the home title bar: a RelativeLayout root holding eleven named children. These include the
 * logo and its round frame, the name text and its constraint layout, the follow layout and its
 * text, and search and switch icons. bind looks them up one at a time in a fixed nested order and
 * builds the binding only if every lookup succeeds; the first null ends the chain and becomes the
 * exception. inflate passes a freshly inflated, unattached root into the same bind, and getRoot
 * returns that root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;

public final class SimpleHomeTitleBinding implements ViewBinding {
    @NonNull
    public final TextView domain;

    @NonNull
    public final TextView dot;

    @NonNull
    public final LinearLayout follow;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RoundFrameLayout logoFrame;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView search;

    @NonNull
    public final ImageView switchIcon;

    /**
     * Takes twelve views in a fixed order: root, domain, dot, follow, followText, logo, logoFrame,
     * nameLayout, name, rightLayout, search, switchIcon. Four TextViews, three ImageViews and two
     * LinearLayouts share types, so swapping two arguments of the same type compiles without
     * error.
     */
    public SimpleHomeTitleBinding(
            @NonNull RelativeLayout relativeLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView3,
            @NonNull ImageView imageView,
            @NonNull RoundFrameLayout roundFrameLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView4,
            @NonNull LinearLayout linearLayout2,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3) {
        this.root = relativeLayout;
        this.domain = textView;
        this.dot = textView2;
        this.follow = linearLayout;
        this.followText = textView3;
        this.logo = imageView;
        this.logoFrame = roundFrameLayout;
        // nameLayout is assigned before name, matching the parameter order in which the
        // ConstraintLayout comes before the fourth TextView.
        this.nameLayout = constraintLayout;
        this.name = textView4;
        this.rightLayout = linearLayout2;
        this.search = imageView2;
        this.switchIcon = imageView3;
    }

    @NonNull
    public static SimpleHomeTitleBinding bind(@NonNull View view) {
        // Each lookup runs only after all earlier ones succeed, and id is updated before each one,
        // so it ends on the first child that came back null. For example, if title_domain_tv
        // through title_name_cl are found but title_name_tv is not, the last three lookups are
        // skipped and the message names title_name_tv.
        int id = R.id.title_domain_tv;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.title_dot_tv;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                // The cast here, like every cast in this chain, throws ClassCastException rather
                // than the missing-view exception when a view exists under the id but has a
                // different type.
                id = R.id.title_follow_fl;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.title_follow_tv;
                    TextView textView3 = (TextView) view.findViewById(id);
                    if (textView3 != null) {
                        id = R.id.title_logo_iv;
                        ImageView imageView = (ImageView) view.findViewById(id);
                        if (imageView != null) {
                            id = R.id.title_logo_rfl;
                            RoundFrameLayout roundFrameLayout =
                                    (RoundFrameLayout) view.findViewById(id);
                            if (roundFrameLayout != null) {
                                id = R.id.title_name_cl;
                                ConstraintLayout constraintLayout =
                                        (ConstraintLayout) view.findViewById(id);
                                if (constraintLayout != null) {
                                    id = R.id.title_name_tv;
                                    TextView textView4 = (TextView) view.findViewById(id);
                                    if (textView4 != null) {
                                        id = R.id.title_right_ll;
                                        LinearLayout linearLayout2 =
                                                (LinearLayout) view.findViewById(id);
                                        if (linearLayout2 != null) {
                                            id = R.id.title_search_iv;
                                            ImageView imageView2 = (ImageView) view.findViewById(id);
                                            if (imageView2 != null) {
                                                id = R.id.title_switch_iv;
                                                ImageView imageView3 =
                                                        (ImageView) view.findViewById(id);
                                                if (imageView3 != null) {
                                                    // The arguments follow the lookup order, with the
                                                    // cast root placed first.
                                                    return new SimpleHomeTitleBinding(
                                                            (RelativeLayout) view,
                                                            textView,
                                                            textView2,
                                                            linearLayout,
                                                            textView3,
                                                            imageView,
                                                            roundFrameLayout,
                                                            constraintLayout,
                                                            textView4,
                                                            linearLayout2,
                                                            imageView2,
                                                            imageView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the single exit for all eleven lookup failures; the resource name comes from
        // whichever id was set last.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static SimpleHomeTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SimpleHomeTitleBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the title root itself, which bind then
        // casts to RelativeLayout.
        View inflate =
                layoutInflater.inflate(R.layout.layout_simple_home_title_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
