/*
 * Immutable value for a scratch-card outcome, plus a helper that turns it into a user-facing
 * message.
 */
package app.models

data class ScratchReward(val name: String, val description: String?, val icon: String?, val rewardType: String, val deliveryMethod: String, val isWin: Boolean, val awardedPoints: Int, val awardedRupeesFormatted: String, val couponCode: String?, val valuePercent: Int, val freePages: Int) {
    /**
     * A non-win gives an empty string; a coupon outranks points, so coupon "X" with 50 points
     * still yields the coupon text; otherwise positive points report the formatted rupees.
     */
    fun buildRewardMessage(): String {
        if (!this.isWin) {
            return ""
        }
        // Copying into a local lets the null check smart-cast it.
        val couponCode = this.couponCode
        if (couponCode != null) {
            return "Use code " + couponCode + " at checkout."
        }
        if (this.awardedPoints > 0) {
            return this.awardedRupeesFormatted + " has been added to your balance."
        }
        return "Applied to your next eligible order."
    }
}
