package com.branebex.shopping.views.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.splash.contract.SplashContract;
import com.branebex.shopping.views.splash.presenter.SplashPresenter;

import com.core.common.util.ImmersionHelper;
import app.mvp.dagger.DaggerMvpActivity;
import app.util.AppUtils;
import app.nav.tabs.mapper.StoreParamsEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Splash Page
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\u00002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 \u00192\u00020\u00012\u00020\u0002:\u0001\u0019B\u0007\u00a2\u0006\u0004\b\u0018\u0010\u0005J\u000f\u0010\u0004\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0017\u0010\b\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\u0006H\u0002\u00a2\u0006\u0004\b\b\u0010\tJ\u000f\u0010\u000b\u001a\u00020\nH\u0014\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0019\u0010\u000f\u001a\u00020\u00032\b\u0010\u000e\u001a\u0004\u0018\u00010\rH\u0014\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u0017\u0010\u0013\u001a\u00020\u00032\u0006\u0010\u0012\u001a\u00020\u0011H\u0016\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u0017\u0010\u0015\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\u0006H\u0014\u00a2\u0006\u0004\b\u0015\u0010\tJ\u0019\u0010\u0016\u001a\u0004\u0018\u00010\u00112\u0006\u0010\u0007\u001a\u00020\u0006H\u0002\u00a2\u0006\u0004\b\u0016\u0010\u0017\u00a8\u0006\u001a"}, d2 = {"Lcom/branebex/shopping/views/splash/SplashActivity;", "com/branebex/shopping/views/splash/contract/SplashContract$a", "Lf/c/d/n/e/c;", "", "finishWithDelay", "()V", "Landroid/content/Intent;", "intent", "handleNativeLaunch", "(Landroid/content/Intent;)V", "", "isCommonBarEnabled", "()Z", "Landroid/os/Bundle;", "savedInstanceState", "onCreate", "(Landroid/os/Bundle;)V", "Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;", "store", "onLoadCurrentStore", "(Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;)V", "onNewIntent", "parseStoreFromIntent", "(Landroid/content/Intent;)Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;", "<init>", "Companion", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class SplashActivity extends DaggerMvpActivity<SplashContract.View, SplashPresenter> implements SplashContract.View {
    @Override
    public boolean isCommonBarEnabled() {
        return false;
    }

    private final StoreParamsEntity parseStoreFromIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("store_id");
        String str = "";
        if (stringExtra == null) {
            stringExtra = str;
        }
        String stringExtra2 = intent.getStringExtra("store_name");
        if (stringExtra2 == null) {
            stringExtra2 = str;
        }
        String stringExtra3 = intent.getStringExtra("store_url");
        if (stringExtra3 != null) {
            str = stringExtra3;
        }
        String stringExtra4 = intent.getStringExtra("store_type");
        if (stringExtra4 == null) {
            stringExtra4 = "authorized";
        }
        String stringExtra5 = intent.getStringExtra("store_platform");
        if (stringExtra5 == null) {
            stringExtra5 = "shopify";
        }
        if (stringExtra.length() > 0) {
            if (stringExtra2.length() > 0) {
                if (str.length() > 0) {
                    if (stringExtra4.length() > 0) {
                        if (stringExtra5.length() > 0) {
                            return new StoreParamsEntity(stringExtra, stringExtra2, str, stringExtra4, stringExtra5);
                        }
                    }
                }
            }
        }
        return null;
    }

    public static final void callFinishWithDelay(SplashActivity splashActivity) {
        splashActivity.finishWithDelay();
    }

    private final void finishWithDelay() {
        addDisposable(Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long l) {
                SplashActivity.this.finish();
                SplashActivity.this.overridePendingTransition(0, 0);
            }
        }));
    }

    private final void handleNativeLaunch(Intent intent) {
        StoreParamsEntity parseStoreFromIntent = parseStoreFromIntent(intent);
        if (parseStoreFromIntent != null && !AppUtils.isLaunchedFromHistory(intent)) {
            onLoadCurrentStore(parseStoreFromIntent);
        } else {
            getPresenter().loadCurrentStore();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ImmersionHelper.apply(this);
        super.onCreate(bundle);
        hideSystemBars();
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        handleNativeLaunch(intent);
    }

    @Override
    public void onNewIntent(@NotNull Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        super.onNewIntent(intent);
        setIntent(intent);
        handleNativeLaunch(intent);
    }

    @Override
    public void onLoadCurrentStore(@NotNull final StoreParamsEntity store) {
        Intrinsics.checkParameterIsNotNull(store, "store");
        addDisposable(Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long l) {
                // Mask 4 leaves the third argument at its default value
                HomeActivity.Companion.launchForStore$default(HomeActivity.Companion, SplashActivity.this, store, false, 4, null);
                SplashActivity.this.overridePendingTransition(0, 0);
                SplashActivity.callFinishWithDelay(SplashActivity.this);
            }
        }));
    }

    public static final class SplashLauncher {
        public SplashLauncher() {
        }

        // Default-argument bridge: bit 2 of the mask means the store was omitted
        public static void start$default(SplashLauncher companion, Activity activity, StoreParamsEntity storeParamsEntity, int mask, Object marker) {
            companion.start(activity, (mask & 2) != 0 ? null : storeParamsEntity);
        }

        public SplashLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Activity activity, @Nullable StoreParamsEntity storeParamsEntity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intent intent = new Intent(activity, SplashActivity.class);
            if (storeParamsEntity != null) {
                intent.putExtra("store_id", storeParamsEntity.getStoreId());
                intent.putExtra("store_name", storeParamsEntity.getStoreName());
                intent.putExtra("store_url", storeParamsEntity.getStoreUrl());
                intent.putExtra("store_type", storeParamsEntity.getStoreType());
                intent.putExtra("store_platform", storeParamsEntity.getStorePlatform());
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    public static final SplashLauncher launcher = new SplashLauncher(null);
}
