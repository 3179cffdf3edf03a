/*
 * Immutable snapshot of the report-issue form: config, category, priority, description, evidence,
 * job and printer choices, and submission progress, result or failure.
 */
package app.issues

import app.models.Issue
import app.models.IssueCategoryOption
import app.models.IssueFormConfig
import app.models.IssuePriority
import app.models.ReportableJob
import app.models.ReportablePrinter

internal data class ReportIssueUiState(
  val config: IssueFormConfig,
  val loadingConfig: Boolean,
  val category: IssueCategoryOption?,
  val priority: IssuePriority,
  val description: String?,
  val evidence: List<Evidence>,
  val jobs: List<ReportableJob>,
  val printers: List<ReportablePrinter>,
  val loadingJobs: Boolean,
  val selectedJob: ReportableJob?,
  val selectedPrinter: ReportablePrinter?,
  val printerId: String?,
  val submitting: Boolean,
  val submitted: Issue?,
  val failure: SubmitFailure?,
) {
  /**
   * True while any evidence entry is still uploading; an empty evidence list gives false.
   */
  fun hasUploadingEvidence(): Boolean {
    return evidence.any { it.state == UploadStatus.UPLOADING }
  }

  companion object
}
