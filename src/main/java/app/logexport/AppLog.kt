/*
 * Forwards each call to the Logger2 method of the same level with the same arguments, and a null
 * logger makes the call do nothing. @JvmStatic and @JvmOverloads let Java call, e.g.,
 * AppLog.info(logger, category, message), dropping trailing defaults from the end. So tag cannot
 * be passed without the parameters before it.
 */
package app.logexport

/**
 * Static logging facade over a [Logger2], callable from Kotlin and Java, e.g.
 * `AppLog.warn(logger, category, message, data, throwable, tag)`.
 */
object AppLog {
    @JvmStatic
    @JvmOverloads
    fun debug(logger: Logger2?, category: LogCategory, message: String, data: Map<String, Any?>? = null, tag: String? = null) {
        logger?.logDebug(category, message, data, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun info(logger: Logger2?, category: LogCategory, message: String, data: Map<String, Any?>? = null, tag: String? = null) {
        logger?.logInfo(category, message, data, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun infoTimed(
        logger: Logger2?,
        category: LogCategory,
        message: String,
        durationMs: Long,
        data: Map<String, Any?>? = null,
        tag: String? = null,
    ) {
        logger?.logInfoTimed(category, message, durationMs, data, tag)
    }

    /**
     * Only warn and error take a throwable; the other methods pass none.
     */
    @JvmStatic
    @JvmOverloads
    fun warn(
        logger: Logger2?,
        category: LogCategory,
        message: String,
        data: Map<String, Any?>? = null,
        throwable: Throwable? = null,
        tag: String? = null,
    ) {
        logger?.logWarn(category, message, data, throwable, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun error(
        logger: Logger2?,
        category: LogCategory,
        message: String,
        data: Map<String, Any?>? = null,
        throwable: Throwable? = null,
        tag: String? = null,
    ) {
        logger?.logError(category, message, data, throwable, tag)
    }
}
