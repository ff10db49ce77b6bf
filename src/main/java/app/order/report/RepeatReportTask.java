/*
 * Decides whether a finished reporting pass is followed by a retry pass, using OrderReporter's
 * started flag, the network state, the unreported records and the retry count.
 */
package app.order.report;

import app.log.ALog;
import app.util.AppUtils;

import java.util.Collection;

public final class RepeatReportTask implements Runnable {
    public static final RepeatReportTask INSTANCE = new RepeatReportTask();

    @Override
    public void run() {
        this.checkAndRepeat();
    }

    public final void checkAndRepeat() {
        if (OrderReporter.access$getStarted$p(OrderReporter.INSTANCE) || !AppUtils.isNetworkAvailable()) {
            ALog.debug("order", "repeatReportOrderIfNeed not allow: isStarted");
            return;
        }

        Collection beanList = OrderReporter.access$getOrderDb(OrderReporter.INSTANCE).getUnreportedOrders();
        boolean isEmpty = beanList == null || beanList.isEmpty();
        if (isEmpty) {
            ALog.debug("order", "repeatReportOrderIfNeed not allow: beanList is empty");
        } else if (OrderReporter.access$getRetryCount$p(OrderReporter.INSTANCE) < OrderReporter.MAX_RETRY) {
                ALog.debug("order", "repeatReportOrderIfNeed start");
                OrderReporter.startReportOrder(true);
        }

    }
}
