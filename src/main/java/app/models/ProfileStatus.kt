package app.models

/** State of the user's account profile. */
enum class ProfileStatus {
    ACTIVE,
}
