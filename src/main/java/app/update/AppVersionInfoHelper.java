/*
 * Checks the store for a newer app build and, when one exists, fetches its release notes for the
 * user's language before passing an AppVersionEntity to the callback on the main thread.
 * checkAppUpdate asks the Play update manager for info, and UpdateCheckListener compares the
 * available code with the installed one and either reports null or starts subscribeVersionInfo.
 * That runs AppVersionInfoSource on a parallel pool, which tries the system language, then
 * English, then falls back to a code-only entity, and AppVersionInfoSubscriber delivers the
 * result. Separately, the preference methods persist the found version and the last version whose
 * prompt was shown, and shouldShowUpdate compares against the latter.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.annotation.WorkerThread;

import app.base.BaseApplication;
import app.countries.CountryRepository;
import app.image.util.PreferenceUtils;
import app.lifecycle3.RemoteConfigManager;
import app.log.ALog;
import app.net.client.S3Client;
import app.script.AppVersionData;
import app.script.DefaultObserver;
import app.task.pool.TaskPools;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppVersionInfoHelper {

    public static final String TAG = "AppVersionInfoHelper";
    public static final String DEFAULT_LANGUAGE = "en";
    public static final String PREFS_NAME = "app_update_prefs";
    public static final String KEY_NEW_VERSION_CODE = "new_version_code";
    public static final String KEY_NEW_VERSION_NAME = "new_version_name";
    public static final String KEY_NEW_VERSION_CONTENT = "new_version_content";
    public static final String KEY_LATEST_SHOW_CODE = "latest_show_update_version_code";

    public static final AppVersionInfoHelper INSTANCE = new AppVersionInfoHelper();

    @WorkerThread
    private AppVersionEntity fetchVersionEntity(int versionCode, String countryCode) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;

            // Load app version info
            AppVersionEntity entity = (AppVersionEntity)S3Client.getS3Api().getWhatNew(versionCode, countryCode).map(AppVersionInfoHelper.AppVersionEntityMapper.INSTANCE).blockingGet();

            result = entity;
        }
        catch (Throwable error) {
            Result.Companion companion = Result.Companion;

            result = ResultKt.createFailure(error);
        }

        // Only a successful entity passes the type check; a stored failure becomes null.
        return (AppVersionEntity)(result instanceof AppVersionEntity ? result : null);
    }

    private void subscribeVersionInfo(int versionCode, String countryCode, AppVersionCallback callback) {
        // The lookup runs on the parallel pool and its result is observed on the main thread, so
        // the callback runs there.
        Single<AppVersionEntity> source = Single.create(new AppVersionInfoHelper.AppVersionInfoSource<>(versionCode, countryCode));
        source = source.subscribeOn(TaskPools.getParallelDispatcher());
        source = source.observeOn(AndroidSchedulers.mainThread());
        source.subscribe(new AppVersionInfoHelper.AppVersionInfoSubscriber(callback, versionCode));
    }

    public final void checkAppUpdate(@NotNull AppVersionCallback callback) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(BaseApplication.getInstance());
        // A new update manager is created on each call; results arrive through
        // UpdateCheckListener.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppVersionInfoHelper.UpdateCheckListener<>(callback));
    }

    @Nullable
    public final AppVersionEntity getSavedVersionInfo() {
        int versionCode = PreferenceUtils.getInt("app_update_prefs", "new_version_code", -1);
        String versionName = PreferenceUtils.getString("app_update_prefs", "new_version_name", "");
        String content = PreferenceUtils.getString("app_update_prefs", "new_version_content", "");
        AppVersionEntity result;
        // A saved version counts only while it is newer than the installed build; for example,
        // saved 120 with installed 120 returns null, so stale info disappears after updating.
        if (versionCode > com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
            result = new AppVersionEntity(versionCode, versionName, content);
        } else {
            result = null;
        }

        return result;
    }

    public final void saveLatestShownVersionCode(int versionCode) {
        // Records which version's prompt was last shown; shouldShowUpdate compares against it.
        PreferenceUtils.putInt("app_update_prefs", "latest_show_update_version_code", versionCode);
    }

    public final void saveVersionInfo(@NotNull AppVersionEntity appVersionEntity) {
        PreferenceUtils.putInt("app_update_prefs", "new_version_code", appVersionEntity.getVersionCode());
        PreferenceUtils.putString("app_update_prefs", "new_version_name", appVersionEntity.getVersionName());
        PreferenceUtils.putString("app_update_prefs", "new_version_content", appVersionEntity.getContent());
    }

    public final boolean shouldShowUpdate(int versionCode) {
        int showVersionCode = PreferenceUtils.getInt("app_update_prefs", "latest_show_update_version_code", -1);
        // The remote switch must allow the popup and the version must be newer than the last one
        // shown; with nothing saved, the stored -1 lets any non-negative code through, for example
        // 5 > -1.
        return RemoteConfigManager.isUpdatePopupShown() && versionCode > showVersionCode;
    }

    private static final class AppVersionEntityMapper<T, R> implements Function<AppVersionData, AppVersionEntity> {
        public static final AppVersionInfoHelper.AppVersionEntityMapper INSTANCE = new AppVersionInfoHelper.AppVersionEntityMapper();

        @Override
        public final AppVersionEntity apply(@NotNull AppVersionData data) {
            return new AppVersionEntity(data.getVersionCode(), data.getVersionName(), data.getContent());
        }
    }

    private static final class AppVersionInfoSource<T> implements SingleOnSubscribe<AppVersionEntity> {
        private final int versionCode;
        private final String locale;

        @Override
        public final void subscribe(@NotNull SingleEmitter<AppVersionEntity> emitter) {
            AppVersionEntity appVersionEntity = AppVersionInfoHelper.INSTANCE.fetchVersionEntity(this.versionCode, this.locale);
            // Falls back once to English when the localized lookup fails; when the locale already
            // is English, the second request is skipped.
            if (appVersionEntity == null) {
                if (!Intrinsics.areEqual(AppVersionInfoHelper.DEFAULT_LANGUAGE, this.locale)) {
                    appVersionEntity = AppVersionInfoHelper.INSTANCE.fetchVersionEntity(this.versionCode, AppVersionInfoHelper.DEFAULT_LANGUAGE);
                }
                else {
                    appVersionEntity = null;
                }
            }

            if (appVersionEntity == null) {
                // Mask 6 gives an empty name and empty notes, so the text getters show generic
                // messages and the source reports success rather than an error.
                appVersionEntity = new AppVersionEntity(this.versionCode, null, null, 6, null);
            }

            ALog.debug("AppVersionInfoHelper", "loadAppVersionInfo: " + appVersionEntity);
            emitter.onSuccess(appVersionEntity);
        }

        AppVersionInfoSource(int versionCode, String locale) {
            this.versionCode = versionCode;
            this.locale = locale;
        }
    }

    private static final class UpdateCheckListener<ResultT> implements OnSuccessListener<AppUpdateInfo> {
        private final AppVersionCallback callback;

        @Override
        public final void onSuccess(AppUpdateInfo appUpdateInfo) {
            // Compares the store's available code with the installed one; any code that is not
            // greater reports null right away.
            int versionCode = appUpdateInfo.availableVersionCode();
            ALog.debug("AppVersionInfoHelper", "new versionCode: " + versionCode + " current versionCode: " + com.blankj.utilcode.util.AppUtils.getAppVersionCode());
            if (versionCode > com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
                // Release notes are requested in the device's system language.
                String language = CountryRepository.Companion.getSystemLanguage();
                AppVersionInfoHelper.INSTANCE.subscribeVersionInfo(versionCode, language, this.callback);
            }
            else {
                this.callback.onResult((AppVersionEntity)null);
            }
        }

        UpdateCheckListener(AppVersionCallback callback) {
            this.callback = callback;
        }
    }

    private static final class AppVersionInfoSubscriber extends DefaultObserver<AppVersionEntity> {
        private final AppVersionCallback callback;
        private final int versionCode;

        @Override
        public void onSuccess(@NotNull AppVersionEntity result) {
            this.callback.onResult(result);
        }

        @Override
        public void onError(@NotNull Throwable e) {
            // Errors still produce a code-only entity, so the caller learns that a newer version
            // exists; the error is then logged.
            this.callback.onResult(new AppVersionEntity(this.versionCode, null, null, 6, null));
            ALog.fatal(e);
        }

        AppVersionInfoSubscriber(AppVersionCallback callback, int versionCode) {
            this.callback = callback;
            this.versionCode = versionCode;
        }
    }
}
