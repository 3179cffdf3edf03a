package app.print2

import kotlinx.coroutines.CoroutineScope

internal class FlagResetSuspend(
    private val controller: PrintViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Restores the print history through the controller's restorer, ignoring
     * any failure, then sets the controller's `restoring` flag to false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are swallowed so a failed restore still clears the restoring flag.
        runCatching { controller.printHistoryRestorer.restore() }
        controller.restoring.value = false
    }
}
