package app.models

/**
 * Immutable summary of a share link: status, amounts, optional timestamps, print config, documents
 * and refund flag.
 */
data class SharedLinkSummary(val id: String, val token: String, val status: ShareLinkStatus, val amountPoints: Int, val amountPaise: Int, val createdAtMillis: Long?, val expiresAtMillis: Long?, val config: SharePrintConfig, val documents: ArrayList<ShareDocument>, val refunded: Boolean)
