package app.mvp.view;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

/**
 * Mvp Base Contracts.
 */
public interface ActivityContracts {

    /**
     * Base interface that any class that wants to act as a View must implement.
     */
    interface ActivityProvider {

        /**
         * Get the holder Activity.
         *
         * @return The Activity object.
         */
        @Nullable
        Activity getActivity();

        /**
         * May return null, so callers must check before observing.
         */
        @Nullable
        Lifecycle getLifecycle();
    }

    /**
     * A presenter bound to a view of type V.
     */
    interface ViewBound<V extends ActivityProvider> {
        void attachView(V view);

        void detachView();

        V getView();
    }
}
