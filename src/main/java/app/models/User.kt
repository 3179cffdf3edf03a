/*
 * Holds a user account record, including a points balance and an email-verification flag.
 */
package app.models

data class User(
    val id: String,
    val name: String,
    val email: String,
    val phone: String?,
    val role: String,
    val pointsBalance: Int,
    val emailVerified: Boolean,
    val createdAt: Long
)
