package app.models

/**
 * Immutable print settings for a share: copies, colour, duplex, paper size and an optional pages
 * string.
 */
data class SharePrintConfig(val copies: Int, val color: Boolean, val duplex: Boolean, val paperSize: String, val pages: String?)
