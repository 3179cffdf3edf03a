/*
 * An immutable snapshot of the image-collection screen: page image strings, build progress, error
 * text and the resulting document id.
 */
package app.print3

data class ImageCollectionUiState(
    val images:          List<String>,
    val building:        Boolean,
    val progressCurrent: Int,
    val progressTotal:   Int,
    val error:           String?,
    val documentId:      String?
)
