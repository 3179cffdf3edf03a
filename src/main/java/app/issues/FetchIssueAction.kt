/*
 * Exposes the repository's cancelIssue call for the view model's current issue as a parameterless
 * suspend function.
 */
package app.issues

import app.error.ApiResult
import app.models.Issue

class FetchIssueAction(private val controller: IssueDetailViewModel) : suspend () -> ApiResult<Issue> {

    override suspend fun invoke(): ApiResult<Issue> = controller.repository.cancelIssue(controller.issueId)

}
