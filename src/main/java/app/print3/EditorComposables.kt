/*
 * Provides a crop editor that loads the pending image, offers filter choices with thumbnails, and
 * lets the user drag a four-corner crop outline over the preview. EditorScreen loads the bitmap
 * off the main thread and derives a filtered copy and a thumbnail map from it. It passes the image
 * and current quad to ImagePreview, whose drags send new quads back through a callback. The
 * confirm button hands bitmap, quad and filter state to CropperSaveAction. While showTooltipState
 * is true, the top bar buttons, filter tiles and confirm button are all disabled.
 */
package app.print3

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.pointerInput
import app.lazy.AppHelpers
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fits the bitmap centred in the available space and lets a drag move one corner or the whole
 * quad. Points are stored in image pixels and reach the screen only through scale and the offsets.
 * A null quad falls back to a full-image quad.
 */
@Composable
fun ImagePreview(bitmap: Bitmap, quad: CropQuad?, onAction: (CropQuad) -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val image = remember(bitmap) { bitmap.asImageBitmap() }
        // The fit scale is the smaller ratio, so the whole image shows. For example, a 1080x1920
        // box and a 595x842 bitmap give min(1.815, 2.280) = 1.815.
        val scale = min(constraints.maxWidth.toFloat() / bitmap.width, constraints.maxHeight.toFloat() / bitmap.height)
        val scaledW = bitmap.width * scale
        val scaledH = bitmap.height * scale
        // These offsets centre the scaled image. In the example above, scaledW = 1080 and scaledH
        // ≈ 1528, so offsetX = 0 and offsetY ≈ 196.
        val offsetX = (constraints.maxWidth - scaledW) / 2f
        val offsetY = (constraints.maxHeight - scaledH) / 2f
        val current = quad ?: CropQuad.full(bitmap.width, bitmap.height)
        // The remembered state is overwritten with the incoming quad on every recomposition. The
        // drag handler reads quadState rather than current, so it sees the latest quad even though
        // pointerInput does not restart when the quad changes.
        val quadState = remember { mutableStateOf(current) }
        quadState.value = current
        // The corner being dragged, -1 for the whole quad, null for none.
        val selectedCorner = remember { mutableStateOf<Int?>(null) }
        Canvas(
            modifier = Modifier.fillMaxSize().pointerInput(bitmap, scale, offsetX, offsetY) {
                detectDragGestures(
                    onDragStart = NearestMarkerSelector(quadState, offsetX, scale, offsetY, selectedCorner),
                    onDragEnd = { selectedCorner.value = null },
                ) { change, drag ->
                    val index = selectedCorner.value ?: return@detectDragGestures
                    // This point is reached only when a corner or the whole quad was picked at
                    // drag start; the change is consumed so it is marked as handled.
                    change.consume()
                    // Points move in image pixels and stay inside the image.
                    val move = { p: PointF2 ->
                        PointF2((p.x + drag.x / scale).coerceIn(0f, bitmap.width.toFloat()), (p.y + drag.y / scale).coerceIn(0f, bitmap.height.toFloat()))
                    }
                    // Dividing the screen delta by scale converts it to image pixels. At scale 2,
                    // a 40 px drag moves a point 20 image pixels before clamping.
                    val q = quadState.value
                    // A non-negative index moves just that corner, while -1 moves all four corners
                    // by the same delta. Each corner is clamped separately, so at an image edge
                    // the quad's shape can change.
                    val moved = if (index >= 0) q.withCorner(index, move(q.corners()[index]))
                        else CropQuad(move(q.topLeft), move(q.topRight), move(q.bottomRight), move(q.bottomLeft))
                    // The local state is updated before notifying the caller, so the next drag
                    // event builds on this quad before recomposition passes it back.
                    quadState.value = moved
                    onAction(moved)
                }
            },
            onDraw = DotPathDrawer(image, offsetX, offsetY, scaledW, scaledH, current, scale),
        )
    }
}

/**
 * These colours are shared by the editor screen and its filter tiles; EditorAccent is the same
 * blue as primaryColor.
 */
val primaryColor = Color(0xFF3B82F6)
val EditorAccent = primaryColor
val EditorBackground = Color(0xFFF6F8FB)
val EditorCardColor = Color.White
val EditorMutedText = Color(0xFF64748B)

