/*
 * Trust manager whose two check methods return without inspecting the chain, so it rejects no
 * certificate, and which reports an empty list of accepted issuers.
 */
package app.ipp;

import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificates implements X509TrustManager {
    @Override
    public final void checkClientTrusted(java.security.cert.X509Certificate[] x, String y) {
    }

    @Override
    public final void checkServerTrusted(java.security.cert.X509Certificate[] x, String y) {
    }

    @Override
    public final java.security.cert.X509Certificate[] getAcceptedIssuers() {
        return new java.security.cert.X509Certificate[0];
    }
}
