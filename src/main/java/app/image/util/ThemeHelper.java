/*
 * Stores the user's light or dark choice as an int in private SharedPreferences and maps it onto
 * AppCompatDelegate's default night mode. Static helpers also read the current night configuration
 * and toggle the light navigation-bar flag. The singleton from getInstance must receive init once,
 * with any Context, before getThemeMode or setThemeMode are called. init keeps the application
 * context, opens the preferences file and reapplies the saved mode. Each later setThemeMode call
 * writes the value with apply and switches the night mode at once.
 */
package app.image.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 夜间模式设置相关
 */
public class ThemeHelper {

    // 跟随系统
    public static final int MODE_FOLLOW_SYSTEM = 0;
    // 始终亮色
    public static final int MODE_LIGHT = 1;
    // 始终暗色
    public static final int MODE_DARK = 2;

    /**
     * The file name and key under which the mode is stored. Changing either one makes previously
     * saved choices unreadable.
     */
    public static final String PREFS_NAME = "theme_config";
    public static final String KEY_THEME_CONFIG = "key_theme_config";

    // 主题模式
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThemeMode {
    }

    /**
     * Both fields are assigned only in init and are checked by ensureInitialized before any
     * preference access.
     */
    public Context appContext;

    public SharedPreferences preferences;

    /**
     * 检查是否已初始化
     */
    private void ensureInitialized() {
        // Use before init fails here with an explicit exception rather than a null dereference
        // deeper in.
        if (appContext == null || preferences == null) {
            throw new IllegalStateException("ThemeHelper is not init!!");
        }
    }

    /**
     * @return 确定是否应该使用浅色主题
     */
    public static boolean isLightMode(@NonNull AppCompatActivity context) {
        // Below API 23 this always reports light. Otherwise only UI_MODE_NIGHT_YES counts as dark,
        // so an undefined night mode also reports light.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (context.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * API 26：设置导航栏为浅色样式
     */
    public static void setActivityLightNavigationBar(@NonNull Activity activity, boolean isLight) {
        setWindowLightNavigationBar(activity.getWindow(), isLight);
    }

    /**
     * API 26：设置导航栏为浅色样式
     */
    public static void setWindowLightNavigationBar(@NonNull Window window, boolean isLight) {
        // The light navigation-bar flag exists from API 26; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = window.getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (isLight) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                // Clears only the light-navigation bit and leaves the other visibility flags as
                // they were.
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    //region INSTANCE CHOLDER

    /**
     * Instance Holder 单例管理类，当第一次使用时才会 INSTANCE 成员变量在使用时才实例化，节省不必要的消耗
     */
    public static ThemeHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which the JVM does once and under its
         * class-initialisation lock.
         */
        public static final ThemeHelper INSTANCE = new ThemeHelper();

        public static ThemeHelper getInstance() {
            return INSTANCE;
        }
    }

    //endregion

    /**
     * 必须调用此方法才能使用
     *
     * @param context 任意 Context，内部使用其 ApplicationContext
     */
    public void init(@NonNull Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Reapplying the stored value sets the default night mode at startup. On first run this
        // stores and applies MODE_FOLLOW_SYSTEM.
        setThemeMode(getThemeMode());
    }

    /**
     * @return 获取主题配置
     */
    public @ThemeMode
    int getThemeMode() {
        ensureInitialized();
        // Returns MODE_FOLLOW_SYSTEM when nothing has been stored yet.
        return preferences.getInt(KEY_THEME_CONFIG, MODE_FOLLOW_SYSTEM);
    }

    /**
     * 设置并应用主题配置
     *
     * @param config 指明需要设置的主题配置
     *               必须是以下三个常量的其中一个：
     *               {@link #MODE_FOLLOW_SYSTEM}, {@link #MODE_LIGHT}, {@link #MODE_DARK}
     */
    public void setThemeMode(@ThemeMode int config) {
        ensureInitialized();
        // A value other than the three constants matches no case, so nothing is stored or applied.
        switch (config) {
            case MODE_FOLLOW_SYSTEM:
                preferences.edit().putInt(KEY_THEME_CONFIG, MODE_FOLLOW_SYSTEM).apply();
                // Android 10 以下不支持跟随系统，改为按省电模式切换
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                }
                break;
            case MODE_DARK:
                preferences.edit().putInt(KEY_THEME_CONFIG, MODE_DARK).apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case MODE_LIGHT:
                preferences.edit().putInt(KEY_THEME_CONFIG, MODE_LIGHT).apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
    }
}
