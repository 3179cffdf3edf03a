/*
 * Maps each id to a small one-argument function for chat, JSON, navigation, animation and printer
 * code. These functions read a message id, unwrap a ContextWrapper, set flags on a JsonBuilder,
 * walk NavDestination graphs, build animation values and format a printer label. Most branches
 * cast arg before doing any work, so a wrongly typed argument throws ClassCastException; id 3
 * ignores arg and returns a constant. Any id not listed falls to the else branch rather than
 * throwing.
 */
package app.assistant

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.persistence.ConnectedPrinterEntity
import app.persistence.LocalDocumentEntity
import app.persistence.PendingStatusReport
import app.models.Printer
import app.discovery2.PrintWireFormat
import app.support.message.ChatMessage
import kotlinx.serialization.json.JsonBuilder
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/** Single-argument callbacks, selected by [id]. */
class PrinterQueryHandler(@JvmField val id: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> (arg as ChatMessage).id
            1 -> {
                // The safe cast returns the element when it is a B7.z_2, and null for any other
                // element or a null arg.
                val element = arg as CoroutineContext.Element?
                element as? B7.z_2
            }
            2 -> {
                val builder = arg as JsonBuilder
                builder.c = true
                builder.d = true
                Unit
            }
            // Returns the same Long for any argument, including null.
            3 -> 250L
            4 -> {
                // Unwraps one level only: a ContextWrapper yields its baseContext and any other
                // Context yields null. Id 5 does the same.
                val context = arg as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            5 -> {
                val context = arg as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            6 -> {
                // The cast only checks the argument's type; the result comes from I2.u_2() alone.
                arg as CreationExtras
                I2.u_2()
            }
            7 -> (arg as NavDestination).c
            8 -> {
                // Start destination when the destination is a graph, otherwise null.
                var start: NavDestination? = null
                val destination = arg as NavDestination
                if (destination is NavGraph) {
                    val impl: L2.s_2 = destination.e
                    start = impl.r(impl.b)
                }
                start
            }
            9 -> {
                val builder = arg as NavOptionsBuilder
                builder.b = true
                Unit
            }
            10 -> {
                val extras = arg as CreationExtras
                J2.a(extras.createSavedStateHandle())
            }
            11 -> {
                arg as AnimatedContentTransitionScope<*>?
                V.N_2.a(W.e_2.r(700, 0, null, 6), 2)
            }
            12 -> {
                // Throws ClassCastException unless the transition's c() value is a
                // NavBackStackEntry whose destination is a ComposeNavigator.Destination.
                val targetDestination = ((arg as AnimatedContentTransitionScope<*>).c() as NavBackStackEntry).b
                val composeDestination = targetDestination as ComposeNavigator.Destination
                // Neither destination kind supplies a size transform, so the result stays null.
                for (destination in composeDestination.hierarchy) {
                    if (destination is ComposeNavigator.Destination) {
                        continue
                    }
                    if (destination is J2.f_2) {
                        continue
                    }
                }
                null
            }
            13 -> {
                // Takes the same argument as id 11 but calls b instead of a.
                arg as AnimatedContentTransitionScope<*>?
                V.N_2.b(W.e_2.r(700, 0, null, 6), 2)
            }
            14 -> (arg as NavBackStackEntry).f
            15 -> {
                // Ids 15 and 16 only check the argument's type and return Unit; a null or
                // other-typed argument throws.
                arg as Map<*, *>
                Unit
            }
            16 -> {
                arg as Boolean
                Unit
            }
            17 -> {
                // Like id 2, this sets c and d to true, and it also sets b to false and f to true.
                val builder = arg as JsonBuilder
                builder.c = true
                builder.b = false
                builder.f = true
                builder.d = true
                Unit
            }
            18 -> {
                val printer = arg as Printer
                "${printer.name}@${printer.host}:${printer.port}"
            }
            27 -> (arg as PrintWireFormat).value
            else -> {
                // Every id not listed above, such as 19 or 28, lands here and needs a
                // CreationExtras argument.
                val extras = arg as CreationExtras
                L2.d_2(extras.createSavedStateHandle())
            }
        }
    }
}
