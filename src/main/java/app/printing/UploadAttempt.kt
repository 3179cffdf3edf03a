/*
 * Records one upload's HTTP code, success flag, and optional server id and message.
 */
package app.printing

internal data class UploadAttempt(
    val httpCode: Int,
    val successful: Boolean,
    val serverId: String?,
    val serverMessage: String?
)
