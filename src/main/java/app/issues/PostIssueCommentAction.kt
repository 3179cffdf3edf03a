package app.issues

class PostIssueCommentAction(private val controller: IssueDetailViewModel, private val comment:String?) {

    /**
     * Reopens the issue; comment may be null.
     */
    suspend operator fun invoke() = controller.repository.reopenIssue(controller.issueId, comment)

}
