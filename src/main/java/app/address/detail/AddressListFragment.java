/*
 * Shows the user's saved addresses in a RecyclerView and sends taps to the host screen.
 * onCreateView inflates the view binding. onViewCreated builds the adapter and its click handlers,
 * then asks the presenter to load addresses, and the presenter answers through showAddresses.
 * updateAddress later merges one saved address into the list. showListState and showEmptyState
 * switch between the list with its bottom bar and an empty-state view; both the empty-state action
 * and the add button open the editor with no address.
 */
package app.address.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.views.address.AddressActivity;
import com.branebex.shopping.views.address.contract.AddressContract;
import com.branebex.shopping.views.address.presenter.AddressListPresenter;
import com.branebex.shopping.views.address.widget.AddressListStateView;

import app.ui.base.BaseMvpLazyFragment;
import app.ui.binding3.AddressListBinding;
import app.address.Address;
import app.address.AddressListAdapter;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 地址列表
 */
public final class AddressListFragment extends BaseMvpLazyFragment<AddressContract.ListView, AddressListPresenter> implements AddressContract.ListView {
  public static final AddressListFragment.Companion Companion = new AddressListFragment.Companion(null);
  /**
   * Set once, in the static initializer below, to the fully qualified class name.
   */
  @NotNull
  public static final String TAG;
  /**
   * Assigned in onCreateView; every state method reads it, so they can only run once the view has
   * been inflated.
   */
  public AddressListBinding viewBinding;
  /**
   * Created in setupRecyclerView; showAddresses and updateAddress dereference it, so they depend
   * on onViewCreated having run first.
   */
  public AddressListAdapter adapter;
  /**
   * Maps a view id to its view; getCachedView creates it lazily and onDestroyView empties it.
   */
  public HashMap viewCache;

  /**
   * Does nothing unless the fragment is added. An address the adapter does not find goes to the
   * top of the list, and a found one is replaced in place. The list state is shown in both cases,
   * since the list then holds at least one item.
   */
  public final void updateAddress(@NotNull Address newAddress) {
    Intrinsics.checkNotNullParameter(newAddress, "newAddress");
    if (this.isAdded()) {
      int index = this.adapter.indexOf(newAddress);
      if (index < 0) {
        // An empty adapter takes the address through addItem instead of an insert at position 0.
        if (this.adapter.isEmpty()) {
          this.adapter.addItem(newAddress);
        } else {
          this.adapter.insertItem(0, newAddress);
        }

        AddressListBinding binding = this.viewBinding;
        if (this.viewBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        // Scrolls back to the top so the newly inserted first row is visible.
        binding.addressListRcv.scrollToPosition(0);
      } else {
        this.adapter.replaceItem(index, newAddress);
      }

      this.showListState();
    }

  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    AddressListBinding binding = AddressListBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "LayoutAddressListViewBin…flater, container, false)");
    this.viewBinding = binding;
    if (this.viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
    }

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.setupRecyclerView();
    this.requestAddresses();
  }

  private final void requestAddresses() {
    this.getPresenter().loadAddresses();
  }

