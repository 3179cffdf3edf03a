/*
 * Syncs the profile, then fetches the auth profile, with isLoading true in between;
 * selectedPrinter starts cleared and gets a failed sync's error message.
 */
package app.print.ui3

import app.error.Failure

suspend fun PrintViewModel.loadData() {
    isLoading.value = true
    selectedPrinter.value = null
    val result = runCatching { profileRepository.syncProfile() }.getOrNull()

    runCatching { authRepository.fetchProfile() }

    isLoading.value = false
    // Surface the message of a failed sync
    if (result is Failure) {
        selectedPrinter.value = result.error.message
    }
}
