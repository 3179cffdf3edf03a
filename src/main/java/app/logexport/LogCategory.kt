package app.logexport

/** Area of the app a diagnostics entry belongs to; [code] is the name stored with the entry. */
enum class LogCategory {
    APP,
    AUTH,
    UI,
    NETWORK,
    JOB,
    IPP,
    DISCOVERY,
    WIFI,
    RASTER;

    val code: String get() = name

    companion object {
        val all: List<LogCategory> get() = entries
    }
}
