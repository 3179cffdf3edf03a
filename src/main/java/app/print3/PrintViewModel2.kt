package app.print3

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discovery.WifiPrinterScanner
import app.domain.ApiService
import app.error.ApiSuccess
import app.error.Failure
import app.error.map
import app.logexport.AppLog
import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.AppConfig
import app.models.PageRange
import app.models.PageRanges
import app.models.PrintMethod
import app.models.PrintOptions
import app.printing.ConfigRepository
import app.printing.CouponRepository
import app.printing.DocumentStore
import app.printing.PrintJobDependencies
import app.printing.PrinterRepository
import app.printing.TopUpRepository
import app.printing.checkPrintPaymentCoroutine
import app.printing.verifyTopUpCoroutine
import app.print.jobs.PrintJobQueue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import printer.wifi.PrinterWifiJoiner

/**
 * View model of the print screen.
 */
class PrintViewModel2(
    localDocuments: ApiService,
    printQueue: PrintJobQueue,
    networkManager: PrinterWifiJoiner,
    wifiScanner: WifiPrinterScanner,
    pointsRepository: TopUpRepository,
    printOrderRepository: PrintJobDependencies,
    couponRepository: CouponRepository,
    configRepository: ConfigRepository,
    logger: Logger2,
    printerRepository: PrinterRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    internal val localDocuments = localDocuments
    internal val printQueue = printQueue
    private val networkManager = networkManager
    internal val points = pointsRepository
    internal val printOrders = printOrderRepository
    internal val couponRepository = couponRepository
    internal val configRepository = configRepository
    internal val printerRepository = printerRepository
    internal val logger = logger
    internal val savedStateHandle = savedStateHandle
    internal val documentId: String = savedStateHandle["documentId"] ?: ""

    internal val _uiState = MutableStateFlow(PrintUiState(config = AppConfig.DEFAULT, options = PrintOptions(), method = PrintMethod.POINTS, availableCoupons = emptyList(), couponInputCode = ""))
    val uiState: StateFlow<PrintUiState> = _uiState.asStateFlow()



    init {
        // viewModelScope launches start running at once, so these four jobs start before the saved
        // attempt below is restored.
        viewModelScope.launch { loadDocument() }
        viewModelScope.launch { SourceCollectionJob(printerRepository, this@PrintViewModel2) }
        viewModelScope.launch { ObserveStateJob(this@PrintViewModel2).invoke() }
        viewModelScope.launch { RefreshStateJob(this@PrintViewModel2).invoke() }
        startObservers()
        // Restore the payment attempt saved in the handle.
        _uiState.update {
            // `upiPaidPaise` is 0 only when the top-up was already credited to this same
            // job. Otherwise it is null.
            it.copy(
                paidJobId = savedStateHandle["print.attempt.paidJobId"],
                attemptJobId = savedStateHandle["print.attempt.jobId"],
                upiPaidPaise = savedStateHandle.get<String>("print.attempt.jobId")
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
        when (val status = withContext(points.dispatcher) { checkPrintPaymentCoroutine(points, jobId, orderId, document?.fileName, _uiState.value.printer?.name) }) {
            is ApiSuccess -> {
                if (status.value.paid) {
                    // Saving the id makes later calls return true at the first check. It also
                    // survives process recreation through the handle.
                    savedStateHandle["print.attempt.paidJobId"] = jobId
                    _uiState.update { it.copy(error = null, paidJobId = jobId) }
                    AppLog.info(logger, LogCategory.UI, "a UPI payment that was never confirmed has been recovered", tag = jobId)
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
        _uiState.update { it.copy(starting = false, paying = false, error = message, pendingUpiCheckout = null) }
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
        if (current.pendingUpiCheckout != null || current.paying || current.starting) return
        when (val verified = withContext(points.dispatcher) { points.verifyTopUpCoroutine(orderId, razorpayPaymentId = "", razorpaySignature = "") }) {
            is ApiSuccess -> {
                val balance = verified.value
                savedStateHandle["print.attempt.upiCreditedJobId"] = jobId
                _uiState.update {
                    // The restore in init sets 0 here instead, because the payable amount is not
                    // known yet at that point.
                    it.copy(balance = balance, error = null, upiPaidPaise = it.payableAmount)
                }
                AppLog.info(logger, LogCategory.UI, "a UPI print payment whose result was lost has been recovered", tag = jobId)
            }
            is Failure -> {}
        }
    }

    private fun startObservers() {
        viewModelScope.launch { previewStateCoroutine() }
        viewModelScope.launch { preloadCoroutine() }
    }

    /**
     * Starts printing the current document.
     */
    fun startPrinting() {
        val current = _uiState.value
        if (current.starting) return
        // A missing document or price leaves the state untouched.
        val document = current.document ?: return
        val breakdown = current.priceBreakdown ?: return
        // The printer check comes before the Wi-Fi check, so only one of the two flags is set per
        // tap.
        if (current.printer == null) {
            _uiState.update { it.copy(starting = false, needsPrinter = true) }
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
        viewModelScope.launch { StartPrintJob(current, this@PrintViewModel2, alreadyPaid, document, breakdown)() }
    }

    /** Loads the document of this screen; an id that no longer matches a stored document shows an error. */
    private suspend fun loadDocument() {
        val store = localDocuments as DocumentStore
        val document = store.getDocument(documentId)
        _uiState.update { state ->
            if (document != null) state.copy(document = document)
            else state.copy(error = "That document is no longer on this phone. Upload it again.")
        }
        loadCoupons()
    }

    /** Loads the coupons that apply to the current total; a failure keeps the list shown. */
    fun loadCoupons() {
        viewModelScope.launch {
            val result = couponRepository.getAvailableCoupons(_uiState.value.totalPrice)
            if (result is ApiSuccess) _uiState.update { it.copy(availableCoupons = result.value) }
        }
    }

    fun updateOptions(options: PrintOptions) {
        _uiState.update { it.copy(options = options) }
    }

    /** Turns colour on or off for the 1-based [page] alone; the other pages keep theirs. */
    fun togglePageColour(page: Int) {
        _uiState.update { state ->
            val colorPages = state.options.colorPages
            state.copy(options = state.options.copy(colorPages = if (page in colorPages) colorPages - page else colorPages + page))
        }
    }

    /** Leaves the 1-based [page] out of the print, or takes it back in; all pages chosen again means no range. */
    fun togglePage(page: Int) {
        _uiState.update { state ->
            val count = state.document?.pageCount ?: return@update state
            val chosen = state.options.pages?.toPageList(count) ?: (1..count).toList()
            val next = if (page in chosen) chosen - page else (chosen + page).sorted()
            val ranges = if (next.size == count) null else PageRanges(next.map { PageRange(it, it) })
            state.copy(options = state.options.copy(pages = ranges))
        }
    }

    /**
     * Picked files replace the document: a single one is loaded as it is, several are merged into one
     * PDF named with the time and the file count. Picks that arrive while busy are dropped.
     */
    fun onDocumentsSelected(uris: List<String>) {
        if (uris.isEmpty() || _uiState.value.starting) return
        viewModelScope.launch {
            val store = localDocuments as DocumentStore
            val saved = if (uris.size == 1) {
                store.fetchDocument(uris[0])
            } else {
                store.saveDocuments(ArrayList(uris.map(Uri::parse)), "Files ${SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault()).format(Date())} (${uris.size}).pdf")
                    ?.map { it.first() }
            }
            // Selected colour pages and range are reset because they referred to the previous document.
            if (saved is ApiSuccess) _uiState.update { it.copy(document = saved.value, options = it.options.copy(colorPages = emptySet(), pages = null)) }
        }
    }

    /**
     * Picked files are added after the open document's pages in one combined PDF, which replaces it.
     * With no document open the picks start a new one.
     */
    fun addFiles(uris: List<String>) {
        if (uris.isEmpty() || _uiState.value.starting) return
        val document = _uiState.value.document ?: return onDocumentsSelected(uris)
        viewModelScope.launch {
            // The current document's file comes first, so the combined PDF starts with its pages.
            val files = listOf("file://${document.filePath}") + uris
            val saved = (localDocuments as DocumentStore).saveDocuments(
                ArrayList(files.map(Uri::parse)),
                "Combined Document (${SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault()).format(Date())}).pdf",
            )?.map { it.first() }
            // On success the combined document replaces the current one and the old page range is
            // dropped. On failure the state is untouched.
            if (saved is ApiSuccess) _uiState.update { it.copy(document = saved.value, options = it.options.copy(pages = null)) }
        }
    }

    fun setMethod(method: PrintMethod) {
        _uiState.update { it.copy(method = method) }
    }

    fun setCouponInput(code: String) {
        _uiState.update { it.copy(couponInputCode = code, couponError = null) }
    }

    fun applyCoupon(code: String) {
        if (code.isBlank() || _uiState.value.validatingCoupon) return
        _uiState.update { it.copy(validatingCoupon = true, couponError = null) }
        viewModelScope.launch { ApplyCouponJob(this@PrintViewModel2, code.trim()).run() }
    }

    fun removeCoupon() {
        _uiState.update { it.copy(appliedCoupon = null, couponMessage = null, couponError = null, couponInputCode = "") }
    }

    /** Clears the flags that asked for a printer or for Wi-Fi. */
    fun dismissPrompts() {
        _uiState.update { it.copy(needsPrinter = false, wifiDisabled = false) }
    }

    /** The UPI checkout of [checkout] ended with a payment: it is verified and credited. */
    fun onUpiPaid(checkout: PendingUpiCheckout, paymentId: String, orderId: String, signature: String) {
        _uiState.update { it.copy(pendingUpiCheckout = null) }
        viewModelScope.launch { confirmUpiPrintJob(this@PrintViewModel2, paymentId, orderId, signature, checkout) }
    }

    /** The UPI checkout ended without a payment. */
    fun onUpiFailed(message: String?) {
        setErrorMessage(message ?: "Payment cancelled.")
    }

    /** The screen has moved on to the started job. */
    fun consumeStartedJob() {
        _uiState.update { it.copy(startedJobId = null, starting = false, paying = false) }
    }

    private companion object
}
