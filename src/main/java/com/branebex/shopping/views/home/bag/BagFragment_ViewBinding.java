/*
 * Assigns BagFragment's eight bound view fields from the inflated layout in the constructor and
 * sets them all back to null in unbind.
 */
package com.branebex.shopping.views.home.bag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.order.widget.OrderStateView;
import com.branebex.shopping.widget.TitleBarLayout;

public class BagFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as released.
   */
  public BagFragment target;

  @UiThread
  public BagFragment_ViewBinding(BagFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or its view has another
    // type, naming the field in the message.
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", FixSmartRefreshLayout.class);
    target.mBagRv = Utils.findRequiredViewAsType(source, R.id.bag_rv, "field 'mBagRv'", RecyclerView.class);
    target.mBottomPriceLl = Utils.findRequiredViewAsType(source, R.id.bottom_price_ll, "field 'mBottomPriceLl'", LinearLayout.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mCheckoutTv = Utils.findRequiredViewAsType(source, R.id.checkout_tv, "field 'mCheckoutTv'", TextView.class);
    target.mShadowIv = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'mShadowIv'", ImageView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_osv, "field 'mStateView'", OrderStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BagFragment target = this.target;
    // A second unbind throws, because the first call clears the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code running after unbind must not use
    // them.
    target.mTitleBarLayout = null;
    target.mRefreshLayout = null;
    target.mBagRv = null;
    target.mBottomPriceLl = null;
    target.mTotalPriceTv = null;
    target.mCheckoutTv = null;
    target.mShadowIv = null;
    target.mStateView = null;
  }
}
