package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.error.Unauthorized
import app.error.Unexpected
import app.logexport.LogCategory
import app.models.UserProfile
import java.io.File

/** Saves the picked image as the signed-in user's avatar and uploads it. */
class AvatarUploader internal constructor(private val repository: ProfileRepository, private val imageUri: String) {
    suspend operator fun invoke(): ApiResult<UserProfile> {
        // A null profile means not signed in; the method then returns before touching any files.
        val current = repository.profileState.value
            ?: return Failure(Unauthorized("Not signed in", null))
        val userId = current.id

        val dir = repository.avatarDirectory()
        // The timestamp gives each save a fresh name, e.g. "avatar-u1-123.jpg".
        val target = File(repository.avatarDirectory(), "avatar-$userId-${System.currentTimeMillis()}.jpg")

        // Any exception from encoding becomes a user-facing error, with the exception message kept
        // as detail.
        val encodeError = runCatching { repository.compressImage(imageUri, target) }.exceptionOrNull()
        if (encodeError != null) {
            target.delete()
            return Failure(Unexpected("That image couldn't be used. Try another photo.", encodeError.message))
        }

        // Earlier avatar files of this user are deleted once the new one is written, so an encode
        // failure above keeps the current avatar. A null listing is skipped.
        dir.listFiles { f -> f.isFile && f.name.startsWith("avatar-$userId-") && f.name.endsWith(".jpg") && f.name != target.name }
            ?.forEach { it.delete() }

        // The upload outcome is only logged; the local avatar is used either way.
        val uploaded = repository.uploadProfilePhoto(userId, target)
        repository.logger.logInfo(
            LogCategory.UI,
            "avatar saved",
            mapOf("bytes" to target.length(), "uploaded" to (uploaded != null)),
        )

        // The path is looked up again rather than taken from target.
        val updated = current.copy(photoPath = repository.findLatestAvatar(userId)?.absolutePath)
        repository.profileState.value = updated
        return ApiSuccess(updated)
    }
}
