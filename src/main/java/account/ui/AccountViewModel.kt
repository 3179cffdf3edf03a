package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.printing.ProfileRepository
import app.printing.AuthRepository
import app.models.NotificationPreferences
import app.print.jobs.PrintJobQueue
import app.printing.PrinterRepository
import app.work.constraints.CombineFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountViewModel(
    val repository: ProfileRepository,
    val printerRepository: PrinterRepository,
    val authRepository: AuthRepository,
    printQueue: PrintJobQueue
) : ViewModel() {
    val printerState: MutableStateFlow<ProfileUiState> = MutableStateFlow(ProfileUiState())
    val combinedState: StateFlow<ProfileUiState>

    init {
        // Throws ClassCastException unless repository is a ProfileRepository. saveSettings relies
        // on the same cast.
        val profileRepository = repository as ProfileRepository
        // printerState is one of the sources, so writes to it reach combinedState along with
        // repository changes.
        val flows = arrayOf<Flow<*>>(profileRepository.profilePhotoFlow, profileRepository.savedPrintersFlow, profileRepository.preferences, printerRepository.connectedPrinter, printQueue.jobsFlow, printerState)
        val combined = CombineFlow(flows, 1)
        combinedState = combined.stateIn(viewModelScope, E7.h0_2.a(SharingStarted.Companion, 2), ProfileUiState())
    }

    val busy: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val busyState: StateFlow<Boolean> = busy.asStateFlow()

    fun saveSettings(settings: NotificationPreferences) {
        // Each call starts a separate write. Earlier ones are not cancelled.
        viewModelScope.launch(block = SaveNotificationSettings(this, settings))
    }

    /**
     * Kept below busy because initializers run top to bottom, so jobs launched here find busy
     * already set.
     */
    init {
        viewModelScope.launch(block = RefreshJob(this))
        viewModelScope.launch(block = ClearMessageJob(this))
    }
}
