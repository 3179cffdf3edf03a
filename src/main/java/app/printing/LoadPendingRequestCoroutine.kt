/*
 * Returns getProfilePhoto's reply directly, with no retry or mapping.
 */
package app.printing

suspend fun PrinterRepository.loadPendingRequestCoroutine() = api.getProfilePhoto()
