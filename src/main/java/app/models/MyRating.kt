/*
 * Immutable value for one rating: star score, optional sub-scores, tags, linked orders and an
 * optional vendor response.
 */
package app.models

data class MyRating(val id: String, val stars: Int, val comment: String?, val tags: List<String>, val createdAt: String?, val editedAt: String?, val vendorName: String?, val printerName: String?, val orderCodes: List<String>, val orderIds: List<String>, val quality: Int?, val speed: Int?, val paper: Int?, val reliability: Int?, val vendorResponse: String?, val vendorResponseAt: String?)
