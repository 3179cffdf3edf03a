package app.logexport

/**
 * Diagnostics logger. [data] is attached to the entry as metadata; [tag] correlates the entry with a
 * job or operation (stored as the entry's job id).
 */
interface Logger2 {
    fun log(
        level: LogLevel,
        category: LogCategory,
        message: String,
        data: Map<String, Any?>? = null,
        throwable: Throwable? = null,
        tag: String? = null,
        durationMs: Long? = null,
    )

    fun logDebug(category: LogCategory, message: String, data: Map<String, Any?>? = null, tag: String? = null) =
        log(LogLevel.DEBUG, category, message, data, null, tag)

    fun logInfo(category: LogCategory, message: String, data: Map<String, Any?>? = null, tag: String? = null) =
        log(LogLevel.INFO, category, message, data, null, tag)

    fun logInfoTimed(
        category: LogCategory,
        message: String,
        durationMs: Long,
        data: Map<String, Any?>? = null,
        tag: String? = null,
    ) = log(LogLevel.INFO, category, message, data, null, tag, durationMs)

    fun logWarn(
        category: LogCategory,
        message: String,
        data: Map<String, Any?>? = null,
        throwable: Throwable? = null,
        tag: String? = null,
    ) = log(LogLevel.WARN, category, message, data, throwable, tag)

    fun logError(
        category: LogCategory,
        message: String,
        data: Map<String, Any?>? = null,
        throwable: Throwable? = null,
        tag: String? = null,
    ) = log(LogLevel.ERROR, category, message, data, throwable, tag)
}

/** A timed success (e.g. an API call): logged at INFO with its duration. */
fun Logger2.logTiming(
    category: LogCategory,
    message: String,
    durationMs: Long,
    data: Map<String, Any?>? = null,
    tag: String? = null,
) = logInfoTimed(category, message, durationMs, data, tag)

/** A handled failure: logged at WARN. */
fun Logger2.logFailure(
    category: LogCategory,
    message: String,
    data: Map<String, Any?>? = null,
    cause: Throwable? = null,
    tag: String? = null,
) = logWarn(category, message, data, cause, tag)

/** Extra detail for a preceding entry: logged at DEBUG. */
fun Logger2.logDetail(
    category: LogCategory,
    message: String,
    data: Map<String, Any?>? = null,
    tag: String? = null,
) = logDebug(category, message, data, tag)

/** An unexpected exception: logged at ERROR. */
fun Logger2.logException(
    category: LogCategory,
    message: String,
    data: Map<String, Any?>? = null,
    cause: Throwable? = null,
    tag: String? = null,
) = logError(category, message, data, cause, tag)
