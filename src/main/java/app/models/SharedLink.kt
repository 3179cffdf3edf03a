package app.models

/**
 * Immutable value for a created share link: token, URL, amounts in points and paise, and expiry in
 * milliseconds.
 */
data class SharedLink(val token: String, val url: String, val amountPoints: Int, val amountPaise: Int, val expiresInMs: Long)
