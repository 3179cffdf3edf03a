package app.models

/** What a reward card grants. */
enum class RewardType {
    POINTS,
    COUPON,
    PROMO_REWARD,
}
