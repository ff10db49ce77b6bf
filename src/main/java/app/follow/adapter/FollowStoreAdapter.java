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

import l.g2;
import l.y2.t.q_2;
import l.y2.u.k0;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * Lists followed stores. items is the backing list, and each change to it here is followed by the
 * matching notify call.
 */
public final class FollowStoreAdapter extends RecyclerView.Adapter<FollowStoreAdapter.FollowStoreViewHolder> {
 public RecyclerView recyclerView;

 /**
  * Throws IllegalArgumentException until onAttachedToRecyclerView has stored the view. Both click
  * listeners reach it through recyclerViewOf.
  */
 private final RecyclerView getRecyclerView() {
  if (recyclerView == null) {
   throw new IllegalArgumentException("adapter " + this + " " +
     "not bind to recyclerView!");
  }

  return recyclerView;
 }

 public static final RecyclerView recyclerViewOf(FollowStoreAdapter adapter) {
  return adapter.getRecyclerView();
 }

 public final List<StoreSummary> items = new ArrayList<>();
 @e_2
 public q_2<? super FollowStoreAdapter, ? super Integer, ? super StoreSummary, g2> itemClickListener;
 @e_2
 public q_2<? super FollowStoreAdapter, ? super Integer, ? super StoreSummary, g2> followClickListener;

 @Override
 public int getItemCount() {
  return this.items.size();
 }

 /**
  * Null or empty input returns early, so no empty range insert is posted.
  */
 public final void addItems(@e_2 List<StoreSummary> items) {
  if (items == null) {
   return;
  } else if (items.isEmpty()) {
   return;
  }

  this.items.addAll(items);
  // The inserted range starts at the old size. With 5 items and 3 added, size is 8, so the start
  // is 5 and the count is 3.
  int size = this.items.size();
  this.notifyItemRangeInserted(size - items.size(), items.size());
 }

 /**
  * Always clears and notifies, so null or empty input empties the list on screen.
  */
 public final void setNewData(@e_2 List<StoreSummary> items) {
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
 @d_2
 public FollowStoreViewHolder onCreateViewHolder(@d_2 ViewGroup parent, int viewType) {
  k0.p(parent, "parent");
  FollowStoreItemBinding binding = FollowStoreItemBinding.inflate(ViewExtKt.layoutInflater(parent),
    parent, false);
  k0.o(binding, "LayoutFollowStoreItemVie\u2026tInflater, parent, false)");
  // Listeners are attached once per created holder, not per bind. They look up the position at
  // click time, so a recycled holder reports its current row.
  binding.getRoot().setOnClickListener(new FollowStoreItemClickListener(binding, this));
  binding.followTv.setOnClickListener(new FollowStoreButtonClickListener(binding, this));
  return new FollowStoreViewHolder(binding);
 }

 @Override
 public void onBindViewHolder(@d_2 FollowStoreAdapter.FollowStoreViewHolder holder, int position) {
  k0.p(holder, "holder");
  // getItem returns null for an out-of-range position, and the row's views are then left as last
  // bound.
  StoreSummary storeSummary = this.getItem(position);
  if (storeSummary != null) {
   FollowStoreItemBinding binding = holder.getBinding();
   ImageView logoIv = binding.logoIv;
   k0.o(logoIv, "storeLogoIv");
   // mask 12: the two null arguments take their default values
   ImageViewKt.loadImageWithListeners(logoIv, storeSummary.getLogoUrl(), ImageUtils.storeLogoOptions(), null, null, 12, null);
   TextView nameTv = binding.nameTv;
   k0.o(nameTv, "storeNameTv");
   nameTv.setText(storeSummary.getStoreName());
   // The domain line is shown only for a non-empty host. Both branches set visibility because
   // holders are recycled.
   CharSequence host = CartUrlUtils.getHost(storeSummary.getStoreUrl());
   if (host != null && host.length() != 0) {
    TextView nameDomainTv = binding.nameDomainTv;
    k0.o(nameDomainTv, "storeNameDomainTv");
    nameDomainTv.setVisibility(View.VISIBLE);
    nameDomainTv.setText(host);
   } else {
    TextView nameDomainTv = binding.nameDomainTv;
    k0.o(nameDomainTv, "storeNameDomainTv");
    nameDomainTv.setVisibility(View.GONE);
   }

   TextView followTv = binding.followTv;
   k0.o(followTv, "storeFollowTv");
   // The selected state and the label both follow getEnabled, so updateFollowState only needs to
   // flip the flag and rebind the row.
   followTv.setSelected(storeSummary.getEnabled());
   if (storeSummary.getEnabled()) {
    followTv.setText(ResourceUtils.getString(R.string.following_text));
   } else {
    followTv.setText(ResourceUtils.getString(R.string.follow_text));
   }
  }
 }

 @Override
 public void onAttachedToRecyclerView(@d_2 RecyclerView recyclerView) {
  k0.p(recyclerView, "recyclerView");
  super.onAttachedToRecyclerView(recyclerView);
  this.recyclerView = recyclerView;
 }

 /**
  * Returns null instead of throwing for any index outside 0..size-1, including -1.
  */
 @e_2
 public final StoreSummary getItem(int position) {
  return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
 }

 @e_2
 public final q_2<FollowStoreAdapter, Integer, StoreSummary, g2> getItemClickListener() {
  return (q_2<FollowStoreAdapter, Integer, StoreSummary, g2>) this.itemClickListener;
 }

 public final void setItemClickListener(@e_2
 q_2<? super FollowStoreAdapter, ? super Integer, ? super StoreSummary, g2> listener) {
  this.itemClickListener = listener;
 }

 @e_2
 public final q_2<FollowStoreAdapter, Integer, StoreSummary, g2> getFollowClickListener() {
  return (q_2<FollowStoreAdapter, Integer, StoreSummary, g2>) this.followClickListener;
 }

 public final void setFollowClickListener(@e_2
 q_2<? super FollowStoreAdapter, ? super Integer, ? super StoreSummary, g2> listener) {
  this.followClickListener = listener;
 }

 /**
  * Only the first item with a matching id changes. If none matches, index becomes -1, getItem(-1)
  * gives null, and nothing is notified.
  */
 public final void updateFollowState(@d_2 String storeId, boolean followed) {
  k0.p(storeId, "storeId");
  Iterator<StoreSummary> iterator = this.items.iterator();
  int index = 0;
  while (true) {
   if (!iterator.hasNext()) {
    index = -1;
    break;
   }
   if (k0.g(iterator.next().getStoreId(), storeId)) {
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

 public static final class FollowStoreViewHolder extends RecyclerView.ViewHolder {
  @d_2
  public final FollowStoreItemBinding binding;

  @d_2
  public final FollowStoreItemBinding getBinding() {
   return this.binding;
  }

  public FollowStoreViewHolder(@d_2 FollowStoreItemBinding viewBinding) {
   super(viewBinding.getRoot());
   k0.p(viewBinding, "viewBinding");
   this.binding = viewBinding;
  }
 }
}
