package app.print3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApplyCropJob(private val viewModel: DocumentCropperViewModel, private val onDone: () -> Unit, private val context: Context, private val bitmap: Bitmap, private val corners: CropQuad, private val filterState: MutableState<PackState>, private val resumeFlag: MutableState<Boolean>) {
    suspend fun run() {
        // Cropping and writing the file run on the IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            CropAndSaveJob(context, bitmap, corners, filterState).run()
        }
        // The flag resets whether or not saving succeeded. The page is added and onDone runs only
        // when a file was saved.
        // Back on the main thread for the navigation onDone does.
        withContext(Dispatchers.Main) {
            resumeFlag.value = false
            result?.let { viewModel.selection.croppedImages.emit(CroppedImage(it, viewModel.pendingDocument?.replaceIndex)); onDone() }
        }
    }
}
