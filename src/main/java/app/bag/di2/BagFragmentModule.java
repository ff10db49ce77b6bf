package app.bag.di2;

import com.branebex.shopping.views.home.bag.BagFragment;

import app.di.ServiceScope;

import g.h_2;
import g.k_2;

/**
 * {@link BagFragment}'s sub-component.
 */
@h_2(subcomponents = BagFragmentModule.BagFragmentSubcomponent.class)
public abstract class BagFragmentModule {


    @k_2
    @ServiceScope
    public interface BagFragmentSubcomponent extends g.l.d_2<BagFragment> {
        @k_2.b
        interface Builder extends g.l.d_2.b<BagFragment> {
        }
    }


    /**
     * Maps BagFragment.class to this subcomponent's builder. The ServiceScope here matches
     * bindBagFragment in BagFragmentBindingModule.
     */
    @g.a
    @g.n.a(BagFragment.class)
    @g.n.d_2
    public abstract g.l.d_2.b<?> bindBagFragmentInjectorFactory(BagFragmentSubcomponent.Builder builder);
}
