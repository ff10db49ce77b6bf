/*
 * Reads and writes the debug config as JSON through Gson, using DebugConfig's path fields. Below
 * Android Q it treats the absolute filePath as a plain file. From Q on it looks up an existing
 * MediaStore image row by relative path and display name, then streams through the
 * ContentResolver. loadEntity turns failures into null, while saveEntity reports Success, Fail, or
 * Pending when Android asks the user to grant write access. Both leave entityList non-null.
 */
package app.devconfig;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.base.BaseApplication;
import app.devconfig.entity.TestConfigEntity;

import com.blankj.utilcode.util.GsonUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EntityFileStore {
    /**
     * Lets the static methods reach the private findMediaUri.
     */
    public static final EntityFileStore instance = new EntityFileStore();

    /**
     * Taken once when the class loads, so the application instance must exist before this class is
     * first used.
     */
    public static final ContentResolver contentResolver = BaseApplication.getInstance().getContentResolver();

    /**
     * Returns the content URI of the first Images row whose relative path and display name equal
     * the arguments. It returns null when the query yields no cursor or no row, and it never
     * creates a row.
     */
    @android.annotation.TargetApi(Build.VERSION_CODES.Q)
    private Uri findMediaUri(String filePath, String displayName) throws IOException {
        Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Files.FileColumns.RELATIVE_PATH + " = ? and " + MediaStore.Images.Media.DISPLAY_NAME + " = ?";
        String[] selectionArgs = {filePath, displayName}; // matches exactly
        final Cursor query = contentResolver.query(externalUri, columns, selection, selectionArgs, null);

        Uri mediaUri = null;
        if (query != null) {
            try {
                // Column 0 is _ID, the only projected column.
                mediaUri = query.moveToFirst()
                        ? ContentUris.withAppendedId(externalUri, query.getLong(0))
                        : null;
            } finally {
                query.close();
            }
        }
        return mediaUri;
    }

    /**
     * @return 不管发生任何异常都将返回null
     */
    @JvmStatic
    @Nullable
    public static TestConfigEntity loadEntity() {
        // All three locations are read at call time, so they must be set before loading.
        String filePath = DebugConfig.filePath;
        String fileRelativePath = DebugConfig.fileRelativePath;
        String displayName = DebugConfig.fileName;
        TestConfigEntity testConfigEntity = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                final File file = new File(filePath);
                final String jsonStr = FilesKt.readText(file, Charsets.UTF_8);
                testConfigEntity = GsonUtils.fromJson(jsonStr, TestConfigEntity.class);
            } else {
                // The Q+ lookup uses the relative path and file name; filePath is ignored on this
                // branch.
                Uri mediaUri = instance.findMediaUri(fileRelativePath, displayName);
                if (mediaUri == null) {
                    return null;
                }
                final InputStream inputStream = contentResolver.openInputStream(mediaUri);
                if (inputStream != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8))) {
                        final String jsonStr = TextStreamsKt.readText(reader);
                        testConfigEntity = GsonUtils.fromJson(jsonStr, TestConfigEntity.class);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Errors are only printed; the method still returns whatever was parsed, normally
            // null.
            throwable.printStackTrace();
        }
        // A file without entityList gives an empty list, so callers such as mergeEntity can
        // iterate it without a null check.
        if (testConfigEntity != null && testConfigEntity.entityList == null) {
            testConfigEntity.entityList = CollectionsKt.emptyList();
        }
        return testConfigEntity;
    }

    public interface PermissionCallback {
        @android.annotation.TargetApi(Build.VERSION_CODES.Q)
        void onPermissionRequired(@NotNull RecoverableSecurityException e);
    }

    public enum SaveResult {
        Success, Fail,
        /**
         * 要求授权用户操作
         */
        Pending
    }

    /**
     * Returns Pending after handing a RecoverableSecurityException to callback, so the caller can
     * let the user grant access and then call this again.
     */
    @JvmStatic
    @NotNull
    public static SaveResult saveEntity(@NotNull TestConfigEntity testEntity, @NotNull PermissionCallback callback) {
        String filePath = DebugConfig.filePath;
        String fileRelativePath = DebugConfig.fileRelativePath;
        String displayName = DebugConfig.fileName;
        try {
            // Mutates the caller's entity so the written JSON and the in-memory object both carry
            // a list.
            if (testEntity.entityList == null) {
                testEntity.entityList = CollectionsKt.emptyList();
            }
            final String jsonStr = GsonUtils.toJson(testEntity);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                final File file = new File(filePath);
                FilesKt.writeText(file, jsonStr, Charsets.UTF_8);
            } else {
                // A missing file is not created on Q+; the save reports Fail.
                Uri mediaUri = instance.findMediaUri(fileRelativePath, displayName);
                if (mediaUri == null) {
                    return SaveResult.Fail;
                }
                // Mode rwt truncates, so a shorter JSON leaves no tail of the previous content.
                final OutputStream outputStream = contentResolver.openOutputStream(mediaUri, "rwt");
                if (outputStream != null) {
                    try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, Charsets.UTF_8))) {
                        writer.write(jsonStr);
                    }
                }
            }
            return SaveResult.Success;
        } catch (Exception exception) {
            // The version check comes first because RecoverableSecurityException exists only from
            // API 29 (Q).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && exception instanceof RecoverableSecurityException) {
                callback.onPermissionRequired((RecoverableSecurityException) exception);
                return SaveResult.Pending;
            } else {
                exception.printStackTrace();
                return SaveResult.Fail;
            }
        }
    }
}
