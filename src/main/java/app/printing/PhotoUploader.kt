/*
 * Implements IssueRepository mostly by handing each operation to a helper, which gets either this
 * uploader or the call's arguments. Confirm and cancel run the api call through
 * caller.callWithRetry and map the IssueResponse to an Issue with baseUrl. The companion's
 * buildPhotoPart turns a content URI into a multipart JPEG part. It opens the URI twice: first to
 * read only the image size, then to decode a downsampled bitmap that is re-encoded for upload.
 */
package app.printing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.domain.IssueRepository
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Issue
import app.models.IssueFormConfig
import app.models.ItemsPayload
import app.network.ApiResponseHandler
import app.network.AppApiService
import com.zaltevik.core.data.remote.dto.IssueResponse
import java.io.ByteArrayOutputStream
import kotlin.coroutines.CoroutineContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PhotoUploader(api: AppApiService, caller: ApiResponseHandler, context: Context, baseUrl: String, scope: CoroutineContext) : IssueRepository {

    /**
     * Constructor arguments are kept as public properties so helpers handed this instance can read
     * them, as buildPhotoPart does with context.
     */
    val api: AppApiService = api
    val caller: ApiResponseHandler = caller
    val context: Context = context
    val baseUrl: String = baseUrl
    val scope: CoroutineContext = scope

    override suspend fun loadIssues(): ApiResult<List<Issue>> = LoadIssuesCoroutine()

    override suspend fun getIssue(issueId: String): ApiResult<Issue> = issueCoroutine(issueId)

    override suspend fun reopenIssue(issueId: String, reason: String): ApiResult<Issue> =
        ReopenIssueCoordinator(issueId, reason)

    override suspend fun confirmIssueResolved(issueId: String): ApiResult<Issue> =
        mapIssue(caller.callWithRetry("confirm issue") { api.confirmIssue(issueId) })

    override suspend fun cancelIssue(issueId: String): ApiResult<Issue> =
        mapIssue(caller.callWithRetry("cancel issue") { api.cancelIssue(issueId) })

    override suspend fun loadIssueCatalog(): ApiResult<IssueFormConfig> = loadIssueCatalogCoroutine()

    override suspend fun reportableJobs(): ApiResult<ItemsPayload> = FetchReportableJobs(this).fetch()

    override suspend fun uploadPhoto(uri: String): ApiResult<String> = UploadEvidenceAction(this, uri)()

    override suspend fun discardEvidence(attachmentId: String): ApiResult<Unit> = discardEvidenceCoroutine(attachmentId)

    override suspend fun reportIssue(
        idempotencyKey: String,
        attachmentIds: List<String>,
        orderId: String?,
        printerId: String?,
        category: String,
        description: String,
        priority: String,
        context: Map<String, String>,
    ): ApiResult<Issue> =
        reportIssueCoroutine(idempotencyKey, attachmentIds, orderId, printerId, category, description, priority, context)

    /**
     * On success the DTO's issue is mapped with baseUrl; a Failure is returned as is.
     */
    private fun mapIssue(result: ApiResult<IssueResponse>): ApiResult<Issue> = when (result) {
        is ApiSuccess -> ApiSuccess(IssueMapper.toIssue(result.value.issue, baseUrl))
        is Failure -> result
    }

    companion object {
        fun buildPhotoPart(uploader: PhotoUploader, uri: String): MultipartBody.Part? {
            val context = uploader.context
            val resolver = context.contentResolver
            val source = Uri.parse(uri)
            // With inJustDecodeBounds only outWidth and outHeight are filled in, and no pixel
            // memory is allocated.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // Halve the sample size until the longer side is at most 1600 px.
            var sample = 1
            val longSide = maxOf(bounds.outWidth, bounds.outHeight)
            // Example: a 4000x3000 image gives 4000 > 1600, so sample becomes 2; then 2000 > 1600,
            // so sample becomes 4; 1000 stops the loop. The longSide > 0 guard leaves sample at 1
            // when no size was read.
            if (longSide > 0) while (longSide / sample > 1600) sample *= 2
            // A fresh stream is needed because the bounds pass consumed the first one.
            // inSampleSize 4 makes the 4000 px side come out at about 1000 px.
            val rendered = resolver.openInputStream(source)?.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            }
            if (rendered != null) {
                val stream = ByteArrayOutputStream()
                // Whatever the source format, the image is always sent as JPEG at quality 80. The
                // bitmap is recycled as soon as its bytes are in the stream.
                rendered.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                rendered.recycle()
                val data = stream.toByteArray()
                // Empty output returns null, the same as an unopenable stream or a failed decode.
                if (data.isNotEmpty()) {
                    val body = data.toRequestBody("image/jpeg".toMediaType())
                    // Sent under form field "photo" with a fixed file name.
                    return MultipartBody.Part.createFormData("photo", "evidence.jpg", body)
                }
            }
            return null
        }
    }
}
