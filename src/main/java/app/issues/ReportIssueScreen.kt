/*
 * Builds the issue report form and connects it to ReportViewModel. The screen collects the view
 * model's UI state and copies it into a remembered holder that the child composables read, and
 * their callbacks call view-model methods such as submit, addPhotos and removePhoto. Photos come
 * from a gallery launcher or from the camera. The permission launcher calls createEvidenceImageUri
 * on grant, which keeps the new file's uri in photoUri until the camera result arrives. The
 * showJobs flag opens a bottom sheet of jobs, a non-null submitted issue triggers navigation, and
 * a failure is shown as a card with OK and, when allowed, Retry.
 */
package app.issues

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.Issue
import app.models.IssueCategoryOption
import app.models.IssuePriority
import app.models.ReportableJob
import app.models.ReportablePrinter
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The issue report form (route `report-issue?orderId={orderId}&printerId={printerId}`): category,
 * priority, description, the related print job or printer, and photos as evidence.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ReportIssueScreen(
    onNavigateBack: () -> Unit,
    onNavigateToSubmitted: (Issue) -> Unit,
    modifier: Modifier? = null,
    viewModel: ReportViewModel = hiltViewModel(),
) {
    // collectAsState re-reads uiState on every emission, so state is the newest snapshot, and
    // reading .value here recomposes the whole screen when any field changes.
    val state = viewModel.uiState.collectAsState().value
    // The holder is created once and overwritten on each recomposition, so composables given
    // stateHolder keep one object yet read the newest state through it.
    val stateHolder = remember { mutableStateOf(state) }
    stateHolder.value = state
    val context = LocalContext.current
    // Holds the camera file's uri between createEvidenceImageUri and the camera result.
    // TakePicture returns only a Boolean, so this is where the uri survives the round trip.
    val photoUri = remember { mutableStateOf<Any?>(null) }
    // The list's scroll position, shared with IssueListContent2 along with scope and
    // snackbarHostState.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // True while the sheet with the reportable jobs is open.
    val showJobs = remember { mutableStateOf<Any?>(false) }
    // Lets the user pick several images, and each Uri is passed on as a string. Cancelling yields
    // an empty list, which is still handed to addPhotos.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        viewModel.addPhotos(uris.map(Uri::toString))
    }
    // The result only says whether a picture was saved, so PhotoPickHandler is built with photoUri
    // to know which file the result concerns.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        PhotoPickHandler(photoUri, viewModel)(taken)
    }
    // On grant the camera opens at once on a new file; a refusal leaves the form unchanged.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) createEvidenceImageUri(context, cameraLauncher, photoUri)
    }
    // showJobs is typed Any?, so only the value true opens the sheet; false or null keeps it
    // hidden.
    if (showJobs.value == true) {
        // Dismissing the sheet resets the flag, which removes the sheet on the next composition.
        ModalBottomSheet(onDismissRequest = { showJobs.value = false }) {
            // The sheet content gets the showJobs holder as well as the shared state holder and
            // the view model.
            ReportIssueSheetContent(1, viewModel, stateHolder, showJobs)(null)
        }
    }
    // A submitted report leaves the form for the submitted screen, once.
    LaunchedEffect(state.submitted) { state.submitted?.let(onNavigateToSubmitted) }

    // A null modifier falls back to the plain Modifier. The submit button needs all of these: no
    // submit running, a chosen category, a description of at least 10 characters after trimming
    // (null counts as empty), and no photo still uploading. For example "  broken  " trims to 6
    // characters and keeps the button disabled.
    Scaffold(
        modifier = modifier ?: Modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                title = IssueScreenContent.reportIssueSection,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = IssueScreenContent.reportBackButton) },
            )
        },
        bottomBar = {
            Button(
                onClick = viewModel::submit,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = !state.submitting && state.category != null &&
                    state.description.orEmpty().trim().length >= 10 && !state.hasUploadingEvidence(),
            ) {
                // While submitting, a small spinner replaces the label, and the button is disabled
                // then too, so a second tap cannot start another submit.
                if (state.submitting) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else ReportButtonContent()
            }
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // IssueListContent2 is built with every holder, launcher and the view model, then
            // applied to this LazyListScope, so its items come before the failure card below.
            IssueListContent2(
                stateHolder, showJobs, photoUri, scope, context, permissionLauncher, galleryLauncher, cameraLauncher,
                listState, snackbarHostState, viewModel,
            )(this)
            // A failure adds one last item; with no failure the list ends with the form.
            state.failure?.let { failure ->
                item {
                    // The errorContainer colour sets the card apart from the form's fields.
                    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                        Column(Modifier.padding(16.dp)) {
                            Text(failure.reason, fontWeight = FontWeight.SemiBold)
                            Text(failure.detail, style = MaterialTheme.typography.bodySmall)
                            Row {
                                // OK always calls reset. Retry appears only when failure.canRetry
                                // is true, and it calls submit again with the current form.
                                TextButton(onClick = viewModel::reset) { OkButtonContent() }
                                if (failure.canRetry) TextButton(onClick = viewModel::submit) { RetryButtonContent() }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A numbered field title; a required field carries an asterisk. */
@Composable
internal fun FieldLabel(step: Int, title: String, required: Boolean) {
    // Example: step 4, title "Issue Details", required true gives "4. Issue Details *"; with
    // required false the space and asterisk are left out.
    Text("$step. $title" + if (required) " *" else "", fontWeight = FontWeight.SemiBold)
}

/**
 * Gives the same output as FieldLabel under another name.
 */
@Composable
internal fun IssueCategoryOptionsTitle(step: Int, title: String, required: Boolean) = FieldLabel(step, title, required)

/** The issue categories as chips with their icons. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ChipsRow(categories: List<IssueCategoryOption>, selected: IssueCategoryOption?, onSelect: (IssueCategoryOption) -> Unit) {
    // FlowRow wraps the chips onto further lines when they don't fit the width.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in categories) {
            // Selection is by equality with selected. Tapping the chosen chip calls onSelect with
            // it again rather than clearing it, unlike printerPicker.
            FilterChip(
                selected = selected == option,
                onClick = { onSelect(option) },
                label = { Text(option.label) },
                leadingIcon = { Icon(iconForKey(option.iconKey), contentDescription = null, modifier = Modifier.size(18.dp)) },
            )
        }
    }
}

/** The four priorities, one chip each. */
@Composable
internal fun PriorityRow(priority: IssuePriority, onSelect: (IssuePriority) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Chips follow the declaration order of IssuePriority.entries. Since priority is non-null,
        // exactly one chip is shown selected.
        for (option in IssuePriority.entries) {
            FilterChip(selected = priority == option, onClick = { onSelect(option) }, label = { Text(option.label) })
        }
    }
}

/** The selected job with a button that opens the job list, or a button to pick one. */
@Composable
internal fun reportRow(selectedJob: ReportableJob?, isLoading: Boolean, onTakePhoto: () -> Unit, onClear: () -> Unit) {
    // Loading is checked first, so a selected job is hidden while loading is true.
    when {
        isLoading -> CircularProgressIndicator(Modifier.size(20.dp))
        selectedJob != null -> Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                JobText(selectedJob, Modifier.weight(1f))
                // Both this button and the fallback button below call onTakePhoto; onClear can
                // only be reached while a job is shown.
                TextButton(onClick = onTakePhoto) { ChangeJobButtonContent() }
                IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = "Clear") }
            }
        }
        else -> OutlinedButton(onClick = onTakePhoto, modifier = Modifier.fillMaxWidth()) { Text("Select a print job") }
    }
}

