/*
 * Applies one of several small operations to its argument, chosen by caseIndex. The argument is
 * cast to the type that branch expects. Depending on the case, it sets a flag, returns a
 * destination's entry when a test passes, reads a value, registers five named descriptors, or
 * formats a map entry.
 */
package app.navigation

import I2.I_2
import I2.V_2
import O7.k_2
import P7.t_2
import app.lambdas.DescriptorProvider
import kotlinx.serialization.json.b_2

class PrintJobQueryDispatcher(
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Any caseIndex without a branch, such as 4 through 15, falls through to return null.
        // Cases 0 and 16 return Unit instead.
        when (caseIndex) {
            0 -> {
                val navOptions = p1 as V_2
                navOptions.c = true
                return Unit
            }

            1 -> {
                val destination = p1 as I_2
                // Parent graph, if this destination is its start destination
                val typedBackStackEntry = destination.c
                // The entry is returned only when it is non-null and the two compared values are
                // equal. Otherwise the result is null.
                if (typedBackStackEntry != null && typedBackStackEntry.e.b == destination.b.a_3) {
                    return typedBackStackEntry
                }
                return null
            }

            2 -> {
                val destination = p1 as I_2
                val typedBackStackEntry2 = destination.c
                // This is the same test as case 1, so indices 1 and 2 give the same result for the
                // same destination.
                if (typedBackStackEntry2 != null && typedBackStackEntry2.e.b == destination.b.a_3) {
                    return typedBackStackEntry2
                }
                return null
            }

            3 -> {
                val destination = p1 as I_2
                return destination.b.a_3
            }
            16 -> {
                val serialDescriptorBuilder = p1 as L7.a
                // Names are registered in this order, each with a DescriptorProvider built from 14
                // through 18 in turn and wrapped by k_2.
                L7.a.a(serialDescriptorBuilder, "JsonPrimitive", k_2(DescriptorProvider(14)))
                L7.a.a(serialDescriptorBuilder, "JsonNull", k_2(DescriptorProvider(15)))
                L7.a.a(serialDescriptorBuilder, "JsonLiteral", k_2(DescriptorProvider(16)))
                L7.a.a(serialDescriptorBuilder, "JsonObject", k_2(DescriptorProvider(17)))
                L7.a.a(serialDescriptorBuilder, "JsonArray", k_2(DescriptorProvider(18)))
                return Unit
            }

            17 -> {
                val mapEntry = p1 as Map.Entry<String, b_2>
                val key = mapEntry.key
                val value = mapEntry.value
                val sb = StringBuilder()
                // Only the key passes through t_2.a. The value is appended with its own toString
                // after a single colon.
                t_2.a(sb, key)
                sb.append(':')
                sb.append(value)
                return sb.toString()
            }
        }
        return null
    }

}
