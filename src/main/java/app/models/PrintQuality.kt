package app.models

/** Print quality; STANDARD leaves the printer's default. */
enum class PrintQuality {
    DRAFT,
    STANDARD,
    BEST,
}
