/*
 * Syncs the user profile from the server. It fetches the profile with retry, brings the locally
 * cached avatar file in line with the server's photo state, then builds the profile with the
 * latest avatar path. On success it publishes the profile to profileState and writes its fields to
 * the profile DataStore; on failure it logs the error. Saved printers are refreshed in both cases,
 * and the fetch result is returned.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.logexport.AppLog
import app.logexport.LogCategory
import app.models.UserProfile
import androidx.datastore.preferences.core.edit
import app.persistence.ProfilePreferencesWriter
import app.persistence.profileDataStore
import java.io.FileFilter

internal suspend fun ProfileSyncCoroutine(repository: ProfileRepository): ApiResult<UserProfile> {
    val remote = repository.caller.callWithRetry("profile") {
        repository.api.getAppProfile()
    }
    if (remote is ApiSuccess) {
        val dto = remote.value
        // A null hasPhoto skips avatar handling entirely.
        if (dto.hasPhoto != null) {
            val hasPhoto = dto.hasPhoto == true
            val existingPhoto = repository.findLatestAvatar(dto.id)
            val localVer = existingPhoto?.name?.let {
                // The version is the first capture group of AvatarVersion in the file name; a missing match
                // or non-number gives null.
                ProfileRepository.AvatarVersion.find(it)?.groupValues?.get(1)?.toLongOrNull()
            }
            val photoVersion = dto.photoVersion
            // Bring the cached avatar in line with the server's photo state.
            when {
                // The branches are checked in order. A cached avatar with no parsable version is
                // uploaded. Otherwise, a server version that differs from the local one is
                // downloaded. With no server photo, the local avatar files for this id are
                // deleted.
                existingPhoto != null && localVer == null -> repository.uploadProfilePhoto(dto.id, existingPhoto)
                hasPhoto && photoVersion != null && photoVersion != localVer -> repository.downloadProfilePhoto(dto.id, photoVersion)
                !hasPhoto && localVer != null -> repository.avatarDirectory().listFiles(FileFilter { it.name.startsWith("avatar-${dto.id}-") })?.forEach { it.delete() }
            }
        }
    }
    val result = when (remote) {
        is ApiSuccess -> {
            val dto = remote.value
            val photoPath = repository.findLatestAvatar(dto.id)?.absolutePath
            ApiSuccess(repository.toUserProfile(dto, photoPath))
        }
        is Failure -> remote
    }
    when (result) {
        is ApiSuccess -> {
            repository.profileState.value = result.value
            val profile = result.value
            repository.preferenceStore.context.profileDataStore.edit(
                ProfilePreferencesWriter(profile.id, profile.name, profile.email, profile.phone, profile.memberSince),
            )
        }
        is Failure -> {
            AppLog.info(repository.logger, LogCategory.NETWORK, "profile fetch failed", data = mapOf("error" to result.error.message))
        }
    }
    repository.refreshSavedPrinters()
    return result
}
