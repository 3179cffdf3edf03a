package app.models

/** A person who joined with the user's referral code. */
data class Referee(val id: String, val name: String, val joinedAt: String?, val rewarded: Boolean)
