/*
 * Holds a user's profile data, a sync flag and initials derived from the name.
 */
package app.models

data class UserProfile(
    val id          : String,
    val name        : String,
    val email       : String,
    val phone       : String?,
    val photoPath   : String?,
    val memberSince : Long,
    val status      : ProfileStatus,
    val synced      : Boolean,
) {
    /**
     * Splits the trimmed name on whitespace and uppercases the first letter of up to two words, so
     * "  mary ann  lee " gives "MA"; a blank name gives "?".
     */
    val shortName: String
        get() = name.trim().split(Regex("\\s+")).filter { it.isNotBlank() }
            .take(2).joinToString("") { it.take(1).uppercase() }.ifBlank { "?" }
}
