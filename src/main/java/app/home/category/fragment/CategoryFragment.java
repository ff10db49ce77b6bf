/*
 * Hosts the category tab as a container that swaps two child fragments in one frame: a category
 * list (root) and a product list for one subcategory (sub). In onViewCreated the presenter parses
 * the arguments made by Companion.newInstance into args. showInitialContent then clears leftover
 * children and opens root or sub. The children are never held in fields; every method finds them
 * again by tag in the child fragment manager. The store comes lazily from args, so it must not be
 * read before onViewCreated.
 */
package app.home.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseMvpLazyFragment;
import app.ui.binding3.CategoryFragmentBinding;
import app.analytics.events.AnalyticsEvents;
import app.nav.tabs.callback.TabSelectionCallback;
import app.shop.feature.page.home.category.data.CategoryArgsEntity;
import app.nav.tabs.mapper.StoreParamsEntity;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.category.contract.CategoryContract;
import com.branebex.shopping.views.home.category.presenter.CategoryPresenter;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryFragment extends BaseMvpLazyFragment<CategoryContract.ICategoryView, CategoryPresenter> implements CategoryContract.ICategoryView, TabSelectionCallback {
   public static final CategoryFragment.Companion Companion = new CategoryFragment.Companion(null);
   /**
    * Set in onViewCreated; any read through the checks below throws an uninitialized-property
    * exception while it is still null.
    */
   public CategoryArgsEntity args;
   public CategoryFragmentBinding viewBinding;
   // The store comes from the parsed arguments and is read on first use.
   public final Lazy storeLazy$delegate = LazyKt.lazy((Function0)(new Function0() {
      @NotNull
      public final StoreParamsEntity invoke() {
         return CategoryFragment.access$getArgs$p(CategoryFragment.this).getStore();
      }
   }));
   public HashMap viewCache;

   public CategoryFragment() {
   }

   /**
    * Used by the lazy store block; it throws rather than returning null when args is unset.
    */
   public static final CategoryArgsEntity access$getArgs$p(CategoryFragment fragment) {
      CategoryArgsEntity currentArgs = fragment.args;
      if (currentArgs == null) {
         Intrinsics.throwUninitializedPropertyAccessException("args");
      }

      return currentArgs;
   }

   public static final void access$setArgs$p(CategoryFragment fragment, CategoryArgsEntity newArgs) {
      fragment.args = newArgs;
   }

   private final StoreParamsEntity getStore() {
      Lazy storeLazy = this.storeLazy$delegate;
      return (StoreParamsEntity)storeLazy.getValue();
   }

   /**
    * Gives null both when no fragment has the tag and when the tagged fragment is of another type.
    */
   private final CategoryListFragment findRootFragment() {
      Fragment fragment = this.getChildFragmentManager().findFragmentByTag(CategoryListFragment.FACTORY.getTag());
      return fragment instanceof CategoryListFragment ? (CategoryListFragment)fragment : null;
   }

   private final CategoryProductsFragment findSubFragment() {
      Fragment fragment = this.getChildFragmentManager().findFragmentByTag(CategoryProductsFragment.Companion.getTag());
      return fragment instanceof CategoryProductsFragment ? (CategoryProductsFragment)fragment : null;
   }

   /**
    * A single-column layout always starts at the root list. Otherwise, complete arguments open the
    * product list for their id and name, and anything else falls back to the root. For example,
    * isSingleColumn false and isComplete true open that subcategory.
    */
   private final void showInitialContent() {
      // This removal is committed synchronously, so the finders used next no longer see old
      // children, and showRootCategory builds a new list.
      this.removeChildFragments();
      CategoryArgsEntity currentArgs = this.args;
      if (currentArgs == null) {
         Intrinsics.throwUninitializedPropertyAccessException("args");
      }

      if (currentArgs.isSingleColumn()) {
         this.showRootCategory();
      } else {
         currentArgs = this.args;
         if (currentArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
         }

         if (currentArgs.isComplete()) {
            currentArgs = this.args;
            if (currentArgs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("args");
            }

            String categoryId = currentArgs.getCategoryId();
            CategoryArgsEntity nameArgs = this.args;
            if (nameArgs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("args");
            }

            this.showSubCategory(categoryId, nameArgs.getCategoryName());
         } else {
            this.showRootCategory();
         }
      }

   }

   /**
    * Removes both children in one transaction, skipping any that are not added. It commits
    * immediately, allowing state loss, and only when something was removed.
    */
   private final void removeChildFragments() {
      FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
      Fragment fragment = this.findRootFragment();
      if (fragment != null && fragment.isAdded()) {
         transaction.remove(fragment);
      }

      fragment = this.findSubFragment();
      if (fragment != null && fragment.isAdded()) {
         transaction.remove(fragment);
      }

      if (!transaction.isEmpty()) {
         transaction.commitNowAllowingStateLoss();
      }

   }

   @Override
   public void onVisible() {
      super.onVisible();
      // Logged each time the fragment becomes visible. Because this reads the lazy store, args
      // must already be set.
      AnalyticsEvents.logCategoryShow(this.getStore().getStoreId());
   }

   /**
    * Returns true when a product list was showing and the root list replaces it, and false when
    * there was nothing to pop, so a caller can tell whether the back press was used.
    */
   public final boolean popSubCategory() {
      CategoryProductsFragment subFragment = this.findSubFragment();
      if (subFragment != null && subFragment.isAdded()) {
         this.showRootCategory();
         return true;
      } else {
         return false;
      }
   }

   public final void showRootCategory() {
      // Calls made while this fragment is not added do nothing.
      if (this.isAdded()) {
         FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
         Fragment rootFragment = this.findRootFragment();
         // Reuses the tagged list when one exists, so returning from a subcategory shows the
         // instance that was hidden; otherwise a new list is made for this store.
         if (rootFragment == null) {
            rootFragment = CategoryListFragment.FACTORY.newInstance(this.getStore());
         }

         CategoryProductsFragment subFragment = this.findSubFragment();
         if (subFragment != null && subFragment.isAdded()) {
            // Animations apply only to operations added after setCustomAnimations, so they are set
            // just before the remove and only when a product list is really leaving.
            transaction.setCustomAnimations(R.anim.activity_close_enter, R.anim.activity_close_exit);
            transaction.remove(subFragment);
         }

         // The list is added under its tag the first time and only unhidden after that, because
         // showSubCategory hides it rather than removing it.
         if (!rootFragment.isAdded()) {
            transaction.add(R.id.category_content_fl, rootFragment, CategoryListFragment.FACTORY.getTag());
         } else {
            transaction.show(rootFragment);
         }

         transaction.commit();
      }

   }

   public final void showSubCategory(@NotNull String categoryId, @NotNull String categoryName) {
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      if (this.isAdded()) {
         FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
         Fragment fragment = this.findRootFragment();
         // The list is hidden, not removed, so showRootCategory can show it again without
         // rebuilding it.
         if (fragment != null && fragment.isAdded()) {
            transaction.setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit);
            transaction.hide(fragment);
         }

         // Any earlier product list is removed, so only one fragment carries the sub tag; each
         // call builds a new one even for the same categoryId.
         fragment = this.findSubFragment();
         if (fragment != null && fragment.isAdded()) {
            transaction.remove(fragment);
         }

         transaction.add(R.id.category_content_fl, CategoryProductsFragment.Companion.newInstance(this.getStore(), categoryId, categoryName), CategoryProductsFragment.Companion.getTag());
         transaction.commit();
      }

   }

   /**
    * Scrolls each visible child to the top and skips any child that is hidden or missing. Since
    * showSubCategory hides the list, usually only one child scrolls.
    */
   @Override
   public void onTabSelected() {
      CategoryListFragment rootFragment = this.findRootFragment();
      if (rootFragment != null && rootFragment.isVisible()) {
         rootFragment.scrollToTop();
      }

      CategoryProductsFragment subFragment = this.findSubFragment();
      if (subFragment != null && subFragment.isVisible()) {
         subFragment.scrollToTop();
      }

   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Not attached here, because the framework adds the returned root to the container itself.
      CategoryFragmentBinding binding = CategoryFragmentBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "LayoutCategoryFragmentBi\u2026flater, container, false)");
      this.viewBinding = binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
      }

      return binding.getRoot();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The arguments are parsed before showInitialContent because it and getStore read args;
      // requireArguments throws if the fragment was made without arguments.
      CategoryPresenter presenter = this.getPresenter();
      Bundle arguments = this.requireArguments();
      Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
      this.args = presenter.parseArgs(arguments);
      this.showInitialContent();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   // Looks views up by id once and keeps them until the view is destroyed.
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // Integer ids are boxed as keys; a view that is not found is stored as null and searched
      // again next time.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public final CategoryFragment newInstance(@NotNull StoreParamsEntity store, @NotNull String categoryId, @NotNull String categoryName, int showType) {
         Intrinsics.checkNotNullParameter(store, "store");
         Intrinsics.checkNotNullParameter(categoryId, "categoryId");
         Intrinsics.checkNotNullParameter(categoryName, "categoryName");
         CategoryFragment fragment = new CategoryFragment();
         fragment.setArguments(BundleKt.bundleOf(new Pair<>("store_params", store), new Pair<>("category_id", categoryId), new Pair<>("category_name", categoryName), new Pair<>("category_show_type", showType)));
         return fragment;
      }
   }
}
