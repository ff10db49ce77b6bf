/*
 * Provides bag data access on top of ManagerHolder: blocking network queries through
 * getAppConfig(), local bag rows through getDataRepository(), and helpers that post listener and
 * callback events to the main thread. The query methods block the calling thread until the first
 * emission, so they are marked for worker threads, and failures come back as null instead of
 * exceptions. saveBagItem merges a variant into an existing row with the same external id, or
 * creates a new row.
 */
package app.bag.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import app.api.cart.model.CartVariants;
import app.api.cart.model.HttpRequest;
import app.bag.callback.BagActionListener;
import app.bag.callback.BagCallback;
import app.cart.model.StoreData;
import app.cart.model.StoreVariants;
import app.cart.model.Variant;
import app.core.data.db.bean.bag.BagV2Bean;
import app.image.util.MainThreadUtils;
import app.mvp.view.ManagerHolder;

import com.google.common.base.Optional;

import okhttp3.Response;

public class BagRepository extends ManagerHolder {

    public static final int HTTP_OK = 200;
    public static final int HTTP_NOT_FOUND = 404;
    public static final int HTTP_UNPROCESSABLE = 422;

    /**
     * onSuccess is marked for a worker thread, while onFailure and onComplete are marked for the
     * UI thread; notifyFailure and notifyComplete post those two through MainThreadUtils.
     */
    public interface RepositoryCallback<T> {
        @WorkerThread
        void onSuccess(@NonNull T result);

        @UiThread
        void onFailure();

        @UiThread
        void onComplete();
    }

    /**
     * A null listener throws NullPointerException; unlike notifyError, this runs on the calling
     * thread.
     */
    public static void dispatchError(BagActionListener listener, String error) {
        listener.onError(error);
    }

    @WorkerThread
    @Nullable
    public HttpRequest queryDiscountCode(@NonNull StoreVariants variants) {
        // A response without data and any error both end in Optional.absent(), so the result is the same for
        // both.
        return getAppConfig().getCartRedirect(variants)
                .<Optional<HttpRequest>>map(funcRepo -> {
                    // A response whose data has a null redirect also ends as absent, and therefore
                    // as null.
                    if (funcRepo.data != null) {
                        return Optional.fromNullable(funcRepo.data.redirect);
                    }
                    return Optional.absent();
                })
                .onErrorReturn(e -> Optional.absent())
                .blockingFirst()
                .orNull();
    }

    @WorkerThread
    @Nullable
    public CartVariants queryBagSummary(@NonNull StoreData data) {
        // Errors take the same Optional.absent() path as in queryDiscountCode.
        return getAppConfig().getCartVariants(data)
                .map(funcRepo -> Optional.fromNullable(funcRepo.data))
                .onErrorReturn(e -> Optional.absent())
                .blockingFirst()
                .orNull();
    }

    @WorkerThread
    @Nullable
    public BagV2Bean findBagItem(String storeKey, String variantExternalId) {
        return getDataRepository().queryBagItem(storeKey, variantExternalId);
    }

    @WorkerThread
    @Nullable
    public BagV2Bean saveBagItem(@NonNull String storeKey, @NonNull Variant variant) {
        // A null or empty external id saves nothing and returns null, because rows are found by
        // store key and external id.
        String externalId = variant.getExternalId();
        if (TextUtils.isEmpty(externalId)) {
            return null;
        }

        // Lookup uses the caller's storeKey, so the same variant in another store gets a separate
        // row.
        BagV2Bean item = findBagItem(storeKey, externalId);
        if (item == null) {
            item = new BagV2Bean();
            item.setStoreKey(storeKey);
            item.setLabel(variant.getLabel());
            item.setVariantExternalId(externalId);
            item.setImageUrl(variant.getImageUrl());
            item.setQuantity(variant.getQuantity());
            // A new row reads currentTimeMillis twice, so createdAt and updatedAt can differ by a
            // millisecond.
            item.setCreatedAt(System.currentTimeMillis());
            item.setUpdatedAt(System.currentTimeMillis());
            item.setVariantId(variant.getId());
        } else {
            // For an existing row the quantities add up; for example, stored 2 plus variant 3
            // saves 5, while label, image, variantId and createdAt keep their stored values.
            int last = item.getQuantity();
            item.setQuantity(variant.getQuantity() + last);
            item.setUpdatedAt(System.currentTimeMillis());
        }

        // Both branches are written here, and the saved bean is then returned to the caller.
        getDataRepository().saveOrUpdateBagItem(item);
        return item;
    }

    /**
     * A null response or a null body() gives false. Only code() exactly equal to HTTP_OK passes, so 201
     * is false as well.
     */
    public boolean isSuccessResponse(Response response) {
        if (response == null) {
            return false;
        }
        if (response.body() == null) {
            return false;
        }

        return response.code() == HTTP_OK;
    }

    /**
     * Skips a null listener and hands the call to MainThreadUtils.runOnMainThread; the other
     * notify methods follow the same pattern.
     */
    public void notifyError(BagActionListener listener, String error) {
        if (listener != null) {
            MainThreadUtils.runOnMainThread(() -> listener.onError(error));
        }
    }

    public void notifySuccess(BagActionListener listener) {
        if (listener != null) {
            MainThreadUtils.runOnMainThread(listener::onSuccess);
        }
    }

    public void notifyComplete(RepositoryCallback callback) {
        if (callback != null) {
            MainThreadUtils.runOnMainThread(callback::onComplete);
        }
    }

    public void notifyFailure(RepositoryCallback callback) {
        if (callback != null) {
            MainThreadUtils.runOnMainThread(callback::onFailure);
        }
    }

    /**
     * onRefresh is deprecated in BagCallback but is still dispatched here.
     */
    public void notifyRefresh(BagCallback callback) {
        if (callback != null) {
            MainThreadUtils.runOnMainThread(callback::onRefresh);
        }
    }

    public void notifyClear(BagCallback callback) {
        if (callback != null) {
            MainThreadUtils.runOnMainThread(callback::onClear);
        }
    }

    public void notifyEmpty(BagCallback callback) {
        if (callback != null) {
            MainThreadUtils.runOnMainThread(callback::onEmpty);
        }
    }

    public void notifyCancel(BagActionListener listener) {
        if (listener != null) {
            MainThreadUtils.runOnMainThread(listener::onCancel);
        }
    }
}
