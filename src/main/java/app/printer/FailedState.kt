/*
 * The stage for a scan that ended without a printer; equality compares both reason and detail, and
 * hashCode combines them as 31 times the reason hash plus the detail hash.
 */
package app.printer

class FailedState(
    val reason: UploadStatus,
    val detail: String,
) : JobRecord {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedState) return false

        if (reason != other.reason) return false
        if (detail != other.detail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + detail.hashCode()
        return result
    }

    override fun toString(): String {
        return "Failed(reason=" + reason + ", detail=" + detail + ")"
    }
}
