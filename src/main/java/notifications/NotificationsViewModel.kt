package notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.print.JobStatus
import app.print.PrintJob
import app.print.jobs.PrintJobQueue
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The print notifications inbox: the queue's recent jobs, newest first. */
data class NotificationsUiState(val jobs: List<PrintJob> = emptyList()) {
    /** Jobs that stopped or failed and wait for the user. */
    fun attentionCount(): Int = jobs.count { it.state == JobStatus.FAILED || it.state == JobStatus.STOPPED }
}

/** DI name e6.j. */
class NotificationsViewModel(printQueue: PrintJobQueue) : ViewModel() {
    val uiState: StateFlow<NotificationsUiState> = printQueue.jobs
        .map { jobs -> NotificationsUiState(jobs.sortedByDescending { it.updatedAt }) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), NotificationsUiState())
}
