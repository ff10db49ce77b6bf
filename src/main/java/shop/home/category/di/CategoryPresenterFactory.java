/*
 * Supplies CategoryPresenter objects, which need no injected fields, so get() only calls the
 * no-argument constructor.
 */
package shop.home.category.di;

import com.branebex.shopping.views.home.category.presenter.CategoryPresenter;

import dagger.internal.Factory;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    @Override
    public CategoryPresenter get() {
        return newInstance();
    }

    /**
     * Returns the one shared factory held by InstanceHolder instead of allocating a new one. Each
     * get() call still builds a new presenter.
     */
    public static CategoryPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CategoryPresenter newInstance() {
        return new CategoryPresenter();
    }

    // Holds the single shared factory instance.
    public static final class InstanceHolder {
        public static final CategoryPresenterFactory INSTANCE = new CategoryPresenterFactory();

        public static CategoryPresenterFactory getInstance() {
            return INSTANCE;
        }
    }
}
