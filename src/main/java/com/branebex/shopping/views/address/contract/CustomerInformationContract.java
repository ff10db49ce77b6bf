/*
 * Declares what the customer information form and its presenter exchange. The presenter takes the
 * store id, email, chosen address, discount code and news opt-in to start a checkout, and answers
 * through View with the checkout info for the web page, an out-of-stock count, or one of the
 * loading and error callbacks.
 */
package com.branebex.shopping.views.address.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.address.Address;
import app.address.model.AddressParcel;
import app.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Customer information screen: email, saved addresses, the store's news opt-in, and the start of
 * the checkout.
 */
public interface CustomerInformationContract {

    interface View extends MvpView {
        void showLoading();

        void hideLoading();

        void setLoading(boolean isShow);

        void setReceiveNewsChecked(boolean isReceive);

        void showAddresses(@Nullable List<Address> addressList);

        void showCheckoutWebPage(@NotNull AddressParcel checkoutInfo);

        void showOutOfStock(int deleteCount);

        void showOutOfStockFromCart(int deleteCount);

        void onCheckoutFailed();

        void onRequestFailed();

        void onFatalError();

        void onServerError();

        void onCheckoutError();
    }

    abstract class AbsCustomerInformationPresenter extends BaseMvpPresenter<View> {
        /**
         * receiveNews is an int here, while saveReceiveStoreNews takes the same opt-in as a
         * boolean.
         */
        public abstract void startContinuePayment(@NotNull String storeId, @NotNull String email,
                                                  @NotNull Address address, @Nullable String discountCode, int receiveNews);

        public abstract void deleteAddress(@NotNull Address address);

        @Nullable
        public abstract String getEmail();

        public abstract void setEmail(@Nullable String email);

        /**
         * Returns nothing, so its answer can only reach the view through a callback such as
         * setReceiveNewsChecked.
         */
        public abstract void isReceiveStoreNews(@NotNull String storeId);

        public abstract void saveReceiveStoreNews(@NotNull String storeId, boolean receiveNews);

        public abstract void loadAllAddress();

        public abstract void updateAddressPriority(@Nullable Address address);
    }
}
