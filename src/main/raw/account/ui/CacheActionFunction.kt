/*
 * Single function object that routes a one-argument UI callback to one of several view models,
 * with caseId choosing the case and receiver cast to the type that case expects. Each case casts
 * p1 as well, then either calls a view-model method or updates a state flow through copy. A
 * mismatched caseId, receiver or argument type throws ClassCastException. Case 11 and the default
 * case also launch coroutines on the view model's scope after updating state.
 */
package account.ui

import androidx.lifecycle.viewModelScope
import app.issues.IssueDetailViewModel
import app.issues.IssuesViewModel
import app.issues.LoadIssueCoroutine
import app.issues.ReportViewModel
import app.issues.UploadPhoto
import app.issues.UploadState
import app.models.IssueCategoryOption
import app.models.IssuePriority
import app.models.ReportablePrinter
import app.rewards.ReferralsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// One-argument view-model callbacks bound to their receiver; caseId selects the callback.
internal class CacheActionFunction(
    private val caseId: Int,
    private val receiver: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                receiver as PersonalInformationViewModel
                receiver.uiState.update {
                    // withDirty runs on the copied state, so the new name, its error and
                    // the derived fields change in a single update.
                    receiver.withDirty(
                        it.copy(
                            name = p1 as String,
                            nameError = PersonalInformationViewModel.validateName(p1),
                        ),
                    )
                }
            }

            // As in case 0, validation runs in the same copy, so the phone error is set together
            // with the text it describes.
            1 -> {
                receiver as PersonalInformationViewModel
                receiver.uiState.update {
                    receiver.withDirty(
                        it.copy(
                            phone = p1 as String,
                            phoneError = PersonalInformationViewModel.validatePhone(p1),
                        ),
                    )
                }
            }

            2 -> {
                receiver as ReferralsViewModel
                receiver.state.update { it.copy(enteredCode = p1 as String) }
            }

            3 -> {
                (receiver as IssueDetailViewModel).onReplyChange(p1 as String)
            }

            4 -> {
                (receiver as IssueDetailViewModel).onReplyChange(p1 as String)
            }

            5 -> {
                receiver as IssueDetailViewModel
                // Longer reopen reasons are cut to 500 characters rather than rejected.
                receiver.uiState.update { it.copy(reopenReason = (p1 as String).take(500)) }
            }

            6 -> {
                (receiver as IssuesViewModel).onSearchQueryChange(p1 as String)
            }

            7 -> {
                receiver as ReportViewModel
                receiver.mutableState.update { it.copy(category = p1 as IssueCategoryOption) }
            }

            8 -> {
                receiver as ReportViewModel
                receiver.mutableState.update { it.copy(priority = p1 as IssuePriority) }
            }

            9 -> {
                // A null job clears both the selection and printerId in one update.
                val job = p1 as ReportablePrinter?
                (receiver as ReportViewModel).mutableState.update { it.copy(selectedJob = job, printerId = job?.id) }
            }

            10 -> {
                receiver as ReportViewModel
                receiver.mutableState.update {
                    // The length cap is read from the state being updated, so it follows whatever
                    // config that state holds at that moment.
                    it.copy(description = (p1 as String).take(it.config.maxLength))
                }
            }

            11 -> {
                receiver as ReportViewModel
                val uri = p1 as String
                val state = receiver.mutableState
                // The item is looked up before filtering, because afterwards it is gone. Only an
                // item with an attachmentId launches the follow-up coroutine, and others are just
                // dropped from the list.
                val removed = state.value.evidence.find { it.uri == uri }
                state.update { current -> current.copy(evidence = current.evidence.filterNot { it.uri == uri }) }
                removed?.attachmentId?.let { id ->
                    receiver.viewModelScope.launch(block = LoadIssueCoroutine(receiver, id, null))
                }
            }

            else -> {
                // Any caseId other than 0 to 11 lands here. The matching evidence item is marked
                // UPLOADING before UploadPhoto is launched, so the state shows the upload as
                // started first.
                receiver as ReportViewModel
                val uri = p1 as String
                val state = receiver.mutableState
                state.update { current ->
                    current.copy(
                        evidence = current.evidence.map { item ->
                            if (item.uri == uri) item.copy(state = UploadState.UPLOADING) else item
                        },
                    )
                }
                receiver.viewModelScope.launch(block = UploadPhoto(receiver, uri, null))
            }
        }
    }
}
