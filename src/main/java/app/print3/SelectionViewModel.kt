package app.print3

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DocumentCropperViewModel @Inject constructor(
    val selection: ImageSelection
) : ViewModel() {

    /**
     * This is the shared holder; the editor writes the cropped result here for the next screen to
     * read.
     */
    val selectionState = selection

    // Takes the pending item out of the holder so it is handed out only once.
    val pendingDocument: CroppedImage? = selectionState.pendingSelection.also { selectionState.pendingSelection = null }
}
