/*
 * Binds the more-screen layout, a NestedScrollView root with seventeen required children: text
 * views, two dividers, a contact row, a logo frame and image, six RelativeLayout rows and a social
 * view. inflate creates the layout and passes it to bind, which looks up each child in turn inside
 * a labelled block. Any null lookup breaks out with id set to that child, and the resource name of
 * that id goes into the thrown NullPointerException. The constructor only stores references; every
 * check lives in bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.more.widget.StoreSocialView;
import com.branebex.shopping.widget.ExpandedTextView;
import com.branebex.shopping.widget.RoundFrameLayout;

public final class LayoutFragmentMoreBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind sets it by casting the inflated root.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView moreCallTv;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View moreContactDivider;

  @NonNull
  public final View moreContactDivider2;

  @NonNull
  public final LinearLayout moreContactLl;

  /**
   * The lookup below casts to this widget class, so the layout must use it or a subclass under
   * more_detail_tv.
   */
  @NonNull
  public final ExpandedTextView moreDetailTv;

  @NonNull
  public final TextView moreDomainTv;

  @NonNull
  public final TextView moreEmailTv;

  @NonNull
  public final ImageView moreLogoIv;

  @NonNull
  public final RoundFrameLayout moreLogoRfl;

  @NonNull
  public final RelativeLayout moreMyAddressRl;

  @NonNull
  public final RelativeLayout moreMyOrdersRl;

  @NonNull
  public final RelativeLayout moreMyStoresRl;

  @NonNull
  public final TextView moreNameTv;

  @NonNull
  public final RelativeLayout moreSettingRl;

  @NonNull
  public final RelativeLayout moreShareStoreRl;

  @NonNull
  public final TextView myStoresTv;

  @NonNull
  public final StoreSocialView storeSocialView;

  /**
   * Does no checking of its own; bind is the path that guarantees each argument is non-null and
   * came from the same root.
   */
  public LayoutFragmentMoreBinding(@NonNull NestedScrollView root, @NonNull TextView moreCallTv,
      @NonNull View moreContactDivider, @NonNull View moreContactDivider2,
      @NonNull LinearLayout moreContactLl, @NonNull ExpandedTextView moreDetailTv,
      @NonNull TextView moreDomainTv, @NonNull TextView moreEmailTv, @NonNull ImageView moreLogoIv,
      @NonNull RoundFrameLayout moreLogoRfl, @NonNull RelativeLayout moreMyAddressRl,
      @NonNull RelativeLayout moreMyOrdersRl, @NonNull RelativeLayout moreMyStoresRl,
      @NonNull TextView moreNameTv, @NonNull RelativeLayout moreSettingRl,
      @NonNull RelativeLayout moreShareStoreRl, @NonNull TextView myStoresTv,
      @NonNull StoreSocialView storeSocialView) {
    this.root = root;
    this.moreCallTv = moreCallTv;
    this.moreContactDivider = moreContactDivider;
    this.moreContactDivider2 = moreContactDivider2;
    this.moreContactLl = moreContactLl;
    this.moreDetailTv = moreDetailTv;
    this.moreDomainTv = moreDomainTv;
    this.moreEmailTv = moreEmailTv;
    this.moreLogoIv = moreLogoIv;
    this.moreLogoRfl = moreLogoRfl;
    this.moreMyAddressRl = moreMyAddressRl;
    this.moreMyOrdersRl = moreMyOrdersRl;
    this.moreMyStoresRl = moreMyStoresRl;
    this.moreNameTv = moreNameTv;
    this.moreSettingRl = moreSettingRl;
    this.moreShareStoreRl = moreShareStoreRl;
    this.myStoresTv = myStoresTv;
    this.storeSocialView = storeSocialView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only decides the layout params
    // and the addView below is the sole attach step; a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.layout_fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups follow the id names in alphabetical order; with several views missing, only the
      // first in this order is reported.
      id = R.id.more_call_tv;
      // Each findViewById result is cast to the declared type; a view of another class under the
      // id throws ClassCastException instead of reaching the missing-id path.
      TextView moreCallTv = rootView.findViewById(id);
      if (moreCallTv == null) {
        break missingId;
      }

      id = R.id.more_contact_divider;
      View moreContactDivider = rootView.findViewById(id);
      if (moreContactDivider == null) {
        break missingId;
      }

      // Checked separately from the first divider, so a layout with only more_contact_divider
      // fails here with more_contact_divider2 named.
      id = R.id.more_contact_divider2;
      View moreContactDivider2 = rootView.findViewById(id);
      if (moreContactDivider2 == null) {
        break missingId;
      }

      id = R.id.more_contact_ll;
      LinearLayout moreContactLl = rootView.findViewById(id);
      if (moreContactLl == null) {
        break missingId;
      }

      id = R.id.more_detail_tv;
      ExpandedTextView moreDetailTv = rootView.findViewById(id);
      if (moreDetailTv == null) {
        break missingId;
      }

      id = R.id.more_domain_tv;
      TextView moreDomainTv = rootView.findViewById(id);
      if (moreDomainTv == null) {
        break missingId;
      }

      id = R.id.more_email_tv;
      TextView moreEmailTv = rootView.findViewById(id);
      if (moreEmailTv == null) {
        break missingId;
      }

      id = R.id.more_logo_iv;
      ImageView moreLogoIv = rootView.findViewById(id);
      if (moreLogoIv == null) {
        break missingId;
      }

      id = R.id.more_logo_rfl;
      RoundFrameLayout moreLogoRfl = rootView.findViewById(id);
      if (moreLogoRfl == null) {
        break missingId;
      }

      id = R.id.more_my_address_rl;
      RelativeLayout moreMyAddressRl = rootView.findViewById(id);
      if (moreMyAddressRl == null) {
        break missingId;
      }

      id = R.id.more_my_orders_rl;
      RelativeLayout moreMyOrdersRl = rootView.findViewById(id);
      if (moreMyOrdersRl == null) {
        break missingId;
      }

      id = R.id.more_my_stores_rl;
      RelativeLayout moreMyStoresRl = rootView.findViewById(id);
      if (moreMyStoresRl == null) {
        break missingId;
      }

      id = R.id.more_name_tv;
      TextView moreNameTv = rootView.findViewById(id);
      if (moreNameTv == null) {
        break missingId;
      }

      id = R.id.more_setting_rl;
      RelativeLayout moreSettingRl = rootView.findViewById(id);
      if (moreSettingRl == null) {
        break missingId;
      }

      id = R.id.more_share_store_rl;
      RelativeLayout moreShareStoreRl = rootView.findViewById(id);
      if (moreShareStoreRl == null) {
        break missingId;
      }

      id = R.id.my_stores_tv;
      TextView myStoresTv = rootView.findViewById(id);
      if (myStoresTv == null) {
        break missingId;
      }

      // Last lookup; passing it means all seventeen children are present.
      id = R.id.store_social_view;
      StoreSocialView storeSocialView = rootView.findViewById(id);
      if (storeSocialView == null) {
        break missingId;
      }

      // The root cast needs a NestedScrollView; arguments go in the constructor's parameter order,
      // which matches the lookup order above.
      return new LayoutFragmentMoreBinding((NestedScrollView) rootView, moreCallTv, moreContactDivider,
          moreContactDivider2, moreContactLl, moreDetailTv, moreDomainTv, moreEmailTv, moreLogoIv,
          moreLogoRfl, moreMyAddressRl, moreMyOrdersRl, moreMyStoresRl, moreNameTv, moreSettingRl,
          moreShareStoreRl, myStoresTv, storeSocialView);
    }
    // id still holds the lookup that broke out, for example more_name_tv when the first twelve
    // were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
