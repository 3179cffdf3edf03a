package app.models

/** Points balance of the user's wallet, with its value in paise. */
data class Balance(
    val points: Int,
    val paise: Int,
)
