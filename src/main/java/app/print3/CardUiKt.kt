/*
 * Builds the Compose screen where a user adds photos of a card's front and back and then prints,
 * along with the small widgets and colour helpers it uses. CropScreen reads IdCardViewModel state
 * and shows a step bar and one option card per side. A gallery pick or camera shot is stored on
 * the view model as a pending selection before the onCrop callback runs. Once the state holds a
 * front image, a summary and a Print button appear; Print calls buildAndUpload, and a documentId
 * in the state is passed to onReady. Every colour comes from palette(), which picks the light or
 * dark set from the current Material background.
 */
package app.print3

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage

/**
 * Colour set returned by palette() when the Material background is light. Widgets read its fields
 * by name: front/back for the two sides, done* for the ready card and tip* for Caption.
 */
val lightColors: CardColors = CardColors(
    textPrimary = Color(0xFF0F172A),
    textSecondary = Color(0xFF64748B),
    textBody = Color(0xFF334155),
    background = Color(0xFFF6F8FB),
    surface = Color(0xFFFFFFFF),
    border = Color(0xFFE2E8F0),
    borderStrong = Color(0xFFCBD5E1),
    front = Color(0xFF2563EB),
    frontContainer = Color(0xFFEFF6FF),
    frontBorder = Color(0xFFBFDBFE),
    back = Color(0xFFD97706),
    backContainer = Color(0xFFFFFBEB),
    backBorder = Color(0xFFFDE68A),
    success = Color(0xFF16A34A),
    successContainer = Color(0xFFF0FDF4),
    print = Color(0xFF0D9488),
    tipContainer = Color(0xFFF0FDFA),
    tipBorder = Color(0xFF99F6E4),
    doneContainer = Color(0xFFECFDF5),
    doneBorder = Color(0xFFA7F3D0),
    doneText = Color(0xFF059669)
)

/**
 * Dark counterpart of lightColors with the same fields, so a widget can use either set without
 * checking which one it got.
 */
val darkColors: CardColors = CardColors(
    textPrimary = Color(0xFFF1F5F9),
    textSecondary = Color(0xFF94A3B8),
    textBody = Color(0xFFCBD5E1),
    background = Color(0xFF0B1120),
    surface = Color(0xFF151E31),
    border = Color(0xFF263247),
    borderStrong = Color(0xFF334155),
    front = Color(0xFF60A5FA),
    frontContainer = Color(0xFF12213D),
    frontBorder = Color(0xFF1E3A8A),
    back = Color(0xFFFBBF24),
    backContainer = Color(0xFF2A1F0A),
    backBorder = Color(0xFF78350F),
    success = Color(0xFF22C55E),
    successContainer = Color(0xFF0E2A1A),
    print = Color(0xFF2DD4BF),
    tipContainer = Color(0xFF0B2624),
    tipBorder = Color(0xFF115E59),
    doneContainer = Color(0xFF0C2A20),
    doneBorder = Color(0xFF14532D),
    doneText = Color(0xFF34D399)
)

/**
 * Draws one card side at ID-card proportions. With an image, it crops the photo to fill the tile
 * and overlays a remove button and a side badge. Without one, it shows a tappable placeholder that
 * calls onPick. The two tap targets never appear together, so a filled tile can only be cleared
 * here, not picked again.
 */
