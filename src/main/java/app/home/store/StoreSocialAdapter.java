/*
 * Shows a row of social-account icons in a RecyclerView. setNewData replaces the whole item list
 * and refreshes everything; onCreateViewHolder sizes each item root with spacing for both
 * dimensions and wires clicks, onBindViewHolder loads the icon image, and onViewAttachedToWindow
 * reports each item as its view is attached. Both callbacks receive the position and the item, and
 * every lookup goes through getItem, which returns null outside the list so unknown positions are
 * skipped instead of throwing.
 */
package app.home.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.nav.tabs.mapper.SocialAccountEntity;
import app.ui.binding3.StoreSocialItemBinding;
import app.util.ViewExtKt;

import com.branebex.shopping.widget.RoundFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreSocialAdapter extends RecyclerView.Adapter<StoreSocialViewHolder> {
  /**
   * Used as both layout dimensions of each item root, not as a gap; only holders created after a
   * change pick up a new value.
   */
  public int spacing;
  @Nullable
  public Function2<? super Integer, ? super SocialAccountEntity, Unit> itemClickCallback;
  @Nullable
  public Function2<? super Integer, ? super SocialAccountEntity, Unit> attachCallback;
  /**
   * The adapter's own list; setNewData copies the caller's items into it instead of keeping the
   * caller's list.
   */
  public final List<SocialAccountEntity> items = (List)(new ArrayList());

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Nullable
  public final SocialAccountEntity getItem(int position) {
    int size = this.items.size();
    // Bounds check: with 3 items, positions 0 to 2 return items, while -1 (NO_POSITION) or 3
    // return null.
    return 0 <= position && size > position ? (SocialAccountEntity)this.items.get(position) : null;
  }

  @Override
  @NotNull
  public StoreSocialViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    StoreSocialItemBinding binding = StoreSocialItemBinding.inflate(ViewExtKt.layoutInflater(parent), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "LayoutStoreSocialItemBin…tInflater, parent, false)");
    RoundFrameLayout root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    ViewExtKt.setLayoutParamsExt((View)root, this.spacing, this.spacing);
    StoreSocialViewHolder holder = new StoreSocialViewHolder(binding);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it){
        // Position is read at click time, so the click reports the slot the holder currently
        // shows; a holder not yet laid out gives -1, which getItem turns into null and the click
        // is dropped.
        int index = holder.getLayoutPosition();
        SocialAccountEntity item = getItem(index);
        if (item != null) {
          Function2 callback = getItemClickCallback();
          if (callback != null) {
            Unit result = (Unit)callback.invoke(index, item);
          }
        }

      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(@NotNull StoreSocialViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    SocialAccountEntity item = this.getItem(position);
    // Out-of-range positions are skipped, leaving whatever image the recycled holder showed
    // before.
    if (item != null) {
      ImageView iconView = holder.getBinding().iconIv;
      Intrinsics.checkNotNullExpressionValue(iconView, "iconIv");
      ImageViewKt.loadImageWithDefaults(iconView, item.getIcon(), ImageUtils.defaultOptions(), null, null, 12, null);
    }

  }

  @Override
  public void onViewAttachedToWindow(@NotNull StoreSocialViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onViewAttachedToWindow(holder);
    // Runs every time a holder's view is attached, so one item can be reported many times as it
    // scrolls in and out.
    int position = holder.getLayoutPosition();
    SocialAccountEntity item = getItem(position);
    if (item != null) {
      Function2 callback = attachCallback;
      if (callback != null) {
        Unit result = (Unit)callback.invoke(position, item);
      }
    }

  }

  public final int getSpacing() {
    return this.spacing;
  }

  public final void setSpacing(int spacing) {
    this.spacing = spacing;
  }

  @Nullable
  public final Function2<Integer, SocialAccountEntity, Unit> getItemClickCallback() {
    return (Function2<Integer, SocialAccountEntity, Unit>) this.itemClickCallback;
  }

  public final void setItemClickCallback(@Nullable Function2<? super Integer, ? super SocialAccountEntity, Unit> itemClickCallback) {
    this.itemClickCallback = itemClickCallback;
  }

  @Nullable
  public final Function2<Integer, SocialAccountEntity, Unit> getAttachCallback() {
    return (Function2<Integer, SocialAccountEntity, Unit>) this.attachCallback;
  }

  public final void setAttachCallback(@Nullable Function2<? super Integer, ? super SocialAccountEntity, Unit> attachCallback) {
    this.attachCallback = attachCallback;
  }

  public final void setNewData(@Nullable List<SocialAccountEntity> data) {
    // Clearing first means null data leaves an empty list; notifyDataSetChanged then rebinds every
    // row rather than computing differences.
    this.items.clear();
    if (data != null) {
      this.items.addAll(data);
    }

    this.notifyDataSetChanged();
  }
}
