/*
 * Describes a top-up pack priced in rupees, with an optional badge.
 */
package app.models

data class TopUpPack(
    val rupees       : Int,         // the amount you pay
    val popular      : Boolean,
    val bonusPercent : Int = 0,
    val badge        : String?,
    val tagLine      : String,
)
