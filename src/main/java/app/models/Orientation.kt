package app.models

/** Page orientation on the sheet. */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
