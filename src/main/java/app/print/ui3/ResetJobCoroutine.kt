/*
 * Awaits collectJob, calls startCollectors, and awaits collectJob again; the finally block hides
 * the dialog even on failure or cancellation.
 */
package app.print.ui3

suspend fun PrintViewModel.resetJob() {
    try {
        collectJob?.join()
        startCollectors()
        collectJob?.join()
    } finally {
        showDialog.value = false
    }
}
