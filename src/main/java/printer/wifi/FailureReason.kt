package printer.wifi

/** Why joining the printer's network failed. */
enum class FailureReason {
    PERMISSION_DENIED,
    WIFI_DISABLED,
    NO_CREDENTIALS,
    TIMEOUT,
    USER_CANCELLED,
    SSID_NOT_FOUND,
    NETWORK_LOST,
    UNKNOWN,
}
