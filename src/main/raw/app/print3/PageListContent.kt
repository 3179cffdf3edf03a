/*
 * Renders the page area of the image-collection screen from uiState. When the image list is empty
 * it shows a centred prompt with a tappable circle and buttons for camera scan and gallery pick;
 * otherwise it shows a grid of pages. The launchers and capture states belong to the caller and
 * are only forwarded into CameraScanAction, GalleryPickAction and PageGridItems, so this class
 * starts nothing itself. Reading uiState.value inside invoke makes the content recompose when the
 * list switches between empty and filled.
 */
package app.print3

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.grid.PageGridColumns
import app.ui.components.ActionButton
import app.ui.grid.PageGrid

/**
 * Holds the screen's collaborators as constructor fields, so invoke needs only the padding. The
 * same instances are handed to the remembered actions below.
 */
class PageListContent(
    private val uiState: State<ImageCollectionUiState>,
    private val viewModel: ImageCollectionViewModel,
    private val context: Context,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<*, *>,
    private val cameraLauncher: ManagedActivityResultLauncher<*, *>,
    private val showSourcePicker: MutableState<Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<*, *>,
    private val captureUri: MutableState<*>,
    private val captureFile: MutableState<*>
) {

    /**
     * Must be called from a composable scope. The caller's padding is applied in both branches
     * before their own spacing, so content sits inside it.
     */
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ){
        // The branch depends only on whether images is empty. building, progress and error are not
        // read here, so an empty list shows the prompt even while a build is running.
        if(uiState.value.images.isEmpty()){
            // empty state: prompt to add pages by camera or gallery
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                contentAlignment = Alignment.Center
            ){
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // Remembered without keys, so one lambda is reused across recompositions. It
                    // writes to showSourcePicker of the instance present at first composition, and
                    // it only sets the flag; showing the picker is left to the caller.
                    val onIconClick = remember { { showSourcePicker.value = true } }
                    Surface(
                        modifier = Modifier
                            .size(72.dp)
                            .clickable(onClick = onIconClick),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.primaryContainer
                    ){
                        EmptyPagesIcon()
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = "No pages added yet",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "Tap below to scan with camera or pick from gallery",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(20.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        val cameraIcon = CameraScanIcon
                        // Rebuilt only when context or either camera launcher changes. captureUri
                        // and captureFile are passed as state holders rather than their current
                        // values.
                        val onCameraScan = remember(context, cameraPermissionLauncher, cameraLauncher) {
                            CameraScanAction(context, cameraPermissionLauncher, cameraLauncher, captureUri, captureFile)
                        }
                        ActionButton(
                            text = "Camera Scan",
                            onClick = onCameraScan,
                            icon = cameraIcon
                        )
                        val galleryIcon = GalleryIcon
                        // Keyed on galleryLauncher alone, since that is the only input
                        // GalleryPickAction takes.
                        val onGallery = remember(galleryLauncher) {
                            GalleryPickAction(galleryLauncher)
                        }
                        ActionButton(
                            text = "Gallery",
                            onClick = onGallery,
                            icon = galleryIcon
                        )
                    }
                }
            }
        } else {
            // A new PageGridColumns is created on every recomposition of this branch.
            val columns = PageGridColumns()
            // Rebuilt only when one of the listed keys changes. PageGridItems receives the uiState
            // holder itself, not a snapshot of the image list.
            val pageItems = remember(uiState, viewModel, context, cameraPermissionLauncher, cameraLauncher) {
                PageGridItems(
                    uiState,
                    viewModel,
                    context,
                    cameraPermissionLauncher,
                    cameraLauncher,
                    captureUri,
                    captureFile,
                    showSourcePicker
                )
            }
            // The arguments are positional, so their order must match PageGrid's parameter list.
            // Apart from columns and the modifier, they supply 16dp of content padding and two
            // 12dp spaced arrangements.
            PageGrid(
                columns,
                Modifier
                    .fillMaxSize()
                    .padding(padding),
                null,
                PaddingValues(16.dp),
                Arrangement.spacedBy(12.dp),
                Arrangement.spacedBy(12.dp),
                null,
                false,
                null,
                pageItems
            )
        }
    }

}
