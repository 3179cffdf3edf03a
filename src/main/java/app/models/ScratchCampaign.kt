package app.models

/** The running scratch-card campaign: whether it is on, the pages an order needs to earn a card, and how long a card stays valid. */
data class ScratchCampaign(
    val active: Boolean,
    val minPages: Int,
    val cardValidityDays: Int,
)
