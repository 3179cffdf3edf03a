/*
 * Exposes the repository's confirmIssueResolved call for the view model's current issue as a
 * parameterless suspend function.
 */
package app.issues

import app.error.ApiResult
import app.models.Issue

class FetchIssueAttachmentsAction(private val controller: IssueDetailViewModel) : suspend () -> ApiResult<Issue> {

    override suspend fun invoke(): ApiResult<Issue> = controller.repository.confirmIssueResolved(controller.issueId)

}
