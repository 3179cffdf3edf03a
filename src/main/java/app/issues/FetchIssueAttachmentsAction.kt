package app.issues

class FetchIssueAttachmentsAction(private val controller: IssueDetailViewModel) {

    /**
     * Despite the class name, this confirms the issue as resolved.
     */
    suspend operator fun invoke() = controller.repository.confirmIssueResolved(controller.issueId)

}
