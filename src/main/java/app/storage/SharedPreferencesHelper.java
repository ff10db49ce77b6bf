/*
 * Wraps one app-wide SharedPreferences file, held in a static field that init fills once from a
 * Context. getInstance refuses to hand out the singleton until then, and every instance method
 * reads that field. The current store is kept as five separate keys and read back into a
 * StoreBean, alongside device UUID, email, last visit time and an open-source flag. restoreStores
 * copies the saved store into DbHelper.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.db.DbHelper;
import app.db.bean.StoreBean;
import app.image.util.NullSafe;

/**
 * SharedPreferences read & write management.
 */
public class SharedPreferencesHelper {

    public static final String SHARED_PREFS_NAME = "shopping_app_sp";
    /**
     * Null until init runs. getInstance checks it, and the instance methods rely on that check
     * having passed.
     */
    public static SharedPreferences sharedPreferences;

    public static class PrefKeys {
        public static final String KEY_CURRENT_STORE_ID = "current_store_id";
        public static final String KEY_CURRENT_STORE_TITLE = "current_store_title";
        public static final String KEY_CURRENT_STORE_URL = "current_store_url";
        public static final String KEY_CURRENT_STORE_TYPE = "current_store_type";
        public static final String KEY_CURRENT_STORE_PLATFORM = "current_store_platform";

        /**
         * Stored under KEY_APP_OPEN_SOURCE. 0 is also the value read when the key is missing.
         */
        public static final int OPEN_SOURCE_DEFAULT = 0;
        public static final int OPEN_SOURCE_SET = 1;

        public static final String KEY_APP_OPEN_SOURCE = "APP_OPEN_SOURCE";

        public static final String KEY_LAST_VISIT_TIME_MILLIS = "last_visit_time_millis";

        public static final String KEY_DEVICE_UUID = "device_uuid";
        public static final String KEY_EMAIL = "email";
    }

    /**
     * The JVM creates INSTANCE on first use of this nested class, and class initialization makes
     * that creation happen once, even across threads.
     */
    public static class SingletonHolder {
        public static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

        public static SharedPreferencesHelper getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    /**
     * Get this class instance.
     */
    public static SharedPreferencesHelper getInstance() {
        // Fails fast when init has not run, instead of returning an instance whose reads would hit
        // a null field.
        if (sharedPreferences == null) {
            throw new IllegalStateException("SharedPreferencesHelper is not init!!");
        }
        return SingletonHolder.getInstance();
    }

