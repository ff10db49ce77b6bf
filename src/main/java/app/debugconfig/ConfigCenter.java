/*
 * Holds the app's debug switches as static fields, with setters, getters and a list of editable
 * debug items. init registers the items with DebugConfig only when a config file exists on
 * external storage. Each item's binder writes the chosen value back into its field through the
 * matching setter. The proxy, environment and log getters also depend on DebugConfig.initialized.
 * Before initialisation they fall back to proxy off, the testing environment and logging only in
 * test builds, whatever the fields hold. enableReleaseMode marks DebugConfig initialised and pins
 * the release environment.
 */
package app.debugconfig;

import android.os.Environment;
import android.util.Log;

import app.devconfig.DebugConfig;
import app.status.binding.BoolStatusBinder;
import app.status.binding.StringStatusBinder;
import app.devconfig.entity.TestConfigEntity;
import app.devconfig.entity.TestItemEntity;
import app.image.util.NullSafe;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ConfigCenter {

    public static final String CONFIG_FILE_NAME = "Config_Shopping.png";
    /**
     * Resolved once at class load from the external storage root, so the location that init checks
     * is fixed for the life of the process.
     */
    public static final String CONFIG_FILE_PATH = Environment
            .getExternalStorageDirectory() + File.separator + CONFIG_FILE_NAME;
    public static final String FILE_SEPARATOR = File.separator;
    public static final String LOG_TAG = "TestConfigCenter";
    public static final String ENV_TESTING = "testing";
    public static final String ENV_RELEASE = "release";
    public static final String ENV_DEV = "dev";
    public static final String ENV_STAGING = "staging";

    /**
     * Holds the raw selection. getEnvironment returns it only after DebugConfig is initialised.
     */
    public static String environment = ENV_TESTING;

    public static String logLevel = "VERBOSE";
    public static boolean proxyEnabled = false;
    public static boolean alogEnabled;
    // 商店列表页每次请求的Limit值
    public static int listLimit = 20;
    // 强制走降级流程
    public static boolean forceDowngradeCheckout;
    // 使用测试邮箱
    public static boolean useTestMailbox;
    // 强制使用没有订单编号的弹窗
    public static boolean forceNoOrderDialog = false;
    // 强制使用测试时间
    public static boolean forceTestTime = false;

    /**
     * Each setter returns the value it stored, so a caller can assign and use the result in one
     * expression.
     */
    public static boolean setProxyEnabled(boolean proxyEnabled) {
        ConfigCenter.proxyEnabled = proxyEnabled;
        return proxyEnabled;
    }

    public static String setEnvironment(String environment) {
        ConfigCenter.environment = environment;
        return environment;
    }

    public static boolean setAlogEnabled(boolean enabled) {
        alogEnabled = enabled;
        return enabled;
    }

    public static boolean setForceDowngradeCheckout(boolean force) {
        forceDowngradeCheckout = force;
        return force;
    }

    public static boolean setUseTestMailbox(boolean useTestMailbox) {
        ConfigCenter.useTestMailbox = useTestMailbox;
        return useTestMailbox;
    }

    public static boolean setForceNoOrderDialog(boolean forceNoOrderDialog) {
        ConfigCenter.forceNoOrderDialog = forceNoOrderDialog;
        return forceNoOrderDialog;
    }

    public static boolean setForceTestTime(boolean forceTestTime) {
        ConfigCenter.forceTestTime = forceTestTime;
        return forceTestTime;
    }

    /**
     * 日志是否开启
     * 测试包默认打开日志
     *
     */
    public static boolean isLogEnabled() {
        // Test builds log regardless of configuration, while other builds need DebugConfig
        // initialised and the ALog switch on. Example: a non-test build with initialized true and
        // alogEnabled false returns false.
        return DebugConfig.isTestBuild() ||
                (DebugConfig.initialized && alogEnabled);
    }


    public static boolean isProxyEnabled() {
        return DebugConfig.initialized && proxyEnabled;
    }

    public static String getEnvironment() {
        // Before initialisation this reports testing, even when setEnvironment chose another
        // value.
        if (!DebugConfig.initialized) {
            return ENV_TESTING;
        }
        return environment;
    }

    public static boolean isForceDowngradeCheckout() {
        return forceDowngradeCheckout;
    }

    public static boolean isForceNoOrderDialog() {
        return forceNoOrderDialog;
    }

    /**
     * The existence of this file alone decides whether init sets up the debug items.
     */
    public static boolean hasConfigFile() {
        return FileUtils.isFileExists(CONFIG_FILE_PATH);
    }

    public static boolean isUseTestMailbox() {
        return useTestMailbox;
    }

    public static boolean isForceTestTime() {
        return forceTestTime;
    }

    public static String getSupportEmail() {
        return "qa.tester@mail.example";
    }


    /**
     * Passed as the supplier to DebugConfig.init. Each call produces a fresh entity with a new
     * item list.
     */
    public static TestConfigEntity buildDebugItems() {
        TestConfigEntity entity = new TestConfigEntity();
        addDebugItems(entity);
        return entity;
    }

    public static void init() {
        // Without the file, DebugConfig is never given the file details or the item supplier here.
        if (hasConfigFile()) {
            // The file name, path and relative path are assigned before init is called.
            DebugConfig.fileName = CONFIG_FILE_NAME;
            DebugConfig.filePath = CONFIG_FILE_PATH;
            DebugConfig.fileRelativePath = FILE_SEPARATOR;
            DebugConfig.init(ConfigCenter::buildDebugItems);
        }
    }


    public static void addDebugItems(TestConfigEntity entity) {
        // Replaces any existing list, so calling this twice on one entity does not duplicate
        // items.
        entity.entityList = new ArrayList<>();
        BoolStatusBinder proxyBinder = new BoolStatusBinder() {
            @Override
            public void onStatusChanged(boolean enabled) {
                setProxyEnabled(enabled);
            }
        };
        entity.entityList.add(TestItemEntity.createSwitch("Proxy代理开关", false, proxyBinder));

        StringStatusBinder envBinder = new StringStatusBinder() {
            @Override
            public void onStringStatusChanged(String value) {
                setEnvironment(value);
                Log.d(LOG_TAG, "服务器环境: " + value);
            }
        };
        ArrayList<String> envList = new ArrayList<>();
        envList.add(ENV_TESTING);
        envList.add(ENV_RELEASE);
        envList.add(ENV_DEV);
        envList.add(ENV_STAGING);
        // Offers the four environment constants as choices, with testing as the initial selection.
        entity.entityList.add(TestItemEntity.createSelect("Mobile 服务器环境选择", ENV_TESTING, envList, envBinder));

        BoolStatusBinder alogBinder = new BoolStatusBinder() {
            @Override
            public void onStatusChanged(boolean enabled) {
                setAlogEnabled(enabled);
                Log.d(LOG_TAG, "ALog日志开关: " + enabled);
            }
        };
        entity.entityList.add(TestItemEntity.createSwitch("ALog日志开关", true, alogBinder));

        StringStatusBinder searchLimitBinder = new StringStatusBinder() {
            @Override
            public void onStringStatusChanged(String value) {
                // The input arrives as text. 20 is passed to parseIntOr as the fallback, matching
                // both the field's initial value and the item's default.
                listLimit = NullSafe.parseIntOr(value, 20);
                Log.d(LOG_TAG, "商店列表页每次请求的Limit值: " + value);
            }
        };
        entity.entityList.add(TestItemEntity.createInput("商店列表页每次请求的Limit值", "20",
                searchLimitBinder));

        BoolStatusBinder forceDowngradeBinder = new BoolStatusBinder() {
            @Override
            public void onStatusChanged(boolean enabled) {
                setForceDowngradeCheckout(enabled);
                Log.d(LOG_TAG, "强制checkout执行降级流程开关: " + enabled);
            }
        };
        entity.entityList.add(TestItemEntity.createSwitch("强制checkout执行降级流程开关", false,
                forceDowngradeBinder));

        BoolStatusBinder testMailboxBinder = new BoolStatusBinder() {
            @Override
            public void onStatusChanged(boolean enabled) {
                setUseTestMailbox(enabled);
                Log.d(LOG_TAG, "使用测试邮箱开关: " + enabled);
            }
        };
        entity.entityList.add(TestItemEntity.createSwitch("使用测试邮箱开关", false,
                testMailboxBinder));

        BoolStatusBinder forceNoOrderNumberBinder = new BoolStatusBinder() {
            @Override
            public void onStatusChanged(boolean enabled) {
                setForceNoOrderDialog(enabled);
                Log.d(LOG_TAG, "强制显示无订单编号弹窗: " + enabled);
            }
        };
        entity.entityList.add(TestItemEntity.createSwitch("强制显示无订单编号弹窗", false,
                forceNoOrderNumberBinder));

        BoolStatusBinder forceTestTimeBinder = new BoolStatusBinder() {
            @Override
            public void onStatusChanged(boolean enabled) {
                setForceTestTime(enabled);
                Log.d(LOG_TAG, "强制使用测试时间: " + enabled);
            }
        };
        entity.entityList.add(TestItemEntity.createSwitch("强制使用测试时间", false,
                forceTestTimeBinder));

        // Reversing puts the last-added item first. The test-time switch therefore shows at the
        // top and the proxy switch at the bottom, and any item appended above this line appears
        // above the earlier ones.
        Collections.reverse(entity.entityList);
    }

    /**
     * Sets the DebugConfig flags directly, bypassing init and the config-file check. It also pins
     * the environment to release so getEnvironment returns it.
     */
    public static void enableReleaseMode() {
        DebugConfig.initialized = true;
        DebugConfig.enabledFlag = true;
        environment = ENV_RELEASE;
    }
}
