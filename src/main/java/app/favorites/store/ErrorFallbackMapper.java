/*
 * Maps an error from the product request to a fallback value: every error is logged as fatal,
 * network errors are rethrown unchanged downstream, and any other error becomes an empty product
 * list.
 */
package app.favorites.store;

import app.log.ALog;
import shop.product.api.Product;
import api.response.RepoObserver;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public final class ErrorFallbackMapper implements Function<Throwable, List<? extends Product>> {
    public static final ErrorFallbackMapper INSTANCE = new ErrorFallbackMapper();

    @Override
    public final List<Product> apply(Throwable t) {
        ALog.fatal(t);
        if (RepoObserver.isNetworkException(t)) {
            // 网络异常原样抛给下游
            throw ErrorFallbackMapper.<RuntimeException>rethrow(t);
        }
        return Collections.emptyList();
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape unwrapped, with no throws clause.
        throw (T) thrown;
    }
}
