/*
 * Keeps the issue-report form's state in one MutableStateFlow and exposes it read-only as uiState.
 * Init starts two independent loads, the form config and the reportable jobs and printers, and
 * also seeds an order id and printer id from saved state; either side may finish first, so both
 * try to match the selection. Photo handlers start one upload coroutine per new photo and track
 * each entry's status by uri. submit checks the form, gathers device and app details, and sends
 * the report with an idempotency key kept in SavedStateHandle. It then stores either the result or
 * a SubmitFailure the screen can show.
 */
package app.issues

import android.content.Context
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.error.ApiSuccess
import app.error.Failure
import app.error.HttpError
import app.error.NetworkError
import app.error.TimeoutError
import app.error.UnauthorizedError
import app.error.ValidationError
import app.domain.IssueRepository
import app.models.IssueCategoryOption
import app.models.IssueFormConfig
import app.models.IssuePriority
import app.models.ReportableJob
import app.models.ReportablePrinter
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportViewModel(
    internal val repository: IssueRepository,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both loading flags start true and each is cleared only by its own init load, whether that
     * load succeeds or fails.
     */
    internal val mutableState = MutableStateFlow(
        ReportIssueUiState(
            config = IssueFormConfig.DEFAULT, loadingConfig = true, category = null,
            priority = IssuePriority.Medium, description = "", evidence = emptyList(),
            jobs = emptyList(), printers = emptyList(), loadingJobs = true, selectedJob = null,
            selectedPrinter = null, printerId = null, submitting = false, submitted = null, failure = null,
        )
    )
    internal val uiState: StateFlow<ReportIssueUiState> = mutableState.asStateFlow()
    // Survives recreation so that retrying a submit reuses the same key.
    private val idempotencyKey = savedStateHandle.get<String>("issueIdempotencyKey") ?: run {
        val generated = UUID.randomUUID().toString()
        savedStateHandle["issueIdempotencyKey"] = generated
        generated
    }
    /**
     * Set only from the saved-state "orderId" and read again when the jobs load finishes, so the
     * job can be matched whichever happens first.
     */
    internal var orderId: String? = null

    /**
     * Clears only the shown failure; the description, photos and selections stay as they were.
     */
    fun reset() {
        mutableState.update {
            it.copy(failure = null)
        }
    }


    init {
        viewModelScope.launch {
            val result = repository.loadIssueCatalog()
            // On failure the current config is kept, which is still DEFAULT at this point.
            mutableState.update { it.copy(config = (result as? ApiSuccess)?.value ?: it.config, loadingConfig = false) }
        }

        viewModelScope.launch {
            val result = repository.reportableJobs()
            // A failed load gives empty jobs and printers lists. An existing selection is never
            // replaced, and a saved id only fills a selection that is still empty.
            mutableState.update { state ->
                val payload = (result as? ApiSuccess)?.value
                state.copy(
                    jobs = payload?.jobs.orEmpty(),
                    printers = payload?.printers.orEmpty(),
                    loadingJobs = false,
                    selectedJob = state.selectedJob ?: payload?.jobs?.find { job -> job.id == orderId },
                    selectedPrinter = state.selectedPrinter ?: payload?.printers?.find { it.id == state.printerId },
                )
            }
        }

        // Missing or blank ids are ignored. The job lookup here finds something only if the jobs
        // load has already finished; otherwise the load's own lookup matches it later.
        savedStateHandle.get<String>("orderId")?.takeIf(String::isNotBlank)?.let {
            orderId = it
            mutableState.update { state ->
                state.copy(selectedJob = state.jobs.find { job -> job.id == orderId })
            }
        }
        // Stored only as an id: it is matched to a printer when the jobs load finishes, and submit
        // sends it when no printer is selected.
        savedStateHandle.get<String>("printerId")?.takeIf(String::isNotBlank)?.let {
            mutableState.update { state -> state.copy(printerId = it) }
        }

    }


    /** Loads the reportable jobs and printers again. */
    suspend fun reload() {
        stateFilterCoroutine()
    }

    /**
     * Known uris are dropped, then the list is cut to the free slots. For example, with
     * maxAttachments 5, three photos held and input [a (held), b, c, d], this leaves [b, c].
     * coerceAtLeast keeps take from getting a negative count when more photos are held than the
     * limit allows.
     */
    fun addPhotos(uris: List<String>) {
        val current = mutableState.value
        val existing = current.evidence.map { it.uri }.toSet()
        val remainingSlots = current.config.maxAttachments - current.evidence.size
        val added = uris
            .filterNot(existing::contains)
            .take(remainingSlots.coerceAtLeast(0))
        if (added.isEmpty()) return
        mutableState.update { state ->
            state.copy(
                evidence = state.evidence + added
                    .map { Evidence(it, state = UploadStatus.UPLOADING, attachmentId = null) }
            )
        }
        // Each upload runs in its own coroutine, so uploads can finish in any order; results are
        // matched back to their entry by uri.
        added
            .forEach { uri ->
                viewModelScope.launch {
                    val result = repository.uploadPhoto(uri)
                    // A photo removed while uploading has no entry left, so its upload is discarded.
                    if (result is ApiSuccess && mutableState.value.evidence.none { it.uri == uri }) {
                        repository.discardEvidence(result.value)
                        return@launch
                    }
                    // If the entry was removed after a failed upload, the map finds no match and
                    // the state is left unchanged.
                    mutableState.update { state ->
                        state.copy(
                            evidence = state.evidence.map {
                                if (it.uri != uri) it
                                else when (result) {
                                    is ApiSuccess -> it.copy(state = UploadStatus.UPLOADED, attachmentId = result.value)
                                    is Failure -> it.copy(state = UploadStatus.FAILED)
                                }
                            }
                        )
                    }
                }
            }
    }



    fun onCategory(category: IssueCategoryOption) {
        mutableState.update { it.copy(category = category) }
    }

    fun onPriority(priority: IssuePriority) {
        mutableState.update { it.copy(priority = priority) }
    }

    fun onDescription(text: String) {
        // Text longer than the config's limit is cut. With a limit of 500, a 620-character paste
        // keeps its first 500 characters.
        mutableState.update { it.copy(description = text.take(it.config.maxDescriptionLength)) }
    }

    /**
     * Passing null clears the choice; submit then falls back to the saved-state printerId.
     */
    fun onPrinterSelected(printer: ReportablePrinter?) {
        mutableState.update { it.copy(selectedPrinter = printer) }
    }

    /** Drops a photo; an uploaded one is discarded on the server too. */
    fun removePhoto(uri: String) {
        // An entry that is still uploading has no attachmentId, so nothing is discarded here. Its
        // upload coroutine sees the entry gone and discards the returned attachment itself.
        val removed = mutableState.value.evidence.find { it.uri == uri } ?: return
        mutableState.update { state -> state.copy(evidence = state.evidence.filterNot { it.uri == uri }) }
        // The discard runs in the background and its result is ignored.
        removed.attachmentId?.let { id -> viewModelScope.launch { repository.discardEvidence(id) } }
    }

    /**
     * Launches reload in viewModelScope so callers that are not suspending can trigger it.
     */
    fun loadJobs() {
        viewModelScope.launch { reload() }
    }

    /**
     * Passing null means submit sends no orderId and adds no orderCode to the context.
     */
    fun selectOrder(job: ReportableJob?) {
        mutableState.update { it.copy(selectedJob = job) }
    }

    fun submit() {
        val current = mutableState.value
        val category = current.category ?: return
        // Returns without setting a failure when there is no category, or a submit is already
        // running. It also returns when the trimmed description is under 10 characters, or while
        // hasUploadingEvidence() reports true. For example, "  jammed  " trims to 6 characters and
        // is rejected.
        if (current.submitting || current.description.orEmpty().trim().length < 10 || current.hasUploadingEvidence()) return
        // submitting is set before the launch, so a second tap returns at the guard above; any
        // earlier failure is cleared.
        mutableState.update { it.copy(submitting = true, failure = null) }
        viewModelScope.launch {
            // Four device and app entries are always sent. printerId and orderCode are added only
            // when present, and are read from the live state when the coroutine starts.
            val context_map = mapOf(
                "device" to "${Build.MANUFACTURER} ${Build.MODEL}".trim(),
                "osVersion" to "Android ${Build.VERSION.RELEASE}",
                "sdkInt" to Build.VERSION.SDK_INT.toString(),
                "appVersion" to runCatching {
                    // Any exception from the package lookup, such as a missing package, turns the
                    // app version into "unknown"; otherwise it reads like "2.3.1 (231)".
                    val p = context.packageManager.getPackageInfo(context.packageName, 0)
                    // longVersionCode needs API 28 (P); older devices use the deprecated int
                    // versionCode.
                    val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) p.longVersionCode
                               else @Suppress("DEPRECATION") p.versionCode.toLong()
                    "${p.versionName} ($code)"
                }.getOrDefault("unknown"),
            ) + listOfNotNull(
                mutableState.value.printerId?.let { "printerId" to it },
                mutableState.value.selectedJob?.let { "orderCode" to it.code },
            ).toMap()
            // Only entries with an attachment id are sent, so photos whose upload failed are left
            // out.
            val photoIds = current.evidence.mapNotNull { it.attachmentId }
            // Every attempt from this view model, retries included, sends the same idempotencyKey.
            // A selected printer's id takes priority over the saved-state printerId.
            when (val result = repository.reportIssue(
                idempotencyKey = idempotencyKey,
                attachmentIds = photoIds,
                orderId = current.selectedJob?.id,
                printerId = current.selectedPrinter?.id ?: current.printerId,
                category = category.value,
                description = current.description.orEmpty().trim(),
                priority = current.priority.name,
                context = context_map,
            )) {
                is ApiSuccess ->
                    mutableState.update { it.copy(submitting = false, submitted = result.value) }
                is Failure ->
                    mutableState.update {
                        // Error types are checked top to bottom and the first match wins. A
                        // validation error shows the first message of the first field in
                        // fieldErrors, or the error's own message when there is none. Unlisted
                        // error types get a generic message that allows a retry.
                        it.copy(
                            submitting = false,
                            failure = when (result.error) {
                                is TimeoutError -> SubmitFailure(
                                    reason = "We couldn't confirm your report was sent",
                                    detail = "It may have gone through. Retrying is safe — you won't end up with two reports for the same problem.",
                                    canRetry = true,
                                )
                                is NetworkError -> SubmitFailure(
                                    reason = "Your report hasn't been sent yet",
                                    detail = "The app couldn't reach Inkhaven. Your description and photos are still here — retry when you're back on a signal.",
                                    canRetry = true,
                                )
                                is ValidationError -> SubmitFailure(
                                    reason = "Your report needs a small change",
                                    detail = result.error.fieldErrors.values.firstOrNull()?.firstOrNull()
                                        ?: result.error.message,
                                    canRetry = false,
                                )
                                is UnauthorizedError -> SubmitFailure(
                                    reason = "You've been signed out",
                                    detail = "Sign in again and your report can be sent.",
                                    canRetry = false,
                                )
                                is HttpError -> when (result.error.code) {
                                    // Status codes 413 and 429 are not retryable, while any
                                    // 500–599 code is. Every other code shows the server's message
                                    // with no retry.
                                    413 -> SubmitFailure(
                                        reason = "Those photos are too large to send",
                                        detail = "Remove one and try again — the rest of your report is unchanged.",
                                        canRetry = false,
                                    )
                                    429 -> SubmitFailure(
                                        reason = "You've reported a few issues just now",
                                        detail = "Give it a couple of minutes before sending another one.",
                                        canRetry = false,
                                    )
                                    in 500..599 -> SubmitFailure(
                                        reason = "Morrow Press couldn't save your report",
                                        detail = "Something failed on our side. Your report is still here — please retry in a moment.",
                                        canRetry = true,
                                    )
                                    else -> SubmitFailure(
                                        reason = "Your report wasn't accepted",
                                        detail = result.error.message,
                                        canRetry = false,
                                    )
                                }
                                else -> SubmitFailure(
                                    reason = "Your report wasn't sent",
                                    detail = "Nothing has been lost — your description and photos are still on this screen. Please try again.",
                                    canRetry = true,
                                )
                            }
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * The application context is passed so the view model, which outlives an activity, does
         * not keep one alive. createSavedStateHandle supplies the handle read in init.
         */
        fun factory(repository: IssueRepository, context: Context) = viewModelFactory {
            initializer { ReportViewModel(repository, context.applicationContext, createSavedStateHandle()) }
        }
    }
}
