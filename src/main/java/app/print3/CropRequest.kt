package app.print3

/** A request to crop one source image. */
data class CropRequest(
    val sourceUri: String,
    val replaceIndex: Int?,
)
