/*
 * Declares the callbacks a checkout listener receives: errors with a code and message, a cleared
 * notice, lists of affected variant ids for loads and updates, and progress. Threading annotations
 * mark which calls expect the UI or a worker thread.
 */
package app.checkout.bag;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import java.util.List;

public interface CheckoutEvents {
    public interface CheckoutListener {
        public static final int STATE_IDLE = 1;

        @UiThread
        public void onError(@NonNull String code, @NonNull String message);

        @UiThread
        public void onCleared();

        public void onItemsUpdated(@NonNull List<String> affectVariantIds);
        public void onItemsLoaded(@NonNull List<String> affectVariantIds);

        @WorkerThread
        public void onProgress(int from);
    }
}
