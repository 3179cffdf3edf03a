package app.util

import java.time.Instant

/** Epoch millis of an ISO-8601 instant; null when [value] is null or not such an instant. */
fun parseTimestamp(value: String?): Long? =
    value?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
