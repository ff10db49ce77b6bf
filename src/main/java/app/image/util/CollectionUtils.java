/*
 * Null-or-empty checks for collections, maps and varargs arrays, which treat null the same as size
 * zero.
 */
package app.image.util;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    public static boolean isCollectionEmpty(Collection<?> coll) {
        return null == coll || coll.size() <= 0;
    }

    public static<T,R> boolean isMapEmpty(Map<T,R> map) {
        return null == map || map.size() <= 0;
    }

    /**
     * Called with no arguments, args is a zero-length array, so the result is true.
     */
    public static<T> boolean isArrayEmpty(T... args) {
        return args == null || args.length <= 0;
    }
}
