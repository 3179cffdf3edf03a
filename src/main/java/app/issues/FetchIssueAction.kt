package app.issues

class FetchIssueAction(private val controller: IssueDetailViewModel) {

    /**
     * Despite the class name, this cancels the issue.
     */
    suspend operator fun invoke() = controller.repository.cancelIssue(controller.issueId)

}