  /**
   * showListState runs before the adapter exists; it only touches binding views, so this order is
   * fine.
   */
  private final void setupRecyclerView() {
    this.showListState();
    this.adapter = (new AddressListAdapter(null, false, true));
    // A row tap removes the row locally first and then asks the presenter to delete it. For
    // example, with one address, tapping position 0 empties the adapter and the empty state is
    // shown.
    this.adapter.setOnItemClick((Function3) (new Function3() {
      public Object invoke(Object adapterArg, Object viewArg, Object positionArg) {
        this.handle((AddressListAdapter) adapterArg, (View) viewArg, ((Number) positionArg).intValue());
        return Unit.INSTANCE;
      }

      public final void handle(@NotNull AddressListAdapter adapter, @NotNull View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Address address = adapter.getItem(position);
        // Nothing happens when the adapter yields no address for the position.
        if (address != null) {
          adapter.removeItem(position);
          AddressListFragment.this.getPresenter().deleteAddress(address);
          if (adapter.isEmpty()) {
            AddressListFragment.this.showEmptyState();
          }
        }

      }
    }));
    // This handler and the edit handler below both open the editor for the tapped address; neither
    // one removes the row.
    this.adapter.setOnDeleteClick((Function3) (new Function3() {
      public Object invoke(Object adapterArg, Object viewArg, Object positionArg) {
        this.handle((AddressListAdapter) adapterArg, (View) viewArg, ((Number) positionArg).intValue());
        return Unit.INSTANCE;
      }

      public final void handle(@NotNull AddressListAdapter adapter, @NotNull View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Address address = adapter.getItem(position);
        AddressListFragment.this.selectAddress(address);
      }
    }));
    this.adapter.setOnEditClick((Function3) (new Function3() {
      public Object invoke(Object adapterArg, Object viewArg, Object positionArg) {
        this.handle((AddressListAdapter) adapterArg, (View) viewArg, ((Number) positionArg).intValue());
        return Unit.INSTANCE;
      }

      public final void handle(@NotNull AddressListAdapter adapter, @NotNull View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Address address = adapter.getItem(position);
        AddressListFragment.this.selectAddress(address);
      }
    }));
    AddressListBinding binding = this.viewBinding;
    if (this.viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
    }

    RecyclerView recyclerView = binding.addressListRcv;
    recyclerView.setLayoutManager(new FixedLinearLayoutManager(recyclerView.getContext()));
    // Stops a touch from being split across child rows, so two rows cannot be pressed at once.
    recyclerView.setMotionEventSplittingEnabled(false);
    // With no item animator, inserts and replacements from updateAddress appear without change
    // animations.
    recyclerView.setItemAnimator(null);
    recyclerView.setAdapter(this.adapter);
    binding.addAddressTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Mask 1 forces a null address, so the editor opens for a new address.
        AddressListFragment.selectAddressDefault(AddressListFragment.this, null, 1, null);
      }
    });
  }

  /**
   * Clears any empty state, hides the state view, and reveals the bottom bar and its shadow.
   */
  private final void showListState() {
    AddressListBinding binding = this.viewBinding;
    if (this.viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
    }

    AddressListStateView stateView = binding.addressListStateView;
    stateView.clearState();
    // This state and the empty state always show opposite views.
    stateView.setVisibility(View.GONE);
    RelativeLayout bottomRl = binding.bottomRl;
    Intrinsics.checkNotNullExpressionValue(bottomRl, "bottomRl");
    bottomRl.setVisibility(View.VISIBLE);
    ImageView bottomShadowIv = binding.bottomShadowIv;
    Intrinsics.checkNotNullExpressionValue(bottomShadowIv, "bottomShadowIv");
    bottomShadowIv.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the bottom bar and its shadow and shows the state view. A fresh EmptyStateAction is
   * attached on each call, so its action opens the editor for a new address.
   */
  private final void showEmptyState() {
    AddressListBinding binding = this.viewBinding;
    if (this.viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
    }

    AddressListStateView stateView = binding.addressListStateView;
    stateView.setEmptyState(new AddressListFragment.EmptyStateAction());
    stateView.setVisibility(View.VISIBLE);
    RelativeLayout bottomRl = binding.bottomRl;
    Intrinsics.checkNotNullExpressionValue(bottomRl, "bottomRl");
    bottomRl.setVisibility(View.GONE);
    ImageView bottomShadowIv = binding.bottomShadowIv;
    Intrinsics.checkNotNullExpressionValue(bottomShadowIv, "bottomShadowIv");
    bottomShadowIv.setVisibility(View.GONE);
  }

  @Override
  public void showAddresses(@Nullable List<Address> addresses) {
    // A null list and an empty list are handled the same way: the adapter is cleared with null and
    // the empty state is shown.
    boolean isEmpty = addresses == null || addresses.isEmpty();
    if (isEmpty) {
      this.adapter.setNewData(null);
      this.showEmptyState();
    } else {
      this.adapter.setNewData(addresses);
      this.showListState();
    }

  }

  /**
   * Opens the editor only when the host is an AddressActivity. Any other host, or a detached
   * fragment whose activity is null, makes this a no-op. A null address means a new entry.
   */
  private final void selectAddress(Address address) {
    FragmentActivity hostActivity = this.getActivity();
    AddressActivity activity = (AddressActivity)(hostActivity instanceof AddressActivity ? hostActivity : null);
    if (activity != null) {
      activity.openAddressEditor(address);
    }

  }

  // Calls selectAddress with a null address when bit 0 of the mask is set
  public static void selectAddressDefault(AddressListFragment fragment, Address address, int mask, Object marker) {
    // Example: mask 1 with any address passes null; mask 0 passes the address unchanged.
    if ((mask & 1) != 0) {
      address = (Address)null;
    }

    fragment.selectAddress(address);
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  /**
   * On a miss this searches the current root view and stores the result. It returns null without
   * caching while no view exists. A stored null still counts as a miss, so the lookup is retried
   * next time.
   */
  public View getCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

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
    // Emptying the cache here keeps views from the destroyed hierarchy from being returned for the
    // next one.
    this.clearViewCache();
  }

  static  {
    // TAG becomes the fully qualified class name.
    String name = AddressListFragment.class.getName();
    Intrinsics.checkNotNullExpressionValue(name, "AddressListFragment::class.java.name");
    TAG = name;
  }

  /**
   * The action handed to the empty-state view; invoking it opens the editor for a new address.
   */
  private final class EmptyStateAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
      this.openNewAddress();
      return Unit.INSTANCE;
    }

    public final void openNewAddress() {
      AddressListFragment.selectAddressDefault(AddressListFragment.this, null, 1, null);
    }

    public EmptyStateAction() {
      super(0);
    }
  }

  public static final class Companion {
    @NotNull
    public final AddressListFragment newInstance() {
      return new AddressListFragment();
    }

    @NotNull
    public final String getTAG() {
      return AddressListFragment.TAG;
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
