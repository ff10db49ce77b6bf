/*
 * Supplies the Gson type for parsing a JSON array of strings.
 */
package app.square.catalog;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
