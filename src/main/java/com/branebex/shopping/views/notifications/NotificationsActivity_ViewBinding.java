/*
 * Connects NotificationsActivity to its layout by finding the switch and the clickable row by id
 * under a root view. The switch is stored into the activity's field, and row clicks are sent to
 * onSwitchClick. unbind undoes both steps and may run only once.
 */
package com.branebex.shopping.views.notifications;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.shopping.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
    public NotificationsActivity target;
    public View receiveItemView;

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is not found.
        target.notificationsReceiveSwitch = Utils.findRequiredViewAsType(source, R.id.notifications_receive_switch, "field 'notificationsReceiveSwitch'", SwitchCompat.class);

        receiveItemView = Utils.findRequiredView(source, R.id.notifications_receive_item, "method 'onSwitchClick'");
        // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
        receiveItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSwitchClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsActivity target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationsReceiveSwitch = null;

        // Dropping the listener releases the lambda's reference to the activity.
        receiveItemView.setOnClickListener(null);
        receiveItemView = null;
    }
}
