/*
 * A lazily created singleton lifecycle callback. Each creation of HomeActivity clears stale
 * recommendation, product and search-keyword caches, creates or updates the device id, logs a
 * screen-match event, and starts fetches of banner scripts and country data. Every resume of any
 * activity asks StoreManager to report store stats if they are due. The remaining callbacks do
 * nothing.
 */
package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.branebex.shopping.views.device.DeviceHelper;
import com.branebex.shopping.views.home.HomeActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.address.model.AddressModel;
import app.analytics.events.AnalyticsEvents;
import app.book.convert.HomeProductRepository;
import app.nav.tabs.mapper.BannerScriptManager;
import app.order.model.OrderManager;
import app.search.data.SearchKeywordCache;
import app.store.model.StoreManager;
import home.recommend.repo.RecommendRepo;

public class HomeActivityInitializer implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile HomeActivityInitializer instance;

    /**
     * Checks without a lock first for speed, then checks again inside the class lock so that at
     * most one instance is ever created.
     */
    public static HomeActivityInitializer getInstance() {
        if (instance == null) {
            synchronized (HomeActivityInitializer.class) {
                if (instance == null) {
                    instance = new HomeActivityInitializer();
                }
            }
        }
        return instance;
    }

    private void initHomeSdks() {
        RecommendRepo.getInstance().clearInvalidProducts();
        HomeProductRepository.getInstance().clearInvalidProductsCache();
        SearchKeywordCache.getInstance().clearInvalidKeywords();
        DeviceHelper.createOrUpdateDeviceId();
        AnalyticsEvents.logScreenMatch();

        OrderManager.getInstance().fetchBannerScript();
        BannerScriptManager.INSTANCE.fetchBannerScriptData();
        AddressModel.fetchCountryData();
    }

    private void resumeHomeTasks() {
        StoreManager.getInstance().reportStoreStatsIfDue();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Also runs when HomeActivity is recreated, for example after a configuration change, so
        // every step in initHomeSdks must tolerate repeated calls.
        if (activity instanceof HomeActivity) {
            initHomeSdks();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Not filtered by activity type; whether anything is actually sent is decided inside
        // reportStoreStatsIfDue.
        resumeHomeTasks();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
