/*
 * Declares the view and presenter pairs of the address list and the address editor; each abstract
 * presenter is a BaseMvpPresenter typed to its view, so its results come back through that view's
 * callbacks.
 */
package com.branebex.shopping.views.address.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.address.Address;
import app.address.LocalizedCategory;
import app.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Address list and address editor screens of AddressActivity.
 */
public interface AddressContract {

    interface ListView extends MvpView {
        /**
         * Null stands for a failed load, as AddressListPresenter passes it on error.
         */
        void showAddresses(@Nullable List<Address> addresses);
    }

    interface DetailView extends MvpView {
        void onCountriesLoaded(@Nullable List<LocalizedCategory> countries);

        void onUpdateAddress(@NotNull Address updateAddress);
    }

    abstract class AbsListPresenter extends BaseMvpPresenter<ListView> {
        public abstract void loadAddresses();

        public abstract void deleteAddress(@NotNull Address address);
    }

    abstract class AbsDetailPresenter extends BaseMvpPresenter<DetailView> {
        public abstract void loadAllCountry();

        public abstract void insertOrUpdateAddress(@NotNull Address address);
    }
}
