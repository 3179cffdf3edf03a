/*
 * Holds the account screen's state and runs its actions. uiState combines six flows: the profile,
 * saved printers, notification preferences, connected printer, print jobs and the local
 * printerState. profileState folds each latest set of these values into one ProfileUiState. Every
 * public action launches a coroutine in viewModelScope and returns at once, so its effect reaches
 * the UI only through those flows. The first init block assigns uiState, and the second starts
 * refreshJob and clearMessageJob when the model is created.
 */
package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.printing.ProfileRepository
import app.printing.AuthRepository
import app.models.NotificationPreferences
import app.models.Printer
import app.models.SavedPrinter
import app.models.UserProfile
import app.print.JobStatus
import app.print.PrintJob
import app.print.jobs.PrintJobQueue
import app.printing.PrinterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountViewModel(
    val repository: ProfileRepository,
    val printerRepository: PrinterRepository,
    val authRepository: AuthRepository,
    printQueue: PrintJobQueue
) : ViewModel() {
    /**
     * Writable source fed into uiState as the last flow; profileState copies its current value, so
     * any field that profileState does not overwrite comes from here.
     */
    val printerState: MutableStateFlow<ProfileUiState> = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState>

    init {
        val profileRepository = repository as ProfileRepository
        // printerState is one of the sources, so writes to it reach uiState along with
        // repository changes.
        val flows = arrayOf<Flow<*>>(profileRepository.profileFlow, profileRepository.savedPrintersFlow, profileRepository.preferences, printerRepository.connectedPrinter, printQueue.jobs, printerState)
        // combine emits only after every source has emitted at least once, and it hands over the
        // values in array order; profileState reads them by index, so the order above must stay as
        // it is.
        val combined = combine(flows.asIterable()) { values -> profileState(values) }
        // WhileSubscribed with no timeout stops collecting the sources when the last collector
        // leaves and restarts on the next one; until a first value arrives, readers see a default
        // ProfileUiState.
        uiState = combined.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ProfileUiState())
    }

    val busy: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val busyState: StateFlow<Boolean> = busy.asStateFlow()

    fun saveSettings(settings: NotificationPreferences) {
        // The coroutine body is a SaveNotificationSettings object, which writes the values
        // straight to shared preferences.
        viewModelScope.launch(block = SaveNotificationSettings(this, settings))
    }

    fun clearCache() {
        viewModelScope.launch(block = ClearCacheContinuation(this))
    }

    fun deleteDocuments() {
        viewModelScope.launch { deleteDocumentsJob() }
    }

    fun deleteTempFiles() {
        viewModelScope.launch { deleteTempFilesJob() }
    }

    fun connect(printer: SavedPrinter) {
        viewModelScope.launch { connectJob(printer) }
    }

    /** Clears the connected printer; the saved printers stay. */
    fun disconnect() {
        viewModelScope.launch { printerRepository.upsertPrinter(null) }
    }

    fun removePrinter(printer: SavedPrinter) {
        viewModelScope.launch { removeAccountJob(printer) }
    }

    fun setDefaultPrinter(printer: SavedPrinter) {
        viewModelScope.launch { setDefaultAccountJob(printer) }
    }

    fun renamePrinter(printerId: String, newName: String) {
        viewModelScope.launch { renameAccountJob(printerId, newName) }
    }

    fun uploadPhoto(photoPath: String) {
        viewModelScope.launch { uploadPhotoJob(photoPath) }
    }

    // busy turns true once the session is gone, which sends the screen to login.
    fun signOut() {
        viewModelScope.launch { signOutJob() }
    }

    fun deleteAccount() {
        viewModelScope.launch { loadAuthJob() }
    }

    init {
        viewModelScope.launch { refreshJob() }
        viewModelScope.launch { clearMessageJob() }
    }

    /**
     * Merges the profile, saved printers, notification preferences, connected printer and print
     * jobs into the latest printerState. Stats count completed and failed jobs; pages and money
     * come from completed jobs, and the favourite printer is the one most completed jobs used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun profileState(values: Array<Any?>): ProfileUiState {
        val profile = values[0] as UserProfile?
        val jobs = values[4] as List<PrintJob>
        val completed = jobs.filter { it.state == JobStatus.COMPLETED }
        // Counts completed jobs per printer display name and keeps the largest count; completed
        // names A, B, A give A=2 and B=1, so A wins. On a tie the name seen first wins, and with
        // no completed jobs favourite is null.
        val favourite = completed.groupingBy { it.target.displayName }.eachCount().maxByOrNull { it.value }?.key
        // A null profile selects NoPrinterState as the screen; otherwise the profile is wrapped in
        // ReadyProfileState.
        return (values[5] as ProfileUiState).copy(
            screen = if (profile != null) ReadyProfileState(profile) else NoPrinterState,
            savedPrinters = values[1] as List<SavedPrinter>,
            notifications = values[2] as NotificationPreferences,
            connectedPrinterId = (values[3] as Printer?)?.id,
            stats = ProfileStats(
                totalPrints = jobs.count { it.state == JobStatus.COMPLETED || it.state == JobStatus.FAILED },
                successfulPrints = completed.size,
                failedPrints = jobs.count { it.state == JobStatus.FAILED },
                pagesPrinted = completed.sumOf { it.totalPages },
                moneySpentPaise = completed.sumOf { it.costPaise },
                favouritePrinter = favourite,
            ),
        )
    }
}
