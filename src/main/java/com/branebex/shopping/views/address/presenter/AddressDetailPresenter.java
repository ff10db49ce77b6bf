/*
 * Serves the address editor: loads the country list and saves an address, each on the default task
 * pool with the result delivered to the view on the main thread. Both subscriptions are handed to
 * addDisposable, and both use the injected AddressModel, which must be set first.
 */
package com.branebex.shopping.views.address.presenter;

import com.branebex.shopping.views.address.contract.AddressContract;

import app.address.Address;
import app.address.BagMapper;
import app.address.LocalizedCategory;
import app.address.model.AddressModel;
import app.log.ALog;
import app.store.detail.StoreDetail;
import app.task.pool.TaskPools;

import com.google.common.base.Optional;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Address editor: the country list for the pickers, and saving a new or edited address.
 */
public final class AddressDetailPresenter extends AddressContract.AbsDetailPresenter {
    @Inject
    public AddressModel addressModel;

    @Override
    public void loadAllCountry() {
        // An empty Optional and a failed load both reach the view as null, so it sees one
        // no-countries case.
        addDisposable(addressModel.observeCountries()
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Optional<List<LocalizedCategory>> result) -> getView().onCountriesLoaded(result.orNull()),
                        e -> {
                            ALog.error("loadAllCountry fail", e);
                            getView().onCountriesLoaded(null);
                        }));
    }

    /**
     * Saves the address; the view gets it back with the id the database gave it.
     */
    @Override
    public void insertOrUpdateAddress(@NotNull Address address) {
        // The address is mapped to a StoreDetail, saved, and mapped back from that same bean, so
        // any change saveAddress makes to it reaches the view; on failure only a log is written
        // and the view gets no callback.
        addDisposable(Single.fromCallable(() -> {
                    StoreDetail bean = BagMapper.Companion.toDto(address);
                    addressModel.saveAddress(bean);
                    return BagMapper.Companion.toBagItem(bean);
                })
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> getView().onUpdateAddress(saved),
                        e -> ALog.error("insertOrUpdateAddress fail", e)));
    }
}
