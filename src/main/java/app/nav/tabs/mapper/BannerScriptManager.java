package app.nav.tabs.mapper;

import androidx.annotation.WorkerThread;

import app.util.StoreUrlHelper;

import app.mvp.view.ManagerHolder;

import app.net.client.S3Client;

import app.log.ALog;

import app.script.BannerScriptData;

import app.task.pool.TaskPools;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The manager of banner script, single instance.
 *
 */
public final class BannerScriptManager extends ManagerHolder {
    /**
     * The banner script file name.
     */
    public static final String bannerScriptFileName = "banner_script.json";

    /**
     * The banner script data held in memory, null until loaded.
     */
    public static volatile BannerScriptData bannerScriptData = null;

    /**
     * Get the banner script of the store.
     * @param storeUrl The store URL.
     * @return The banner script, "not found" if there is none.
     */
    @Nullable
    public final String getBannerScript(@NotNull String storeUrl) {
        // Read the volatile field once, so a concurrent load or fetch cannot swap it between the
        // null check and the lookup.
        BannerScriptData data = bannerScriptData;
        // This value is returned when nothing is loaded or the store has no entry, so this method
        // never returns null despite its annotation.
        String script = "not found";
        if (null != data) {
            // The lookup key is the normalized store URL, not the argument as given.
            String orValue = data.getBannerScript().get(StoreUrlHelper.normalizeStoreUrl(storeUrl));
            if (null != orValue) {
                script = orValue;
            }
        }
        ALog.debug("getBannerScript", "getBannerScript: storeUrl: " + storeUrl + ", " + script);
        return script;
    }

    /**
     * Preload the banner script data.
     */
    public final void preloadBannerScriptData() {
        // Skips the disk read once any data is in memory, including data already set by a fetch.
        if (bannerScriptData != null) {
            return;
        }
        io.reactivex.Single //
                .create(BannerScriptReader.INSTANCE) // return Optional<BannerScriptData>
                .subscribeOn(TaskPools.getDefaultDispatcher()) // subscribeOn default dispatcher
                .observeOn(AndroidSchedulers.mainThread()) // ObserverOn ui dispatcher
                .subscribe(new BannerScriptLoadObserver());
    }

    /**
     * Fetch the banner script data by the network.
     *
     *   Store into disk.
     *   Store into memory.
     *   Override the version greater than the memory version.
     */
    public final void fetchBannerScriptData() {
        // Results are handled on the default dispatcher, off the main thread, because the observer
        // reads and writes the script file.
        S3Client.getS3Api() //
                .getBannerScript().subscribeOn(TaskPools.getParallelDispatcher()) // subscribeOn parallel dispatcher
                .observeOn(TaskPools.getDefaultDispatcher()) // ObserverOn default dispatcher
                .subscribe(new BannerScriptFetchObserver());
    }

    /**
     * The banner script file, resolved lazily.
     */
    @NotNull
    public static final Lazy scriptFile$delegate = LazyKt
            .lazy(BannerScriptFileSupplier.INSTANCE);

    /**
     * Resolve script file.
     *
     */
    private final File resolveScriptFile() {
        // The path is computed on first use and the same File is returned afterwards.
        return (File) scriptFile$delegate.getValue();
    }

    /**
     * Read banner script file.
     *
     *   The file is not exists
     *   On exception, log error and return null
     * @param file The banner script file.
     * @return The banner script data, null if dont has.
     */
    @WorkerThread
    private final BannerScriptData readBannerScriptDataFromFile(@NotNull File file) {
        try {
            // A missing file reads as null, the same result as any exception caught below.
            if (!file.exists()) {
                return null;
            }
            return GsonUtils
                    .fromJson(FilesKt.readText(file, kotlin.text.Charsets.UTF_8), BannerScriptData.class);
        } catch (Throwable t) {
            ALog.error("readBannerScriptDataFromFile", t);
            return null;
        }
    }

    /**
     * Write banner script data to file.
     *
     *   Make the parent directories for the file, if not exist
     *   On exception, log error
     * @param data The banner script data.
     * @param file The banner script file.
     */
    @WorkerThread
    private final void writeBannerScriptDataToFile(@NotNull BannerScriptData data,
                                           @NotNull File file) {
        try {
            File parentFile = file.getParentFile();
            if (null != parentFile) {
                // Creates the script directory before the first write. The result of mkdirs is not
                // checked.
                parentFile.mkdirs();
            }
            String jsonText = GsonUtils.toJson(data);
            // write the JSON text to the file
            FilesKt.writeText(file, jsonText, kotlin.text.Charsets.UTF_8);
        } catch (Throwable t) {
            // Write failures are only logged. Data already placed in memory by the caller stays in
            // use.
            ALog.error("writeBannerScriptDataToFile", t);
        }
    }

    // Accessors used by the observers and the reader of this package.
    public static final BannerScriptData getBannerScriptData(BannerScriptManager manager) {
        // The manager argument is ignored, since all state lives in static fields.
        return bannerScriptData;
    }

    public static final File getScriptFile(BannerScriptManager manager) {
        return manager.resolveScriptFile();
    }

    public static final BannerScriptData readBannerScriptData(BannerScriptManager manager, File file) {
        return manager.readBannerScriptDataFromFile(file);
    }

    public static final void setBannerScriptData(BannerScriptManager manager, BannerScriptData data) {
        bannerScriptData = data;
    }

    public static final void writeBannerScriptData(BannerScriptManager manager, BannerScriptData data, File file) {
        manager.writeBannerScriptDataToFile(data, file);
    }

    /**
     * Static singleton object.
     */
    public static final BannerScriptManager INSTANCE;

    static {
        // Created during class initialization, so every caller shares this one manager.
        BannerScriptManager manager = new BannerScriptManager();
        INSTANCE = manager;
    }
}
