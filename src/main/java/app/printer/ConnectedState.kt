package app.printer

// Scan resolved to a registered printer. `note` carries a soft warning (e.g. the
// printer's network couldn't be confirmed on the air); null means a clean confirmation.
class ConnectedState(
    val printerName: String,
    val note: String?,
) : JobRecord {
    /**
     * Value equality over printerName and note, so StateFlow drops a repeated identical
     * ConnectedState.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectedState) return false

        if (printerName != other.printerName) return false
        if (note != other.note) return false

        return true
    }

    override fun hashCode(): Int {
        var result = printerName.hashCode()
        // A null note hashes as 0, keeping hashCode consistent with equals.
        result = 31 * result + (note?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A null note prints as "null".
        return "Connected(printerName=" + printerName + ", note=" + note + ")"
    }
}
