/*
 * Serves the saved address list: loads every stored address on the default task pool, maps the
 * stored StoreDetail records to Address objects and hands them to the view on the main thread, and
 * deletes an address in the background.
 */
package com.branebex.shopping.views.address.presenter;

import com.branebex.shopping.views.address.contract.AddressContract;

import app.address.Address;
import app.address.BagMapper;
import app.address.model.AddressModel;
import app.log.ALog;
import app.store.detail.StoreDetail;
import app.task.pool.TaskPools;

import com.google.common.base.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Saved addresses: loads them off the main thread and deletes one by id.
 */
public final class AddressListPresenter extends AddressContract.AbsListPresenter {
    @Inject
    public AddressModel addressModel;

    @Override
    public void loadAddresses() {
        // On error the view still gets a showAddresses call, with null.
        addDisposable(addressModel.getAllAddress()
                .subscribeOn(TaskPools.getDefaultDispatcher())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Optional<List<StoreDetail>> result) ->
                                getView().showAddresses(BagMapper.Companion.toBagItems(result.orNull())),
                        e -> {
                            ALog.error("loadAddresses fail", e);
                            getView().showAddresses(null);
                        }));
    }

    @Override
    public void deleteAddress(@NotNull Address address) {
        Long id = address.getId();
        // An address without an id was never stored and is skipped; the delete runs on the
        // executor with no callback, so the view is not told when it finishes.
        if (id != null) {
            TaskPools.getDefaultExecutor().execute(() -> addressModel.deleteAddress(id));
        }
    }
}
