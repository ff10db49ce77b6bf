/*
 * Startup helper. initialize enables coroutine debug properties and a shake-to-open test screen
 * only when debug config is on, then sets up the logging SDK, then runs version migrations.
 * Migrations compare the stored version code with VERSION_CODE and keep a persisted "need check
 * upgrade" flag. That flag is cleared only after the migration work finishes, so if the process
 * dies first, the migration runs again on the next start. The migration steps run inside a task
 * posted to TaskRunner, not on the caller's path. syncCartItems and rebuildProductCache are data
 * conversions used by that flow or by other callers.
 */
package app.lifecycle3;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;

import com.branebex.framework.test.TestConfigActivity;
import com.branebex.shopping.views.device.DeviceHelper;

import androidx.annotation.WorkerThread;

import app.analytics.events.AnalyticsEvents;
import app.bag.model.BagItemUtils;
import app.base.BaseApplication;
import app.bootstrap.AppBuildInfo;
import app.catalog.product.ProductBean;
import app.catalog.product.VariantBean;
import app.db.DbHelper;
import app.db.bean.StoreBean;
import app.core.data.db.bean.bag.BagBean;
import app.core.data.db.bean.bag.BagV2Bean;
import app.db.bean.record.Record;
import app.debugconfig.ConfigCenter;
import app.debugconfig.shake.ShakeDetector;
import app.devconfig.DebugConfig;
import app.image.util.DateUtils;
import app.image.util.TaskRunner;
import app.log.ALog;
import app.log.LogConfig;
import app.order.report.OrderScriptManager;
import app.storage.AppInfoPreferences;
import api.config.ServerConfig;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * An utility to launch the app essentially.
 */
public class AppInitializer {
    ////////////////////////////////////////////////////////////////////////////
    // Keys
    ////////////////////////////////////////////////////////////////////////////

    public static final String[] keyPartsA = {"YOUR_LOG_KEY_16B"};
    /**
     * initSdk joins each array in order. The bytes of array A become the log key and the bytes of
     * array B become the IV.
     */
    public static final String[] keyPartsB = {"YOUR_LOG_IV__16B"};

    ////////////////////////////////////////////////////////////////////////////
    // Migration
    ////////////////////////////////////////////////////////////////////////////

    /**
     * 软件升级运行
     */
    public static void runMigrations() {
        // The version code stored by the last run that finished startup, compared below with the
        // running build.
        int oldVersion = AppInfoPreferences.getAppVersionCode();
        // Any difference, upgrade or downgrade, sets the flag. Because the flag is persisted, it
        // also survives a restart that happens before the migration completes.
        if (oldVersion != AppBuildInfo.VERSION_CODE) {
            AppInfoPreferences.setNeedCheckUpgrade(true);
        }

        // When the flag is clear, the stored version code is only refreshed through
        // resetAppVersionCode.
        if (AppInfoPreferences.isNeedCheckUpgrade()) {
            //需要检查升级
            runUpgradeTasks(oldVersion);
        } else {
            //更新APP版本
            AppInfoPreferences.resetAppVersionCode();
        }
    }

    @WorkerThread
    public static void syncCartItems() {
        // Each store with a non-empty id becomes a Record whose label is the store id and whose
        // timestamp is the store's last open time. A null or empty store list returns before
        // anything is saved.
        List<StoreBean> list = DbHelper.getInstance().getStores();
        if (CollectionUtils.isEmpty(list)) return;
        ArrayList<Record> records = new ArrayList<>();
        for (StoreBean item : list) {
            if (item != null && !TextUtils.isEmpty(item.getId())) {
                Record record = new Record();
                record.setLabel(item.getId());
                record.setTimestamp(item.getLastOpenTime());
                records.add(record);
            }
        }
        // All records are saved first; a follow-store analytics event is then logged for each
        // saved record, in list order.
        DbHelper.getInstance().saveRecords(records);

        for (Record record : records) {
            AnalyticsEvents.logFollowStore(record.getLabel(), true);
        }
    }

    /**
     * 软件升级需要的操作任务集合
     */
    public static void runUpgradeTasks(final int oldVersion) {
        // Example: a stored 21200 goes on to the migration tasks. A stored 21800 or higher only
        // clears the flag and refreshes the stored version.
        if (oldVersion < 21800) {
            runMigrationTasks(oldVersion);
        } else {
            //设置初始化完成，不进行升级检查
            AppInfoPreferences.setNeedCheckUpgrade(false);
            //更新APP版本
            AppInfoPreferences.resetAppVersionCode();
        }
    }

    public static void runMigrationTasks(final int oldVersion) {
        // The flag is cleared and the version stored at the end of this posted task, so they
        // change only after every step above them has run.
        TaskRunner.postSafe(() -> {
            // These two checks use exact equality, so only upgrades from exactly 20000 or exactly
            // 21200 run them.
            if (oldVersion == 20000) {
                rebuildProductCache();
            }
            // The prepare step must run before the finish step.
            if (oldVersion == 21200) {
                DbHelper.getInstance().prepareUpgradeFrom21200();
                DbHelper.getInstance().finishUpgradeFrom21200();
            }
            // The three order syncs share one threshold and run in the order pending orders,
            // suspected records, local orders. Example: a stored 21200 runs the 21200 database
            // steps, all three syncs and the pre-21500 upgrade, while a stored 21400 runs only
            // upgradeFromBefore21500.
            if (oldVersion < 21300) {
                OrderScriptManager.syncPendingOrders();
            }
            if (oldVersion < 21300) {
                OrderScriptManager.syncSuspectedRecords();
            }
            if (oldVersion < 21300) {
                OrderScriptManager.syncLocalOrders();
            }
            if (oldVersion < 21500) {
                DbHelper.getInstance().upgradeFromBefore21500();
            }
            //设置初始化完成，不进行升级检查
            AppInfoPreferences.setNeedCheckUpgrade(false);
            //更新APP版本
            AppInfoPreferences.resetAppVersionCode();
        });
    }