@Composable
fun CardSideTile(side: CardSide, imageUri: String?, onPick: () -> Unit, onRemove: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    // The Box is black behind a photo, so black shows while the image loads or if it cannot be
    // drawn. Empty tiles use the side's pale container colour instead.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            // ID-1 card proportions (85.6 x 54 mm)
            .aspectRatio(1.5851852f)
            .clip(shape)
            .background(if (imageUri == null) sideAccent(side) else Color.Black),
        contentAlignment = Alignment.Center
    ) {
        if (imageUri != null) {
            // ContentScale.Crop fills the whole tile and trims the overflow, so photos of other
            // ratios keep the card shape instead of stretching.
            AsyncImage(
                model = imageUri,
                contentDescription = side.label + " of the card",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The remove control is declared after the image so it is drawn on top. It only calls
            // onRemove and leaves the state change to the caller.
            Surface(
                onClick = onRemove,
                modifier = Modifier.align(Alignment.TopEnd).padding(10.dp),
                shape = CircleShape,
                color = Color.Black.copy(alpha = 0.6f)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Remove",
                    tint = Color.White,
                    modifier = Modifier.padding(6.dp).size(16.dp)
                )
            }
            // The badge uses the success colour to mark this side as filled.
            Surface(
                modifier = Modifier.align(Alignment.BottomStart).padding(10.dp),
                shape = CircleShape,
                color = palette().success
            ) {
                Text(
                    text = side.label,
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                )
            }
        } else {
            // The placeholder is inset 8dp inside the tinted Box, so a band of the container
            // colour frames it. Its fill is fixed white rather than taken from palette(), so it
            // stays white under the dark set too.
            Surface(
                onClick = onPick,
                modifier = Modifier.fillMaxSize().padding(8.dp),
                shape = shape,
                color = Color.White,
                border = BorderStroke(2.dp, sideColor(side).copy(alpha = 0.4f))
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon and label share the side's accent colour, so front and back
                    // placeholders can be told apart at a glance.
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null, tint = sideColor(side))
                    Text(text = side.label, color = sideColor(side), style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}

/**
 * Bottom bar showing the current error text with a Dismiss action. orEmpty() renders an empty
 * message if error is null, though CropScreen only composes the bar when an error exists.
 */
@Composable
fun Banner(state: IdCardUiState, onDismiss: () -> Unit) {
    Surface(
        color = palette().surface,
        shadowElevation = 12.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets a long message wrap and take all remaining width, while Dismiss
            // keeps its natural size at the end of the row.
            Text(
                text = state.error.orEmpty(),
                color = palette().textPrimary,
                modifier = Modifier.weight(1f)
            )
            TextButton(onClick = onDismiss) {
                Text("Dismiss")
            }
        }
    }
}

/**
 * Fixed "Card ready" panel in the done* palette colours. It takes no input and always shows the
 * same text.
 */
@Composable
fun Skeleton() {
    val shape = RoundedCornerShape(20.dp)
    val color = palette().doneContainer
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        color = color,
        border = BorderStroke(1.dp, palette().doneBorder)
    ) {
        Text(
            text = "Card ready",
            color = palette().doneText,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * Pill-shaped label for a short heading, outlined with doneBorder.
 */
@Composable
fun Title(text: String) {
    Surface(
        shape = CircleShape,
        color = palette().surface,
        border = BorderStroke(1.dp, palette().doneBorder)
    ) {
        Text(
            text = text,
            color = palette().textPrimary,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
        )
    }
}

/**
 * Screen driven by IdCardViewModel.state. The user fills each side from the gallery or the camera,
 * and once a front exists can build and upload. Navigation is left to the callbacks: onCrop after
 * an image is chosen, onReady with the document id, and onBack from the top bar.
 */
@Composable
fun CropScreen(
    onBack: () -> Unit,
    onCrop: () -> Unit,
    onReady: (String) -> Unit,
    viewModel: IdCardViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the error text the user dismissed from the banner. Because strings are compared, a
    // different error shows again even before the old one is cleared.
    val dismissedError = remember { mutableStateOf<String?>(null) }
    // The selected side is stored as its ordinal Int so rememberSaveable can keep it across
    // configuration changes. It is read back through CardSide.entries.
    val sideState = rememberSaveable { mutableStateOf(CardSide.FRONT.ordinal) }
    // Target Uri for the camera, kept in rememberSaveable because Uri is Parcelable. The result
    // callbacks read it when they fire, not when they were created.
    val pendingUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // TakePicture reports only success or failure, and the photo is written to pendingUri, so that
    // Uri is what gets forwarded. A false result or a null Uri drops the shot without any message.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = pendingUri.value
        if (saved && uri != null) {
            onImagePicked(viewModel, onCrop, sideState, uri)
        }
    }
    // A grant goes straight on to the camera with the saved Uri. A grant with no Uri does nothing,
    // and only a refusal shows the toast.
    val requestCamera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val uri = pendingUri.value
        if (granted && uri != null) {
            takePicture.launch(uri)
        } else if (!granted) {
            Toast.makeText(context, "Camera permission denied", Toast.LENGTH_SHORT).show()
        }
    }
    // GetContent returns null when the user backs out of the picker; that case is ignored.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            onImagePicked(viewModel, onCrop, sideState, uri)
        }
    }
    // Keyed on the error text, so the snackbar shows once per distinct message; the same string
    // again does not restart the effect. When the error clears, the dismissal memory is reset, so
    // a later return of the same text shows the banner again. For example, dismiss "X", the error
    // goes to null, then "X" comes back: the banner is visible.
    LaunchedEffect(state.error) {
        if (state.error == null) dismissedError.value = null
        state.error?.let { snackbarHostState.showSnackbar(it) }
    }
    // Runs whenever documentId changes and also when the screen first enters composition. An id
    // already in the state at that point is therefore passed to onReady at once.
    LaunchedEffect(state.documentId) {
        state.documentId?.let { onReady(it) }
    }
    // The Scaffold places the top bar, the optional error banner and the snackbar around a
    // scrolling column.
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
                Text(text = "Scan ID card", style = MaterialTheme.typography.titleMedium)
            }
        },
        bottomBar = {
            val error = state.error
            if (error != null && error != dismissedError.value) {
                // Dismiss records this exact text. For example, after dismissing "X" the bar stays
                // hidden while the error is "X", but it reappears if the error becomes "Y".
                Banner(state = state, onDismiss = { dismissedError.value = error })
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = palette().background
    ) { innerPadding ->
        val side = CardSide.entries[sideState.value]
        // innerPadding is applied before the scroll, so content stays clear of both bars. The 16dp
        // after it pads the scrolled content itself.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A step counts as done once its side has a photo.
            CardSides(front = state.front != null, back = state.back != null)
            // One option card per CardSide entry, numbered ordinal + 1. Its label is that side's
            // image string, and null means no image yet. A tap records the side before launching
            // the picker, because onImagePicked reads sideState only when the result arrives. The
            // camera action is given the side's ordinal, and remove calls setOrientation with that
            // side.
            for (option in CardSide.entries) {
                SideOption(
                    side = option,
                    index = option.ordinal + 1,
                    label = if (option == CardSide.FRONT) state.front else state.back,
                    selected = option == side,
                    onClick = { sideState.value = option.ordinal; pickImage.launch("image/*") },
                    onLongClick = { CameraPermissionAction(context, takePicture, sideState, requestCamera, pendingUri, option.ordinal)() },
                    onDismiss = { viewModel.setOrientation(option) }
                )
            }
            // Copying to a local lets the null check smart-cast. The summary and Print only appear
            // once a front image exists; the back may still be null.
            val front = state.front
            if (front != null) {
                Surface(shape = RoundedCornerShape(20.dp), color = palette().surface, border = BorderStroke(1.dp, palette().border)) {
                    // printSummaryContent returns a composable lambda, which the trailing () calls
                    // inside this Surface.
                    printSummaryContent(front, state.back)()
                }
                // While building is true, Loader is shown and Print is disabled. Print cannot be
                // tapped again until building returns to false.
                if (state.building) Loader()
                Button(onClick = viewModel::buildAndUpload, enabled = !state.building, modifier = Modifier.fillMaxWidth()) {
                    Text("Print")
                }
            }
        }
    }
}

