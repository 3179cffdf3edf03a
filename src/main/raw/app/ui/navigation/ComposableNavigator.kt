package app.ui.navigation

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Un [Navigator] que crea destinacions [ComposeNavDestination] amb contingut composable.
 */
@Navigator.Name("composable")
class ComposableNavigator :
    Navigator<NavDestination>() {

    // Indica si l'ultima operacio sobre la pila ha estat un pop.
    val isPopping = mutableStateOf(false)

    override fun createDestination() = ComposeNavDestination(
        this, ComposableLambdaInstance,
    )

    /**
     * Entries are pushed in list order, then isPopping is cleared.
     */
    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
    ) {
        entries.forEach { entry ->
            // l'entrada anterior i la nova queden marcades com a transicions en curs
            // abans d'afegir la nova a la pila; si ja hi es, no es fa res
            state.pushWithTransition(entry)
        }

        // Cleared after the pushes so renderers treat the next transition as forward.
        isPopping.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        // Set after the pop so the renderer still draws the outgoing entry while it leaves.
        isPopping.value = true
    }

    /**
     * Marca l'entrada com a transicio en curs i limita el seu cicle de vida a STARTED.
     * Falla si l'entrada no es a la pila.
     */
    fun resumeEntry(entry: NavBackStackEntry) {
        state.prepareForTransition(entry)
    }

    // permet completar la transicio d'una entrada des de fora del navegador
    fun onTransitionComplete(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    companion object
}
