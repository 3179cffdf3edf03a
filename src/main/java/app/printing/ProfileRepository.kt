package app.printing

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.logexport.Logger2
import app.logexport.LogCategory
import androidx.exifinterface.media.ExifInterface
import app.models.DiscoverySource
import app.models.NetworkSecurity
import app.models.NotificationPreferences
import app.models.Printer
import app.models.ProfileStatus
import app.models.SavedPrinter
import app.models.StorageUsage
import app.models.UserProfile
import app.network.ApiResponseHandler
import app.network.AppApiService
import app.persistence.DocumentLocalStore
import app.persistence.UserSessionCache
import app.persistence.profileDataStore
import androidx.datastore.preferences.core.edit
import app.util.parseTimestamp
import com.zaltevik.core.data.remote.dto.AppProfileDto
import java.io.File
import java.io.FileFilter
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// The user's profile: the saved printers and the profile photo. Both are read through the API and published as
// `StateFlow`s; the photo is also kept as a local file.
class ProfileRepository(
    internal val context: Context,
    internal val api: AppApiService,
    internal val caller: ApiResponseHandler,
    private val localDocumentDao: DocumentLocalStore,
    internal val preferenceStore: UserSessionCache,
    internal val logger: Logger2,
    internal val coroutineContext: CoroutineDispatcher,
    scope: CoroutineScope,
) : app.domain.ProfileRepository {

    /**
     * Null means no photo bytes are published.
     */
    private val profilePhotoState = MutableStateFlow<ByteArray?>(null)
    override val profilePhotoFlow: StateFlow<ByteArray?> =
        profilePhotoState.asStateFlow()

    /**
     * Starts empty and keeps its last list when a reload fails.
     */
    private val savedPrintersState =
        MutableStateFlow<List<SavedPrinter>>(emptyList())
    override val savedPrintersFlow: StateFlow<List<SavedPrinter>> =
        savedPrintersState.asStateFlow()

    /**
     * The signed-in user's profile; null until the cache or the server has one.
     */
    internal val profileState = MutableStateFlow<UserProfile?>(null)
    val profileFlow: StateFlow<UserProfile?> = profileState.asStateFlow()

    // Server id of each saved printer by device id, filled in as the saved printers load. Declared before init,
    // whose load may run before the constructor finishes.
    internal val printerNames = ConcurrentHashMap<String, String>()

    init {
        // Runs on the given dispatcher in the caller's scope, so construction does not wait for
        // the network.
        scope.launch(coroutineContext) { refreshSavedPrinters() }
        // The cached profile shows until the server answers; it never replaces a profile already loaded.
        scope.launch(coroutineContext) {
            preferenceStore.userFlow.collect { cached ->
                if (cached != null && profileState.value == null) {
                    profileState.value = UserProfile(
                        id = cached.id,
                        name = cached.name,
                        email = cached.email,
                        phone = cached.phone,
                        photoPath = findLatestAvatar(cached.id)?.absolutePath,
                        memberSince = cached.memberSinceEpochMillis,
                        status = ProfileStatus.ACTIVE,
                        synced = true,
                    )
                }
            }
        }
    }

    // The notification switches, as SaveNotificationSettings stores them; each change is emitted again.
    internal val preferences: Flow<NotificationPreferences> = callbackFlow {
        val prefs = context.applicationContext.getSharedPreferences("zaltevik_notification_settings", Context.MODE_PRIVATE)
        val read = {
            NotificationPreferences(
                prefs.getBoolean("print_completed", true),
                prefs.getBoolean("print_failed", true),
                prefs.getBoolean("payments", true),
            )
        }
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(read()) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(read())
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    // ---- Profile ----

    // Fetches the profile, brings the local avatar in line with the server's and publishes the result.
    // These three touch files (avatars, the profile cache), so they run on the repository's dispatcher.
    suspend fun syncProfile(): ApiResult<UserProfile> = withContext(coroutineContext) { ProfileSyncCoroutine(this@ProfileRepository) }

    suspend fun updateProfile(name: String, phone: String): ApiResult<UserProfile> =
        withContext(coroutineContext) { ProfileUpdater(this@ProfileRepository, name, phone)() }

    suspend fun uploadAvatar(imageUri: String): ApiResult<UserProfile> =
        withContext(coroutineContext) { AvatarUploader(this@ProfileRepository, imageUri)() }

    // Forgets the signed-out user: the cached profile first, so the cache can't publish it again, then the state.
    suspend fun clear() {
        context.profileDataStore.edit { prefs ->
            prefs.remove(UserSessionCache.CachedUserIdKey)
            prefs.remove(UserSessionCache.CachedUserNameKey)
            prefs.remove(UserSessionCache.CachedUserEmailKey)
            prefs.remove(UserSessionCache.CachedUserPhoneKey)
            prefs.remove(UserSessionCache.CachedMemberSinceKey)
        }
        profileState.value = null
        savedPrintersState.value = emptyList()
        printerNames.clear()
    }

    // ---- Saved printers ----

    suspend fun savePrinter(printer: Printer) = SavePrinterAction(this, printer)()

    suspend fun removePrinter(id: String) = removePrinterCoroutine(id)

    suspend fun renamePrinter(id: String, newName: String) = RenamePrinterJob(this, id, newName).rename()

    suspend fun setDefaultPrinter(id: String) = SetDefaultPrinterAction(this, id)()

    // ---- Storage ----

    fun collectStorageUsage(): StorageUsage = StorageUsageCollector(this).collect()

    // Deletes the downloaded documents and their rows.
    suspend fun clearPrintHistory() {
        File(context.filesDir, "documents").listFiles()?.forEach { it.deleteRecursively() }
        localDocumentDao.deleteAll()
        logger.logInfo(LogCategory.UI, "all local documents deleted")
    }

    // Removes the print folder under the app cache directory.
    fun cleanTemporaryPrintFiles() {
        File(context.cacheDir, "print").deleteRecursively()
        logger.logInfo(LogCategory.UI, "temporary print files deleted")
    }

    // Empties the app cache directory.
    fun clearAppCache() {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        logger.logInfo(LogCategory.UI, "app cache cleared")
    }

    // ---- Printers ----

    // Loads the account's saved printers and publishes them; a failure is logged and leaves the list as it was.
    internal suspend fun refreshSavedPrinters() {
        // `ApiSuccess` and `Failure` are the two outcomes handled; neither throws out of this
        // method.
        when (val result = caller.callWithRetry("saved printers") { api.getSavedPrinters() }) {
            is ApiSuccess -> savedPrintersState.value =
                result.value.map { dto ->
                    printerNames[dto.deviceId] = dto.id
                    // An unknown `source` or `security` name falls back to QR_CODE or WPA, so one
                    // odd entry never drops the whole list. Formats are comma-separated with
                    // blanks dropped: "a,,b," gives [a, b].
                    SavedPrinter(
                        printer = Printer(
                            id = dto.deviceId,
                            name = dto.name,
                            source = runCatching { DiscoverySource.valueOf(dto.source) }
                                .getOrDefault(DiscoverySource.QR_CODE),
                            ipAddress = dto.ipAddress,
                            port = dto.port,
                            ssid = dto.ssid,
                            password = dto.password,
                            security = runCatching { NetworkSecurity.valueOf(dto.security) }
                                .getOrDefault(NetworkSecurity.WPA),
                            model = dto.model,
                            manufacturer = dto.manufacturer,
                            location = dto.location,
                            supportsColor = dto.supportsColor,
                            supportsDuplex = dto.supportsDuplex,
                            documentFormats = dto.documentFormats.split(',').filter { it.isNotBlank() },
                        ),
                        nickname = dto.nickname,
                        isDefault = dto.isDefault,
                        lastConnectedAt = parseTimestamp(dto.lastConnectedAt) ?: 0L,
                    )
                }
            is Failure -> logger.logWarn(
                LogCategory.NETWORK,
                "saved printers unavailable",
                data = mapOf("error" to result.error.message),
            )
        }
    }

    // Total size in bytes of the files under `root`.
    internal fun directorySize(root: File): Long {
        // A missing directory counts as zero bytes.
        if (!root.exists()) return 0L
        return root.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /**
     * A null email becomes an empty string; status and email verification are set to fixed values
     * here, not read from the dto.
     */
    internal fun toUserProfile(dto: AppProfileDto, photoPath: String?): UserProfile =
        UserProfile(
            id = dto.id,
            name = dto.name,
            email = dto.email.orEmpty(),
            phone = dto.phone,
            photoPath = photoPath,
            memberSince = parseTimestamp(dto.createdAt) ?: 0L,
            status = ProfileStatus.ACTIVE,
            synced = true,
        )

    // Decodes, rotates, square-crops and downscales, then writes a JPEG that is certainly at most 2 MB.
    internal fun compressImage(uri: String, target: File) {
        val source = Uri.parse(uri)
        val resolver = context.contentResolver

        // Bounds first, so the real decode can be down-sampled and a large photo never becomes a large bitmap.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // Throws when the stream could not be opened or the data is not an image, since both leave
        // the bounds unset.
        check(bounds.outWidth > 0 && bounds.outHeight > 0) { "not a decodable image" }

        var sampleSize = 1
        // Doubles only while the sampled short side stays at least `Side`. For 4000×3000: 3000/2
        // and 3000/4 pass, 3000/8 = 375 does not, so the sample size is 4 and the decode is
        // 1000×750.
        while (min(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= Side) sampleSize *= 2

        // A fresh stream, because the bounds pass has already read the first one.
        val decoded = resolver.openInputStream(source)?.use { stream ->
            BitmapFactory.Options().apply { inSampleSize = sampleSize }
                .let { BitmapFactory.decodeStream(stream, null, it) }
        } ?: error("the image could not be decoded")

        // Photographs carry their orientation in EXIF rather than in the pixels, so an unrotated avatar is a sideways
        // avatar.
        val degrees = resolver.openInputStream(source)?.use { stream ->
            when (ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                // Only EXIF values 6, 3 and 8 are plain rotations; mirrored values and a missing
                // tag leave the bitmap as decoded.
                6 -> 90f
                3 -> 180f
                8 -> 270f
                else -> 0f
            }
        } ?: 0f

        val oriented = if (degrees == 0f) {
            decoded
        } else {
            val matrix = Matrix().apply { postRotate(degrees) }
            // `createBitmap` may hand back the same bitmap, so the source is recycled only when a
            // new one came back.
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                .also { if (it != decoded) decoded.recycle() }
        }

        // Centre crop. At 1000×750 the side is 750, the x offset is 125 and the y offset is 0.
        val side = min(oriented.width, oriented.height)
        val cropped = Bitmap.createBitmap(
            oriented,
            (oriented.width - side) / 2,
            (oriented.height - side) / 2,
            side,
            side,
        ).also { if (it != oriented) oriented.recycle() }

        // Only shrinks. A crop already at or under 512 px is written at its own size and never
        // upscaled.
        val finished = if (side > Side) {
            Bitmap.createScaledBitmap(cropped, Side, Side, true).also { if (it != cropped) cropped.recycle() }
        } else {
            cropped
        }

        // The bitmap is freed even when compression throws.
        try {
            target.outputStream().buffered().use {
                finished.compress(Bitmap.CompressFormat.JPEG, Quality, it)
            }
        } finally {
            finished.recycle()
        }

        val size = target.length()
        // An oversized result is deleted before throwing, so no file over the limit is left
        // behind.
        if (size > MaxAvatarBytes) {
            target.delete()
            error("the compressed avatar is still $size bytes")
        }
    }

    // ---- Photos ----

    // Fetches the avatar the server has and stores it under `version`.
    override suspend fun downloadProfilePhoto(userId: String, version: Long) {
        // Any exception while saving is caught by `runCatching` and logged instead of thrown.
        when (val result = caller.callWithRetry("profile photo") { api.getProfilePhoto() }) {
            is ApiSuccess -> runCatching {
                val bytes = result.value.use { it.bytes() }
                // Rejects an empty body and anything over the 2 MiB limit before touching the
                // disk.
                if (bytes.size == 0 || bytes.size > MaxAvatarBytes) {
                    error("unusable photo (${bytes.size} bytes)")
                }
                // The `.tmp` name shares the `avatar-<user>-` prefix, so the cleanup below skips
                // it by identity. `AvatarVersion` never matches `.tmp`.
                val staged = File(avatarDirectory(), "avatar-$userId-v${version}.tmp")
                staged.writeBytes(bytes)
                // Clear every other file for this account before the rename.
                avatarDirectory().listFiles(FileFilter { it != staged && it.name.startsWith("avatar-$userId-") })
                    ?.forEach { it.delete() }
                // Rename into place last, so the only thing `avatar-<user>-v<N>` ever names is a photo that is
                // actually complete.
                if (staged.renameTo(File(avatarDirectory(), "avatar-$userId-v$version.jpg"))) {
                    profilePhotoState.value = bytes
                }
            }.onFailure { cause ->
                logger.logError(
                    LogCategory.NETWORK,
                    "avatar download could not be saved",
                    throwable = cause,
                )
            }
            is Failure -> logger.logError(
                LogCategory.NETWORK,
                "avatar download failed",
                data = mapOf("error" to result.error.message),
            )
        }
    }

    // The newest local avatar for this account, versioned or not: one saved while the upload failed has no version
    // yet, and the next sync uploads it.
    override fun findLatestAvatar(userId: String): File? =
        avatarDirectory()
            .listFiles(
                FileFilter { it.name.startsWith("avatar-$userId-") && it.name.endsWith(".jpg") },
            )
            ?.maxByOrNull { it.lastModified() }

    /**
     * `mkdirs` runs on every call, so callers always get an existing directory.
     */
    internal fun avatarDirectory(): File =
        File(context.filesDir, "profile").apply { mkdirs() }

    // Uploads the compressed avatar and files it under the `photoVersion` the server assigned, which it returns;
    // null when the upload fails or no version came back.
    override suspend fun uploadProfilePhoto(userId: String, photo: File): Long? {
        // The file is read when the request is written, so it must stay in place until the call
        // returns. It is moved only afterwards.
        val body = photo.asRequestBody("image/jpeg".toMediaType())
        val part = MultipartBody.Part.createFormData("photo", "avatar.jpg", body)
        return when (
            val result = caller.callWithRetry("upload profile photo") {
                api.uploadProfilePhoto(part)
            }
        ) {
            is ApiSuccess -> {
                val version = result.value.photoVersion
                // With no version, the file stays where it is and null is returned.
                if (version != null) {
                    val checked = File(avatarDirectory(), "avatar-$userId-v$version.jpg")
                    // When the rename fails, copy over the destination and remove the source.
                    if (!photo.renameTo(checked)) {
                        // `renameTo` signals failure by returning false, for example across file
                        // systems. `overwrite` replaces a file already holding this version.
                        photo.copyTo(checked, overwrite = true)
                        photo.delete()
                    }
                }
                version
            }
            is Failure -> {
                logger.logError(
                    LogCategory.NETWORK,
                    "avatar upload failed; it will be retried on the next refresh",
                    data = mapOf("error" to result.error.message),
                )
                // A failed upload yields null rather than an exception.
                null
            }
        }
    }

    internal companion object {
        /**
         * Edge length in pixels of the square avatar.
         */
        const val Side = 512

        /**
         * JPEG quality on the 0–100 scale.
         */
        const val Quality = 88

        /**
         * 2 × 1024 × 1024 bytes.
         */
        const val MaxAvatarBytes = 2_097_152L

        // The version suffix of a stored avatar, "-v<N>.jpg".
        val AvatarVersion = Regex("-v(\\d+)\\.jpg$")
    }
}
