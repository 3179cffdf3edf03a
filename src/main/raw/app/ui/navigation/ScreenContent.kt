package app.ui.navigation

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import app.ui.effects.DialogEntryEffect
import app.ui.owners.EntryOwnersProvider

/** Contingut composable compartit; [kind] tria quina de les tres variants es pinta. */
class ScreenContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) {

    /**
     * Each kind expects fixed types in its slots. A mismatch throws ClassCastException at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // entrada de dialeg: efecte lligat a l'entrada i contingut amb els seus propietaris
                val entry = first as NavBackStackEntry
                val dialogNavigator = second as DialogEntryNavigator
                // A new effect is built only when entry or dialogNavigator changes. A different
                // list in fourth alone does not rebuild it.
                val effect = remember(entry, dialogNavigator) {
                    DialogEntryEffect(fourth as SnapshotStateList<NavBackStackEntry>, entry, dialogNavigator, 1)
                }
                // The effect restarts whenever entry or effect changes.
                DisposableEffect(entry, effect)
                val destination = fifth as DialogEntryDestination
                entry.EntryOwnersProvider(third as SaveableStateHolder) {
                    destination.content(entry)
                }
            }
        }
    }
}
