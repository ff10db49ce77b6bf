package app.bag.di2;

import com.branebex.shopping.views.home.bag.BagFragment;

import app.dorlerio.view.DorleRioFragment;
import app.di.ServiceScope;

import g.h_2;

@h_2
public abstract class BagFragmentBindingModule {

    /**
     * Both fragments use ServiceScope, the same scope as their subcomponents in the fragment
     * modules.
     */
    @ServiceScope
    @g.l.e_2
    public abstract BagFragment bindBagFragment();

    @ServiceScope
    @g.l.e_2
    public abstract DorleRioFragment bindBagItemFragment();
}
