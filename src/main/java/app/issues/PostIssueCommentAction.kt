/*
 * Reopens the view model's current issue through the repository, passing the comment, or an empty
 * string when it is null.
 */
package app.issues

import app.error.ApiResult
import app.models.Issue

class PostIssueCommentAction(private val controller: IssueDetailViewModel, private val comment:String?) : suspend () -> ApiResult<Issue> {

    override suspend fun invoke(): ApiResult<Issue> = controller.repository.reopenIssue(controller.issueId, comment.orEmpty())

}
