package app.print3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a page preview: shows a cached bitmap right away, then renders the page in the
 * background and swaps the result in.
 */
private class ThumbnailLoader(
    private val file: File,
    private val width: Int,
    private val height: Int,
    private val placeholderState: MutableState<String?>,
) {
    /**
     * A failed render keeps whichever cached bitmap is already shown and only sets the placeholder
     * message. With no cached bitmap, nothing is shown until the render finishes.
     */
    suspend fun load(target: ProduceStateScope<Bitmap?>) {
        // Clear any earlier failure message.
        placeholderState.value = null

        // Show the cached bitmap at once, falling back to the small cached thumbnail.
        target.value = PdfPageRenderer.getCachedBitmap(file, width, height)
            ?: PdfPageRenderer.getCachedBitmap(file, width, 220)

        // Then render the page in the background and swap it in.
        when (val result = withContext(Dispatchers.IO) { RenderPageCoroutine(file, width, height) }) {
            is Ok -> target.value = result.bitmap
            is Failed -> placeholderState.value = result.reason
        }
    }
}
