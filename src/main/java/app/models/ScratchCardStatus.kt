package app.models

/** State of a scratch card. */
enum class ScratchCardStatus {
    PENDING,
    SCRATCHED,
    REVEALED,
    EXPIRED,
}
