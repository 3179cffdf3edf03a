/*
 * Builds a thumbnail from the current bitmap in a State on the Default dispatcher, then publishes
 * it into a produceState scope.
 */
package app.print3

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScreenContent(scope: ProduceStateScope<Bitmap?>, bitmapState: State<Bitmap?>) {
    // With no bitmap yet, returns and leaves scope.value unchanged.
    val bmp = bitmapState.value ?: return

    // Bitmap work runs off the main thread
    val thumbnail = withContext(Dispatchers.Default) {
        mapThumbnail(bmp)
    }
    // Set after withContext returns, so it runs back on the caller's context.
    scope.value = thumbnail
}
