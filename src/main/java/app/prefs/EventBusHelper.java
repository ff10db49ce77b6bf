/*
 * Wraps the default EventBus in null-checked static calls for posting, sticky events and
 * registration that tolerates repeats. It also installs generated subscriber indexes into a new
 * default bus.
 */
package app.prefs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * EventBus辅助类
 *
 */
public final class EventBusHelper {
    public static final EventBusHelper INSTANCE = new EventBusHelper();
    @JvmStatic
    public static final void post(@org.jetbrains.annotations.NotNull Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        EventBus.getDefault().post(event);
    }

    @JvmStatic
    public static final void postSticky(@org.jetbrains.annotations.NotNull Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The bus also keeps sticky events. A subscriber registered later receives the latest
        // event of each type until removeStickyEvent clears it.
        EventBus.getDefault().postSticky(event);
    }

    @JvmStatic
    public static final void register(@org.jetbrains.annotations.NotNull Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        // EventBus rejects registering the same subscriber twice, so this check turns repeat calls
        // into no-ops.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    @JvmStatic
    public static final void removeStickyEvent(@org.jetbrains.annotations.NotNull Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        EventBus.getDefault().removeStickyEvent(event);
    }

    @JvmStatic
    public static final void unregister(@org.jetbrains.annotations.NotNull Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        // A subscriber that is not registered is skipped rather than passed to EventBus.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @JvmStatic
    public static final void installIndex(@org.jetbrains.annotations.NotNull SubscriberInfoIndex... eventBusIndex) {
        Intrinsics.checkNotNullParameter(eventBusIndex, "eventBusIndex");
        EventBusBuilder builder = EventBus.builder();
        int lastIndex = eventBusIndex.length - 1;
        if (lastIndex >= 0) {
            int index = 0;

            while (true) {
                SubscriberInfoIndex element = eventBusIndex[index++];
                builder.addIndex(element);
                if (index > lastIndex) {
                    break;
                }
            }
        }

        builder.installDefaultEventBus();
    }
}
