package app.models

/** Paper type requested for a job; AUTO leaves it to the printer. */
enum class PaperType {
    AUTO,
}
