/*
 * Chooses how view models are created. Classes whose key is in the injected keys map are built
 * through a ComponentFactory that wraps the component builder, and every other class goes to the
 * fallback factory. create resolves the keys and the builder from an entry point bound to the host
 * activity. The extras-free path throws for keyed classes, because they are created only through
 * the path that takes creation extras.
 */
package app.viewmodel

import activity.HostActivity
import androidx.lifecycle.f0_2
import androidx.lifecycle.k0_2
import app.compose.AppUtils
import component.ViewModelComponentBuilder
import creation.ComponentFactory
import creation.ModelExtras
import functions.IndexedFunction
import support.Helpers
import kotlin.reflect.KClass

class ViewModelFactory(
    val keys: Map<*, *>,
    val fallbackFactory: k0_2,
    componentBuilder: ViewModelComponentBuilder,
) : k0_2 {
    val builderFactory =
        ComponentFactory(componentBuilder, 1)

    override fun a(modelClass: Class<*>): f0_2 {
        if (keys.containsKey(modelClass)) {
            throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }
        return fallbackFactory.a(modelClass)
    }

    override fun b(modelClass: KClass<*>, extras: ModelExtras): f0_2 {
        return Helpers.createViewModel(this, modelClass, extras)
    }

    /**
     * Lookup uses the exact Class, so a subclass of a keyed class is routed to the fallback.
     */
    override fun c(modelClass: Class<*>, extras: ModelExtras): f0_2 = if (keys.containsKey(modelClass)) {
        builderFactory.c(modelClass, extras)
    }
    else {
        fallbackFactory.c(modelClass, extras)
    }

    companion object {
        val defaultFactory = IndexedFunction(12)

        fun create(context: HostActivity, fallbackFactory: k0_2): ViewModelFactory {
            // The entry point is resolved per call, so each factory reflects the component of the
            // given activity.
            val entryPoint = AppUtils.resolveComponent(FactoryEntryPoint::class.java, context)
            return ViewModelFactory(
                entryPoint.viewModelKeys,
                fallbackFactory,
                entryPoint.viewModelComponentBuilder
            )
        }
    }
}
