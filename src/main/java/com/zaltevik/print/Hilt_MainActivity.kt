/*
 * Injects dependencies into the main activity through Hilt. Each constructor registers a listener
 * that runs injection once, as soon as the activity gets a context. The component manager is
 * created lazily under a lock and is then shared by injection, the view-model factory and the
 * saved-state handling. Saved-state handle holders are set up after onCreate and cleared after
 * onDestroy, but only when the application is itself a GeneratedComponentManager. The view-model
 * factory is wrapped so Hilt can supply view models, with the default factory passed in as the
 * fallback.
 */
package com.zaltevik.print

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class Hilt_MainActivity : ComponentActivity, GeneratedComponentManagerHolder {
    private val componentManagerLock: Any = Any()
    /**
     * Makes inject a no-op after its first call, so a repeated context callback or an explicit
     * call cannot inject fields twice.
     */
    private var injected: Boolean = false

    /**
     * Volatile so the unlocked null check in componentManager sees a manager that another thread
     * has already stored.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    constructor() : super() {
        _initHiltInternal()
    }

    constructor(contentLayoutId: Int) : super(contentLayoutId) {
        _initHiltInternal()
    }

    /**
     * ComponentActivity dispatches context-available listeners inside its own onCreate, so
     * injected fields are set once super.onCreate returns.
     */
    private fun _initHiltInternal() {
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                inject()
            }
        })
    }

    private fun initSavedStateHandleHolder() {
        if (application is GeneratedComponentManager<*>) {
            // The holders take the activity's default creation extras when they are invalid.
            componentManager().initSavedStateHandleHolders()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSavedStateHandleHolder()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing was set up, so nothing is cleared, when the application is not a
        // GeneratedComponentManager.
        if (application is GeneratedComponentManager<*>) {
            componentManager().clearSavedStateHandleHolders()
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Open so a subclass can supply its own manager; thanks to the double check in
     * componentManager, it runs at most once per activity.
     */
    open fun createComponentManager(): ActivityComponentManager = ActivityComponentManager(this)

    // Double-checked lazy creation of the component manager
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    open fun inject() {
        if (!injected) {
            // The flag is set before the injector runs, so even a failing injection is not
            // retried; the cast requires this object to be a MainActivity.
            injected = true
            (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this as MainActivity)
        }
    }
}
