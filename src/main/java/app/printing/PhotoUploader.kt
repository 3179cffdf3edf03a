package app.printing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.domain.IssueRepository
import app.network.ApiResponseHandler
import app.network.AppApiService
import java.io.ByteArrayOutputStream
import kotlin.coroutines.CoroutineContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PhotoUploader(api: AppApiService, caller: ApiResponseHandler, context: Context, baseUrl: String, scope: CoroutineContext) : IssueRepository {

    val api: AppApiService = api
    val caller: ApiResponseHandler = caller
    val context: Context = context
    val baseUrl: String = baseUrl
    val scope: CoroutineContext = scope

    companion object {
        fun buildPhotoPart(uploader: PhotoUploader, uri: String): MultipartBody.Part? {
            val context = uploader.context
            val resolver = context.contentResolver
            val source = Uri.parse(uri)
            // This pass reads only the dimensions, so the stream is opened again for the real
            // decode.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // Halve the sample size until the longer side is at most 1600 px.
            var sample = 1
            val longSide = maxOf(bounds.outWidth, bounds.outHeight)
            // Doubles by integer division, e.g. 4000 px gives sample 4 (1000 px); 3200 px stops at
            // 2. A failed bounds read leaves 0 and sample 1.
            if (longSide > 0) while (longSide / sample > 1600) sample *= 2
            val rendered = resolver.openInputStream(source)?.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            }
            if (rendered != null) {
                val stream = ByteArrayOutputStream()
                rendered.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                // Pixels are freed once compressed at quality 80.
                rendered.recycle()
                val data = stream.toByteArray()
                if (data.isNotEmpty()) {
                    val body = data.toRequestBody("image/jpeg".toMediaType())
                    return MultipartBody.Part.createFormData("photo", "evidence.jpg", body)
                }
            }
            // Null when a stream can't open, decoding fails or the JPEG is empty.
            return null
        }
    }
}
