package app.print3

/**
 * The four corners of a crop, in the order top-left, top-right, bottom-right, bottom-left.
 */
data class CropQuad(
    val topLeft: PointF2,
    val topRight: PointF2,
    val bottomRight: PointF2,
    val bottomLeft: PointF2,
) {
    fun corners(): List<PointF2> = listOf(topLeft, topRight, bottomRight, bottomLeft)
    /**
     * Indexes follow corners(). Any index other than 0 to 2, negatives included, replaces
     * bottomLeft.
     */
    fun withCorner(index: Int, p: PointF2): CropQuad = when (index) {
        0 -> copy(topLeft = p)
        1 -> copy(topRight = p)
        2 -> copy(bottomRight = p)
        else -> copy(bottomLeft = p)
    }

    companion object
}
