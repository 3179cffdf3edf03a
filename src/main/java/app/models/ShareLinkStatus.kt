package app.models

/** State of a share link; UNKNOWN for a status the app does not know. */
enum class ShareLinkStatus {
    ACTIVE,
    CLAIMED,
    PRINTED,
    FAILED,
    EXPIRED,
    REVOKED,
    UNKNOWN,
}
