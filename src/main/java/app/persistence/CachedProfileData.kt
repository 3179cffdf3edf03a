package app.persistence

/**
 * The signed-in user as last cached on the device; read while the profile is loading or offline.
 */
data class CachedProfileData(
    val id: String,
    val name: String,
    val email: String,
    val phone: String?,
    val memberSinceEpochMillis: Long,
)

/** The points balance as last cached on the device. */
data class CachedBalance(val points: Int, val paise: Int)
