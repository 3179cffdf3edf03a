package app.print.ui3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ApiService
import app.domain.AuthRepository
import app.domain.ConfigRepository
import app.domain.ProfileRepository
import app.print.jobs.PrintJobQueue
import app.printing.PrintAuthDeps
import app.printing.PrinterRepository
import app.printing.TopUpRepository
import app.restore.PrintHistoryRestorer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Calendar

class PrintViewModel(
    private val context: Context,
    private val localDocuments: ApiService,
    private val printQueue: PrintJobQueue,
    private val pointsRepository: TopUpRepository,
    private val configRepository: ConfigRepository,
    private val printerRepository: PrinterRepository,
    private val printHistoryRestorer: PrintHistoryRestorer,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val referralRepository: PrintAuthDeps
) : ViewModel() {

    private var collectJob: Job? = null

    /**
     * Lazy defers construction to first access, by which time the flows declared below are
     * assigned. An eager initializer here would read them before their own initializers run.
     */
    private val lazyState by lazy {
        PrintQueueState(
            localDocuments = localDocuments,
            printQueue = printQueue,
            configRepository = configRepository,
            printerRepository = printerRepository,
            pointsRepo = pointsRepository,
            recentDocuments = recentDocuments,
            isLoading = isLoading,
            isPrinterReady = isPrinterReady,
            pendingCount = pendingCount,
            balanceFlow = pointsFlow,
            printHistoryRestorer = printHistoryRestorer,
            canPrint = canPrint,
        )

    }
    private val pointsFlow = pointsRepository.pointsFlow

    private val recentDocuments = MutableStateFlow<List<RecentDoc>>(emptyList())
    private val isLoading = MutableStateFlow(true)
    private val canPrint = MutableStateFlow(true)
    private val showDialog = MutableStateFlow(false)
    val showDialogFlow: StateFlow<Boolean> = showDialog.asStateFlow()
    private val selectedPrinter = MutableStateFlow<Printer?>(null)
    private val isPrinterReady = MutableStateFlow(true)
    private val pendingCount = MutableStateFlow(0)
    private val errorMessage = MutableStateFlow<String?>(null)
    private val lastScanResult = MutableStateFlow<ScanResult?>(null)

    init {
        viewModelScope.launch { printHistoryRestorer.restore() }
    }

    /**
     * This initializer runs in declaration order, so every flow it reads must be declared above
     * it. The typed combine overloads accept at most five flows, so the six-flow group uses the
     * array form. Its indexes must follow argument order. Until every source has emitted once,
     * collectors see HomeUiState(). Upstream stays active for 5 seconds after the last subscriber
     * leaves.
     */
    val uiState: StateFlow<HomeUiState> =
        combine(
            combine(
                printerRepository.printers, localDocuments.observeDocuments(), printQueue.jobs, printQueue.currentJob
            ) { printers, documents, jobs, currentJob ->
                HomeUiState(
                    printers = printers,
                    documents = documents,
                    printJobs = jobs,
                    currentJob = currentJob
                )
            },
            combine(
                profileRepository.profilePhotoFlow, authRepository.sessionState,
                pointsFlow, isLoading, canPrint, selectedPrinter
            ) { values ->
                HomeUiState(
                    userPhotoUrl = values[0] as String?,
                    accountType = values[1] as AccountType?,
                    points = values[2] as Int?,
                    isLoading = values[3] as Boolean,
                    canPrint = values[4] as Boolean,
                    selectedPrinter = values[5] as Printer?
                )
            },
            recentDocuments,
            isPrinterReady,
            configRepository.config
        ) { printState, accountState, recent, printerReady, config ->
            accountState.copy(
                printers = printState.printers,
                documents = printState.documents,
                printJobs = printState.printJobs,
                currentJob = printState.currentJob,
                recentDocuments = recent,
                isPrinterReady = printerReady,
                config = config
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUiState())

    private val pendingPrint = MutableStateFlow<PendingPrint?>(null)

    val errorMessageFlow: StateFlow<String?> = errorMessage.asStateFlow()
    val pendingPrintFlow: StateFlow<PendingPrint?> = pendingPrint.asStateFlow()

    /**
     * Init blocks and property initializers run in textual order, so this call happens after
     * uiState and pendingPrint exist.
     */
    init {
        startCollectors()
    }

    private val selectedItems = MutableStateFlow<List<ScanResultItem>>(emptyList())

    fun startCollectors() {
        // Each call runs in its own coroutine, so loadAwait and load run concurrently with no
        // ordering between them.
        viewModelScope.launch { configRepository.loadAwait() }
        viewModelScope.launch { configRepository.load() }
        ensureSyncRunning()
        viewModelScope.launch { printerRepository.checkStatus() }
        viewModelScope.launch { printerRepository.fetchCount() }
        viewModelScope.launch { referralRepository.loadList() }
        viewModelScope.launch { pointsRepository.refresh() }
    }

    fun ensureSyncRunning() {
        // Repeated calls while a sync is active start nothing. After it completes or is cancelled,
        // the next call launches a new sync.
        if (collectJob?.isActive == true) return
        collectJob = viewModelScope.launch {
            referralRepository.sync()
        }
    }

    companion object {
        /** True when [dateMs] lies in the calendar month [month] months before the current one. */
        fun isSameMonth(month: Int, dateMs: Long): Boolean {
            // Uses the default time zone. For example, in January with month = 1, any date in
            // December of the previous year matches. With month = 0, any date in the current month
            // matches.
            val start = Calendar.getInstance().apply { add(Calendar.MONTH, -month) }
            return Calendar.getInstance().apply { timeInMillis = dateMs }.let {
                it.get(Calendar.YEAR) == start.get(Calendar.YEAR) && it.get(Calendar.MONTH) == start.get(Calendar.MONTH)
            }
        }
    }
}
