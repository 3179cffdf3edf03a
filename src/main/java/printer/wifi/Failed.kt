/*
 * ConnectResult case that carries a FailureReason and a readable message.
 */
package printer.wifi

data class Failed(val reason: FailureReason, val message: String) : ConnectResult {

}
