package app.support.common.helper;

import java.util.HashMap;

public final class Maps {
    private Maps() {
    }

    /**
     * Builds a map from alternating keys and values: hashMapOf("a", 1, "b", 2).
     */
    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> hashMapOf(Object... keysAndValues) {
        HashMap<K, V> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }
}
