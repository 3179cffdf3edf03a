package app.printing

import com.zaltevik.core.data.remote.dto.StagedAttachmentResponse
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.error.Unexpected

class UploadEvidenceAction(
    private val repository: PhotoUploader,
    private val photoUri: String,
) {
    /**
     * Builds a multipart part from [photoUri], uploads it, and on success
     * returns the staged attachment's id. A failed or empty build yields an
     * [Unexpected]; a failed upload passes through without returning
     * an id.
     */
    suspend operator fun invoke(): ApiResult<String> {
        // Both build failures return before any network call. An exception keeps its message as
        // technical detail, while a null part gets the same user message without one.
        val filePart = runCatching { PhotoUploader.buildPhotoPart(repository, photoUri) }
            .getOrElse { cause ->
                return Failure(Unexpected(
                    message = "That photo couldn't be read. Try picking it again.",
                    technical = cause.message,
                ))
            }
            ?: return Failure(Unexpected(
                message = "That photo couldn't be read. Try picking it again.",
            ))
        // The cast assumes a StagedAttachmentResponse, and only its attachment id is returned.
        return when (val result = repository.caller.callWithRetry("upload evidence") { UploadEvidencePartAction(repository, filePart)() }) {
            is ApiSuccess -> ApiSuccess((result.value as StagedAttachmentResponse).attachment.id)
            is Failure -> result
        }
    }
}
