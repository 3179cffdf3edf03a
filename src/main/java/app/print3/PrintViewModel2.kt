package app.print3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ConfigRepository
import app.data.DocumentLocalDataApi
import app.error.ApiSuccess
import app.error.Failure
import app.logging.LogCategory
import app.models.AppConfig
import app.models.PrintMethod
import app.models.PrintOptions
import app.network.NetworkManagerApi
import app.printing.CouponRepository
import app.printing.PrintJobDependencies
import app.printing.PrinterRepository
import app.printing.TopUpRepository
import app.print.jobs.PrintJobQueue
import app.logexport.Logger2
import app.printing.CheckPrintPaymentCoroutine
import app.printing.VerifyTopUpCoroutine
import app.scanner.WifiScannerApi
import app.util.AppLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the print screen.
 */
class PrintViewModel2(
    localDocuments: DocumentLocalDataApi,
    printQueue: PrintJobQueue,
    networkManager: NetworkManagerApi,
    scanner: WifiScannerApi,
    points: TopUpRepository,
    printOrders: PrintJobDependencies,
    couponRepository: CouponRepository,
    configRepository: ConfigRepository,
    logger: Logger2,
    printerRepository: PrinterRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val localDocuments = localDocuments
    private val printQueue = printQueue
    private val networkManager = networkManager
    private val points = points
    private val printOrders = printOrders
    private val couponRepository = couponRepository
    private val configRepository = configRepository
    private val logger = logger
    private val savedStateHandle = savedStateHandle
    private val documentId: String = savedStateHandle["documentId"] ?: ""

    private val _uiState = MutableStateFlow(PrintUiState(config = AppConfig.DEFAULT, options = PrintOptions(), method = PrintMethod.POINTS, printerLive = PrinterStatus.UNKNOWN, availableCoupons = emptyList(), couponInputCode = ""))
    val uiState = _uiState.asStateFlow()



    init {
        // viewModelScope launches start running at once, so these four jobs start before the saved
        // attempt below is restored.
        viewModelScope.launch { MissingDocumentNotice(this@PrintViewModel2) }
        viewModelScope.launch { SourceCollectionJob(printerRepository, this@PrintViewModel2) }
        viewModelScope.launch { ObserveStateJob(this@PrintViewModel2) }
        viewModelScope.launch { RefreshStateJob(this@PrintViewModel2) }
        startObservers()
        // Restore the payment attempt saved in the handle.
        _uiState.update {
            // `pendingUpiCheckout` is 0 only when the top-up was already credited to this same
            // job. Otherwise it is null.
            it.copy(
                paidJobId = savedStateHandle["print.attempt.paidJobId"],
                jobId = savedStateHandle["print.attempt.jobId"],
                pendingUpiCheckout = savedStateHandle.get<String>("print.attempt.jobId")
                    ?.takeIf { jobId -> savedStateHandle.get<String>("print.attempt.upiCreditedJobId") == jobId }
                    ?.let { 0 },
            )
        }
        // Launched after the restore so it sees the restored job ids.
        viewModelScope.launch { RefreshContinuation(this@PrintViewModel2) }
    }

    /**
     * Checks whether the saved print attempt was paid although its confirmation was lost.
     * Returns true when the attempt is known to be paid.
     */
    suspend fun recoverUpiPayment(): Boolean {
        // A saved paid id ends the check with no network call.
        if (savedStateHandle.get<String>("print.attempt.paidJobId") != null) return true
        val jobId = savedStateHandle.get<String>("print.attempt.jobId") ?: return false
        // Runs before the order check, so a lost top-up is recovered even when no order id was
        // saved.
        recoverUpiTopUp(jobId)
        val orderId = savedStateHandle.get<String>("print.attempt.razorpayOrderId") ?: return false
        val document = _uiState.value.document
        // A failed status request counts as not paid and leaves the state unchanged.
        when (val status = withContext(points.dispatcher) { CheckPrintPaymentCoroutine(points, jobId, orderId, document?.fileName, _uiState.value.printer?.name) }) {
            is ApiSuccess -> {
                if (status.value.paid) {
                    // Saving the id makes later calls return true at the first check. It also
                    // survives process recreation through the handle.
                    savedStateHandle["print.attempt.paidJobId"] = jobId
                    _uiState.update { it.copy(error = null, paidJobId = jobId) }
                    AppLog.log(logger, LogCategory.UI, "a UPI payment that was never confirmed has been recovered", jobId = jobId)
                    return true
                }
            }
            is Failure -> {}
        }
        return false
    }

    /**
     * Clears the error message.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Shows [message] and ends any print start or checkout in progress.
     */
    fun setErrorMessage(message: String?) {
        // Clearing `starting` and `paying` lets the user try again after the error.
        _uiState.update { it.copy(starting = false, paying = false, error = message, activeCheckout = null) }
    }

    /**
     * Verifies a saved UPI top-up whose result was lost and credits it once for [jobId].
     */
    suspend fun recoverUpiTopUp(jobId: String) {
        val orderId = savedStateHandle.get<String>("print.attempt.upiTopUpOrderId") ?: return
        // `upiCreditedJobId` is written on success below, so each job is credited at most once.
        if (savedStateHandle.get<String>("print.attempt.upiCreditedJobId") == jobId) return
        // Skip while a checkout or a print start is under way.
        val current = _uiState.value
        if (current.activeCheckout != null || current.paying || current.starting) return
        when (val verified = withContext(points.dispatcher) { VerifyTopUpCoroutine(points, orderId, razorpayPaymentId = "", signature = "") }) {
            is ApiSuccess -> {
                val balance = verified.value
                savedStateHandle["print.attempt.upiCreditedJobId"] = jobId
                _uiState.update {
                    // The restore in init sets 0 here instead, because the payable amount is not
                    // known yet at that point.
                    it.copy(balance = balance, error = null, pendingUpiCheckout = it.payableAmount())
                }
                AppLog.log(logger, LogCategory.UI, "a UPI print payment whose result was lost has been recovered", jobId = jobId)
            }
            is Failure -> {}
        }
    }

    private fun startObservers() {
        viewModelScope.launch { PreviewStateCoroutine(this@PrintViewModel2) }
        viewModelScope.launch { PreloadCoroutine(this@PrintViewModel2) }
    }

    /**
     * Starts printing the current document.
     */
    fun startPrinting() {
        val current = _uiState.value
        // A missing document or price leaves the state untouched.
        val document = current.document ?: return
        val breakdown = current.priceBreakdown() ?: return
        // The printer check comes before the Wi-Fi check, so only one of the two flags is set per
        // tap.
        if (current.printer == null) {
            _uiState.update { it.copy(starting = false, printerRequired = true) }
            return
        }
        if (!networkManager.isWifiOn()) {
            _uiState.update { it.copy(starting = false, wifiDisabled = true) }
            return
        }
        val alreadyPaid = current.paidJobId != null
        // Pay by points first unless the attempt is already paid.
        val payFirst = !alreadyPaid && current.method == PrintMethod.POINTS
        // `starting` keeps a second tap from starting another print while this one runs.
        _uiState.update { it.copy(starting = true, paying = payFirst, error = null, wifiDisabled = false) }
        // Receives the snapshot taken before `starting` was set.
        viewModelScope.launch { StartPrintJob(current, this@PrintViewModel2, alreadyPaid, document, breakdown) }
    }

    private companion object
}
