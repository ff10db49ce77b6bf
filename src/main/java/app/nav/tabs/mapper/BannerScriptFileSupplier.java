/*
 * Computes the banner script file as filesDir/script/banner_script.json and serves as the
 * initializer of BannerScriptManager's lazy scriptFile$delegate. The path is therefore built once,
 * on first use, not when the class loads.
 */
package app.nav.tabs.mapper;

import android.app.Application;

import app.base.BaseApplication;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Get the banner script file.
 */
public final class BannerScriptFileSupplier extends Lambda<File> implements Function0<File> {
    @Override
    @NotNull
    public final File invoke() {
        Application application = BaseApplication.getInstance();
        Intrinsics.checkNotNullExpressionValue(application, "BaseApplication.getApplication()");
        File filesDir = application.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "BaseApplication.getApplication().filesDir");
        // Only the path is built here; the script directory is created later by mkdirs when the
        // data is written.
        String scriptDir = filesDir.getAbsolutePath() + "/script/";
        return new File(scriptDir, "banner_script.json");
    }

    public BannerScriptFileSupplier() {
        // The 0 passed to Lambda is the argument count, matching Function0.
        super(0);
    }

    public static final BannerScriptFileSupplier INSTANCE;

    static {
        BannerScriptFileSupplier supplier = new BannerScriptFileSupplier();
        INSTANCE = supplier;
    }
}
