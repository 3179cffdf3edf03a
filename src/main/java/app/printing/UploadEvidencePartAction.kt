package app.printing

import okhttp3.MultipartBody

class UploadEvidencePartAction(private val repository: EvidenceRepository, private val part: MultipartBody.Part) {
    /**
     * One upload attempt; UploadEvidenceAction wraps it in callWithRetry.
     */
    suspend operator fun invoke() = repository.api.uploadIssueAttachment(part)
}
