/*
 * Shows a rating dialog for one print job. The star count, comment and chosen tags live in Compose
 * state remembered per job, and ReviewComposable edits them. They are merged into one text only
 * when Submit is pressed. While state.submitting is true the dialog passes it on as locked,
 * ignores dismiss requests and disables both buttons. Submit also stays disabled until at least
 * one star is chosen.
 */
package app.orders.rate

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.print.PrintJob
import app.print3.RatingUiState
import app.print3.ReviewComposable

private val RATING_TAGS = listOf("Print quality", "Speed", "Easy to use", "Good value", "Helpful vendor")

/**
 * Indexed by the star count, so index 0 is the prompt shown before any star is picked, and stars
 * must stay within 0..5.
 */
private val RATING_LABELS = listOf("Tap a star to rate", "Poor", "Fair", "Good", "Very good", "Excellent")

/**
 * Rates a finished order: stars, what went well and a comment. [onSubmit] gets the stars and the
 * comment, the chosen tags joined with " · " and the trimmed note after " — " (null when both are empty).
 */
@Composable
fun RateOrderDialog(job: PrintJob, state: RatingUiState, onSubmit: (Int, String?) -> Unit, onDismiss: () -> Unit) {
    // Keyed on job.id: opening the dialog for another job starts again from zero stars, an empty
    // comment and no tags.
    val stars = remember(job.id) { mutableStateOf(0) }
    val reason = remember(job.id) { mutableStateOf("") }
    val tags = remember(job.id) { mutableStateListOf<String>() }
    AlertDialog(
        onDismissRequest = { if (!state.submitting) onDismiss() },
        title = { Text("Rate this order") },
        text = {
            ReviewComposable(
                locked = state.submitting,
                reason = reason,
                note = state.error,
                title = "Add a comment (optional)",
                subtitle = job.documentName,
                pageCount = job.totalPages,
                progress = job.pagesCompleted,
                heading = RATING_LABELS[stars.value],
                selectedCount = stars,
                items = RATING_TAGS,
                selected = tags,
            )()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val text = buildString {
                        if (tags.isNotEmpty()) append(tags.joinToString(" · "))
                        if (reason.value.isNotBlank()) {
                            // The separator is written only after tags, so a comment alone has no
                            // leading dash. Example: tags Speed and Good value with comment "
                            // fast " give "Speed · Good value — fast", and nothing chosen gives an
                            // empty string, sent as null.
                            if (isNotEmpty()) append(" — ")
                            append(reason.value.trim())
                        }
                    }
                    onSubmit(stars.value, text.ifBlank { null })
                },
                enabled = stars.value > 0 && !state.submitting,
            ) { Text(if (state.submitting) "Submitting…" else "Submit") }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !state.submitting) { Text("Cancel") } },
    )
}
