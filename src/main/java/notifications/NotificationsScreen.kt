/*
 * Renders the print-job inbox from the view model's state flow. The top bar counts the jobs that
 * failed or stopped. Each job becomes a card with its document name, a status line and the time of
 * its last update. Tapping a card hands the job id to onOpenJob. An empty job list shows a centred
 * placeholder instead of the list.
 */
package notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.print.JobStatus
import java.text.DateFormat
import java.util.Date

/** Route `notifications`: the print notifications inbox. A tap opens the print's progress. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    onBack: () -> Unit,
    onOpenJob: (String) -> Unit,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    // Collection pauses while the screen's lifecycle is below started. The delegate re-reads state
    // on every emission, which recomposes the bar and the list.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text("Notifications", fontWeight = FontWeight.SemiBold)
                        // A count of 1 reads "1 needs your attention" and 2 reads "2 need your attention".
                        val attention = state.attentionCount()
                        // The attention line is hidden at zero, so an inbox with nothing failed or
                        // stopped shows only the title.
                        if (attention > 0) {
                            Text(
                                attention.toString() + " need" + (if (attention == 1) "s" else "") + " your attention",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
            )
        },
    ) { padding ->
        if (state.jobs.isEmpty()) {
            // The scaffold padding keeps the placeholder centred in the space below the top bar.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text("No notifications yet", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Keying by job id keeps each card tied to its job when an update re-sorts the
                // list. The ids must be unique for LazyColumn to accept them.
                items(state.jobs, key = { it.id }) { job ->
                    val needsAttention = job.state == JobStatus.FAILED || job.state == JobStatus.STOPPED
                    // The whole card is the tap target, and only the job's id is passed on.
                    Card(Modifier.fillMaxWidth().clickable { onOpenJob(job.id) }) {
                        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            // The document name is the card's bold heading.
                            Text(job.documentName, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                            // The status text prefers the failure message, then the stop title,
                            // then the state's label. For example, a stopped job with no failure
                            // but a stopTitle shows that title. Failed and stopped jobs show it in
                            // the error colour.
                            Text(
                                job.failure?.message ?: job.stopTitle ?: job.state.label,
                                color = if (needsAttention) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // updatedAt is taken as epoch milliseconds and formatted in the
                            // device's locale, with a medium date and a short time.
                            Text(
                                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(job.updatedAt)),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }
    }
}
