package app.print3

/**
 * A created shareable print link, with its price, expiry and the document's print settings.
 */
data class CreatedShareLink(
    val url: String,
    val amountPoints: Int,
    val amountPaise: Int,
    val expiresInMs: Long,
    val documentName: String,
    val pages: Int,
    val copies: Int,
    val color: Boolean,
    val duplex: Boolean,
    val paperSize: String,
)
