package com.branebex.shopping.views.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branebex.shopping.R;
import com.branebex.shopping.views.notifications.NotificationsActivity;
import com.branebex.shopping.views.web.WebViewActivity;
import com.branebex.shopping.widget.TitleBarLayout;

import app.image.util.ResourceUtils;
import app.ui.binding3.SettingsActivityBinding;
import app.util.ContactActions;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.update.AppVersionEntity;
import app.update.AppVersionInfoHelper;
import app.log2.LogUploader;
import app.analytics.events.AnalyticsEvents;
import app.ui.base.BaseAppActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settings Page
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \u00162\u00020\u0001:\u0001\u0016B\u0007\u00a2\u0006\u0004\b\u0015\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u000f\u0010\u0005\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0004J\u000f\u0010\u0006\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0004J\u000f\u0010\u0007\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0007\u0010\u0004J\u0019\u0010\n\u001a\u00020\u00022\b\u0010\t\u001a\u0004\u0018\u00010\bH\u0014\u00a2\u0006\u0004\b\n\u0010\u000bR\u0016\u0010\r\u001a\u00020\f8\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b\r\u0010\u000eR\u001d\u0010\u0014\u001a\u00020\u000f8B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0017"}, d2 = {"Lcom/branebex/shopping/views/setting/SettingsActivity;", "Lf/c/d/e/b;", "", "handleAppVersionClick", "()V", "handleFeedbackClick", "handleRateUsClick", "initView", "Landroid/os/Bundle;", "savedInstanceState", "onCreate", "(Landroid/os/Bundle;)V", "Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;", "store", "Lcom/branebex/shopping/views/h5/model/StoreParamsEntity;", "Lcom/branebex/shopping/databinding/LayoutActivitySettingsBinding;", "viewBinding$delegate", "Lkotlin/Lazy;", "getViewBinding", "()Lcom/branebex/shopping/databinding/LayoutActivitySettingsBinding;", "viewBinding", "<init>", "Companion", "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class SettingsActivity extends BaseAppActivity {

    public StoreParamsEntity store;
    public final Lazy viewBinding$delegate = LazyKt.lazy(new Function0<SettingsActivityBinding>() {
        @Override
        @NotNull
        public final SettingsActivityBinding invoke() {
            SettingsActivityBinding inflate = SettingsActivityBinding.inflate(SettingsActivity.this.getLayoutInflater());
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutActivitySettingsBi…g.inflate(layoutInflater)");
            return inflate;
        }
    });
    public static final SettingsLauncher launcher = new SettingsLauncher(null);

    public static final StoreParamsEntity getStore(SettingsActivity activity) {
        StoreParamsEntity storeParamsEntity = activity.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        return storeParamsEntity;
    }

    private final void handleAppVersionClick() {
        // Only send the user to the store page when a newer version is known
        if (AppVersionInfoHelper.INSTANCE.getSavedVersionInfo() != null) {
            ContactActions.openGooglePlay(this);
        }
    }

    private final void handleFeedbackClick() {
        ContactActions.sendSupportEmail(this);
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        AnalyticsEvents.logStoreEvent("more_feedback_click", storeParamsEntity.getStoreId());
        LogUploader.logUploadState();
    }

    private final void handleRateUsClick() {
        ContactActions.openGooglePlay(this);
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        AnalyticsEvents.logStoreEvent("more_rate_click", storeParamsEntity.getStoreId());
    }

    private final void initView() {
        SettingsActivityBinding viewBinding = getViewBinding();
        TitleBarLayout titleBar = viewBinding.titleBar;
        titleBar.setTitle(ResourceUtils.getString(R.string.setting_text));
        titleBar.setLeftBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.this.onBackPressed();
            }
        });
        titleBar.setBagViewShow(false);
        titleBar.setRefreshViewShow(false);
        viewBinding.notificationsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationsActivity.start(SettingsActivity.this, SettingsActivity.getStore(SettingsActivity.this));
                AnalyticsEvents.logStoreEvent("more_notifications_click", SettingsActivity.getStore(SettingsActivity.this).getStoreId());
            }
        });
        viewBinding.aboutAppItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String aboutTitle = ResourceUtils.getString(R.string.about_us);
                WebViewActivity.startWebView(SettingsActivity.this, SettingsActivity.getStore(SettingsActivity.this), aboutTitle, "https://www.company.example/about-us");
                AnalyticsEvents.logStoreEvent("more_about_click", SettingsActivity.getStore(SettingsActivity.this).getStoreId());
            }
        });
        viewBinding.rateUsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.this.handleRateUsClick();
            }
        });
        viewBinding.feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.this.handleFeedbackClick();
            }
        });
        viewBinding.appVersionRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsActivity.this.handleAppVersionClick();
            }
        });
        TextView appVersionTv = viewBinding.appVersionTv;
        Intrinsics.checkExpressionValueIsNotNull(appVersionTv, "appVersionTv");
        appVersionTv.setText(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        AppVersionEntity savedVersionInfo = AppVersionInfoHelper.INSTANCE.getSavedVersionInfo();
        if (savedVersionInfo != null) {
            TextView newVersionTv = viewBinding.newVersionTv;
            Intrinsics.checkExpressionValueIsNotNull(newVersionTv, "newVersionTv");
            newVersionTv.setText(savedVersionInfo.getNewVersionTip());
            newVersionTv.setVisibility(View.VISIBLE);
            return;
        }
        TextView newVersionTv2 = viewBinding.newVersionTv;
        Intrinsics.checkExpressionValueIsNotNull(newVersionTv2, "newVersionTv");
        newVersionTv2.setText("");
        newVersionTv2.setVisibility(View.GONE);
    }

    private final SettingsActivityBinding getViewBinding() {
        return (SettingsActivityBinding) this.viewBinding$delegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getViewBinding().getRoot());
        StoreParamsEntity storeParamsEntity = (StoreParamsEntity) getIntent().getParcelableExtra("store_params");
        if (storeParamsEntity == null) {
            finish();
            return;
        }
        this.store = storeParamsEntity;
        initView();
    }

    public static final class SettingsLauncher {
        public SettingsLauncher() {
        }

        public SettingsLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        public final void start(@Nullable Activity activity, @Nullable StoreParamsEntity storeParamsEntity) {
            if (activity == null || storeParamsEntity == null) {
                return;
            }
            Intent intent = new Intent(activity, SettingsActivity.class);
            intent.putExtra("store_params", storeParamsEntity);
            activity.startActivity(intent);
        }
    }

    @JvmStatic
    public static final void launch(@Nullable Activity activity, @Nullable StoreParamsEntity storeParamsEntity) {
        launcher.start(activity, storeParamsEntity);
    }
}
