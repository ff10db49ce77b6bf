/*
 * Holds typed references to the store header layout, layout_store_header_view, under a FrameLayout
 * root. The views are a content ConstraintLayout, a NestedScrollView, an ExpandedTextView for
 * details, domain and name texts, expand and logo images, a RoundFrameLayout and a
 * StoreSocialView. bind resolves those nine children in a fixed order and stops at the first
 * missing one with a NullPointerException that names its id. The inflate overloads create the tree
 * and finish with bind, and getRoot returns the FrameLayout root.
 */
package com.branebex.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.more.widget.StoreSocialView;
import com.branebex.shopping.widget.ExpandedTextView;
import com.branebex.shopping.widget.RoundFrameLayout;

public final class LayoutStoreHeaderViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout headerContentView;

    @NonNull
    public final NestedScrollView headerDetailNsv;

    /**
     * Declared as the custom ExpandedTextView rather than TextView, so the view at
     * header_detail_tv must be of that class for the cast in bind to succeed.
     */
    @NonNull
    public final ExpandedTextView headerDetailTv;

    @NonNull
    public final TextView headerDomainTv;

    @NonNull
    public final ImageView headerExpandIv;

    @NonNull
    public final ImageView headerLogoIv;

    @NonNull
    public final RoundFrameLayout headerLogoRfl;

    @NonNull
    public final TextView headerNameTv;

    /**
     * Typed as StoreSocialView. It is the last child bind checks, so it is reached only after the
     * other eight are found.
     */
    @NonNull
    public final StoreSocialView storeSocialView;

    public LayoutStoreHeaderViewBinding(@NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull NestedScrollView nestedScrollView, @NonNull ExpandedTextView expandedTextView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RoundFrameLayout roundFrameLayout, @NonNull TextView textView2, @NonNull StoreSocialView storeSocialView) {
        this.rootView = frameLayout;
        this.headerContentView = constraintLayout;
        this.headerDetailNsv = nestedScrollView;
        this.headerDetailTv = expandedTextView;
        this.headerDomainTv = textView;
        this.headerExpandIv = imageView;
        this.headerLogoIv = imageView2;
        this.headerLogoRfl = roundFrameLayout;
        this.headerNameTv = textView2;
        this.storeSocialView = storeSocialView;
    }

    @NonNull
    public static LayoutStoreHeaderViewBinding bind(@NonNull View view) {
        // Lookups run in the constructor's field order, each inside the previous one's null check,
        // and i2 is reassigned before every search. For example, with header_logo_iv absent, five
        // views have already been found, i2 equals R.id.header_logo_iv, and the message ends in
        // its resource name.
        int i2 = R.id.header_content_view;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i2);
        if (constraintLayout != null) {
            i2 = R.id.header_detail_nsv;
            NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(i2);
            if (nestedScrollView != null) {
                i2 = R.id.header_detail_tv;
                ExpandedTextView expandedTextView = (ExpandedTextView) view.findViewById(i2);
                if (expandedTextView != null) {
                    i2 = R.id.header_domain_tv;
                    TextView textView = (TextView) view.findViewById(i2);
                    if (textView != null) {
                        i2 = R.id.header_expand_iv;
                        ImageView imageView = (ImageView) view.findViewById(i2);
                        if (imageView != null) {
                            i2 = R.id.header_logo_iv;
                            ImageView imageView2 = (ImageView) view.findViewById(i2);
                            if (imageView2 != null) {
                                i2 = R.id.header_logo_rfl;
                                RoundFrameLayout roundFrameLayout = (RoundFrameLayout) view.findViewById(i2);
                                if (roundFrameLayout != null) {
                                    i2 = R.id.header_name_tv;
                                    TextView textView2 = (TextView) view.findViewById(i2);
                                    if (textView2 != null) {
                                        i2 = R.id.store_social_view;
                                        StoreSocialView storeSocialView = (StoreSocialView) view.findViewById(i2);
                                        if (storeSocialView != null) {
                                            // The root is cast to FrameLayout only after every
                                            // child is found. A root of the wrong type therefore
                                            // surfaces as a ClassCastException here, not as the
                                            // missing view message.
                                            return new LayoutStoreHeaderViewBinding((FrameLayout) view, constraintLayout, nestedScrollView, expandedTextView, textView, imageView, imageView2, roundFrameLayout, textView2, storeSocialView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static LayoutStoreHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching, so the root's layout parameters are not
        // derived from any parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStoreHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so the returned view is the header root itself. When z is
        // true, the root is appended to viewGroup below, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_store_header_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