    /// =============== Initialization ===============

    public static void initialize() {
        // These debug properties and the shake listener are set up only when DebugConfig is
        // enabled.
        if (DebugConfig.isEnabled()) {
            System.setProperty("kotlinx.coroutines.debug", "on");
            System.setProperty("kotlinx.coroutines.stacktrace.recovery", "true");
            registerShakeListener();
        }
        // Logging is set up before the migrations are started.
        initSdk();
        runMigrations();
    }

    /**
     * Initialize the logging sdk.
     */
    public static void initSdk() {
        final String deviceId = DeviceHelper.getDeviceId();
        // Returns without doing anything when no device id exists yet or ALog is already
        // initialised. This makes repeat calls harmless and lets a later call succeed once a
        // device id exists.
        if (TextUtils.isEmpty(deviceId) || ALog.isInitialized()) return;

        final StringBuilder sb1 = new StringBuilder();
        for (String part : keyPartsA) sb1.append(part);
        StringBuilder sb2 = new StringBuilder();
        for (String part : keyPartsB) sb2.append(part);

        // The upload date is the current time string, a hyphen and the timezone offset in hours.
        // Cache files go in the files directory, and log files go in a "log" folder under the
        // cache directory.
        final LogConfig logConfig = LogConfig.Builder.create()
                .setUploadUrl(ServerConfig.getTrackingUrl())
                .setUploadDate(TimeUtils.getNowString() + "-" + DateUtils.getTimeZoneOffsetHours())
                .setAppId(AppBuildInfo.PACKAGE_NAME)
                .setDeviceId(deviceId)
                .setUnionId(deviceId)
                .setBuildVersion(AppBuildInfo.BUILD_NUMBER)
                .setAppVersion(AppBuildInfo.VERSION_NAME)
                .setCachePath(BaseApplication.getInstance().getFilesDir().getAbsolutePath())
                .setLogPath(BaseApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "log")
                .setExpireTime(30L)
                .setKeyBytes(sb1.toString().getBytes())
                .setIvBytes(sb2.toString().getBytes())
                .build();
        // The log level and the on/off switch both come from ConfigCenter, not from this class.
        ALog.init(ALog.parseLevel(ConfigCenter.logLevel), ConfigCenter.isLogEnabled(), logConfig);
    }

    /**
     * A shake detected by the accelerometer opens TestConfigActivity. If there is no sensor
     * service, nothing is registered.
     */
    public static void registerShakeListener() {
        final Context context = BaseApplication.getInstance();
        final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;

        final ShakeDetector shakeDetector = new ShakeDetector();
        sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        shakeDetector.setListener(() -> {
            TestConfigActivity.start(BaseApplication.getInstance());
        });
    }

    /**
     * Converts old bag rows into merged v2 rows, one per external-id group. Within a group, only
     * items whose variant and product are both found in the database count. Their quantities are
     * summed, and the last such item supplies store, product, variant, name, label and added time.
     * Example: two resolvable items with quantities 2 and 3 give one row with quantity 5 and the
     * second item's fields.
     */
    public static void rebuildProductCache() {
        List<BagBean> list = DbHelper.getInstance().getBagItems();
        if (CollectionUtils.isEmpty(list)) return;
        Collection<List<BagBean>> collection = BagItemUtils.groupByExternalId(list).values();
        if (CollectionUtils.isEmpty(collection)) return;
        LinkedList<BagV2Bean> linkedList = new LinkedList<>();
        for (List<BagBean> items : collection) {
            if (CollectionUtils.isEmpty(items)) continue;
            BagV2Bean v2Bean = new BagV2Bean();
            int totalQty = 0;
            for (BagBean item : items) {
                if (item == null) continue;
                String variantCode = item.getVariantCode();
                VariantBean variantBean = DbHelper.getInstance().getVariant(variantCode);
                if (variantBean == null) continue;
                // The variant's material is used as the product handle for the product lookup.
                String productHandle = variantBean.getMaterial();
                ProductBean productBean = DbHelper.getInstance().getProduct(productHandle);
                if (productBean == null) continue;
                totalQty += item.getQuantity();
                v2Bean.setStoreId(item.getStoreId());
                v2Bean.setProductHandle(productHandle);
                v2Bean.setVariantCode(variantBean.getCode());
                v2Bean.setProductName(productBean.getName());
                v2Bean.setVariantLabel(variantBean.getLabel());
                v2Bean.setAddedAt(item.getAddedAt());
            }
            v2Bean.setQuantity(totalQty);
            // A group in which no item resolved has no handle or variant code and is dropped.
            if (!TextUtils.isEmpty(v2Bean.getProductHandle()) && !TextUtils.isEmpty(v2Bean.getVariantCode())) {
                linkedList.add(v2Bean);
            }
        }
        // This can save an empty list when every group is dropped. It is only skipped when there
        // were no bag items or no groups at all.
        DbHelper.getInstance().saveBagV2Items(linkedList);
    }
}
