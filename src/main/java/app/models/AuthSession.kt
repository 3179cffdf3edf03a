/*
 * Pairs a token string with the User it was issued for.
 */
package app.models

data class AuthSession(
    val token: String,
    val user: User
)
