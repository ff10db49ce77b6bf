package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import l.b0;
import l.d3.o_2;
import l.y;
import l.y2.u.k0;
import l.y2.u.m0;

/**
 * 信息保存类，使用委托的方式读写 SharedPreferences
 *
 */
public final class PreferenceDelegate<T> {

    public final y prefs$delegate;


    public final T getValue(@q.d.a.e_2 Object thisRef, @q.d.a.d_2 o_2<?> property) {
        k0.p(property, "property");
        // thisRef and property play no part in storage. Every read goes to keyName, with
        // defaultValue as the fallback.
        return this.readValue(this.defaultValue);
    }

    public final void setValue(@q.d.a.e_2 Object thisRef, @q.d.a.d_2 o_2<?> property,
                               T value) {
        k0.p(property, "property");
        this.writeValue(value);
    }

    private final T readValue(T value) {
        Object result;
        if (value instanceof String) {
            result = prefs().getString(keyName, (String) value);
            // If getString yields null, the default is returned instead.
            if (result == null) {
                result = value;
            }
            k0.o(result, "prefs.getString(keyName,\u2026ultValue) ?: defaultValue");
        } else if (value instanceof Boolean) {
            result = prefs().getBoolean(keyName, (Boolean) value);
        } else if (value instanceof Integer) {
            result = prefs().getInt(keyName, (Integer) value);
        } else if (value instanceof Float) {
            result = prefs().getFloat(keyName, (Float) value);
        } else {
            if (!(value instanceof Long)) {
                throw new IllegalArgumentException("nonsupport type: " + value);
            }

            result = prefs().getLong(keyName, (Long) value);
        }

        return (T) result;
    }

    private void writeValue(T value) {
        // The put method is chosen from the value, not the default. Writing a Long to a key whose
        // default is an Integer makes later reads fail.
        android.content.SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof String) {
            editor.putString(keyName, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(keyName, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(keyName, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(keyName, (Float) value);
        } else {
            if (value instanceof Long) {
                editor.putLong(keyName, (Long) value);
                // apply updates the in-memory copy at once and writes to disk in the background.
                editor.apply();
                return;
            }

            // For an unsupported or null value the editor is dropped without apply, so nothing is
            // written.
            throw new IllegalArgumentException("nonsupport type: " + value);
        }
        editor.apply();
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) prefs$delegate.getValue();
    }

    public PreferenceDelegate(@q.d.a.d_2 Context context,
                              @q.d.a.d_2 String keyName, T defaultValue, @q.d.a.d_2 String prefsName) {
        k0.p(context, "context");
        k0.p(keyName, "keyName");
        k0.p(prefsName, "prefsName");
        this.context = context;
        this.keyName = keyName;
        this.defaultValue = defaultValue;
        this.prefsName = prefsName;
        this.prefs$delegate = b0.c(new PrefsInitializer());
    }

    public final Context context;
    public final String keyName;
    public final T defaultValue;
    public final String prefsName;


    // 懒加载 SharedPreferences
    final class PrefsInitializer extends m0<SharedPreferences>
            implements l.y2.t.a<SharedPreferences> {
        @Override
        public final SharedPreferences invoke() {
            // Mode 0 is Context.MODE_PRIVATE.
            return context.getSharedPreferences(prefsName, 0);
        }

        PrefsInitializer() {
            super(0);
        }
    }
}