/**
 * Hands a chosen image to the view model. The side comes from the saved ordinal, and the pending
 * selection pairs the Uri string with that side's index. The selection is set before onCrop runs,
 * so whatever onCrop opens finds it already in place. As a plain function, it can be called from
 * launcher result callbacks.
 */
fun onImagePicked(viewModel: IdCardViewModel, onCrop: () -> Unit, state: MutableState<Int>, uri: Uri) {
    val side = CardSide.entries[state.value]
    viewModel.selection.pendingSelection = CroppedImage(uri.toString(), side.index)
    onCrop()
}

/**
 * Fixed 66 by 42 dp rounded rectangle filled with the given colour and outlined with doneBorder.
 * It has no content.
 */
@Composable
fun ColorSwatch(color: Color, modifier: Modifier) {
    Surface(
        modifier = modifier.size(66.dp, 42.dp),
        shape = RoundedCornerShape(6.dp),
        color = color,
        border = BorderStroke(1.dp, palette().doneBorder)
    ) {}
}

/**
 * Non-interactive form of CardSideTile, with the same ID-1 ratio and backdrop rule but a smaller
 * 2dp corner. When path is null, it shows the label text in the side's colour instead of a
 * placeholder.
 */
@Composable
fun CardImage(path: String?, label: String, side: CardSide, modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.5851852f)
            .clip(RoundedCornerShape(2.dp))
            .background(if (path == null) sideAccent(side) else Color.Black),
        contentAlignment = Alignment.Center
    ) {
        if (path != null) {
            AsyncImage(
                model = path,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Text(
                text = label,
                color = sideColor(side),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Icon in a surface-coloured rounded box, beside a bold title above a smaller secondary value.
 */
@Composable
fun InfoRow(icon: ImageVector, title: String, value: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = palette().surface
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = palette().textBody,
                modifier = Modifier.padding(8.dp).size(18.dp)
            )
        }
        Column {
            Text(
                text = title,
                color = palette().textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = value,
                color = palette().textSecondary,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Tip card on the tip* colours: text is shown as a bold heading, with value underneath in smaller
 * secondary type.
 */
@Composable
fun Caption(text: String, value: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = palette().tipContainer,
        border = BorderStroke(1.dp, palette().tipBorder)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(text = text, color = palette().textPrimary, fontWeight = FontWeight.SemiBold)
            Text(text = value, color = palette().textSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Numbered step card for one side. label is the side's image, and hasImage depends only on whether
 * it is null. selected only recolours the heading. onClick and onDismiss are passed to the tile as
 * pick and remove.
 */
@Composable
fun SideOption(
    side: CardSide,
    index: Int,
    label: String?,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val hasImage = label != null
    // Once filled, the border turns a faint success green. Otherwise it uses sideBackground, which
    // returns the side's border colour.
    val borderColor = if (hasImage) palette().success.copy(alpha = 0.35f) else sideBackground(side)
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = palette().surface,
        shadowElevation = 1.dp,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "$index. ${side.label}",
                color = if (selected) sideColor(side) else palette().textPrimary,
                fontWeight = FontWeight.SemiBold
            )
            CardSideTile(side = side, imageUri = label, onPick = onClick, onRemove = onDismiss)
            // The camera button is hidden once a photo exists, so replacing a photo means removing
            // it first.
            if (!hasImage) {
                // The camera button is wired to onLongClick, and CropScreen passes its camera action
                // (CameraPermissionAction) there.
                OutlinedButton(onClick = onLongClick, modifier = Modifier.fillMaxWidth()) {
                    Text("Use camera")
                }
            }
        }
    }
}

/**
 * Step circle with a caption, in three visual states. selected shows a white check on success
 * green. enabled shows the index in white on color. Otherwise the index is in secondary text on
 * the surface colour with a borderStrong outline. selected wins when both flags are true.
 */
@Composable
fun TabItem(index: Int, label: String, selected: Boolean, color: Color, enabled: Boolean) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val circleColor = if (selected) {
            palette().success
        } else if (enabled) {
            color
        } else {
            palette().surface
        }
        Surface(
            shape = CircleShape,
            color = circleColor,
            border = if (!selected && !enabled) BorderStroke(1.5.dp, palette().borderStrong) else null
        ) {
            Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.Center) {
                if (selected) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(16.dp)
                    )
                } else {
                    Text(
                        text = "$index",
                        color = if (enabled) Color.White else palette().textSecondary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
        // The caption dims only when neither flag is set, matching the outlined circle.
        Text(
            text = label,
            color = if (!enabled && !selected) palette().textSecondary else palette().textPrimary,
            fontWeight = if (!enabled && !selected) FontWeight.Medium else FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Connector between steps. weight(1f) splits the leftover row width evenly between connectors. The
 * 20dp bottom padding lifts the 3dp line above the row's centre, toward the circles rather than
 * the captions.
 */
@Composable
fun RowScope.Indicator(active: Boolean) {
    val color = if (active) palette().success else palette().border
    Box(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 6.dp)
            .padding(bottom = 20.dp)
            .height(3.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(color)
    )
}

/**
 * Three-step bar: Front, Back, Print. With no photos, Front is enabled in its colour with "1",
 * while Back and Print are outlined. With only the front, Front shows a check, Back is enabled,
 * Print is enabled in the print colour, and both connectors turn green because both read front.
 * With both photos, Back shows a check too. Print is never selected here.
 */
@Composable
fun CardSides(front: Boolean, back: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TabItem(1, "Front", front, palette().front, !front)
        Indicator(front)
        TabItem(2, "Back", back, palette().back, front && !back)
        Indicator(front)
        TabItem(3, "Print", false, palette().print, front)
    }
}

/**
 * Icon in a circle tinted at 12% alpha of color, beside body text. The icon itself uses the full
 * colour.
 */
@Composable
fun Chip(icon: ImageVector, color: Color, label: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Surface(
            shape = CircleShape,
            color = color.copy(alpha = 0.12f)
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = color,
                modifier = Modifier.padding(8.dp).size(18.dp)
            )
        }
        Text(text = label, color = palette().textBody, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Inline progress card with a small spinner and "Processing". CropScreen shows it while building
 * is true.
 */
@Composable
fun Loader() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = palette().surface,
        border = BorderStroke(1.dp, palette().border)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            Text(text = "Processing", color = palette().textSecondary)
        }
    }
}

/**
 * FRONT maps to the front accent, and any other side to the back accent.
 */
@Composable
fun sideColor(side: CardSide): Color {
    return if (side == CardSide.FRONT) palette().front else palette().back
}

// Dark palette whenever the theme background is dark
@Composable
fun palette(): CardColors {
    // luminance() runs from 0 for black to 1 for white. A white background gives 1.0 and so the
    // light set; black gives 0 and so the dark set. Because it reads MaterialTheme, callers pick
    // up theme changes when they recompose.
    return if (MaterialTheme.colorScheme.background.luminance() < 0.5f) darkColors else lightColors
}

/**
 * Returns frontBorder for FRONT and backBorder otherwise. SideOption outlines unfilled cards with
 * it.
 */
@Composable
fun sideBackground(side: CardSide): Color {
    return if (side == CardSide.FRONT) palette().frontBorder else palette().backBorder
}

/**
 * Returns the pale container colour for each side, used behind empty tiles in CardSideTile and
 * CardImage.
 */
@Composable
fun sideAccent(side: CardSide): Color {
    return if (side == CardSide.FRONT) palette().frontContainer else palette().backContainer
}
