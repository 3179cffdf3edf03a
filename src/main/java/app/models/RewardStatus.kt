package app.models

/** State of a reward card. */
enum class RewardStatus {
    AVAILABLE,
    CLAIMED,
    EXPIRED,
}