@Composable
fun EditorScreen(
    onCancel: () -> Unit,
    onRetake: () -> Unit,
    onCropped: () -> Unit,
    viewModel: DocumentCropperViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // The view model took this item out of the shared holder when it was created, so it is read
    // once here and kept.
    val pendingDocument    = remember { viewModel.pendingDocument }
    val bitmapState       = remember { mutableStateOf<Bitmap?>(null) }
    val isCroppingState    = remember { mutableStateOf(false) }
    val showTooltipState   = remember { mutableStateOf(false) }
    val quadState         = remember { mutableStateOf<CropQuad?>(null) }
    // ORIGINAL is the starting filter; the tile row and filteredState both follow this value.
    val packStateState     = remember { mutableStateOf(PackState.ORIGINAL) }

    // Loads the bitmap of the pending document once per document.
    LaunchedEffect(pendingDocument) {
        isCroppingState.value = true
        // The image is decoded on the IO dispatcher within bounds of 595 by 842. Any exception
        // becomes null, as does a missing pending document. A null bitmap later shows the retake
        // button instead of a preview.
        bitmapState.value = pendingDocument?.let { withContext(Dispatchers.IO) { runCatching { AppHelpers.loadScaledBitmap(context, it.uri, 595, 842) }.getOrNull() } }
        // The crop starts as the full image. It is null when no bitmap loaded, and ImagePreview
        // then uses its own full quad.
        quadState.value = bitmapState.value?.let { CropQuad.full(it.width, it.height) }
        isCroppingState.value = false
    }

    // The current bitmap with the selected filter applied.
    val filteredState = produceState<Bitmap?>(null, bitmapState.value, packStateState.value) {
        // This re-runs when the bitmap or filter changes. The state object persists across runs,
        // so the previous filtered image stays until the new one is assigned.
        value = bitmapState.value?.let { applyImageFilter(it, packStateState.value) }
    }

    // One thumbnail per filter for the option row.
    val previewsState = produceState(emptyMap<PackState, Bitmap>(), bitmapState.value) {
        val source = bitmapState.value
        // Thumbnails are built on the Default dispatcher. Until the map arrives, each tile's
        // lookup returns null and the tile shows a spinner.
        value = if (source == null) emptyMap() else withContext(Dispatchers.Default) { thumbnailMapJob(source) }
    }

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().statusBarsPadding(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Close and retake are disabled while showTooltipState is true, like the tiles and
                // the confirm button.
                IconButton(onClick = onCancel, enabled = !showTooltipState.value) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = EditorMutedText)
                }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onRetake, enabled = !showTooltipState.value) {
                    Icon(Icons.Default.Refresh, contentDescription = null, tint = EditorMutedText)
                }
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // There is one tile per PackState entry, in declaration order, and each takes
                    // equal width.
                    PackState.entries.forEach { option ->
                        FilterOption(
                            option,
                            previewsState.value[option],
                            packStateState.value == option,
                            !showTooltipState.value,
                            { packStateState.value = option },
                            Modifier.weight(1f)
                        )
                    }
                }
                Button(
                    // The flag is set before launching so the confirm button and tiles disable at once,
                    // and it is cleared only after the crop finishes; the result goes to the shared
                    // holder before onCropped, so the next screen can read it.
                    onClick = CropperSaveAction(scope, bitmapState, quadState, showTooltipState, viewModel, onCropped, context, packStateState),
                    enabled = bitmapState.value != null && !showTooltipState.value,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
        },
        containerColor = EditorBackground
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // The preview prefers the filtered image and shows the raw bitmap only until the first
            // filtered result arrives.
            val source = filteredState.value ?: bitmapState.value
            // Loading takes precedence, then a missing bitmap, then the preview.
            when {
                isCroppingState.value -> CircularProgressIndicator(color = EditorAccent)
                source == null -> IconButton(onClick = onRetake) {
                    Icon(Icons.Default.Refresh, contentDescription = null, tint = EditorMutedText)
                }
                else -> ImagePreview(source, quadState.value) { quadState.value = it }
            }
        }
    }
}

/**
 * Shows one filter tile. checked marks the current filter with the accent colour and a thicker
 * border, selected enables or disables the tile, and a null options bitmap shows a spinner instead
 * of a thumbnail.
 */
@Composable
fun FilterOption(label: PackState, options: Bitmap?, checked: Boolean, selected: Boolean, onAction: () -> Unit, modifier: Modifier) {

    val tint = if (checked) EditorAccent else EditorMutedText
    // This when is exhaustive over PackState, so adding an entry needs a label here.
    val effectLabel = when (label) {
        PackState.ORIGINAL -> "Original"
        PackState.CLEAN -> "Clean"
        PackState.BW -> "B&W"
        PackState.GRAYSCALE -> "Grayscale"
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An aspect ratio of 0.8 makes tiles portrait, 4 wide to 5 tall, and the thumbnail is
        // cropped to fill the tile.
        Surface(
            onClick = onAction,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.8f),
            enabled = selected,
            shape = RoundedCornerShape(14.dp),
            color = EditorCardColor,
            border = BorderStroke(
                if (checked) 2.5.dp else 1.dp,
                if (checked) EditorAccent else Color(0xFFE2E8F0)
            )
        ) {
            if (options != null) {
                Image(
                    bitmap = options.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = tint,
                        strokeWidth = 2.dp
                    )
                }
            }
        }
        Text(
            text = effectLabel,
            color = tint,
            fontWeight = if (checked) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
