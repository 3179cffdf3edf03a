/*
 * Holds a shared print link's token, status, usable flag, sender, documents, print configuration
 * and expiry time.
 */
package app.models

data class SharedPrintRequest(
    val token        : String,
    val status       : ShareLinkStatus,
    val usable       : Boolean,
    val senderName   : String,
    val documents    : ArrayList<ShareDocument>,
    val config       : SharePrintConfig,
    val expiresInMs  : Long,
)
