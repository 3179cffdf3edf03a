package app.logs

import android.content.Context
import android.content.Intent
import app.logdb.LogEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogUi {
    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /** One entry as plain text, as copied to the clipboard. */
    fun format(entry: LogEntry): String = buildString {
        append(timeFormat.format(Date(entry.timestamp))).append("  ").append(entry.level).append("  ")
        append(entry.category).append("  ").append(entry.message)
        entry.durationMs?.let { append(" (").append(it).append("ms)") }
        entry.jobId?.let { append("  [job=").append(it).append("]") }
        entry.metadata?.let { append("\n").append(it) }
        entry.stackTrace?.let { append("\n").append(it) }
    }

    /** Shares the diagnostics text through the system chooser. */
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Acme diagnostics")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // FLAG_ACTIVITY_NEW_TASK: started from a non-activity context
        context.startActivity(Intent.createChooser(intent, "Share diagnostics").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
