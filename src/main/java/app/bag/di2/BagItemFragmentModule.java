package app.bag.di2;

import app.dorlerio.view.DorleRioFragment;
import app.di.ServiceScope;

import g.h_2;
import g.k_2;

/**
 * {@link DorleRioFragment}'s sub-component.
 */
@h_2(subcomponents = BagItemFragmentModule.BagItemFragmentSubcomponent.class)
public abstract class BagItemFragmentModule {

    @k_2
    @ServiceScope
    public interface BagItemFragmentSubcomponent extends g.l.d_2<DorleRioFragment> {
        @k_2.b
        interface Builder extends g.l.d_2.b<DorleRioFragment> {
        }
    }


    /**
     * Maps DorleRioFragment.class to its subcomponent builder. The ServiceScope here matches
     * bindBagItemFragment in BagFragmentBindingModule.
     */
    @g.a
    @g.n.a(DorleRioFragment.class)
    @g.n.d_2
    public abstract g.l.d_2.b<?> bindBagItemFragmentInjectorFactory(BagItemFragmentSubcomponent.Builder builder);
}
