/*
 * Describes one scratch card: code, status, delivery state, qualifying page count, order code,
 * string timestamps, expiry and reveal flags, and optional reward.
 */
package app.models

data class ScratchCard(
    val id: String,
    val code: String,
    val status: ScratchCardStatus,
    val deliveryStatus: String,
    val qualifyingPages: Int,
    val orderCode: String?,
    val createdAt: String,
    val revealedAt: String?,
    val expiresAt: String?,
    val isExpired: Boolean,
    val isRevealed: Boolean,
    val reward: ScratchReward?,
)
