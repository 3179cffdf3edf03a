/*
 * Builds a plain-text diagnostics report from stored log entries. export runs on the injected
 * dispatcher. It first drains the logger's pending writes on the logger's own dispatcher, then
 * queries the DAO with the request's level, categories and trimmed query. Last it writes a header
 * and one line per entry, with metadata and stack-trace lines indented beneath it. Each use of the
 * shared SimpleDateFormat is wrapped in synchronized because that class is not thread-safe.
 */
package app.logexport

import app.logdb.LogDao
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LogExporter(internal val dao: LogDao, private val logger: Logger2, private val context: CoroutineDispatcher) {
    
    suspend fun export(request: ExportRequest): String = withContext(context) {
        // Let pending log writes reach the database before reading it back.
        val diagnosticsLogger = logger as DiagnosticsLogger
        withContext(diagnosticsLogger.dispatcher) {
            diagnosticsLogger.drainRemaining()
        }
        
        // jobId is always null here, so entries are not narrowed by job.
        val entries = dao.query(
            priority = request.level.priority,
            categories = request.categories.map { it.name },
            jobId = null,
            queryText = request.query.trim(),
        )
        
        val sb = StringBuilder()
        sb.appendLine("KatterPrint diagnostics export")
        sb.appendLine("generated: ${synchronized(timestampFormat) { timestampFormat.format(Date()) }}")
        sb.appendLine("entries: ${entries.size}")
        sb.appendLine("filter: level>=${request.level}")
        sb.appendLine("        categories=${request.categories.joinToString(",") { it.name }}")
        if (request.query.isNotBlank()) {
            // The header shows the query as typed, while the DAO received the trimmed text.
            sb.appendLine("        query=\"${request.query}\"")
        }
        sb.appendLine("-".repeat(72))
        
        for (entry in entries) {
            val ts = synchronized(timestampFormat) { timestampFormat.format(Date(entry.timestamp)) }
            // padEnd only pads and never truncates, so "WARN" becomes "WARN   " but a longer level
            // pushes the later columns right.
            val level = entry.level.padEnd(7)
            val cat = entry.category.padEnd(10)
            sb.append("$ts  $level$cat${entry.message}")
            if (entry.durationMs != null) {
                sb.append(" (${entry.durationMs}ms)")
            }
            if (entry.jobId != null) {
                sb.append("  [job=${entry.jobId}]")
            }
            sb.appendLine()
            if (entry.metadata != null) {
                sb.appendLine("    ${entry.metadata}")
            }
            if (entry.stackTrace != null) {
                // lineSequence splits on \n, \r\n and \r, so each trace line gets the same
                // four-space indent.
                for (line in entry.stackTrace!!.lineSequence()) {
                    sb.appendLine("    $line")
                }
            }
        }
        
        sb.toString()
    }
    
    companion object {
        /**
         * The formatter is shared by all instances and uses the JVM default time zone.
         */
        val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }
}
