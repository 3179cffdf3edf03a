/*
 * Finishes navigation bookkeeping once a transition has settled. If the settled state is also the
 * controller's current entry, or the back stack is empty, every entry in entriesFlow is marked
 * transition-complete on the navigator. The float cache then keeps only the value for the target
 * entry's id.
 */
package app.ui.navigation

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class StaleEntryPruner(
    private val holderState: Transition<NavBackStackEntry>,
    private val backStackState: NavHostController,
    private val savedStateCache: MutableObjectFloatMap<String>,
    private val entriesFlow: State<List<NavBackStackEntry>>,
    private val navigator: ComposableNavigator,
) {
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun prune(scope: CoroutineScope) {
        // quan la transicio ha arribat al desti, es completen les entrades visibles
        // i nomes es conserva el valor de l'entrada de desti
        if (holderState.currentState == holderState.targetState) {
            // A null current entry, meaning an empty back stack, also passes this check, so
            // entries are still completed after the stack empties.
            if (backStackState.currentBackStackEntry == null ||
                holderState.targetState == backStackState.currentBackStackEntry
            ) {
                entriesFlow.value.forEach { entry ->
                    navigator.onTransitionComplete(entry)
                }
                // Keys are entry ids. For example, with keys A and B and target B, A is removed
                // and only B remains. If the target's id is absent, the map ends up empty.
                savedStateCache.removeIf { key, _ -> key != holderState.targetState.id }
            }
        }
    }
}
