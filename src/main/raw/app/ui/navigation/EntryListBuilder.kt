/*
 * A single callable with two behaviours chosen by kind. Built from a back-stack entry (kind 0), it
 * is a DisposableEffect body that attaches an EntryObserver to the entry's lifecycle and detaches
 * it on dispose. Built from history state (kind 1), it fills a LazyListScope with the history
 * list's items. The private constructor stores the typed arguments as Any, and invoke casts them
 * back, so each field's real type depends on kind.
 */
package app.ui.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import app.print.ui3.HistoryListSingletons
import app.print.ui3.HounddogState
import app.print.ui3.PrintHistoryViewModel
import app.print.ui3.SettingsItemContent2
import app.print.ui3.routeTappedTag

class EntryListBuilder private constructor(
    // 0: observador del cicle de vida d'una entrada, 1: contingut de la llista
    private val kind: Int,
    private val isVisible: Boolean,
    private val content: Any,
    private val state: Any
) : (Any) -> Any {

    constructor(state: State<HounddogState>, content: PrintHistoryViewModel, isVisible: Boolean) :
        this(1, isVisible, content, state)

    constructor(content: NavBackStackEntry, state: SnapshotStateList<NavBackStackEntry>, isVisible: Boolean) :
        this(0, isVisible, content, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // Observa el cicle de vida de l'entrada mentre l'efecte es actiu
                val currentActiveEntry = content as NavBackStackEntry
                val hasAnyLifecycleIntention = isVisible
                val isLatestEntry = state as SnapshotStateList<NavBackStackEntry>

                // The observer gets the entry, the shared snapshot list of entries and the
                // isVisible flag.
                val observer = EntryObserver(currentActiveEntry, isLatestEntry, hasAnyLifecycleIntention)
                val lifecycleObserver = observer
                currentActiveEntry.lifecycle.addObserver(lifecycleObserver)

                // Removing this same observer instance on dispose stops the lifecycle from keeping
                // it once the effect leaves composition or its keys change.
                return object : DisposableEffectResult {
                    override fun dispose() {
                        currentActiveEntry.lifecycle.removeObserver(lifecycleObserver)
                    }
                }
            }
            else -> {
                val logViewer = p1 as LazyListScope

                val isTablet = content as PrintHistoryViewModel
                val uiState = state as State<HounddogState>

                logViewer.item {
                    routeTappedTag(isTablet, uiState)
                }

                val isWide = isVisible
                logViewer.item {
                    SettingsItemContent2(isWide, uiState, 0)
                }

                // The item at index 1 is added only when the file has at least one line. With zero
                // lines the list is the header, item 0 and the trailing item.
                if (uiState.value.hasFile.lines > 0) {
                    logViewer.item {
                        SettingsItemContent2(isWide, uiState, 1)
                    }
                }

                // This item always comes last, after the optional one.
                logViewer.item(content = HistoryListSingletons.trailingItem)
                return Unit
            }
        }
    }
}
