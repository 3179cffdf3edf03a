/*
 * The stage that names the printer being saved; two instances are equal exactly when their
 * printerName strings match, and hashCode uses only that name.
 */
package app.printer

class ConnectingState(
    val printerName: String,
) : JobRecord {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectingState) return false

        if (printerName != other.printerName) return false

        return true
    }

    override fun hashCode(): Int = printerName.hashCode()

    override fun toString(): String {
        return "Connecting(printerName=" + printerName + ")"
    }
}
