package app.print.ui3

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ApiService
import app.history.PrintHistoryRestorer
import app.models.AppConfig
import app.models.PointsEntry
import app.models.PrintCostCalculator
import app.models.PrintMethod
import app.models.Printer
import app.models.StoredDocument
import app.models.UserProfile
import app.print.JobStatus
import app.print.PrintJob
import app.print.jobs.PrintJobQueue
import app.printing.AuthRepository
import app.printing.ConfigRepository
import app.printing.PrintAuthDeps
import app.printing.PrinterRepository
import app.printing.ProfileRepository
import app.printing.TopUpRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Calendar

/** The home dashboard's view model (DI c6.q0, HomeViewModel). */
class PrintViewModel(
    internal val context: Context,
    internal val localDocuments: ApiService,
    internal val printQueue: PrintJobQueue,
    internal val pointsRepository: TopUpRepository,
    internal val configRepository: ConfigRepository,
    internal val printerRepository: PrinterRepository,
    internal val printHistoryRestorer: PrintHistoryRestorer,
    internal val authRepository: AuthRepository,
    internal val profileRepository: ProfileRepository,
    internal val referralRepository: PrintAuthDeps
) : ViewModel() {

    internal var collectJob: Job? = null

    /** The welcome dialog's "shown" flags, one per user. */
    internal val prefs: SharedPreferences by lazy { context.getSharedPreferences("zaltevik_welcome_prefs", Context.MODE_PRIVATE) }

    /** Nearby printers: the first three the server lists. */
    internal val recentDocuments = MutableStateFlow<List<Printer>>(emptyList())
    /** Profile loading. */
    internal val isLoading = MutableStateFlow(true)
    /** Balance (points history) loading. */
    internal val canPrint = MutableStateFlow(true)
    /** Pull-to-refresh in progress. */
    internal val showDialog = MutableStateFlow(false)
    val showDialogFlow: StateFlow<Boolean> = showDialog.asStateFlow()
    /** The message of the last failed profile sync. */
    internal val selectedPrinter = MutableStateFlow<String?>(null)
    /** History restore in progress. */
    internal val isPrinterReady = MutableStateFlow(false)
    /** Points earned through referrals. */
    internal val pendingCount = MutableStateFlow(0)
    /** The name the welcome dialog greets; null when no dialog is due. */
    internal val lastScanResult = MutableStateFlow<String?>(null)
    val welcomeNameFlow: StateFlow<String?> = lastScanResult.asStateFlow()
    /** This account's points history. */
    internal val selectedItems = MutableStateFlow<List<PointsEntry>>(emptyList())

    /**
     * The typed combine overloads accept at most five flows, so the six-flow user slice uses the
     * array form; its indexes follow argument order. Upstream stays active for 5 seconds after the
     * last subscriber leaves.
     */
    val uiState: StateFlow<HomeUiState> =
        combine(
            combine(
                profileRepository.profileFlow, pointsRepository.pointsFlow, isLoading, canPrint, selectedPrinter,
                pendingCount
            ) { values ->
                UserSlice(
                    profile = values[0] as UserProfile?,
                    balance = values[1] as app.models.Balance?,
                    isProfileLoading = values[2] as Boolean,
                    isBalanceLoading = values[3] as Boolean,
                    profileError = values[4] as String?,
                    earnedPoints = values[5] as Int
                )
            },
            combine(
                printerRepository.connectedPrinter, localDocuments.observeLocalDocuments(), printQueue.currentJobState,
                printQueue.jobs
            ) { printer, documents, activeJob, jobs ->
                LocalState(printer, documents.orEmpty(), activeJob, jobs)
            },
            recentDocuments,
            isPrinterReady,
            configRepository.config
        ) { userSlice, localState, nearby, historyLoading, config ->
            buildState(userSlice, localState, nearby, historyLoading, config)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUiState())

    init {
        startCollectors()
    }

    /** Pull to refresh: waits for the running load, then loads everything again. */
    fun refresh() {
        showDialog.value = true
        viewModelScope.launch { resetJob() }
    }

    fun dismissWelcome() {
        lastScanResult.value = null
    }

    fun startCollectors() {
        // Each load runs in its own coroutine, so a slow one does not delay the others; collectJob
        // completes when all of them have.
        collectJob = viewModelScope.launch {
            coroutineScope {
                launch { runCatching { loadAwait() } }
                launch { loadData() }
                launch { checkStatus() }
                launch { fetchCount() }
                launch { runCatching { loadList() } }
                launch { runAndReport() }
                launch { runCatching { pointsRepository.refresh() } }
            }
        }
        ensureSyncRunning()
    }

    private var syncJob: Job? = null

    fun ensureSyncRunning() {
        // Repeated calls while a restore is active start nothing. After it completes or is
        // cancelled, the next call launches a new one.
        if (syncJob?.isActive == true) return
        syncJob = viewModelScope.launch { startTask() }
    }

    private fun buildState(
        userSlice: UserSlice,
        localState: LocalState,
        nearby: List<Printer>,
        historyLoading: Boolean,
        config: AppConfig?
    ): HomeUiState {
        val recent = localState.documents.filterIsInstance<StoredDocument>().filter { it.printedAt == null }.take(5)
        val jobs = localState.jobs.filterIsInstance<PrintJob>()
        val completed = jobs.filter { it.state == JobStatus.COMPLETED }
        val thisMonth = completed.filter { isSameMonth(0, it.updatedAt) }
        val lastMonthCount = completed.count { isSameMonth(1, it.updatedAt) }
        var colorPages = 0
        var bwPages = 0
        for (job in thisMonth) {
            // copies below 1 count as 1, which also keeps the division free of a zero divisor.
            val copies = job.options.copies.coerceAtLeast(1)
            val completedPages = job.pagesCompleted
            // With no recorded page total, the total is derived from completed pages.
            val jobPages = if (job.totalPages > 0) job.totalPages else if (completedPages > 0) maxOf(1, completedPages / copies) else 1
            val logical = job.options.countPages(jobPages)
            val logicalColor = job.options.countColorPages(jobPages)
            val effectiveCopies = (logical * copies).coerceAtLeast(1)
            val effectiveCompleted = if (completedPages > 0) completedPages else effectiveCopies
            if (effectiveCompleted >= effectiveCopies) {
                colorPages += logicalColor * copies
                bwPages += (logical - logicalColor) * copies
            } else {
                // Partially printed job: split the completed pages by the colour share of the document.
                val ratio = if (logical > 0) logicalColor.toFloat() / logical else 0f
                val colorDone = (effectiveCompleted * ratio).toInt()
                colorPages += colorDone
                bwPages += maxOf(0, effectiveCompleted - colorDone)
            }
        }
        var totalPages = colorPages + bwPages
        // Jobs without a positive stored cost are estimated with the POINTS method.
        val totalPaise = thisMonth.sumOf { job ->
            if (job.costPaise > 0) job.costPaise
            else PrintCostCalculator.estimateCost(null, job.options, job.totalPages, PrintMethod.POINTS, job.documentName).subtotal
        }
        val pointsSpent = selectedItems.value.filter { it.isValid() && isSameMonth(0, it.createdAt) }.sumOf { it.points }
        // The fallback is one point per 1000 paise, truncated.
        val points = if (pointsSpent > 0) pointsSpent else if (totalPaise > 0) totalPaise / 100 / 10 else 0
        // Percent change, truncating toward zero; null when last month had none.
        val trend = if (lastMonthCount == 0) null else (thisMonth.size - lastMonthCount) * 100 / lastMonthCount
        if (totalPages <= 0) totalPages = thisMonth.sumOf { it.pagesCompleted }
        val volume = PrintVolume(thisMonth.size, trend, totalPages, totalPaise, points, colorPages, bwPages)
        // A job in a terminal state is not shown as active.
        val activeJob = localState.activeJob?.takeUnless { it.state.isTerminal }
        return HomeUiState(
            profile = userSlice.profile,
            isProfileLoading = userSlice.isProfileLoading,
            profileError = userSlice.profileError,
            config = config,
            balance = userSlice.balance,
            isBalanceLoading = userSlice.isBalanceLoading,
            printer = localState.printer,
            nearbyPrinters = nearby,
            recentDocuments = recent,
            volume = volume,
            activeJob = activeJob,
            queuedCount = jobs.count { it.state == JobStatus.QUEUED },
            attentionCount = jobs.count { it.state == JobStatus.FAILED },
            historyLoading = historyLoading,
            earnedPoints = userSlice.earnedPoints
        )
    }

    companion object {
        /** True when [dateMs] lies in the calendar month [month] months before the current one. */
        @JvmStatic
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
