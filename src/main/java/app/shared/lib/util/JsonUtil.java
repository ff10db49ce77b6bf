package app.shared.lib.util;

import com.blankj.utilcode.util.GsonUtils;

/**
 * JSON text of an object, as the statistics events carry it.
 */
public final class JsonUtil {

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }
}
