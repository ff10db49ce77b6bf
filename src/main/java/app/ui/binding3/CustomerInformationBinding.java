/*
 * Holds typed references to every view of the customer information screen. These are an address
 * list with its own state view and title, an email entry field with its title, a receive-news
 * toggle row, a bottom bar with a continue-payment label, a title bar and an order state view.
 * bind walks the inflated tree and looks up sixteen required children by ID in a fixed order. It
 * throws a NullPointerException naming the first one that is absent. inflate loads the layout
 * resource and then delegates to bind. The root view is stored twice, as rootLayout and as
 * contentLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.views.address.widget.AddressListStateView;
import com.branebex.shopping.views.home.order.widget.OrderStateView;
import com.branebex.shopping.widget.TitleBarLayout;

/**
 * 顾客信息
 */
public final class CustomerInformationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * This field is not looked up by ID. bind assigns the root view itself here, so it is the same
     * object as rootLayout and getRoot().
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView addressListRcv;

    @NonNull
    public final AddressListStateView addressListStateView;

    @NonNull
    public final TextView addressListTitleTv;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageView bottomShadowIv;

    @NonNull
    public final TextView continuePaymentTv;

    @NonNull
    public final RelativeLayout customerAddressContentLayout;

    @NonNull
    public final RelativeLayout customerAddressListTitleLayout;

    @NonNull
    public final ImageView customerDividerIv;

    @NonNull
    public final EditText customerEmailEt;

    @NonNull
    public final TextView customerEmailTitleTv;

    @NonNull
    public final TitleBarLayout customerTitleLayout;

    @NonNull
    public final TextView newAddressTv;

    /**
     * The receive-news toggle is an ImageView, not a checkable widget, so it keeps no checked
     * state of its own. Whatever it shows is the image the caller sets.
     */
    @NonNull
    public final ImageView receiveNewsCb;

    /**
     * This is the row that holds the receive-news toggle. The field is named receiveNewsLl, but
     * the matching constructor parameter is receiveNewsLayout.
     */
    @NonNull
    public final LinearLayout receiveNewsLl;

    @NonNull
    public final OrderStateView stateOsv;

    /**
     * The parameter order must match the argument order in bind exactly. Several parameters share
     * a type: five RelativeLayouts counting root and content, four TextViews and three ImageViews.
     * Swapping two of the same type would still compile but would wire the wrong view to a field.
     */
    public CustomerInformationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
                                      @NonNull RecyclerView addressListRcv, @NonNull AddressListStateView addressListStateView, @NonNull TextView addressListTitleTv,
                                      @NonNull RelativeLayout bottomLayout, @NonNull ImageView bottomShadowIv,
                                      @NonNull TextView continuePaymentTv, @NonNull RelativeLayout customerAddressContentLayout,
                                      @NonNull RelativeLayout customerAddressListTitleLayout, @NonNull ImageView customerDividerIv,
                                      @NonNull EditText customerEmailEt, @NonNull TextView customerEmailTitleTv,
                                      @NonNull TitleBarLayout customerTitleLayout, @NonNull TextView newAddressTv,
                                      @NonNull ImageView receiveNewsCb, @NonNull LinearLayout receiveNewsLayout,
                                      @NonNull OrderStateView stateOsv) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.addressListRcv = addressListRcv;
        this.addressListStateView = addressListStateView;
        this.addressListTitleTv = addressListTitleTv;
        this.bottomLayout = bottomLayout;
        this.bottomShadowIv = bottomShadowIv;
        this.continuePaymentTv = continuePaymentTv;
        this.customerAddressContentLayout = customerAddressContentLayout;
        this.customerAddressListTitleLayout = customerAddressListTitleLayout;
        this.customerDividerIv = customerDividerIv;
        this.customerEmailEt = customerEmailEt;
        this.customerEmailTitleTv = customerEmailTitleTv;
        this.customerTitleLayout = customerTitleLayout;
        this.newAddressTv = newAddressTv;
        this.receiveNewsCb = receiveNewsCb;
        this.receiveNewsLl = receiveNewsLayout;
        this.stateOsv = stateOsv;
    }

    @NonNull
    public static CustomerInformationBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. The first lookup that returns null
        // leaves the labelled block with id still set, and that ID goes into the exception
        // message.
        int id;
        missingId:
        {
            // The root is cast before any lookup runs. A root that is not a RelativeLayout
            // therefore fails here with ClassCastException, not with the missing-view exception.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            id = R.id.address_list_rcv;
            // Each nested check continues only when the previous view was found. For example, a
            // layout that lacks bottom_rl throws naming bottom_rl, even if later views such as
            // state_osv are also missing, because they are never searched.
            RecyclerView addressListRcv = rootView.findViewById(R.id.address_list_rcv);
            if (addressListRcv != null) {
                id = R.id.address_list_state_view;
                AddressListStateView addressListStateView = rootView.findViewById(R.id.address_list_state_view);
                if (addressListStateView != null) {
                    id = R.id.address_list_title_tv;
                    TextView addressListTitleTv = rootView.findViewById(R.id.address_list_title_tv);
                    if (addressListTitleTv != null) {
                        id = R.id.bottom_rl;
                        RelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_rl);
                        if (bottomLayout != null) {
                            id = R.id.bottom_shadow_iv;
                            ImageView bottomShadowIv = rootView.findViewById(R.id.bottom_shadow_iv);
                            if (bottomShadowIv != null) {
                                id = R.id.continue_payment_tv;
                                TextView continuePaymentTv = rootView.findViewById(R.id.continue_payment_tv);
                                if (continuePaymentTv != null) {
                                    id = R.id.customer_address_content_rl;
                                    RelativeLayout customerAddressContentLayout = rootView.findViewById(R.id.customer_address_content_rl);
                                    if (customerAddressContentLayout != null) {
                                        id = R.id.customer_address_list_title_rl;
                                        RelativeLayout customerAddressListTitleLayout = rootView.findViewById(R.id.customer_address_list_title_rl);
                                        if (customerAddressListTitleLayout != null) {
                                            id = R.id.customer_divider_iv;
                                            ImageView customerDividerIv = rootView.findViewById(R.id.customer_divider_iv);
                                            if (customerDividerIv != null) {
                                                id = R.id.customer_email_et;
                                                EditText customerEmailEt = rootView.findViewById(R.id.customer_email_et);
                                                if (customerEmailEt != null) {
                                                    id = R.id.customer_email_title_tv;
                                                    TextView customerEmailTitleTv = rootView.findViewById(R.id.customer_email_title_tv);
                                                    if (customerEmailTitleTv != null) {
                                                        id = R.id.customer_title_layout;
                                                        TitleBarLayout customerTitleLayout = rootView.findViewById(R.id.customer_title_layout);
                                                        if (customerTitleLayout != null) {
                                                            id = R.id.new_address_tv;
                                                            TextView newAddressTv = rootView.findViewById(R.id.new_address_tv);
                                                            if (newAddressTv != null) {
                                                                id = R.id.receive_news_cb;
                                                                ImageView receiveNewsCb = rootView.findViewById(R.id.receive_news_cb);
                                                                if (receiveNewsCb != null) {
                                                                    id = R.id.receive_news_ll;
                                                                    LinearLayout receiveNewsLayout = rootView.findViewById(R.id.receive_news_ll);
                                                                    if (receiveNewsLayout != null) {
                                                                        id = R.id.state_osv;
                                                                        OrderStateView stateOsv = rootView.findViewById(R.id.state_osv);
                                                                        if (stateOsv != null) {
                                                                            // This is reached only when all sixteen lookups
                                                                            // succeeded. The root is passed twice, once as
                                                                            // rootView and once as contentLayout.
                                                                            return new CustomerInformationBinding((RelativeLayout) rootView, contentLayout, addressListRcv, addressListStateView, addressListTitleTv, bottomLayout, bottomShadowIv, continuePaymentTv, customerAddressContentLayout, customerAddressListTitleLayout, customerDividerIv, customerEmailEt, customerEmailTitleTv, customerTitleLayout, newAddressTv, receiveNewsCb, receiveNewsLayout, stateOsv);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only after a lookup failed. The numeric ID is turned into its resource
        // name so the message says which view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomerInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself while still using
        // parent for layout params. When attaching is requested, addView does it afterwards, and
        // bind always gets the inflated root.
        View root = inflater.inflate(R.layout.layout_fragment_customer_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that contentLayout references.
        return rootLayout;
    }
}
