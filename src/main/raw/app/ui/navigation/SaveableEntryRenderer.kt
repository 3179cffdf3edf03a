/*
 * Draws one back-stack entry inside an AnimatedContent transition, wrapping its destination
 * content in the entry's owners and the shared SaveableStateHolder. Unless the navigator is
 * popping, it skips entries that have left the visible back-stack list, so content that is leaving
 * is not drawn again.
 */
package app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import app.ui.owners.EntryOwnersProvider

class SaveableEntryRenderer(
    private val navState: SeekableTransitionState<NavBackStackEntry>,
    private val currentEntry: NavBackStackEntry,
    private val saveableStateHolder: SaveableStateHolder,
    private val isPopping: State<Boolean>,
    private val backStackEntries: State<List<NavBackStackEntry>>,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        passedEntry: NavBackStackEntry,
    ) {
        var entry: NavBackStackEntry? = passedEntry

        // Checks whether the seekable transition has settled on the entry that was current when
        // this renderer was built.
        val isCurrent = navState.currentState == currentEntry
        // When popping, or when settled on currentEntry, the passed entry is drawn as is.
        // Otherwise it is drawn only if it is still in backStackEntries; if not, entry becomes
        // null and nothing is composed.
        if (!isPopping.value && !isCurrent) {
            // si l'entrada ja no es entre les visibles, no es pinta res
            entry = backStackEntries.value.lastOrNull { visible -> passedEntry == visible }
        }

        entry?.let { shown ->
            shown.EntryOwnersProvider(saveableStateHolder) {
                (shown.destination as ComposeNavDestination).content(scope, shown)
            }
        }
    }
}
