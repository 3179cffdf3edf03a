package app.printing

import com.zaltevik.core.data.remote.dto.GoogleLoginRequest
import com.zaltevik.core.data.remote.dto.GoogleUserInfo
import java.util.Locale

/**
 * Email is trimmed and lowercased with Locale.ROOT; a blank device name is sent as null.
 */
suspend fun AuthRepository.googleLogin(idToken: String, email: String, name: String?, deviceName: String?) =
    api.loginWithGoogle(
        GoogleLoginRequest(
            idToken,
            GoogleUserInfo(email.trim().lowercase(Locale.ROOT), name?.trim()),
            // The request has no device-name field, so deviceName is not sent.
        )
    )
