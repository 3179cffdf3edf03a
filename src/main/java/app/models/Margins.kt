package app.models

/** Page margins requested for a job; DEFAULT leaves them to the printer. */
enum class Margins {
    DEFAULT,
}
