/*
 * Pairs a port number with a TLS flag; DiscoverEndpoint walks a list of these to choose how to
 * connect to a host.
 */
package app.ipp;

public final class Transport {
    public final int port;
    public final boolean tls;

    public Transport(int port, boolean tls) {
        this.port = port;
        this.tls = tls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Transport) && this.port == ((Transport) obj).port && this.tls == ((Transport) obj).tls;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For port 443 with TLS the hash is 443*31 + 1231 = 14964.
        return (this.port * 31) + (this.tls ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Transport(port=" + this.port + ", tls=" + this.tls + ")";
    }
}
