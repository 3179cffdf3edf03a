/*
 * ConnectResult case that carries the NetworkLease for a joined network.
 */
package printer.wifi

data class Connected(val lease: NetworkLease) : ConnectResult {

}
