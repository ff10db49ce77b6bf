/*
 * Builds Firebase options from string resources and initializes the default FirebaseApp when
 * Android creates this content provider, which happens at process start before
 * Application.onCreate. For each of the six settings, ServerConfig.pickInt chooses between a debug
 * and a release resource id, and ResourceUtils.getString resolves the chosen id. The data
 * operations are empty stubs, so the provider exists only for this startup hook.
 */
package com.branebex.framework.firebase;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;
import app.image.util.ResourceUtils;
import com.branebex.shopping.R;
import api.config.ServerConfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public class FirebaseInitProvider extends ContentProvider {

    public static final String TAG = "FirebaseInitProvider";

    @Override
    public boolean onCreate() {
        Context context = BaseApplication.getInstance();
        final int id_debug = R.string.google_app_id_debug;
        final int id_released = R.string.google_app_id_release;
        final int apiKey_debug = R.string.google_api_key_debug;
        final int apiKey_released = R.string.google_api_key_release;
        final int database_url_debug = R.string.firebase_database_url_debug;
        final int database_url_released = R.string.firebase_database_url_release;
        final int messagingSenderId_debug = R.string.gcm_defaultSenderId_debug;
        final int messagingSenderId_released = R.string.gcm_defaultSenderId_release;
        final int storageBucket_debug = R.string.google_storage_bucket_debug;
        final int storageBucket_released = R.string.google_storage_bucket_release;
        final int projectId_debug = R.string.project_id_debug;
        final int projectId_released = R.string.project_id_release;

        // pickInt takes the debug id first and the release id second, and each setting below
        // follows the same pattern.
        String applicationId = ResourceUtils.getString(ServerConfig.pickInt(id_debug, id_released));
        String apiKey = ResourceUtils.getString(ServerConfig.pickInt(apiKey_debug, apiKey_released));
        String databaseUrl = ResourceUtils.getString(ServerConfig.pickInt(database_url_debug, database_url_released));
        String gcmSenderId = ResourceUtils.getString(ServerConfig.pickInt(messagingSenderId_debug, messagingSenderId_released));
        String storageBucket = ResourceUtils.getString(ServerConfig.pickInt(storageBucket_debug, storageBucket_released));
        String projectId = ResourceUtils.getString(ServerConfig.pickInt(projectId_debug, projectId_released));

        FirebaseOptions firebaseOptions = new FirebaseOptions.Builder()
                .setApplicationId(applicationId)
                .setApiKey(apiKey)
                .setDatabaseUrl(databaseUrl)
                .setGaTrackingId(null)
                .setGcmSenderId(gcmSenderId)
                .setStorageBucket(storageBucket)
                .setProjectId(projectId)
                .build();
        // Registers these options as the default app. Initializing the default app a second time
        // in one process throws IllegalStateException.
        FirebaseApp.initializeApp(context, firebaseOptions);
        // Reached only when initializeApp did not throw.
        Log.i(TAG, "FirebaseApp initialization successful");

        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        // All data operations are stubs: query, getType and insert return null, and delete and
        // update report zero affected rows.
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
