package app.payment.ui

import graphics.IconImage

/**
 * Plain value holder. Equality and copy cover icon, title and detail.
 */
data class TrustItem(
    val icon: IconImage,
    val title: String,
    val detail: String,
)
