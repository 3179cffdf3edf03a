/*
 * Acts as a function reference whose invoke picks a branch by switchId and casts receiver and arg
 * to the types that branch expects. Branches handle a coroutine-job failure, a Room multi-instance
 * invalidation broadcast, a node's focus change, hardware key input to a text field, and
 * registering pending callbacks. Further branches run a focus search and update view-model state.
 * A switchId with no branch throws IllegalStateException.
 */
package app.assistant

import android.os.RemoteException
import android.util.Log
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import app.invalidation.ClientInvalidationObserver
import app.orders.rate.DateFormatter
import app.orders.rate.MenuState
import app.print.ui3.PrintHistoryViewModel
import app.print.ui3.PrintJob
import app.print2.JobFilterTab
import app.print2.PrintViewModel
import app.print3.DocumentEditorViewModel
import app.print3.PrintOption
import app.printing2.PrintDocumentUtils
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * Dispatches the callback selected by [switchId].
 */
class SwitchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (switchId) {
            // Passes the Throwable on to the receiver and returns Unit.
            1 -> {
                val job = receiver as B7.o0_2
                job.k(arg as Throwable)
                Unit
            }
            
            // The observer wrappers are copied under the lock, so the remote broadcasts below run
            // without holding it. For each wrapper, the invalidated ids are matched against its
            // table ids and turned into table names. No ids give nothing, a single match reuses
            // the prebuilt singleTableSet, and several are matched by index. For example, ids [3,
            // 7] with names [x, y] and invalidated {7} give {y}.
            2 -> {
                val tracker = receiver as InvalidationTracker
                val invalidatedTableIds = arg as Set<Int>
                val wrappers = tracker.observerMapLock.withLock { tracker.observerMap.values.toList() }
                for (wrapper in wrappers) {
                    val tableIds = wrapper.tableIds
                    val invalidatedTables: Set<String> = when (tableIds.size) {
                        0 -> emptySet()
                        1 -> if (invalidatedTableIds.contains(tableIds[0])) wrapper.singleTableSet else emptySet()
                        else -> buildSet {
                            tableIds.forEachIndexed { index, tableId ->
                                if (invalidatedTableIds.contains(tableId)) {
                                    add(wrapper.tableNames[index])
                                }
                            }
                        }
                    }
                    // Stopped clients are skipped. A RemoteException is logged and the loop goes
                    // on to the next wrapper, and a null service sends nothing.
                    if (invalidatedTables.isNotEmpty()) {
                        val client = (wrapper.observer as ClientInvalidationObserver).client as MultiInstanceInvalidationClient
                        if (client.stopped.get()) {
                            continue
                        }
                        try {
                            client.service?.broadcastInvalidation(client.clientId, invalidatedTables.toTypedArray())
                        } catch (e: RemoteException) {
                            Log.w("ROOM", "Cannot broadcast invalidation", e)
                        }
                    }
                }
                Unit
            }
            
            // Gaining focus calls E0. Losing it launches one coroutine per recorded press, only
            // when an interaction source exists, then clears the presses either way before calling
            // F0.
            4 -> {
                val node = receiver as X.k_2
                val focused = arg as Boolean
                if (focused) {
                    node.E0()
                } else {
                    val interactionSource = node.a0
                    val pressInteractions = node.l0
                    if (interactionSource != null) {
                        pressInteractions.forEachValue { press ->
                            node.k0().launch(block = X.e_2(node, press, null))
                        }
                    }
                    pressInteractions.clear()
                    node.F0()
                }
                Unit
            }
            