/** The printers to report when no job is chosen; a second tap clears the choice. */
@Composable
internal fun printerPicker(selectedPrinter: ReportablePrinter?, printers: List<ReportablePrinter>, onPrinterSelected: (ReportablePrinter?) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Printer", fontWeight = FontWeight.SemiBold)
        // One chip per printer in list order; an empty list shows only the heading.
        for (printer in printers) {
            // Tapping the selected printer passes null, so a second tap clears the choice. The
            // label joins the non-null name, shopName and locationName with " · ", so with
            // shopName null it reads "name · location".
            FilterChip(
                selected = selectedPrinter == printer,
                onClick = { onPrinterSelected(if (selectedPrinter == printer) null else printer) },
                label = { Text(listOfNotNull(printer.name, printer.shopName, printer.locationName).joinToString(" · ")) },
            )
        }
    }
}

/** The reportable jobs inside the bottom sheet. */
@Composable
internal fun printJobList(jobs: List<ReportableJob>, isLoading: Boolean, onJobSelected: (ReportableJob) -> Unit, onRetry: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Loading wins over the list, and an empty list shows a retry button instead of cards.
        when {
            isLoading -> CircularProgressIndicator()
            jobs.isEmpty() -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text("No recent print jobs", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.weight(1f))
                TextButton(onClick = onRetry) { RetryButtonContent() }
            }
            else -> for (job in jobs) {
                // Selecting a job only calls onJobSelected; this list does not close the sheet
                // itself.
                Card(onClick = { onJobSelected(job) }, modifier = Modifier.fillMaxWidth()) {
                    JobText(job, Modifier.padding(12.dp))
                }
            }
        }
    }
}

