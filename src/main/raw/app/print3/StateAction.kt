/*
 * Gathers no-argument actions for nine kinds of view model into one callable, with the receiver's
 * type chosen by caseId. Each branch casts the receiver to the view model it expects, so a caseId
 * paired with the wrong receiver throws ClassCastException. State edits use retry loops that
 * re-read a flow's value, copy it and compareAndSet, so only the named fields change even if
 * another writer updated the flow in between. Longer work is handed to viewModelScope.launch and
 * runs after invoke has returned. Every branch returns Unit.
 */
package app.print3

import account.ui.AccountViewModel
import account.ui.ClearCacheContinuation
import account.ui.DeleteTempFilesJob
import account.ui.PersonalInformationViewModel
import account.ui.SavePersonalInfoContinuation
import androidx.lifecycle.viewModelScope
import app.callbacks.ReceiverCallback
import app.issues.FetchIssueAttachmentsAction
import app.issues.IssueDetailViewModel
import app.issues.PostIssueCommentAction
import app.models.ColorMode
import app.models.DiscoveredPrinter
import app.printer.ScanPrinterUiState
import app.printer.ScanStage
import app.printer.ScanViewModel
import app.rewards.ApplyCodeContinuation
import app.rewards.ReferralsViewModel
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.launch

/** Bound function reference whose [invoke] runs the action selected by [caseId] on its receiver. */
class StateAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int,
) : p_2(arity, flags, owner, receiver, name, signature), () -> Any? {
    override fun invoke(): Any? {
        // caseId is fixed when the reference is built. Any value outside 0 to 28 falls to the last
        // branch, which expects an IssueDetailViewModel receiver.
        when (caseId) {
            0 -> {
                val uiState = (receiver as PrintViewModel2).uiState
                val document = uiState.value.document
                if (document != null) {
                    // With 5 pages, 1..5 step 2 yields 1, 3 and 5, so the color mode lists the odd
                    // pages, each wrapped as DiscoveredPrinter(page, page). A document with zero
                    // pages gives an empty list.
                    val ranges = (1..document.pageCount step 2).map { page -> DiscoveredPrinter(page, page) }
                    // The copy is rebuilt from the freshly read value on every retry, so an update
                    // that lands between the read and the set is not overwritten.
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(
                                current,
                                current.copy(options = current.options.copy(colorMode = ColorMode(ranges)))
                            )
                        ) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Cases 1 and 2 make the same call.
            1 -> {
                (receiver as PrintViewModel2).clearError()
                return Unit
            }

            2 -> {
                (receiver as PrintViewModel2).clearError()
                return Unit
            }

            // The selection is emptied first and isDeleting is reset afterwards. These are two
            // separate flows, so an observer can briefly see an empty selection while isDeleting
            // is still true.
            3 -> {
                val viewModel = receiver as DocumentEditorViewModel
                val selectedIds = viewModel.selectedIds
                while (true) {
                    val current = selectedIds.value
                    if (selectedIds.compareAndSet(current, emptySet())) {
                        break
                    }
                }
                while (true) {
                    val isDeleting = viewModel.isDeleting
                    val current = isDeleting.value
                    if (isDeleting.compareAndSet(current, false)) {
                        break
                    }
                }
                return Unit
            }

            4 -> {
                val viewModel = receiver as DocumentEditorViewModel
                // Every document now in the UI state becomes selected by id. Duplicate ids
                // collapse into one set entry, and an empty document list leaves the selection
                // empty.
                val allIds = viewModel.uiState.value.documents.map { document -> document.id }.toSet()
                while (true) {
                    val selectedIds = viewModel.selectedIds
                    val current = selectedIds.value
                    if (selectedIds.compareAndSet(current, allIds)) {
                        break
                    }
                }
                return Unit
            }

            5 -> {
                val viewModel = receiver as DocumentEditorViewModel
                val selected = viewModel.selectedIds.value
                // Nothing is launched when the selection is empty. DeleteFiles is given the set
                // value read here rather than the flow.
                if (selected.isNotEmpty()) {
                    viewModel.viewModelScope.launch(block = DeleteFiles(selected, viewModel))
                }
                return Unit
            }

            6 -> {
                val isSelecting = (receiver as DocumentEditorViewModel).isSelecting
                while (true) {
                    val current = isSelecting.value
                    if (isSelecting.compareAndSet(current, true)) {
                        break
                    }
                }
                return Unit
            }

            7 -> {
                val viewModel = receiver as DocumentEditorViewModel
                while (true) {
                    val isSelecting = viewModel.isSelecting
                    val current = isSelecting.value
                    if (isSelecting.compareAndSet(current, false)) {
                        break
                    }
                }
                return Unit
            }

            8 -> {
                val viewModel = receiver as DocumentEditorViewModel
                // There is no guard here, so each call launches another cleanup coroutine.
                viewModel.viewModelScope.launch(block = CleanupExpiredFilesCoroutine(viewModel))
                return Unit
            }

            9 -> {
                // Case 9 sets isSorting to true, and cases 10 and 12 both set it back to false.
                val isSorting = (receiver as DocumentEditorViewModel).isSorting
                while (true) {
                    val current = isSorting.value
                    if (isSorting.compareAndSet(current, true)) {
                        break
                    }
                }
                return Unit
            }

            10 -> {
                val viewModel = receiver as DocumentEditorViewModel
                while (true) {
                    val isSorting = viewModel.isSorting
                    val current = isSorting.value
                    if (isSorting.compareAndSet(current, false)) {
                        break
                    }
                }
                return Unit
            }

            11 -> {
                val viewModel = receiver as DocumentEditorViewModel
                // Each call launches a new sorting coroutine, whatever the value of isSorting.
                viewModel.viewModelScope.launch(block = SortFilesCoroutine(viewModel))
                return Unit
            }

            12 -> {
                val viewModel = receiver as DocumentEditorViewModel
                while (true) {
                    val isSorting = viewModel.isSorting
                    val current = isSorting.value
                    if (isSorting.compareAndSet(current, false)) {
                        break
                    }
                }
                return Unit
            }

            13 -> {
                val viewModel = receiver as DocumentViewModel
                val state = viewModel.uiState.value
                // Link creation starts only when all of these hold: a document and a print job
                // exist, no link is being created, files are not updating, a balance is known, and
                // that balance covers the job cost. For a cost of 12, a balance of 12 passes but
                // 11 does not.
                if (state.document != null && state.toPrintJob() != null && !state.isCreatingLink && !state.updatingFiles) {
                    val balance = state.balance
                    if (balance != null) {
                        val printJob = state.toPrintJob()
                        val cost = if (printJob != null) printJob.cost() else 0
                        if (balance.amount >= cost) {
                            // The document is read again into a local so it can be passed as
                            // non-null.
                            val document = state.document
                            if (document != null) {
                                viewModel.viewModelScope.launch(
                                    block = ShareLinkCreator(viewModel, document, state)
                                )
                            }
                        }
                    }
                }
                return Unit
            }

            14 -> {
                val uiState = (receiver as DocumentViewModel).uiState
                val document = uiState.value.document
                if (document != null) {
                    // The range starts at 2, so with 5 pages it lists 2 and 4, the even pages. A
                    // one-page document gives an empty list.
                    val ranges = (2..document.pageCount step 2).map { page -> DiscoveredPrinter(page, page) }
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(
                                current,
                                current.copy(options = current.options.copy(colorMode = ColorMode(ranges)))
                            )
                        ) {
                            break
                        }
                    }
                }
                return Unit
            }

            15 -> {
                // Setting colorMode to null drops any odd or even page list set by cases 14 or 16.
                val uiState = (receiver as DocumentViewModel).uiState
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(
                            current,
                            current.copy(options = current.options.copy(colorMode = null))
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }

            16 -> {
                val uiState = (receiver as DocumentViewModel).uiState
                val document = uiState.value.document
                if (document != null) {
                    // This is the same odd-page selection as case 0, but applied to a
                    // DocumentViewModel.
                    val ranges = (1..document.pageCount step 2).map { page -> DiscoveredPrinter(page, page) }
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(
                                current,
                                current.copy(options = current.options.copy(colorMode = ColorMode(ranges)))
                            )
                        ) {
                            break
                        }
                    }
                }
                return Unit
            }

            17 -> {
                val viewModel = receiver as SharedPrintViewModel
                val state = viewModel.uiState.value
                val request = state.request
                // A print starts only when the request is usable, a printer is chosen, nothing is
                // being prepared and no job has started yet. Only the request's first document is
                // sent, and an empty document list starts nothing.
                if (request != null && request.usable) {
                    val printer = state.printer
                    if (printer != null && !state.preparing && state.startedJobId == null) {
                        val document = request.documents.firstOrNull()
                        if (document != null) {
                            viewModel.viewModelScope.launch(
                                block = SharedPrintStart(viewModel, printer, document, request)
                            )
                        }
                    }
                }
                return Unit
            }

            18 -> {
                (receiver as SharedPrintViewModel).validateToken()
                return Unit
            }

            19 -> {
                val scanViewModel = receiver as ScanViewModel
                // The in-flight flag is cleared before the query state is replaced by an IDLE
                // ScanPrinterUiState. That replacement is a new object, so none of the previous
                // state's other fields carry over.
                scanViewModel.inFlight1.set(false)
                while (true) {
                    val queryState = scanViewModel.queryState
                    val current = queryState.value
                    if (queryState.compareAndSet(current, ScanPrinterUiState(ScanStage.IDLE))) {
                        break
                    }
                }
                return Unit
            }

            20 -> {
                val viewModel = receiver as PersonalInformationViewModel
                val uiState = viewModel.uiState
                val state = uiState.value
                // Both validators run, so both errors can appear together. If either returns
                // non-null, both results are written: a bad name with a valid phone sets nameError
                // and clears any old phoneError. Nothing is saved in that case.
                val nameError = PersonalInformationViewModel.validateName(state.name)
                val phoneError = PersonalInformationViewModel.validatePhone(state.phone)
                if (nameError != null || phoneError != null) {
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(
                                current,
                                current.copy(nameError = nameError, phoneError = phoneError)
                            )
                        ) {
                            break
                        }
                    }
                } else {
                    // The save receives the state read before validation, which passed both
                    // checks.
                    viewModel.viewModelScope.launch(block = SavePersonalInfoContinuation(viewModel, state))
                }
                return Unit
            }

            21 -> {
                val viewModel = receiver as AccountViewModel
                viewModel.viewModelScope.launch(block = ClearCacheContinuation(viewModel))
                return Unit
            }

            22 -> {
                val viewModel = receiver as AccountViewModel
                viewModel.viewModelScope.launch(block = DeleteTempFilesJob(viewModel))
                return Unit
            }

            23 -> {
                val viewModel = receiver as ReferralsViewModel
                val stateFlow = viewModel.state
                val state = stateFlow.value
                // Three checks must pass: the code can be applied, nothing is already applying,
                // and the entered code is not blank. A code made only of spaces counts as blank.
                // Setting applying to true makes a later call stop at this check until applying is
                // reset.
                if (state.summary.canApply && !state.applying && !state.enteredCode.isBlank()) {
                    while (true) {
                        val current = stateFlow.value
                        if (stateFlow.compareAndSet(current, current.copy(applying = true))) {
                            break
                        }
                    }
                    // ApplyCodeContinuation gets the state read before applying was set, so its
                    // copy still has applying equal to false.
                    viewModel.viewModelScope.launch(block = ApplyCodeContinuation(viewModel, state))
                }
                return Unit
            }

            24 -> {
                val uiState = (receiver as IssueDetailViewModel).uiState
                while (true) {
                    val current = uiState.value
                    // Only errorMessage is cleared, and every other field keeps its value.
                    if (uiState.compareAndSet(current, current.copy(errorMessage = null))) {
                        break
                    }
                }
                return Unit
            }

            25 -> {
                val viewModel = receiver as IssueDetailViewModel
                val fetchIssueAttachmentsAction = FetchIssueAttachmentsAction(viewModel)
                viewModel.submitTicket(TicketCallback(1), fetchIssueAttachmentsAction)
                return Unit
            }

            26 -> {
                val uiState = (receiver as IssueDetailViewModel).uiState
                while (true) {
                    val current = uiState.value
                    // Only the dialog flag changes, so reopenReason keeps whatever text it already
                    // held.
                    if (uiState.compareAndSet(current, current.copy(showReopenDialog = true))) {
                        break
                    }
                }
                return Unit
            }

            27 -> {
                (receiver as IssueDetailViewModel).loadIssue()
                return Unit
            }

            28 -> {
                val viewModel = receiver as IssueDetailViewModel
                // The reason is trimmed before the length check, so "  ab c  " counts as 4
                // characters and is ignored. PostIssueCommentAction receives the trimmed text.
                val reason = viewModel.uiState.value.reopenReason.trim()
                if (reason.length >= 5) {
                    viewModel.submitTicket(
                        ReceiverCallback(viewModel, 2),
                        PostIssueCommentAction(viewModel, reason)
                    )
                }
                return Unit
            }

            else -> {
                // The dialog is closed and the reason is emptied in a single update. Because case
                // 26 only sets the flag, the next reopen starts with an empty reason.
                val uiState = (receiver as IssueDetailViewModel).uiState
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(
                            current,
                            current.copy(showReopenDialog = false, reopenReason = "")
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
        }
    }
}
