package app.print3

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The images picked for the current flow, shared by the upload, arrange, crop and ID-card screens
 * (callers also call it the selection holder). Cleared when the session ends.
 */
@Singleton
class ImageSelection @Inject constructor() {
    /** Uris of the selected images, in order. */
    val selectedImages: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    /** The image waiting for the next screen (the editor's input or its cropped result); taken once. */
    var pendingSelection: ResultDocument? = null
}

/** An image by uri and, when it stands for a page of a document, that page's index. */
data class ResultDocument(val uri: String, val pageIndex: Int?)
