/*
 * Runs when a reporting stream ends; it clears started first, because repeatReportOrderIfNeed only
 * acts while started is false.
 */
package app.order.report;

import app.log.ALog;

import io.reactivex.functions.Action;

public final class ReportFinishedAction implements Action {
    public static final ReportFinishedAction INSTANCE = new ReportFinishedAction();

    @Override
    public final void run() {
        ALog.debug("order", "doReportOrder finished");
        OrderReporter.access$setStarted$p(OrderReporter.INSTANCE, false);
        OrderReporter.access$repeatReportOrderIfNeed(OrderReporter.INSTANCE);
    }
}
