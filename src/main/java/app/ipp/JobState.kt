package app.ipp

/** IPP `job-state` values (RFC 8011 5.3.7); [UNKNOWN] when missing or unrecognised. */
enum class JobState(val code: Int) {
    UNKNOWN(0),
    PENDING(3),
    PENDING_HELD(4),
    PROCESSING(5),
    PROCESSING_STOPPED(6),
    CANCELED(7),
    ABORTED(8),
    COMPLETED(9);

    companion object {
        fun fromCode(code: Int?): JobState = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
