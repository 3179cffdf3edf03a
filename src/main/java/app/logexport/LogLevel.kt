package app.logexport

/** Severity of a diagnostics entry; [priority] follows android.util.Log's levels. */
enum class LogLevel(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);

    val code: String get() = name

    companion object {
        val all: List<LogLevel> get() = entries
    }
}
