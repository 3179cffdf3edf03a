/*
 * Uploads one prepared multipart part as an issue attachment through the API.
 */
package app.printing

import okhttp3.MultipartBody

class UploadEvidencePartAction(private val repository: PhotoUploader, private val part: MultipartBody.Part) {
    suspend operator fun invoke() = repository.api.uploadIssueAttachment(part)
}
