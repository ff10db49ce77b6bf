/*
 * Gives typed access to layout_choose_store_activity: an included title view wrapped in a
 * TitleLayoutBinding, a FrameLayout and an ImageView under a RelativeLayout root. The inflate
 * overloads inflate the layout detached and pass its root to bind, which checks each child by id
 * and throws naming the first one missing.
 */
package com.branebex.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import app.ui.binding3.TitleLayoutBinding;

public final class LayoutChooseStoreActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleLayoutBinding chooseTitleView;

  /**
   * Found by id fragment_container; bind checks only that it exists and is a FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivShadow;

  /**
   * chooseTitleView takes the nested binding, not the included view itself.
   */
  public LayoutChooseStoreActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleLayoutBinding chooseTitleView, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivShadow) {
    this.rootView = rootView;
    this.chooseTitleView = chooseTitleView;
    this.fragmentContainer = fragmentContainer;
    this.ivShadow = ivShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_store_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseStoreActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.choose_title_view;
      View chooseTitleView = rootView.findViewById(id);
      if (chooseTitleView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining lookups,
      // so it is created even when a later view is missing.
      TitleLayoutBinding binding_chooseTitleView = TitleLayoutBinding.bind(chooseTitleView);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      return new LayoutChooseStoreActivityBinding((RelativeLayout) rootView, binding_chooseTitleView,
          fragmentContainer, ivShadow);
    }
    // id still holds the lookup that failed, for example R.id.iv_shadow when only the image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
