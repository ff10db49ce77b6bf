/*
 * Initializer for OrderReporter's lazily created database helper: invoke returns
 * DbHelper.getDbHelper(), and LazyKt.lazy calls it on first access to orderDb.
 */
package app.order.report;

import app.db.DbHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderDbFactory extends Lambda<DbHelper> implements Function0<DbHelper> {
    public static final OrderDbFactory INSTANCE = new OrderDbFactory();

    @Override
    public final DbHelper invoke() {
        return DbHelper.getDbHelper();
    }

    public OrderDbFactory() {
        super(0);
    }
}
