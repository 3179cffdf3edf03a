package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.UserProfile
import androidx.datastore.preferences.core.edit
import app.persistence.ProfilePreferencesWriter
import app.persistence.profileDataStore

class ProfileUpdater internal constructor(private val repository: ProfileRepository, private val name: String, private val phone: String) {
    /**
     * Name and phone are sent with retry. The avatar path comes from the newest local avatar file
     * for the returned id, not from the server.
     */
    suspend operator fun invoke(): ApiResult<UserProfile> {
        val result: ApiResult<UserProfile> =
            when (val response = repository.caller.callWithRetry("update profile") { ProfilePatchCall(repository, name, phone)() }) {
                is ApiSuccess -> ApiSuccess(
                    repository.toUserProfile(response.value, repository.findLatestAvatar(response.value.id)?.absolutePath)
                )
                is Failure -> response
            }
        // Local state and stored preferences change only on success, so a failed update leaves the
        // previous identity in place.
        if (result is ApiSuccess) {
            // reflect the saved identity locally so the UI (and the next cold start) sees it
            repository.profileState.value = result.value
            // Only id, name, email, phone and memberSince are persisted; the avatar path is not
            // written here.
            repository.preferenceStore.context.profileDataStore.edit(
                ProfilePreferencesWriter(
                    result.value.id, result.value.name, result.value.email,
                    result.value.phone, result.value.memberSince
                )
            )
        }
        return result
    }
}
