package app.models

/** How a printer became known to the app. */
enum class DiscoverySource {
    REGISTERED,
    QR_CODE,
    NETWORK_DISCOVERY,
    WIFI_DIRECT,
}
