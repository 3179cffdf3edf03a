/*
 * Base Application that creates the app-wide Dagger component on demand and fills the subclass's
 * injected fields once, during onCreate. The component manager owns that component, and both
 * generatedComponent and hiltInternalInject reach it through the manager.
 */
package com.zaltevik.print;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Application;

public abstract class Hilt_ZaltevikApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Builds the singleton component with this application as its context module; the manager
     * calls this supplier when the component is first requested.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerZaltevikApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_ZaltevikApplication.this)).build();
        }
    });

    private boolean injected = false;

    public final ApplicationComponentManager componentManager()  {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent()  {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager()  {
        return componentManager;
    }

    public void hiltInternalInject(){
        if (!injected) {
            // The flag is set before injecting, so any later call skips injection.
            injected = true;
            ((ZaltevikApplication_GeneratedInjector) generatedComponent()).injectZaltevikApplication(
                (ZaltevikApplication) this);
        }
    }

    @Override
    public void onCreate(){
        // Injection runs before super.onCreate, so the fields are in place before control returns
        // to a subclass override that calls super first.
        hiltInternalInject();
        super.onCreate();
    }
}
