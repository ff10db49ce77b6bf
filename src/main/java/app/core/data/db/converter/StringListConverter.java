/*
 * Converts between a List<String> property and its JSON array text for a greenDAO column, passing
 * null through unchanged in both directions.
 */
package app.core.data.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of strings in one TEXT column as a JSON array.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the element type, so ["a","b"] reads back as a list of two
        // strings.
        return databaseValue == null ? null : GSON.<List<String>>fromJson(databaseValue, new TypeToken<List<String>>() { }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
