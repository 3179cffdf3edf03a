package app.models

data class PointsEntry(
    val id          : String,
    val type        : PointsTransactionType,
    val points      : Int,
    val description : String,
    val createdAt   : Long,
) {
    /** Ordinals 0, 1 and 3 are accepted, 2 never, and 4 only when [points] is not negative. */
    fun isValid(): Boolean = when (type.ordinal) {
        0, 1, 3 -> true
        2       -> false
        4       -> points >= 0
        else    -> throw NoWhenBranchMatchedException()
    }
}
