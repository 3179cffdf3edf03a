/*
 * Accepts each contextual class registration and discards it without storing anything.
 */
package app.serial

import Q7.b_2
import kotlin.reflect.KClass

/**
 * No-op registrar.
 */
class EmptyContextualRegistrar : b_2() {
    override fun a(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
    }
}
