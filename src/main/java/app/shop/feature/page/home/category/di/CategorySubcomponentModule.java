package app.shop.feature.page.home.category.di;

import app.di.ServiceScope;
import app.home.category.fragment.CategoryProductsFragment;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = CategorySubcomponentModule.CategorySubcomponent.class)
public abstract class CategorySubcomponentModule {

    /**
     * The subcomponent, its Builder and the binding below all use CategoryProductsFragment, so
     * they must change together.
     */
    @ServiceScope
    @Subcomponent
    public interface CategorySubcomponent extends g.l.d_2<CategoryProductsFragment> {
        @Subcomponent.b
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
