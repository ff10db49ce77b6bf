/*
 * Supplies the lazy initializer for the favourites product adapter: one shared function object
 * whose invoke builds a new adapter, passing null, on each call.
 */
package app.favourite.list;

import app.favourite.FavoriteProductAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AdapterFactory extends Lambda<FavoriteProductAdapter> implements Function0<FavoriteProductAdapter> {
    public static final AdapterFactory INSTANCE;

    @Override
    @NotNull
    public final FavoriteProductAdapter invoke() {
        return new FavoriteProductAdapter(null);
    }

    public AdapterFactory() {
        super(0);
    }

    static {
        AdapterFactory instance = new AdapterFactory();
        INSTANCE = instance;
    }
}
