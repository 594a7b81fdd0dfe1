/*
 * Base Application that owns the singleton Hilt component. A manager creates that component on
 * demand from the supplier below, and onCreate fetches it to inject DalbeVanApplication before the
 * framework's own startup runs.
 */
package com.dalbevan.app2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DalbeVanApplication extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Builds the singleton component from the shared App2Module instance plus a module
            // that wraps this application as its Context source.
            return new DaggerDalbeVanApplication_HiltComponents_SingletonC.SingletonCImpl(App2Module.instance,
                    new ApplicationContextModule(Hilt_DalbeVanApplication.this));
        }
    });

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag ensures the application is injected at most once, even if onCreate runs again.
        if (!injected) {
            injected = true;
            ((DalbeVanApplication_GeneratedInjector) generatedComponent()).injectDalbeVanApplication(((DalbeVanApplication) this));
        }
        super.onCreate();
    }
}
