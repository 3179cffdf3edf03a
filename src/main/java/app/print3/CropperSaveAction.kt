/*
 * Starts a crop-and-save when invoked. It takes the current bitmap and crop corners from Compose
 * state and runs ApplyCropJob in the given scope, passing along the filter state and the busy
 * flag.
 */
package app.print3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so an instance can be passed directly as a click handler.
 */
class CropperSaveAction(
    private val scope: CoroutineScope,
    private val originalBitmap: MutableState<Bitmap?>,
    private val corners: MutableState<CropQuad?>,
    private val isApplying: MutableState<Boolean>,
    private val viewModel: DocumentCropperViewModel,
    private val onSave: () -> Unit,
    private val context: Context,
    private val filter: MutableState<PackState>
) : () -> Unit{

    override fun invoke(){
        // Nothing happens, and isApplying stays unchanged, unless both the bitmap and the corners
        // are present.
        val bitmap     = originalBitmap.value    ?: return
        val cropCorners = corners.value          ?: return
        // The flag is set before launching so it shows at once, and the same state is handed to
        // the job as resumeFlag.
        isApplying.value = true
        scope.launch {
            ApplyCropJob(
                viewModel = viewModel,
                onDone = onSave,
                context = context,
                bitmap = bitmap,
                corners = cropCorners,
                filterState = filter,
                resumeFlag = isApplying
            ).run()
        }
    }


}
