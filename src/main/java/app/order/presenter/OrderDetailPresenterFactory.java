/*
 * Factory with one shared instance held in the nested InstanceHolder class, so create() returns
 * the same factory on every call. get() builds a new OrderDetailPresenter with no dependencies
 * each time.
 */
package app.order.presenter;

import com.branebex.shopping.views.home.order.presenter.OrderDetailPresenter;

public final class OrderDetailPresenterFactory implements dagger.internal.Factory<OrderDetailPresenter> {

    @Override
    public OrderDetailPresenter get() {
        return newPresenter();
    }

    public static OrderDetailPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter();
    }

    public static final class InstanceHolder {
        public static final OrderDetailPresenterFactory instance = new OrderDetailPresenterFactory();

        public static OrderDetailPresenterFactory getInstance() {
            return instance;
        }
    }
}
