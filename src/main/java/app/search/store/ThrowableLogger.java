/*
 * Passes each error it receives to ALog.fatal; the shared instance serves as the error consumer of
 * the debounced text-change subscription.
 */
package app.search.store;

import app.log.ALog;

import io.reactivex.functions.Consumer;

public final class ThrowableLogger<T> implements Consumer<Throwable> {

    public static final ThrowableLogger LOG_ERROR_HANDLER = new ThrowableLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        ALog.fatal(throwable);
    }

}
