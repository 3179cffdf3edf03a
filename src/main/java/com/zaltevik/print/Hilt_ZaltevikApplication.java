package com.zaltevik.print;

import X6.g_2;
import X6.h;

import Y6.a;

import Z6.b_2;

import android.app.Application;

public abstract class Hilt_ZaltevikApplication extends Application implements b_2 {
    /**
     * The supplier builds the singleton component with this application passed in as its context
     * module.
     */
    private final g_2 componentManager = new g_2(new h() {
        @Override
        public Object get() {
            return DaggerZaltevikApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(new a(Hilt_ZaltevikApplication.this)).build();
        }
    });

    /**
     * Set before injecting, so any later call to hiltInternalInject does nothing.
     */
    private boolean injected = false;

    public b_2 componentManager()  {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent()  {
        return getComponentManager().generatedComponent();
    }

    public final g_2 getComponentManager()  {
        return componentManager;
    }

    public void hiltInternalInject(){
        if (!injected) {
            injected = true;
            ((ZaltevikApplication_GeneratedInjector) generatedComponent()).injectZaltevikApplication(
                (ZaltevikApplication) this);
        }
    }

    @Override
    public void onCreate(){
        // Injection runs before super.onCreate(), so the fields are already set when later
        // onCreate code reads them.
        hiltInternalInject();
        super.onCreate();
    }
}
