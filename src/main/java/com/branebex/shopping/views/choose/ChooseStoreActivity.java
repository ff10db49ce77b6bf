/*
 * Shows a store picker screen: a title bar with a close button and a search icon above a store
 * list fragment placed in a container. onCreate sets the bound layout, sets up the title bar,
 * attaches the list fragment and logs a show event. The search icon opens the store search screen
 * and logs a click. The screen is started through the companion's start, which ignores a null
 * caller, and a lazily created id-to-view map backs getCachedView.
 */
package com.branebex.shopping.views.choose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.image.util.ResourceUtils;
import app.ui.base.BaseAppActivity;
import com.branebex.shopping.databinding.LayoutChooseStoreActivityBinding;
import app.ui.binding3.TitleLayoutBinding;
import app.analytics.events.AnalyticsEvents;
import app.follow.view.StoreListFragment;
import com.branebex.shopping.views.store.SearchStoreActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChooseStoreActivity extends BaseAppActivity {
   public static final Companion Companion = new Companion(null);

   /**
    * Inflated on the first getValue, which getViewBinding performs, so the layout is built on
    * first use.
    */
   public final Lazy<LayoutChooseStoreActivityBinding> viewBindingDelegate =
         LazyKt.lazy(() -> LayoutChooseStoreActivityBinding.inflate(getLayoutInflater()));
   public HashMap viewCache;

   private final void onSearchClick() {
      SearchStoreActivity.Companion.start(this);
      AnalyticsEvents.logSwitchStoreSearchClick(false);
   }

   /**
    * Static bridge so the click listener set up in initView can call the private onSearchClick.
    */
   public static final void accessOnSearchClick(ChooseStoreActivity activity) {
      activity.onSearchClick();
   }

   private final void initFragment() {
      // After the activity is recreated, the fragment manager restores the fragment under the same
      // tag, so looking it up first avoids adding a second list.
      Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(StoreListFragment.Companion.getTag());
      if (fragment == null) {
         fragment = StoreListFragment.Companion.newInstance(null, "choose");
      }

      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      // Reuse the fragment if it is already attached, otherwise put it into the container
      if (fragment.isAdded()) {
         transaction.show(fragment);
      } else {
         transaction.add(com.branebex.shopping.R.id.fragment_container, fragment, StoreListFragment.Companion.getTag());
      }

      // commitNow runs the transaction at once, so the fragment is attached before onCreate
      // returns.
      transaction.commitNow();
   }

   private final void initView() {
      TitleLayoutBinding titleBinding = this.getViewBinding().chooseTitleView;
      FrameLayout closeLayout = titleBinding.titleCloseFl;
      // The close area is shown so the page can be dismissed.
      closeLayout.setVisibility(View.VISIBLE);
      titleBinding.titleCloseFl.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ChooseStoreActivity.this.onBackPressed();
         }
      });
      TextView titleText = titleBinding.titleTextTv;
      titleText.setText(ResourceUtils.getString(com.branebex.shopping.R.string.choose_shop_title_text));
      ImageView menuIcon = titleBinding.menu1Icon;
      // Only the second menu slot is used, as the search entry.
      menuIcon.setVisibility(View.GONE);
      menuIcon = titleBinding.menu2Icon;
      menuIcon.setVisibility(View.VISIBLE);
      titleBinding.menu2Icon.setImageResource(com.branebex.shopping.R.drawable.icon_title_search);
      titleBinding.menu2Icon.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ChooseStoreActivity.accessOnSearchClick(ChooseStoreActivity.this);
         }
      });
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding's root must be the content view before initFragment adds the fragment into its
      // container.
      this.setContentView(this.getViewBinding().getRoot());
      this.initView();
      this.initFragment();
      AnalyticsEvents.logChooseStoreShow();
   }

   public static final void launch(Activity activity) {
      Companion.start(activity);
   }

   private final LayoutChooseStoreActivityBinding getViewBinding() {
      return (LayoutChooseStoreActivityBinding)this.viewBindingDelegate.getValue();
   }

   /**
    * Empties the map but keeps it; does nothing before the first getCachedView.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Looks a view up once and keeps it by id, creating the map on first use. A null lookup result
    * is stored too, but because get then returns null again, the view is searched anew on the next
    * call.
    */
   public View getCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(viewId);
      View view = cachedView;
      if (cachedView == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * A null activity is ignored, so callers need not check it; otherwise this screen is
       * launched from that activity.
       */
      public final void start(Activity activity) {
         if (activity != null) {
            activity.startActivity(new Intent(activity, ChooseStoreActivity.class));
         }

      }
   }
}
