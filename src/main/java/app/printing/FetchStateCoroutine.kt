/*
 * Returns getAppProfile's reply directly, with no retry or mapping.
 */
package app.printing

suspend fun PrinterRepository.fetchStateCoroutine() = api.getAppProfile()
