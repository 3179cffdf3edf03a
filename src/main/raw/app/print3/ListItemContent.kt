/*
 * Renders one row of a lazy list. An integer kind decides how the untyped items, view model,
 * context and state are read: saved files (0), shared links (1), printers (2) and, for any other
 * kind, saved printers. Each branch casts the item at the index and the state's current value to
 * its own types and derives selection or connection flags. It remembers its action objects keyed
 * on their inputs and passes everything to a row composable. If the kind does not match the
 * arguments, the casts throw ClassCastException.
 */
package app.print3

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import app.account.AccountUiState
import account.ui.AccountViewModel
import app.account.SavedPrinterAction
import app.assistant.PrintActionHandler
import app.files.ActionChip
import app.models.Printer
import app.model.SavedFile
import app.models.SavedPrinter
import app.model.SharedLink
import app.printers.PrinterListUiState
import app.printer.PrinterViewModel
import app.settings.SettingsScreens

class ListItemContent(
    private val items: List<Any?>,
    private val viewModel: ViewModel,
    private val context: Any,
    private val state: A0.k0_2<*>,
    private val kind: Int
) {
    /**
     * Fixes kind 3, so rows built this way always take the saved-printer branch; here the context
     * is itself a state holder.
     */
    constructor(items: List<Any?>, viewModel: AccountViewModel, state: A0.k0_2<*>, context: A0.k0_2<*>) : this(items, viewModel, context, state, 3)

    @Composable
    operator fun invoke(scope: LazyItemScope?, index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as SavedFile
                // Both flags read the state's value during composition, so a change to the
                // selection recomposes the row with new flags.
                val selected = (state.value as SavedFilesUiState).selectedIds.contains(item.id)
                val multi = (state.value as SavedFilesUiState).isMultiSelectMode
                val itemAction = context as Function1<*, *>
                val viewModelRef = viewModel as ProfileViewModelHolder
                // Each action is rebuilt only when its view model or item changes; the trailing
                // integer picks which file action it is.
                val primaryAction = remember(viewModelRef, item) { FileActions(viewModelRef, item, 0) }
                val callbackAction = remember(itemAction, item) { PrintActionHandler(7, itemAction, item) }
                val secondaryAction = remember(viewModelRef, item) { FileActions(viewModelRef, item, 1) }
                val tertiaryAction = remember(viewModelRef, item) { FileActions(viewModelRef, item, 2) }
                ActionChip(item, multi, selected, primaryAction, callbackAction, secondaryAction, tertiaryAction)
            }
            1 -> {
                val item = items[index] as SharedLink
                // Only a row whose id equals the single revoking value shows as revoking.
                val isRevoking = (state.value as SharedLinksUiState).revoking == item.id
                val itemState = viewModel as ItemState
                val linkAction = remember(itemState, item) { PrintActionHandler(8, itemState, item) }
                val androidContext = context as Context
                // The scope is nullable and is one of the keys, so a new scope gives a new context
                // action.
                val contextAction = remember(item, scope, androidContext) { PrintActionHandler(scope, item, androidContext) }
                ContentCard(item, isRevoking, linkAction, contextAction)
            }
            2 -> {
                val printer = items[index] as Printer
                // Connected and connecting are separate id checks, so a row can show either, both
                // or neither.
                val connected = printer.id == (state.value as PrinterListUiState).connectedPrinterId
                val connecting = printer.id == (state.value as PrinterListUiState).connectingTo
                val printerViewModel = viewModel as PrinterViewModel
                val printerAction = remember(printerViewModel, printer) { PrintActionHandler(10, printerViewModel, printer) }
                val androidContext = context as Context
                val contextAction = remember(printer, androidContext) { PrintActionHandler(11, printer, androidContext) }
                ItemCard(printer, connected, connecting, printerAction, contextAction)
            }
            else -> {
                val savedPrinter = items[index] as SavedPrinter
                val printer = savedPrinter.printer
                val connected = printer.id == (state.value as AccountUiState).connectedPrinterId
                val accountViewModel = viewModel as AccountViewModel
                val primaryAction = remember(accountViewModel, savedPrinter) { SavedPrinterAction(accountViewModel, savedPrinter, 0) }
                // Keyed only on the saved printer, so the action keeps the context it was first
                // built with.
                val stateAction = remember(savedPrinter) { PrintActionHandler(12, savedPrinter, context as A0.k0_2<*>) }
                val secondaryAction = remember(accountViewModel, savedPrinter) { SavedPrinterAction(accountViewModel, savedPrinter, 1) }
                val tertiaryAction = remember(accountViewModel, savedPrinter) { SavedPrinterAction(accountViewModel, savedPrinter, 2) }
                SettingsScreens.ActionButton(savedPrinter, connected, primaryAction, stateAction, secondaryAction, tertiaryAction)
            }
        }
    }
}
