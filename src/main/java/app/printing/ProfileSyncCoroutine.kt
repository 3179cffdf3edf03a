package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.logexport.AppLog
import app.logexport.LogCategory
import app.models.UserProfile
import app.network.ApiResponseHandler
import app.persistence.SaveProfileCoroutine
import app.persistence.getProfileDataStore2

suspend fun ProfileRepository.ProfileSyncCoroutine(repository: ProfileRepository): ApiResult<UserProfile> {
    val remote = repository.caller.callWithRetry("profile") {
        app.printing.FetchStateCoroutine(repository)
    }
    if (remote is ApiSuccess) {
        val dto = remote.value
        // A null hasPhoto leaves the cached avatar untouched; only an explicit true or false
        // triggers reconciling.
        if (dto.hasPhoto != null) {
            val hasPhoto = dto.hasPhoto == true
            val existingPhoto = repository.findLatestAvatar(dto.id)
            val localVer = existingPhoto?.name?.let {
                // The version is the first capture group of ver in the file name; a missing match
                // or non-number gives null.
                ver.find(it)?.groupValues?.get(1)?.toLongOrNull()
            }
            val photoVersion = dto.photoVersion
            // Bring the cached avatar in line with the server's photo state.
            when {
                // A local avatar without a parseable version is uploaded, and this check runs
                // before any download.
                existingPhoto != null && localVer == null -> repository.uploadProfilePhoto(dto.id, existingPhoto)
                // A missing local file also counts as a version mismatch, so the server photo is
                // fetched.
                hasPhoto && photoVersion != null && photoVersion != localVer -> repository.downloadProfilePhoto(dto.id, photoVersion)
                // Deletes every avatar file matching this id.
                !hasPhoto && localVer != null -> repository.avatarDirectory().listFiles(AvatarFileFilter2(dto.id, null))?.forEach { it.delete() }
            }
        }
    }
    val result = when (remote) {
        is ApiSuccess -> {
            val dto = remote.value
            // Read after reconciling; null when no avatar file exists.
            val photoPath = repository.findLatestAvatar(dto.id)?.absolutePath
            ApiSuccess(dto.toProfile(repository, photoPath))
        }
        is Failure -> remote
    }
    when (result) {
        is ApiSuccess -> {
            // State and the stored profile change only on success; a failure keeps them.
            repository.profilePhotoState.value = result.value
            getProfileDataStore2(repository.preferenceStore.context).SaveProfileCoroutine(result.value)
        }
        is Failure -> {
            AppLog.log(logger = repository.logger, category = LogCategory.NETWORK, message = "profile fetch failed", metadata = mapOf("error" to result.error.message))
        }
    }
    // Printers are synced after both success and failure.
    repository.syncPrinters()
    return result
}
