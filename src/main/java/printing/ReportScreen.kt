/*
 * Collects photo pages for one document and hands the built document on. Pages arrive from a
 * multi-select gallery pick or a camera capture, and both paths pass uri strings to the view
 * model's addPages. The view model's state then drives the page count, the grid, the error and the
 * building flag. Tapping a tile parks that page in the shared selection and navigates to the crop
 * screen. Continue asks the view model to build, and the effect on documentId forwards the result.
 */
package printing

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.print3.CroppedImage
import app.print3.DocumentSelectionViewModel2
import app.print3.createPhotoUri
import coil.compose.AsyncImage

/**
 * The picked photos (route upload/images): add more from the gallery, tap one to crop it, and turn
 * them, in order, into one PDF; [onDocumentCreated] gets its id.
 */
@Composable
fun reportScreen(
    onNavigateBack: () -> Unit,
    onDocumentCreated: (String) -> Unit,
    onNavigateToCrop: () -> Unit,
    viewModel: DocumentSelectionViewModel2 = hiltViewModel(),
) {
    // Reading value here recomposes the whole screen on every state emission.
    val ui = viewModel.uiState.collectAsState().value
    // A cancelled pick returns an empty list, which is still passed to addPages.
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        viewModel.addPages(uris.map { it.toString() })
    }
    // Camera Scan: the photo is written to captureUri, so a saved capture adds that uri as a page.
    val context = LocalContext.current
    // Remembered so that the uri set just before launching is still there when the camera result
    // arrives in a later callback.
    val captureUri = remember { mutableStateOf<Uri?>(null) }
    // saved is false when no picture was written, and then nothing is added.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = captureUri.value
        if (saved && uri != null) viewModel.addPages(listOf(uri.toString()))
    }
    // The uri must be stored before launch, because the result callback reads captureUri instead
    // of receiving the uri.
    val capture = {
        val uri = createPhotoUri(context)
        captureUri.value = uri
        camera.launch(uri)
    }
    // A refused permission ends here with no message.
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) capture()
    }
    // Opens the built document once, then forgets its id so coming back does not open it again.
    LaunchedEffect(ui.documentId) {
        val id = ui.documentId ?: return@LaunchedEffect
        // Cleared before calling out. When documentId changes the effect restarts, and a null id
        // stops at the line above, so one built id is not forwarded twice.
        viewModel.clearDocumentId()
        onDocumentCreated(id)
    }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                // Counts pages, so the header reads "0 page(s)" before any are added.
                Text("${ui.images.size} page(s)", Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                // The gallery stays reachable from the top bar after the first pages are added,
                // when the empty-state buttons are gone.
                IconButton(onClick = { gallery.launch("image/*") }) { Icon(Icons.Filled.AddPhotoAlternate, contentDescription = "Gallery") }
            }
        },
        bottomBar = {
            if (ui.images.isNotEmpty()) Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp)) {
                // Errors appear only here, so with no pages an error from the view model is not
                // shown.
                ui.error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                // Disabled while building so a second tap cannot start another build; the spinner
                // takes the text's place meanwhile.
                Button(onClick = viewModel::buildDocument, enabled = !ui.building, modifier = Modifier.fillMaxWidth()) {
                    if (ui.building) CircularProgressIndicator(strokeWidth = 2.dp) else Text("Continue")
                }
            }
        },
    ) { padding ->
        if (ui.images.isEmpty()) {
            // Empty state: a centred prompt and the two page sources. The bottom bar is hidden, so
            // there is no Continue.
            Column(Modifier.fillMaxSize().padding(padding).padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text("No pages added yet", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(4.dp))
                Text("Tap below to scan with camera or pick from gallery", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(20.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Camera Scan opens the camera when the permission is granted, otherwise asks for it first.
                    OutlinedButton(onClick = {
                        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) capture()
                        else cameraPermission.launch("android.permission.CAMERA")
                    }) {
                        Icon(Icons.Filled.PhotoCamera, contentDescription = null)
                        Spacer(Modifier.width(8.dp))
                        Text("Camera Scan")
                    }
                    OutlinedButton(onClick = { gallery.launch("image/*") }) {
                        Icon(Icons.Filled.PhotoLibrary, contentDescription = null)
                        Spacer(Modifier.width(8.dp))
                        Text("Gallery")
                    }
                }
            }
            // Skips the grid when there are no pages.
            return@Scaffold
        }
        // Three fixed columns. Each tile's width comes from its column, and the aspect ratio below
        // makes the tile taller than wide, with a height about 1.4 times its width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // No item key, so tiles are identified by position; the index is also what the crop
            // later writes back to.
            itemsIndexed(ui.images) { index, uri ->
                // Tapping a page opens the editor on it; its crop replaces the page at this index.
                Surface(shape = RoundedCornerShape(12.dp), tonalElevation = 1.dp) {
                    AsyncImage(
                        model = uri,
                        contentDescription = "Page ${index + 1}",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().aspectRatio(0.71428573f).clip(RoundedCornerShape(12.dp)).clickable {
                            // Set before navigating so that the crop screen finds the page and its
                            // index in the shared selection when it opens.
                            viewModel.selection.pendingSelection = CroppedImage(uri, index)
                            onNavigateToCrop()
                        },
                    )
                }
            }
        }
    }
}
