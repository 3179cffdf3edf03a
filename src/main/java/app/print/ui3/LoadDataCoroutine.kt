package app.print.ui3

import app.error.Failure

suspend fun PrintViewModel.loadData() {
    isLoading.j(null, true)
    selectedPrinter.i(null)
    // A thrown sync becomes null, so only a returned Failure reports a message.
    val result = runCatching { profileRepository.syncProfile() }.getOrNull()

    runCatching { authRepository.fetchProfile() }

    isLoading.j(null, false)
    // Surface the message of a failed sync
    if (result is Failure) {
        selectedPrinter.i(result.error.message)
    }
}
