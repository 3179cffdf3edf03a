package app.print3

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The images picked for the current flow, shared by the upload, arrange, crop and ID-card screens
 * (callers also call it the selection holder). Cleared when the session ends.
 */
@Singleton
class ImageSelection @Inject constructor() {
    /** Uris of the selected images, in order. */
    val selectedImages: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    /** The image the editor opens next and the page it replaces; taken once. */
    var pendingSelection: CroppedImage? = null

    /** Results of the editor, for the screen that opened it. */
    val croppedImages: MutableSharedFlow<CroppedImage> = MutableSharedFlow(extraBufferCapacity = 8)
}
