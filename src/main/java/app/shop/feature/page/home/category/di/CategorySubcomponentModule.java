package app.shop.feature.page.home.category.di;

import app.di.ServiceScope;
import app.home.category.fragment.CategoryProductsFragment;

import g.h_2;
import g.k_2;

@h_2(subcomponents = CategorySubcomponentModule.CategorySubcomponent.class)
public abstract class CategorySubcomponentModule {

    /**
     * The subcomponent, its Builder and the binding below all use CategoryProductsFragment, so
     * they must change together.
     */
    @ServiceScope
    @k_2
    public interface CategorySubcomponent extends g.l.d_2<CategoryProductsFragment> {
        @k_2.b
        interface Builder extends g.l.d_2.b<CategoryProductsFragment> {
        }
    }

    /**
     * Record this subcomponent to the builder map
     */
    @g.a
    @g.n.a(CategoryProductsFragment.class)
    @g.n.d_2
    public abstract g.l.d_2.b<?> bindCategorySubcomponentBuilder(CategorySubcomponent.Builder builder);
}
