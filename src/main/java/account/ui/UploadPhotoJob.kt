/*
 * Uploads an avatar from a local path, keeping the state busy during the call and showing a result
 * message afterwards.
 */
package account.ui

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.uploadPhotoJob(photoPath: String) {
        printerState.update { state -> state.copy(busy = true) }
        val result =
            withContext(repository.coroutineContext) {
                repository.uploadAvatar(photoPath)
            }
        // Success gives a fixed text, while a failure shows its error's message.
        val message =
            when (result) {
                is ApiSuccess<*> -> "Photo updated."
                is Failure -> result.error.message
            }
        // Busy is cleared on both outcomes, in the same update that sets the message.
        printerState.update { state -> state.copy(message = message, busy = false) }
    }
