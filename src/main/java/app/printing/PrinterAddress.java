/*
 * Holds an immutable host and port pair, both stored as unchecked strings.
 */
package app.printing;

public final class PrinterAddress {

    public final String host;

    public final String port;

    public PrinterAddress(String URI, String UriAlbem) {
        this.host = URI;
        this.port = UriAlbem;
    }
}
