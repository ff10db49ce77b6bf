/*
 * Lets Dagger fill an activity's fields and lets the activity act as the injector for objects
 * under it. onCreate injects this activity first, and androidInjector hands out the injected
 * dispatcher.
 */
package app.mvp.dagger;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.base.BaseAppActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public abstract class DaggerActivity extends BaseAppActivity implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> dispatchingInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingInjector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so the dispatcher is set before anything started by the
        // base onCreate asks for it.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

}
