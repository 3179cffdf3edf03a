/*
 * Sends a profile update with a trimmed name and phone; a phone that is blank after trimming is
 * sent as null.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.ProfilePatchRequest

internal class ProfilePatchCall(private val service: ProfileRepository, private val name: String, private val phone: String) {

    suspend operator fun invoke() = service.api.updateProfile(
        ProfilePatchRequest(name = name.trim(), phone = phone.trim().ifEmpty { null }),
    )
}
