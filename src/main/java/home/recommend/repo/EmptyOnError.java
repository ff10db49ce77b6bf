/*
 * Turns any Throwable passed to it into an absent Optional. RecommendRepo uses it with
 * onErrorReturn so a failed redirect request ends as no products.
 */
package home.recommend.repo;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

public final class EmptyOnError implements Function {
    public static final EmptyOnError INSTANCE = new EmptyOnError();

    private EmptyOnError() { }

    @Override
    public final Object apply(Object value) {
        Throwable throwable = (Throwable) value;
        return Optional.absent();
    }
}
