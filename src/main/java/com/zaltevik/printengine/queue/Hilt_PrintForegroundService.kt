package com.zaltevik.printengine.queue

import android.app.Service
import app.print.jobs.ForegroundServiceInjector
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's generated base of [PrintForegroundService] (written out, as the Hilt Gradle plugin is
 * not here): injects the service from the service component on create.
 */
abstract class Hilt_PrintForegroundService : Service(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ForegroundServiceInjector).injectPrintForegroundService(this as PrintForegroundService)
        }
    }
}
