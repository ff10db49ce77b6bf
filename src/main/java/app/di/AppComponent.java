/*
 * Root graph: installs dagger.android's injection support, whose injector maps the activity and
 * fragment modules fill, and injects the application object.
 */
package app.di;

import com.branebex.shopping.AfterShipApplication;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

@Component(modules = {AndroidInjectionModule.class
        , AndroidSupportInjectionModule.class
        , ActivityBindingModule.class
        , ProvisionModule.class})
public interface AppComponent {
    void inject(AfterShipApplication target);

}
