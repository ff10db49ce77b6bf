/*
 * Static entry point for the debug config: file location fields, and an initialized flag that init
 * sets and isEnabled reports.
 */
package app.devconfig;

import androidx.annotation.NonNull;

import app.devconfig.entity.TestConfigEntity;

public class DebugConfig {
    public static String fileName;
    public static String filePath;
    public static String fileRelativePath;
    public static boolean initialized = false;

    public static boolean enabledFlag;


    /**
     * The caller must set filePath first. The cached entity is stored before merging because
     * mergeEntity writes into it.
     */
    public static void init(@NonNull EntitySupplier supplier) {
        initialized = true;
        EntityStore.setCachedEntity(supplier.get());
        EntityStore.mergeEntity(true);
    }


    public static boolean isEnabled() {
        return isTestBuild() || initialized;
    }


    public static boolean isTestBuild() {
        return false;
    }


    public interface EntitySupplier {
        TestConfigEntity get();
    }
}
