package app.models

/** The running scratch-card campaign: cards are earned by prints of at least [minPages] pages. */
data class ScratchCampaign(
    val active: Boolean,
    val minPages: Int,
    val cardValidityDays: Int,
)
