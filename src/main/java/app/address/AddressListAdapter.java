/*
 * RecyclerView adapter that shows a list of Address records, optionally with a selection checkbox
 * and a swipe-out panel on each row. It owns its own ArrayList of addresses, and its mutators
 * check bounds, change the list and then send the matching notify call. Each address's swipeOpened
 * flag mirrors its row: onSwipeOpened and onSwipeClosed set it, and onBindViewHolder opens or
 * closes the layout from it, while swipeHelper tracks the open layouts and a touch interceptor
 * closes them. Clicks reach the three Function3 callbacks with the adapter, the clicked view and
 * the holder's current layout position.
 */
package app.address;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.text.util.SqlBuilder;
import app.image.util.ResourceUtils;
import app.swipe.action.SwipeAdapter;
import app.swipe.action.SwipeCallback;
import app.swipe.action.SwipeUtils;
import app.ui.swipe.adapter.SwipeRecyclerAdapter;
import app.ui.binding3.AddressListItemBinding;
import app.ui.click.DebouncedClickListener;

import com.branebex.common.widget.swipe.SwipeLayout;
import com.branebex.shopping.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> implements SwipeAdapter<AddressListAdapter.AddressViewHolder> {
  /**
   * Invoked from the swipe-out panel, rightDeleteFl, after every open row has been closed; it
   * receives the adapter, the clicked view and the holder's layout position.
   */
  @Nullable
  public Function3<? super AddressListAdapter, ? super View, ? super Integer, Unit> onItemClick;
  /**
   * Invoked when the addressEdit view is clicked.
   */
  @Nullable
  public Function3<? super AddressListAdapter, ? super View, ? super Integer, Unit> onDeleteClick;
  /**
   * Invoked when the addressContentRl area of a row is clicked.
   */
  @Nullable
  public Function3<? super AddressListAdapter, ? super View, ? super Integer, Unit> onEditClick;
  /**
   * When true, each row shows the checkbox, set from Address.isSelected, and the content loses its
   * left padding.
   */
  public final boolean selectable;
  /**
   * When false, swipe is disabled on every row, and bind skips the swipe panel, its listener and
   * the helper registration.
   */
  public final boolean swipeable;
  /**
   * Built around this adapter in the constructor; it tracks which swipe layouts are open and is
   * also handed to SwipeUtils on detach and on recycle.
   */
  public final SwipeRecyclerAdapter swipeHelper;
  /**
   * Owned by the adapter; callers' lists are copied in with addAll, so later changes to those
   * lists do not reach this one.
   */
  public final List<Address> items;
  /**
   * Top and bottom padding for each row's content, and its left padding when no checkbox is shown;
   * the resource dimension is truncated to an int.
   */
  public final int itemPadding;

  /**
   * Clears swipeOpened on every model so that a later bind does not reopen a row that swipeHelper
   * has just closed.
   */
  private final void closeAllItems() {
    Iterator<Address> iterator = this.items.iterator();

    while(iterator.hasNext()) {
      iterator.next().setSwipeOpened(false);
    }

  }

  // Multi-line text: name, address lines, "city district country", phone; empty parts are skipped.
  private final String formatAddressText(Address address) {
    StringBuilder sb = new StringBuilder();
    CharSequence firstName = address.getFirstName();
    String name;
    // Both names non-empty gives "A B"; if only one is non-empty, that one is used; if both are
    // empty, name ends up as the null or empty first name and is skipped below.
    nameBuilt: {
      if (firstName != null && firstName.length() != 0) {
        CharSequence lastName = address.getLastName();
        if (lastName != null && lastName.length() != 0) {
          name = address.getFirstName() + " " + address.getLastName();
          break nameBuilt;
        }
      }

      CharSequence lastName = address.getLastName();
      if (lastName != null && lastName.length() != 0) {
        name = address.getLastName();
      } else {
        name = address.getFirstName();
      }
    }

    if (name != null && name.length() != 0) {
      sb.append(name);
    }

    CharSequence addressLine1 = address.getAddressLine1();
    if (addressLine1 != null && addressLine1.length() != 0) {
      // A newline goes in only when earlier text exists, so an address without a name does not
      // start with a blank line.
      if (sb.length() > 0) {
        sb.append("\n");
      }

      sb.append(address.getAddressLine1());
    }

    CharSequence addressLine2 = address.getAddressLine2();
    if (addressLine2 != null && addressLine2.length() != 0) {
      if (sb.length() > 0) {
        sb.append("\n");
      }

      sb.append(address.getAddressLine2());
    }

    // Collects the city, the display district (chosen by locale and never null) and the country
    // into one line, which is appended only when it ends up non-empty.
    String region = "";
    CharSequence city = address.getCity();
    if (city != null && city.length() != 0) {
      region = SqlBuilder.start("").append(address.getCity()).toString();
    }

    String district = address.getDisplayDistrict();
    if (district.length() > 0) {
      region = region + " " + district;
    }

    CharSequence country = address.getCountry();
    if (country != null && country.length() != 0) {
      region = SqlBuilder.join(region, " ").append(address.getCountry()).toString();
    }

    if (region.length() > 0) {
      if (sb.length() > 0) {
        sb.append("\n");
      }

      sb.append(region);
    }

    CharSequence phone = address.getPhone();
    if (phone != null && phone.length() != 0) {
      if (sb.length() > 0) {
        sb.append("\n");
      }

      sb.append(address.getPhone());
    }

    String text = sb.toString();
    Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
    return text;
  }

  public final void replaceItem(int pos, @Nullable Address address) {
    // Out-of-range positions and null addresses are ignored, and no notify is sent for them.
    if (pos >= 0 && pos < this.items.size() && address != null) {
      this.items.set(pos, address);
      this.notifyItemChanged(pos);
    }

  }

  public final void setOnItemClick(@Nullable Function3<? super AddressListAdapter, ? super View, ? super Integer, Unit> block) {
    this.onItemClick = block;
  }

  public final void setOnDeleteClick(@Nullable Function3<? super AddressListAdapter, ? super View, ? super Integer, Unit> block) {
    this.onDeleteClick = block;
  }

  public final void setOnEditClick(@Nullable Function3<? super AddressListAdapter, ? super View, ? super Integer, Unit> block) {
    this.onEditClick = block;
  }

  // Position of the item whose swipe menu is open, or -1.
  @Override
  public int getSwipeMode() {
    // Scans from the top and returns the first open row, so if several rows are flagged the lowest
    // index wins.
    int i = 0;

    for(int size = this.items.size(); i < size; ++i) {
      if (this.items.get(i).isSwipeOpened()) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public void onSwipeClosed(@Nullable SwipeLayout layout, int position) {
    // getItem returns null for out-of-range positions, so callbacks for rows that no longer exist
    // change nothing.
    Address address = this.getItem(position);
    if (address != null) {
      address.setSwipeOpened(false);
    }

  }

  @Override
  public void onSwipeOpened(@Nullable SwipeLayout layout, int position) {
    // Recorded on the model so that onBindViewHolder can restore the open state when the row is
    // bound again.
    Address address = this.getItem(position);
    if (address != null) {
      address.setSwipeOpened(true);
    }

  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public final void insertItem(int position, @Nullable Address address) {
    // The position must be below size, so an insert at the end index is rejected: with 3 items,
    // position 3 is ignored and addItem has to be used for appending.
    if (position >= 0 && position < this.items.size() && address != null) {
      this.items.add(position, address);
      this.notifyItemInserted(position);
    }

  }

  public final void addItem(@Nullable Address address) {
    if (address != null) {
      this.items.add(address);
      // After the add, the new item sits at size - 1, for example index 3 when the list grows to
      // 4.
      this.notifyItemInserted(this.items.size() - 1);
    }

  }

  public final boolean isSwipeable() {
    return this.swipeable;
  }

  @Override
  public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    super.onAttachedToRecyclerView(recyclerView);
    // A touch outside the open swipe item closes it and consumes the event.
    recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // When onTouchOpenLayout reports false, the touch is treated as falling outside the open
        // row; closeAllItems then clears the model flags so that a rebind does not reopen it.
        if (AddressListAdapter.this.swipeHelper.hasOpenItem() && !AddressListAdapter.this.swipeHelper.onTouchOpenLayout(e)) {
          AddressListAdapter.this.swipeHelper.closeAll();
          AddressListAdapter.this.closeAllItems();
          return true;
        } else {
          return false;
        }
      }
    });
  }

  @Override
  public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    super.onDetachedFromRecyclerView(recyclerView);
    this.attachCallback(this.swipeHelper);
  }

  @Nullable
  public final Address getItem(int position) {
    // Returns null rather than throwing for any position outside 0 to size - 1.
    return position >= 0 && position < this.items.size() ? (Address)this.items.get(position) : null;
  }

  public final int indexOf(@NotNull Address item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Matches on id only, so a different Address object with the same id is found, and two
    // addresses with null ids match each other; returns the first match, or -1.
    int index = 0;

    for (Address address : this.items) {
      if (Intrinsics.areEqual(address.getId(), item.getId())) {
        return index;
      }
      index++;
    }

    return -1;
  }

  @Nullable
  public final Function3<AddressListAdapter, View, Integer, Unit> getOnItemClick() {
    // The stored wildcard-typed function is cast to the concrete type; because of erasure, nothing
    // is checked at run time.
    return (Function3<AddressListAdapter, View, Integer, Unit>) this.onItemClick;
  }

  @Nullable
  public final Function3<AddressListAdapter, View, Integer, Unit> getOnDeleteClick() {
    return (Function3<AddressListAdapter, View, Integer, Unit>) this.onDeleteClick;
  }

  public final void setNewData(@Nullable List<Address> addressList) {
    // A null or empty list leaves the adapter empty. The helper's open position is cleared before
    // the full refresh, because positions from the old list no longer point at the same rows.
    this.items.clear();
    boolean empty;
    if (addressList != null && !addressList.isEmpty()) {
      empty = false;
    } else {
      empty = true;
    }

    if (!empty) {
      this.items.addAll(addressList);
    }

    this.swipeHelper.clearOpenPosition();
    this.notifyDataSetChanged();
  }

  @Nullable
  public final Function3<AddressListAdapter, View, Integer, Unit> getOnEditClick() {
    return (Function3<AddressListAdapter, View, Integer, Unit>) this.onEditClick;
  }

  public final boolean isSelectable() {
    return this.selectable;
  }

  public final boolean isEmpty() {
    return this.items.isEmpty();
  }

  @Override
  public void onBindViewHolder(@NotNull final AddressViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Address address = this.getItem(position);
    if (address != null) {
      AddressListItemBinding binding = holder.getBinding();
      SwipeLayout swipeLayout = binding.swipeLayout;
      Intrinsics.checkNotNullExpressionValue(swipeLayout, "addressItemSl");
      swipeLayout.setSwipeEnabled(this.swipeable);
      if (this.swipeable) {
        swipeLayout = binding.swipeLayout;
        Intrinsics.checkNotNullExpressionValue(swipeLayout, "addressItemSl");
        // PullOut mode, with the panel attached to the right edge; the click listener is replaced
        // on every bind so that it refers to the current holder.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        binding.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, binding.rightDeleteFl);
        binding.rightDeleteFl.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(@NotNull View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            AddressListAdapter.this.swipeHelper.closeAll();
            AddressListAdapter.this.closeAllItems();
            // The callback is read at click time, so a setter called after binding still takes
            // effect, and getLayoutPosition gives the row's position at that moment.
            Function3<AddressListAdapter, View, Integer, Unit> block = AddressListAdapter.this.getOnItemClick();
            if (block != null) {
              block.invoke(AddressListAdapter.this, v, holder.getLayoutPosition());
            }

          }
        });
        // Restores the model's swipe state without animation, so a recycled layout does not keep
        // another row's open panel.
        if (address.isSwipeOpened()) {
          binding.swipeLayout.open(false, false, SwipeLayout.DragEdge.Right);
        } else {
          binding.swipeLayout.close(false, false);
        }

        // Registers the holder with swipeHelper, which tracks the open rows.
        this.swipeHelper.bindHolder(holder);
      }

      ImageView checkbox;
      LinearLayout content;
      if (this.selectable) {
        checkbox = binding.addressCheckbox;
        Intrinsics.checkNotNullExpressionValue(checkbox, "addressCheckboxIv");
        // Both branches set visibility and padding because a
        // reused row keeps the last values.
        checkbox.setVisibility(View.VISIBLE);
        content = binding.addressContent;
        // With the checkbox shown, the content padding is (0, itemPadding, 0, itemPadding);
        // without it, the left side also gets itemPadding.
        content.setPadding(0, this.itemPadding, 0, this.itemPadding);
        checkbox = binding.addressCheckbox;
        Intrinsics.checkNotNullExpressionValue(checkbox, "addressCheckboxIv");
        checkbox.setSelected(address.isSelected());
      } else {
        checkbox = binding.addressCheckbox;
        Intrinsics.checkNotNullExpressionValue(checkbox, "addressCheckboxIv");
        checkbox.setVisibility(View.GONE);
        content = binding.addressContent;
        content.setPadding(this.itemPadding, this.itemPadding, 0, this.itemPadding);
      }

      TextView info = binding.addressInfo;
      Intrinsics.checkNotNullExpressionValue(info, "addressInfoTv");
      // The text is rebuilt by formatAddressText on every bind.
      info.setText(this.formatAddressText(address));
      binding.addressEdit.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(@NotNull View v) {
          Intrinsics.checkNotNullParameter(v, "v");
          // A click on this view goes to the onDeleteClick callback.
          Function3<AddressListAdapter, View, Integer, Unit> block = AddressListAdapter.this.getOnDeleteClick();
          if (block != null) {
            block.invoke(AddressListAdapter.this, v, holder.getLayoutPosition());
          }

        }
      });
      binding.addressContentRl.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(@NotNull View v) {
          Intrinsics.checkNotNullParameter(v, "v");
          // A click on the content area goes to the onEditClick callback.
          Function3<AddressListAdapter, View, Integer, Unit> block = AddressListAdapter.this.getOnEditClick();
          if (block != null) {
            block.invoke(AddressListAdapter.this, v, holder.getLayoutPosition());
          }

        }
      });
    }

  }

  @Override
  @NotNull
  public AddressViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated with attachToParent false because RecyclerView adds the view itself; the root of
    // the binding is the row's SwipeLayout.
    AddressListItemBinding viewBinding = AddressListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(viewBinding, "LayoutAddressListItemVie\u2026(inflater, parent, false)");
    SwipeLayout itemView = viewBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(itemView, "viewBinding.root");
    return new AddressViewHolder(itemView, viewBinding);
  }

  @Override
  public void onViewRecycled(@NotNull AddressViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onViewRecycled(holder);
    // The recycled holder is passed, together with swipeHelper, to SwipeUtils.releaseSwipeLayout.
    this.releaseSwipeHolder(this.swipeHelper, holder);
  }

  @Override
  public int mapPosition(int position) {
    // Every row reports the same SwipeLayout view id whatever its position, because all rows share
    // one layout.
    return R.id.address_item_sl;
  }

  @Override
  public void attachCallback(SwipeCallback callback) {
    SwipeUtils.refreshSwipe((SwipeAdapter)this, callback);
  }

  @Override
  public void releaseSwipeHolder(SwipeCallback callback, @NonNull AddressViewHolder holder) {
    SwipeUtils.releaseSwipeLayout((SwipeAdapter)this, callback, holder);
  }

  public final void removeItem(int position) {
    if (position >= 0 && position < this.items.size()) {
      // Bounds are checked first; an invalid position changes nothing and sends no notify.
      this.items.remove(position);
      this.notifyItemRemoved(position);
    }

  }

  public AddressListAdapter(@Nullable List<Address> addresses, boolean selectable, boolean swipeable) {
    this.selectable = selectable;
    this.swipeable = swipeable;
    this.swipeHelper = new SwipeRecyclerAdapter(this);
    this.items = new ArrayList<>();
    // Read once here and used by every bind.
    this.itemPadding = (int)ResourceUtils.getDimension(R.dimen.dp_16);
    boolean empty;
    // A null or empty list leaves items empty; otherwise its entries are copied in.
    if (addresses != null && !addresses.isEmpty()) {
      empty = false;
    } else {
      empty = true;
    }

    if (!empty) {
      this.items.addAll(addresses);
    }

  }

  // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
  public AddressListAdapter(List addresses, boolean selectable, boolean swipeable, int mask, DefaultConstructorMarker marker) {
    // Bits 0 to 2 cover addresses, selectable and swipeable; a set bit gives null or false, and
    // the marker is never read.
    this((mask & 1) != 0 ? null : addresses, (mask & 2) != 0 ? false : selectable, (mask & 4) != 0 ? false : swipeable);
  }

  public AddressListAdapter() {
    // 7 sets all three bits, which gives an empty adapter that is neither selectable nor
    // swipeable.
    this(null, false, false, 7, null);
  }

  /**
   * Inner holder that keeps the inflated root and its binding, so bind reaches the row's views
   * through the binding without looking them up.
   */
  public final class AddressViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final View view;
    @NotNull
    public final AddressListItemBinding binding;

    @NotNull
    public final View getItemView() {
      return this.view;
    }

    @NotNull
    public final AddressListItemBinding getBinding() {
      return this.binding;
    }

    public AddressViewHolder(@NotNull View itemView, @NotNull AddressListItemBinding viewBinding) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      this.view = itemView;
      this.binding = viewBinding;
    }
  }
}
