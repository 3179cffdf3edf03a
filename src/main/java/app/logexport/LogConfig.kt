package app.logexport

/** Diagnostics settings: entries below [minLevel] are not kept. */
data class LogConfig(
    val minLevel: LogLevel,
)
