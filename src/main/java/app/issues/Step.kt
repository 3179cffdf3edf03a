package app.issues

/** A labelled step with its icon and whether it is done or current. */
data class Step(
    val label: String,
    val icon: Z0.g_2,
    val done: Boolean,
    val current: Boolean,
)
