package app.ui.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry

/**
 * One function object covers two callbacks, chosen by kind. The casts in invoke hold only because
 * each constructor fixes the types of content and state.
 */
class EntryListBuilder private constructor(
    // 0: observador del cicle de vida d'una entrada, 1: contingut de la llista
    private val kind: Int,
    private val isVisible: Boolean,
    private val content: Any,
    private val state: Any
) : (Any) -> Any {


    constructor(content: NavBackStackEntry, state: SnapshotStateList<NavBackStackEntry>, isVisible: Boolean) :
        this(0, isVisible, content, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (kind) {
            // Used as a DisposableEffect body, so p1 is ignored. The returned result removes the
            // observer, so it never outlives the effect.
            0 -> {
                // Observa el cicle de vida de l'entrada mentre l'efecte es actiu
                val currentActiveEntry = content as NavBackStackEntry
                val hasAnyLifecycleIntention = isVisible
                val isLatestEntry = state as SnapshotStateList<NavBackStackEntry>

                val observer = EntryObserver(currentActiveEntry, isLatestEntry, hasAnyLifecycleIntention)
                val lifecycleObserver = observer
                // addObserver delivers the events up to the entry's current lifecycle state right
                // away.
                currentActiveEntry.lifecycle.addObserver(lifecycleObserver)

                return object : DisposableEffectResult {
                    override fun dispose() {
                        currentActiveEntry.lifecycle.removeObserver(lifecycleObserver)
                    }
                }
            }
        }
    }
}
