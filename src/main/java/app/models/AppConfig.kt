/*
 * Holds app-wide limits and rates, with money kept as whole paise. The companion DEFAULT gives one
 * ready-made set: 300 paise (₹3) per black-and-white page, 1000 paise (₹10) per colour page, and a
 * 25 MiB upload cap. It also allows at most 200 pages, accepts only PDF, and leaves
 * isPricingAuthoritative false.
 */
package app.models

// ---------------------------------------------------------------------------
// Configuration
// ---------------------------------------------------------------------------

data class AppConfig(
    val defaultBwPagePaise: Int,
    val defaultColorPagePaise: Int,
    val pointsDiscountPercent: Int,
    val paisePerPoint: Int,
    val maxUploadBytes: Long,
    val maxPages: Int,
    val allowedFileTypes: List<String>,
    val isPricingAuthoritative: Boolean
) {
    companion object {
        /**
         * 25L * 1024 * 1024 is evaluated as a Long and comes to 26,214,400 bytes.
         */
        val DEFAULT = AppConfig(
            defaultBwPagePaise = 300,
            defaultColorPagePaise = 1000,
            pointsDiscountPercent = 0,
            paisePerPoint = 10,
            maxUploadBytes = 25L * 1024 * 1024,
            maxPages = 200,
            allowedFileTypes = listOf("application/pdf"),
            isPricingAuthoritative = false
        )
    }
}
