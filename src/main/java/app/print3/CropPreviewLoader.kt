/*
 * Builds the preview by running BitmapProcessor on the Default dispatcher and publishing the
 * bitmap into the produceState scope, or null while no source bitmap exists.
 */
package app.print3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CropPreviewLoader(private val sourceBitmap: MutableState<Bitmap?>, private val cropState: MutableState<PackState>, private val result: ProduceStateScope<Bitmap?>) {
    suspend fun load() {
        val source = sourceBitmap.value
        result.value = if (source != null) withContext(Dispatchers.Default) {
            BitmapProcessor(source, cropState, null).invokeSuspend(Unit) as Bitmap
        } else null
    }
}
