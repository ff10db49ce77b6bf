/*
 * Shows one switch that controls whether notifications for a single store are received, and keeps
 * that switch in step with the presenter. start() puts a StoreParamsEntity into the intent under
 * "store_params", and onCreate reads it back, closing the screen when it is missing. Each onResume
 * asks the presenter to load the saved state, which comes back through setReceiveNotifications,
 * while taps arrive through onSwitchClick. Turning the switch on only goes through when
 * NotificationUtils reports notifications as enabled; otherwise the switch stays off and a dialog
 * offers the system notification settings.
 */
package com.branebex.shopping.views.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branebex.shopping.R;
import app.nav.tabs.mapper.StoreParamsEntity;
import com.branebex.shopping.views.notifications.contract.NotificationsContract;
import com.branebex.shopping.views.notifications.presenter.NotificationsPresenter;

import com.branebex.common.utils.NotificationUtils;
import app.image.util.ResourceUtils;
import app.ui.base.BaseMvpActionBarActivity;

public class NotificationsActivity
        extends BaseMvpActionBarActivity<NotificationsContract.NotificationsView, NotificationsPresenter>
        implements NotificationsContract.NotificationsView {
    @BindView(R.id.notifications_receive_switch)
    public SwitchCompat notificationsReceiveSwitch;

    /**
     * Store whose notification state is shown; set from the intent extra in onCreate and used as
     * the store id for every load and update.
     */
    public StoreParamsEntity storeParams;

    /**
     * Returns without starting anything when either argument is null, so callers may pass values
     * that could be missing.
     */
    public static void start(@Nullable Activity activity, @Nullable StoreParamsEntity storeParams) {
        if (activity == null || storeParams == null) {
            return;
        }
        Intent intent = new Intent(activity, NotificationsActivity.class);
        // The key must match the one read back in onCreate.
        intent.putExtra("store_params", storeParams);
        activity.startActivity(intent);
    }

    private void initView() {
        showBackTitle(getString(R.string.notifications_title_text));

        // Starts off until the state loaded in onResume arrives.
        notificationsReceiveSwitch.setChecked(false);
    }

    private void showEnableNotificationDialog() {
        // The positive button opens the system notification settings; cancel has no listener, so
        // it only dismisses the dialog.
        showDialogWithExtraButton(ResourceUtils.getString(R.string.notification_enable_grant_title),
                ResourceUtils.getString(R.string.notification_enable_grant_content),
                ResourceUtils.getString(R.string.notification_enable_grant_positive_text),
                (dialog, which) -> NotificationUtils.openNotificationSettings(this),
                ResourceUtils.getString(R.string.common_cancel_text),
                null);
    }

    @Override
    public void setReceiveNotifications(boolean isEnable) {
        if (storeParams == null) {
            return;
        }
        if (isEnable) {
            if (NotificationUtils.isNotificationEnabled()) {
                notificationsReceiveSwitch.setChecked(true);
                getPresenter().updateState(storeParams.getStoreId(), true);
            } else {
                notificationsReceiveSwitch.setChecked(false);
                showEnableNotificationDialog();
            }
        } else {
            notificationsReceiveSwitch.setChecked(false);
            getPresenter().updateState(storeParams.getStoreId(), false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Binding has to happen before initView touches the switch field.
        ButterKnife.bind(this);

        storeParams = getIntent().getParcelableExtra("store_params");
        // Nothing can be loaded or updated without a store, so the screen closes.
        if (storeParams == null) {
            finish();
            return;
        }

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (storeParams != null) {
            // Runs on every resume, so coming back from the settings screen opened by the dialog
            // reads the state again.
            getPresenter().loadState(storeParams.getStoreId());
        }
    }

    @OnClick(R.id.notifications_receive_item)
    public void onSwitchClick(View view) {
        if (storeParams == null) {
            return;
        }
        if (!notificationsReceiveSwitch.isChecked()) {
            if (NotificationUtils.isNotificationEnabled()) {
                notificationsReceiveSwitch.setChecked(true);
                getPresenter().updateState(storeParams.getStoreId(), true);
            } else {
                notificationsReceiveSwitch.setChecked(false);
                showEnableNotificationDialog();
            }
        } else {
            notificationsReceiveSwitch.setChecked(false);
            getPresenter().updateState(storeParams.getStoreId(), false);
        }
    }
}
