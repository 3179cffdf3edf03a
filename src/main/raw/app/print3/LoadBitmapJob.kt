/*
 * Decodes the request's source image and publishes the bitmap and its dimensions into Compose
 * state. A missing request, a missing uri or a failed decode clears isLoading and leaves the
 * bitmap state unchanged. On success this method does not change isLoading.
 */
package app.print3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapJob(
    private val request: CropRequest?,
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val originalBitmap: MutableState<Bitmap?>,
    private val imageSize: MutableState<ImageDimensions?>
) {

    suspend fun invoke(){
        val sourceUri = request?.sourceUri
        if(sourceUri == null){
            isLoading.value = false
            return
        }

        // The decode runs on Dispatchers.IO, and its result comes back on the caller's context
        // before state is written.
        val bitmap = withContext(Dispatchers.IO){
            DocumentBitmapLoader(context = context).load(sourceUri)
        }
        if(bitmap == null){
            isLoading.value = false
            return
        }

        originalBitmap.value = bitmap
        imageSize.value = ImageDimensions.of(
            bitmap.width,
            bitmap.height
        )
    }

}
