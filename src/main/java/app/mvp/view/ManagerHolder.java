package app.mvp.view;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.db.DbHelper;
import app.storage.SharedPreferencesHelper;

/**
 * Lazily obtained manager instances.
 */
public abstract class ManagerHolder {

    /**
     * Public fields can be preset directly or through the setters. A value set before the first
     * getter call is kept instead of the shared instance.
     */
    public ApiClient appConfig;
    public DbHelper dataRepository;
    public SharedPreferencesHelper preferences;

    /**
     * Get ApiClient instance, created on first use.
     *
     * @return ApiClient instance.
     */
    public ApiClient getAppConfig() {
        if (appConfig == null) {
            appConfig = ApiClient.getInstance();
        }
        return appConfig;
    }

    /**
     * Get DataRepository instance, created on first use.
     *
     * @return DataRepository instance.
     */
    public DbHelper getDataRepository() {
        if (dataRepository == null) {
            dataRepository = DbHelper.getInstance();
        }
        return dataRepository;
    }

    /** The same as getDataRepository, as the Kotlin callers name it. */
    public DbHelper dataRepository() {
        return getDataRepository();
    }

    /**
     * Get SharedPreferencesHelper instance, created on first use.
     *
     * @return SharedPreferencesHelper instance.
     */
    public SharedPreferencesHelper getPreferences() {
        if (preferences == null) {
            // Throws IllegalStateException if SharedPreferencesHelper.init has not run. The field
            // then stays null, and the next call tries again.
            preferences = SharedPreferencesHelper.getInstance();
        }
        return preferences;
    }

    /**
     * Set custom ApiClient implement.
     *
     * @param appConfig custom ApiClient implement.
     */
    public void setAppConfig(@NonNull ApiClient appConfig) {
        // Replaces the lazy lookup; getAppConfig returns this value from now on.
        this.appConfig = appConfig;
    }

    /**
     * Set DataRepository instance.
     *
     * @param dataRepository custom DataRepository implement.
     */
    public void setDataRepository(@NonNull DbHelper dataRepository) {
        this.dataRepository = dataRepository;
    }

    /**
     * Set SharedPreferencesHelper instance.
     *
     * @param preferences custom SharedPreferencesHelper implement.
     */
    public void setPreferences(@NonNull SharedPreferencesHelper preferences) {
        this.preferences = preferences;
    }

}
