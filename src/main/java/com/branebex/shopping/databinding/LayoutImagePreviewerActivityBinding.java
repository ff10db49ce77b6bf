/*
 * Gives typed access to layout_image_previewer_activity: an ImageView, a MagicIndicator and a
 * ViewPager2 inside a FrameLayout root. The inflate overloads inflate the layout detached and pass
 * its root to bind. bind finds each child by id and exposes the root twice, as rootView and
 * imageRootLayout.
 */
package com.branebex.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branebex.shopping.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutImagePreviewerActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageCloseIv;

  @NonNull
  public final MagicIndicator imageIndicator;

  /**
   * Same object as rootView; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout imageRootLayout;

  @NonNull
  public final ViewPager2 imageViewPager;

  /**
   * imagePreviewerFl fills the imageRootLayout field, so the parameter and field names differ.
   */
  public LayoutImagePreviewerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageCloseIv, @NonNull MagicIndicator imageIndicator,
      @NonNull FrameLayout imagePreviewerFl, @NonNull ViewPager2 imageViewPager) {
    this.rootView = rootView;
    this.imageCloseIv = imageCloseIv;
    this.imageIndicator = imageIndicator;
    this.imageRootLayout = imagePreviewerFl;
    this.imageViewPager = imageViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePreviewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePreviewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_previewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePreviewerActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_close_iv;
      ImageView imageCloseIv = rootView.findViewById(id);
      if (imageCloseIv == null) {
        break missingId;
      }

      id = R.id.image_indicator;
      MagicIndicator imageIndicator = rootView.findViewById(id);
      if (imageIndicator == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-FrameLayout root throws ClassCastException
      // after image_close_iv and image_indicator are found but before image_view_pager is checked.
      FrameLayout imagePreviewerFl = (FrameLayout) rootView;

      // Reassigning id here makes the error below name image_view_pager if it is absent, rather
      // than the earlier image_indicator.
      id = R.id.image_view_pager;
      ViewPager2 imageViewPager = rootView.findViewById(id);
      if (imageViewPager == null) {
        break missingId;
      }

      return new LayoutImagePreviewerActivityBinding(imagePreviewerFl, imageCloseIv, imageIndicator,
          imagePreviewerFl, imageViewPager);
    }
    // Reached only by a break from one of the three id lookups; a failed root cast throws its own
    // exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