@Composable
private fun JobText(job: ReportableJob, modifier: Modifier) {
    Column(modifier) {
        // Falls back to the job code when there is no document name.
        Text(job.documentName ?: job.code, fontWeight = FontWeight.SemiBold)
        // Joins code, printer name, formatted amount and formatted time with " · ", dropping any
        // part that is null.
        Text(
            listOfNotNull(job.code, job.printerName, formatRupees(job.amountPaise), formatInstant(job.createdAt)).joinToString(" · "),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** The fourth item of the form: the description, with its length against the limit. */
@Composable
internal fun PrintScreenSlots2(
    viewModel: ReportViewModel,
    listState: LazyListState,
    scope: CoroutineScope,
    snackbarHost: SnackbarHostState,
    uiState: MutableState<ReportIssueUiState>,
) {
    // Reads the holder's current value, which ReportIssueScreen refreshes on each recomposition.
    val state = uiState.value
    Column {
        FieldLabel(4, "Issue Details", true)
        Spacer(Modifier.height(10.dp))
        // A null description shows as empty text. Edits go straight to viewModel.onDescription,
        // and the field sets no length limit itself. The counter shows the current length against
        // config.maxDescriptionLength, e.g. 37 characters with a limit of 500 reads "37/500".
        OutlinedTextField(
            value = state.description.orEmpty(),
            onValueChange = viewModel::onDescription,
            modifier = Modifier.fillMaxWidth(),
            label = IssueScreenContent.describeHint,
            placeholder = IssueScreenContent.exampleHint,
            supportingText = { Text("${state.description.orEmpty().length}/${state.config.maxDescriptionLength}") },
            minLines = 4,
        )
    }
}

/** The last item of the form: photos from the camera or the gallery, up to the limit. */
@Composable
internal fun PrintScreenSlots3(
    context: Context,
    pickerLauncher: ManagedActivityResultLauncher<String, Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<String, List<Uri>>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    viewModel: ReportViewModel,
    uiState: MutableState<ReportIssueUiState>,
    submitState: MutableState<Any?>,
) {
    val state = uiState.value
    Column {
        // The title counts photos against the limit, e.g. "5. Photos (2/4)"; the field is
        // optional, so it has no asterisk.
        FieldLabel(5, "Photos (${state.evidence.size}/${state.config.maxAttachments})", false)
        Spacer(Modifier.height(10.dp))
        // The form is full once the count reaches the limit. With a limit of 4 and 4 photos, both
        // add buttons are disabled, and removing one enables them again.
        val full = state.evidence.size >= state.config.maxAttachments
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // TakePhotoAction gets the permission launcher, the camera launcher and the holder for
            // the camera file's uri.
            OutlinedButton(onClick = TakePhotoAction(context, pickerLauncher, cameraLauncher, submitState), enabled = !full) { TakePhotoButtonContent() }
            // The MIME filter limits the picker to images.
            OutlinedButton(onClick = { galleryLauncher.launch("image/*") }, enabled = !full) { GalleryButtonContent() }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
            // A copy of the evidence list is handed to EvidenceRowContent, together with a lambda
            // that draws EvidenceThumb for one photo; the result is applied to this LazyRow's
            // scope.
            EvidenceRowContent(0, ArrayList(state.evidence)) { evidence -> EvidenceThumb(evidence, viewModel) }(this)
        }
    }
}

/** One photo with its upload state and a remove button. */
@Composable
private fun EvidenceThumb(evidence: Evidence, viewModel: ReportViewModel) {
    // The image fills a fixed 88 dp square, and the status and remove button are layered over it
    // by alignment.
    Box(Modifier.size(88.dp)) {
        coil.compose.AsyncImage(model = evidence.uri, contentDescription = null, modifier = Modifier.fillMaxSize())
        // UPLOADING shows a centred spinner, FAILED shows a caption at the bottom, and UPLOADED
        // shows nothing.
        when (evidence.state) {
            UploadStatus.UPLOADING -> CircularProgressIndicator(Modifier.align(Alignment.Center).size(24.dp))
            UploadStatus.FAILED -> Text("Failed", color = MaterialTheme.colorScheme.error, modifier = Modifier.align(Alignment.BottomCenter))
            else -> {}
        }
        // The photo is identified by its uri, and the remove button is shown in every upload
        // state.
        IconButton(onClick = { viewModel.removePhoto(evidence.uri) }, modifier = Modifier.align(Alignment.TopEnd).size(28.dp)) {
            IssueScreenContent.removePhotoButton()
        }
    }
}

/**
 * Opens the camera on a new file for an evidence photo and keeps its uri in [photoUri]. The file
 * lies under the cache folder the app's FileProvider shares.
 */
internal fun createEvidenceImageUri(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    photoUri: MutableState<Any?>,
) {
    // mkdirs creates the folder on first use and does nothing when the folder already exists.
    val dir = File(context.cacheDir, "updates").apply { mkdirs() }
    // The millisecond timestamp gives each capture its own file name.
    val file = File(dir, "issue-photo-${System.currentTimeMillis()}.jpg")
    // The authority is the package name plus ".updates". FileProvider throws
    // IllegalArgumentException if the file's folder is not among the paths configured for that
    // authority.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.updates", file)
    // The uri is stored before launching because the camera result carries no uri.
    photoUri.value = uri
    // The camera app writes the picture into the file behind this uri.
    cameraLauncher.launch(uri)
}
