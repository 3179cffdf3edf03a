package app.models

/** Security of a printer's Wi-Fi network. */
enum class NetworkSecurity {
    OPEN,
    WEP,
    WPA,
}
