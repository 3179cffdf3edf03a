/*
 * Carries a rejection message and whether the transport itself failed.
 */
package app.ipp

data class Rejected(val message: String, val transportFailed: Boolean) : PrintResult {
}
