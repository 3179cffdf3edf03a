package app.domain

import app.models.SavedPrinter
import java.io.File
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's saved printers and profile photo; implemented by [app.printing.ProfileRepository].
 */
interface ProfileRepository {
    val profilePhotoFlow: StateFlow<ByteArray?>

    val savedPrintersFlow: StateFlow<List<SavedPrinter>>

    suspend fun downloadProfilePhoto(userId: String, version: Long)

    fun findLatestAvatar(userId: String): File?

    suspend fun uploadProfilePhoto(userId: String, photo: File): Long?
}
