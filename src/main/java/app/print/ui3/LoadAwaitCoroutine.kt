/*
 * Suspends until configRepository finishes refreshConfig, and passes on any exception it throws.
 */
package app.print.ui3

suspend fun PrintViewModel.loadAwait() {
    configRepository.refreshConfig()
}