            10 -> {
                val keyEvent = (arg as d1.c_2).a
                val keyInput = receiver as m0.y0_2
                // Starts as consumed; each path that doesn't act on the event sets it to false.
                var consumed = true
                val command: B1.a?
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    // Only a key-down with a non-control character reaches here. A combining
                    // accent is stored and commits nothing yet. The next character is merged with
                    // it, or used plain when getDeadChar gives 0, and the stored accent is
                    // cleared.
                    val combiner = keyInput.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
                        // Remember the accent and combine it with the next character.
                        combiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val pendingAccent = combiner.a
                        if (pendingAccent != null) {
                            combiner.a = null
                            val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        B1.a(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val selectionState = keyInput.f
                val editable = keyInput.d
                // Typed text is committed only when the field is editable; the pending selection
                // is then reset. In a read-only field the event is left unconsumed.
                if (command != null) {
                    if (editable) {
                        keyInput.a(listOf(command))
                        selectionState.a = null
                    } else {
                        consumed = false
                    }
                } else {
                    val eventType = d1.f_2.E(keyEvent)
                    // 2 is the key-down event type
                    if (eventType == 2) {
                        // Commands with their flag a set run only in an editable field; any other
                        // key-down with no command, or any other event type, stays unconsumed.
                        val keyCommand = keyInput.j.a(keyEvent)
                        if (keyCommand != null && (!keyCommand.a || editable)) {
                            val handled = Ref.BooleanRef()
                            handled.element = true
                            val action = J0.g_2(keyCommand, keyInput, handled, 17)
                            val layoutResult = keyInput.a.d()
                            val value = keyInput.c
                            val offsetMapping = keyInput.g
                            val preparedSelection: q0.j_2 = app.printer.ui.O_2(value, offsetMapping, layoutResult, selectionState)
                            action.invoke(preparedSelection)
                            // The new value is pushed to the callback only when the selection or
                            // the text changed, so plain cursor keys that move nothing send no
                            // update.
                            if (!w1.T_2.a(preparedSelection.f, value.b) || preparedSelection.g != value.a) {
                                val selection = preparedSelection.f
                                val newValue = B1.H_2.a(value, preparedSelection.g, selection, 4)
                                keyInput.k.invoke(newValue)
                            }
                            // Any key command that ran marks the undo state, when there is one.
                            val undoState = keyInput.h
                            if (undoState != null) {
                                undoState.e = true
                            }
                            consumed = handled.element
                        } else {
                            consumed = false
                        }
                    } else {
                        consumed = false
                    }
                }
                consumed
            }
            
            // A callback already in the list isn't added again, so each registered callback runs
            // once per flush.
            11 -> {
                val view = receiver as m1.D_2
                val callback = arg as () -> Unit
                val pendingCallbacks = view.e1
                val index = pendingCallbacks.indexOf(callback)
                if (index < 0) {
                    pendingCallbacks.add(callback)
                }
                Unit
            }
            
            // Directions 7 and 8 return false at once. Other directions must convert to an Android
            // focus direction or an IllegalStateException is thrown. The search starts from the
            // focused bounds when known, else from the currently focused view, and returns
            // requestFocusFrom's answer, or false when no next view is found.
            12 -> {
                val direction = (arg as R0.e_2).a
                val view = receiver as m1.D_2
                if (direction == 7 || direction == 8) {
                    return false
                }
                val focusDirection = PrintDocumentUtils.toAndroidFocusDirection(direction)
                    ?: throw IllegalStateException("Invalid focus direction")
                val focusedBounds = view.y()
                val rect = if (focusedBounds != null) T0.l0_2.z(focusedBounds) else null
                val finder = FocusFinder.getInstance()
                val next = if (rect == null) {
                    finder.findNextFocus(view, view.findFocus(), focusDirection)
                } else {
                    finder.findNextFocusFromRect(view, rect, focusDirection)
                }
                if (next != null) {
                    PrintDocumentUtils.requestFocusFrom(next, focusDirection, rect)
                } else {
                    false
                }
            }

            // Moved from src/main/java/app/assistant/SwitchFunction.kt (app cases of invoke()): case 5 sets
            // PrintHistoryViewModel.selectedPeriod, which is private and holds a Period, not an app.print.ui3.PrintJob;
            // cases 8, 9, 22 name types that exist nowhere (app.print2.JobFilterTab and PrintViewModel.state.filterTab,
            // app.orders.rate.DateFormatter/MenuState, app.print3.PrintOption and
            // DocumentEditorViewModel.selectedOption).
            5 -> {
                val viewModel = receiver as PrintHistoryViewModel
                viewModel.selectedPeriod.value = arg as PrintJob
                Unit
            }
            
            // Replaces only the filter tab and keeps the rest of the state.
            8 -> {
                val viewModel = receiver as PrintViewModel
                val tab = arg as JobFilterTab
                viewModel.state.update { it.copy(filterTab = tab) }
                Unit
            }
            
            // Replaces only the menu state through update, which retries on concurrent changes.
            9 -> {
                val formatter = receiver as DateFormatter
                val menu = arg as MenuState
                formatter.state.update { it.copy(menuState = menu) }
                Unit
            }
            
            // Sets the selected option to the given one, whatever it held before.
            22 -> {
                val viewModel = receiver as DocumentEditorViewModel
                val option = arg as PrintOption
                viewModel.selectedOption.update { option }
                Unit
            }

            else -> throw IllegalStateException("Unsupported switchId: $switchId")
        }
    }
}