    public static void init(@NonNull Context context) {
        // Checked twice: the outer test skips the lock once the field is set, and the inner test
        // under the class lock stops two racing first calls from both opening the file. Later
        // calls with another Context change nothing.
        if (sharedPreferences == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
    }

    /**
     * Reads the saved current store, or null when any of its fields is empty.
     */
    public @Nullable
    StoreBean getCurrentStore() {
        final String storeId = sharedPreferences.getString(PrefKeys.KEY_CURRENT_STORE_ID, "");
        final String storeTitle = sharedPreferences.getString(PrefKeys.KEY_CURRENT_STORE_TITLE, "");
        final String storeUrl = sharedPreferences.getString(PrefKeys.KEY_CURRENT_STORE_URL, "");
        // Type and platform fall back to fixed non-empty defaults, so only id, title and url
        // depend on what was saved. For example, with id 42, a title and a url stored and nothing
        // else, the bean gets the default type and platform.
        final String storeType = sharedPreferences.getString(PrefKeys.KEY_CURRENT_STORE_TYPE, "authorized");
        final String storePlatform = sharedPreferences.getString(PrefKeys.KEY_CURRENT_STORE_PLATFORM, "shopify");
        if (NullSafe.allNotEmpty(storeId, storeTitle, storeUrl, storeType,storePlatform)) {
            StoreBean bean = new StoreBean();
            bean.setId(storeId);
            bean.setTitle(storeTitle);
            bean.setOnlineStoreUrl(storeUrl);
            bean.setStoreType(storeType);
            bean.setPlatform(storePlatform);
            return bean;
        }
        return null;
    }

    public @Nullable
    String getDeviceUuid() {
        // Returns null when the UUID was never set, or after setDeviceUuid(null), which removes
        // the key.
        return sharedPreferences.getString(PrefKeys.KEY_DEVICE_UUID, null);
    }

    public String getEmail() {
        return sharedPreferences.getString(PrefKeys.KEY_EMAIL, "");
    }

    public long getLastVisitTimeMillis() {
        return sharedPreferences.getLong(PrefKeys.KEY_LAST_VISIT_TIME_MILLIS, -1);
    }

    public String getCurrentStoreId() {
        return sharedPreferences.getString(PrefKeys.KEY_CURRENT_STORE_ID, "");
    }

    public boolean isAppOpenSourceSet() {
        // Any stored value other than 0 or 1 makes both this method and isAppOpenSourceDefault
        // return false.
        return sharedPreferences.getInt(PrefKeys.KEY_APP_OPEN_SOURCE, PrefKeys.OPEN_SOURCE_DEFAULT)
                == PrefKeys.OPEN_SOURCE_SET;
    }

    public boolean isAppOpenSourceDefault() {
        return sharedPreferences.getInt(PrefKeys.KEY_APP_OPEN_SOURCE, PrefKeys.OPEN_SOURCE_DEFAULT)
                == PrefKeys.OPEN_SOURCE_DEFAULT;
    }

    public void setAppOpenSourceSet() {
        sharedPreferences.edit().putInt(PrefKeys.KEY_APP_OPEN_SOURCE, PrefKeys.OPEN_SOURCE_SET)
                .apply();
    }

    public void clearAppOpenSource() {
        sharedPreferences.edit()
                .putInt(PrefKeys.KEY_APP_OPEN_SOURCE, PrefKeys.OPEN_SOURCE_DEFAULT)
                .apply();
    }

    public void saveCurrentStore(@NonNull StoreBean storeBean) {
        // An incomplete bean is ignored, which leaves the previously saved store untouched rather
        // than partly overwritten.
        if (!storeBean.isComplete()) {
            return;
        }
        // Each key goes in its own edit and apply, so five separate asynchronous disk writes are
        // queued. In-memory reads see each value as soon as its apply call returns.
        sharedPreferences.edit().putString(PrefKeys.KEY_CURRENT_STORE_ID, storeBean.getId()).apply();
        sharedPreferences.edit().putString(PrefKeys.KEY_CURRENT_STORE_TITLE, storeBean.getTitle())
                .apply();
        sharedPreferences.edit()
                .putString(PrefKeys.KEY_CURRENT_STORE_URL, storeBean.getOnlineStoreUrl())
                .apply();
        sharedPreferences.edit()
                .putString(PrefKeys.KEY_CURRENT_STORE_TYPE, storeBean.getStoreType())
                .apply();
        sharedPreferences.edit()
                .putString(PrefKeys.KEY_CURRENT_STORE_PLATFORM, storeBean.getPlatform())
                .apply();
    }

    public void setDeviceUuid(@Nullable String deviceUuid) {
        // Passing null to putString removes the key, so getDeviceUuid then returns null again.
        sharedPreferences.edit().putString(PrefKeys.KEY_DEVICE_UUID, deviceUuid).apply();
    }

    public void setEmail(@Nullable String email) {
        sharedPreferences.edit().putString(PrefKeys.KEY_EMAIL, email).apply();
    }

    public void setLastVisitTimeMillis(long time) {
        sharedPreferences.edit().putLong(PrefKeys.KEY_LAST_VISIT_TIME_MILLIS, time).apply();
    }

    /**
     * Puts the saved current store back into the database as a local store.
     */
    public void restoreStores() {
        StoreBean storeBean = getCurrentStore();
        if (storeBean != null) {
            // Nothing is written when getCurrentStore returns null, that is, when the id, title or
            // url is missing or empty.
            DbHelper.getInstance().saveStore(storeBean, true);
        }
    }

}
