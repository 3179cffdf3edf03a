package app.discovery

import app.models.Printer

// The last scan's results, when they were taken and whether they still count as fresh.
internal data class CachedScan(val at: Long, val results: List<Printer>, val fresh: Boolean)
