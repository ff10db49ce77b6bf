/*
 * Shows a list of store summaries in a RecyclerView. Each row has a logo, a name, an optional host
 * taken from the store URL, and a follow button whose text and selected state come from the
 * summary's enabled flag. onCreateViewHolder attaches two click listeners once per row view. Those
 * listeners later find the row's current position through the RecyclerView stored by
 * onAttachedToRecyclerView, so clicks only resolve after the adapter is attached. The items list
 * is the single source for counts, binding and click lookups, and every mutator pairs its change
 * with a matching notify call.
 */
package app.follow.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.R;

import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.image.util.ResourceUtils;
import app.store.category.StoreSummary;
import app.ui.binding3.FollowStoreItemBinding;
import app.util.CartUrlUtils;
import app.util.ViewExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowStoreAdapter extends RecyclerView.Adapter<FollowStoreAdapter.FollowStoreViewHolder> {
 /**
  * Null until onAttachedToRecyclerView runs; the click listeners reach it through recyclerViewOf
  * to turn a clicked view into an adapter position.
  */
 public RecyclerView recyclerView;

 /**
  * Throws IllegalArgumentException instead of returning null, so a click that arrives before
  * attachment surfaces as an exception rather than a silent no-op.
  */
 private final RecyclerView getRecyclerView() {
  if (recyclerView == null) {
   throw new IllegalArgumentException("adapter " + this + " " +
     "not bind to recyclerView!");
  }

  return recyclerView;
 }

 /**
  * Static accessor that the click listener classes in this package use to reach the private
  * getter.
  */
 public static final RecyclerView recyclerViewOf(FollowStoreAdapter adapter) {
  return adapter.getRecyclerView();
 }

 /**
  * Backing list for every position-based lookup; changing it outside addItems, setNewData or
  * updateFollowState leaves RecyclerView un-notified.
  */
 public final List<StoreSummary> items = new ArrayList<>();
 @Nullable
 public Function3<? super FollowStoreAdapter, ? super Integer, ? super StoreSummary, Unit> itemClickListener;
 @Nullable
 public Function3<? super FollowStoreAdapter, ? super Integer, ? super StoreSummary, Unit> followClickListener;

 @Override
 public int getItemCount() {
  return this.items.size();
 }

 /**
  * Null and empty lists return early, so no zero-length insert is reported.
  */
 public final void addItems(@Nullable List<StoreSummary> items) {
  if (items == null) {
   return;
  } else if (items.isEmpty()) {
   return;
  }

  this.items.addAll(items);
  int size = this.items.size();
  // The new rows start where the old list ended: with 5 items present and 3 added, size becomes 8
  // and the range reported is start 5, count 3.
  this.notifyItemRangeInserted(size - items.size(), items.size());
 }

 /**
  * Replaces everything and redraws the whole list; a null or empty argument leaves the adapter
  * empty.
  */
 public final void setNewData(@Nullable List<StoreSummary> items) {
  this.items.clear();
  if (items != null) {
   if (!items.isEmpty()) {
    this.items.addAll(items);
   }
  }

  this.notifyDataSetChanged();
 }

 public final boolean isEmpty() {
  return items.isEmpty();
 }

 @Override
 @NotNull
 public FollowStoreViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
  Intrinsics.checkNotNullParameter(parent, "parent");
  FollowStoreItemBinding binding = FollowStoreItemBinding.inflate(ViewExtKt.layoutInflater(parent),
    parent, false);
  Intrinsics.checkNotNullExpressionValue(binding, "LayoutFollowStoreItemVie\u2026tInflater, parent, false)");
  // Listeners are created once per view holder, not per bind, so they must resolve the position at
  // click time rather than capture one.
  binding.getRoot().setOnClickListener(new FollowStoreItemClickListener(binding, this));
  binding.followTv.setOnClickListener(new FollowStoreButtonClickListener(binding, this));
  return new FollowStoreViewHolder(binding);
 }

 @Override
 public void onBindViewHolder(@NotNull FollowStoreAdapter.FollowStoreViewHolder holder, int position) {
  Intrinsics.checkNotNullParameter(holder, "holder");
  // getItem returns null for a position outside the list, and the holder is then left as it was.
  StoreSummary storeSummary = this.getItem(position);
  if (storeSummary != null) {
   FollowStoreItemBinding binding = holder.getBinding();
   ImageView logoIv = binding.logoIv;
   Intrinsics.checkNotNullExpressionValue(logoIv, "storeLogoIv");
   // mask 12: the two null arguments take their default values
   ImageViewKt.loadImageWithDefaults(logoIv, storeSummary.getLogoUrl(), ImageUtils.storeLogoOptions(), null, null, 12, null);
   TextView nameTv = binding.nameTv;
   Intrinsics.checkNotNullExpressionValue(nameTv, "storeNameTv");
   nameTv.setText(storeSummary.getStoreName());
   CharSequence host = CartUrlUtils.getHost(storeSummary.getStoreUrl());
   // Each branch sets visibility explicitly because a recycled view may carry an earlier row's
   // state. A null or empty host hides the domain view with GONE; otherwise it is shown with the
   // host text.
   if (host != null && host.length() != 0) {
    TextView nameDomainTv = binding.nameDomainTv;
    Intrinsics.checkNotNullExpressionValue(nameDomainTv, "storeNameDomainTv");
    nameDomainTv.setVisibility(View.VISIBLE);
    nameDomainTv.setText(host);
   } else {
    TextView nameDomainTv = binding.nameDomainTv;
    Intrinsics.checkNotNullExpressionValue(nameDomainTv, "storeNameDomainTv");
    nameDomainTv.setVisibility(View.GONE);
   }

   TextView followTv = binding.followTv;
   Intrinsics.checkNotNullExpressionValue(followTv, "storeFollowTv");
   // Both the selected state and the text are set on every bind, so a recycled button never keeps
   // another row's follow state.
   followTv.setSelected(storeSummary.getEnabled());
   if (storeSummary.getEnabled()) {
    followTv.setText(ResourceUtils.getString(R.string.following_text));
   } else {
    followTv.setText(ResourceUtils.getString(R.string.follow_text));
   }
  }
 }

 @Override
 public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
  Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
  super.onAttachedToRecyclerView(recyclerView);
  // Stores the RecyclerView that the click listeners use to map a clicked view to its adapter
  // position.
  this.recyclerView = recyclerView;
 }

 @Nullable
 public final StoreSummary getItem(int position) {
  // Bounds-checked lookup: negative positions such as RecyclerView.NO_POSITION (-1) and positions
  // past the end yield null instead of throwing.
  return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
 }

 @Nullable
 public final Function3<FollowStoreAdapter, Integer, StoreSummary, Unit> getItemClickListener() {
  // Narrows the wildcard-typed field to the exact Function3 type so it can be invoked with this
  // adapter, a position and a summary; the cast is unchecked.
  return (Function3<FollowStoreAdapter, Integer, StoreSummary, Unit>) this.itemClickListener;
 }

 public final void setItemClickListener(@Nullable
 Function3<? super FollowStoreAdapter, ? super Integer, ? super StoreSummary, Unit> listener) {
  this.itemClickListener = listener;
 }

 @Nullable
 public final Function3<FollowStoreAdapter, Integer, StoreSummary, Unit> getFollowClickListener() {
  return (Function3<FollowStoreAdapter, Integer, StoreSummary, Unit>) this.followClickListener;
 }

 public final void setFollowClickListener(@Nullable
 Function3<? super FollowStoreAdapter, ? super Integer, ? super StoreSummary, Unit> listener) {
  this.followClickListener = listener;
 }

 /**
  * Finds the first item whose store id equals storeId, sets its enabled flag to followed and
  * redraws only that row. If nothing matches, index ends at -1, getItem returns null and nothing
  * changes. With duplicate ids only the first match is updated.
  */
 public final void updateFollowState(@NotNull String storeId, boolean followed) {
  Intrinsics.checkNotNullParameter(storeId, "storeId");
  Iterator<StoreSummary> iterator = this.items.iterator();
  int index = 0;
  while (true) {
   if (!iterator.hasNext()) {
    index = -1;
    break;
   }
   if (Intrinsics.areEqual(iterator.next().getStoreId(), storeId)) {
    break;
   }
   index++;
  }

  StoreSummary storeSummary = this.getItem(index);
  if (storeSummary != null) {
   storeSummary.setEnabled(followed);
   this.notifyItemChanged(index);
  }
 }

 /**
  * Holds the inflated row binding so onBindViewHolder reaches its views directly.
  */
 public static final class FollowStoreViewHolder extends RecyclerView.ViewHolder {
  @NotNull
  public final FollowStoreItemBinding binding;

  @NotNull
  public final FollowStoreItemBinding getBinding() {
   return this.binding;
  }

  public FollowStoreViewHolder(@NotNull FollowStoreItemBinding viewBinding) {
   super(viewBinding.getRoot());
   Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
   this.binding = viewBinding;
  }
 }
}
