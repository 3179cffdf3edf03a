package app.issues

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.Issue
import app.models.IssueAttachment
import app.models.IssueStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The issue list (route `issues`): status counts, search, filters and the report button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyIssuesScreen(
    onNavigateBack: () -> Unit,
    onNavigateToIssueDetail: (String) -> Unit,
    onNavigateToReport: () -> Unit,
    modifier: Modifier? = null,
    viewModel: IssuesViewModel = hiltViewModel(),
) {
    val state = viewModel.uiStateFlow.collectAsState().value
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = IssueScreenContent.myIssuesSection,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = IssueScreenContent.backButton) },
                actions = {
                    IconButton(onClick = { scope.launch { LoadIssuesCoroutine(viewModel).run() } }) {
                        IssueScreenContent.refreshButton()
                    }
                },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(onClick = onNavigateToReport) { ReportButtonContent() }
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val cards = listOf(
                        Triple(IssueFilter.OPEN, Color(0xFFE5484D), Icons.Filled.ErrorOutline) to ("Open" to "Needs attention"),
                        Triple(IssueFilter.WAITING, Color(0xFFF5A524), Icons.Filled.HourglassTop) to ("Waiting for you" to "Action required"),
                        Triple(IssueFilter.IN_PROGRESS, Color(0xFF3E63DD), Icons.Filled.Sync) to ("In Progress" to "Being resolved"),
                    )
                    for ((spec, texts) in cards) {
                        val (filter, color, icon) = spec
                        val selected = state.filter == filter
                        // A second tap on the selected card shows every issue again.
                        Card(
                            onClick = { viewModel.setFilter(if (selected) IssueFilter.ALL else filter) },
                            modifier = Modifier.weight(1f),
                        ) {
                            IssueCard(state.countIssues(filter), color, icon, texts.first, texts.second, selected)(this)
                        }
                    }
                }
            }
            item {
                OutlinedTextField(
                    value = state.search,
                    onValueChange = viewModel::onSearchQueryChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = IssueScreenContent.searchHint,
                    singleLine = true,
                )
            }
            val issues = state.filteredIssues()
            when {
                state.loading -> item {
                    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
                state.error != null && state.issues.isEmpty() -> item {
                    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(state.error, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
                        Spacer(Modifier.height(12.dp))
                        Button(onClick = { scope.launch { LoadIssuesCoroutine(viewModel).run() } }) { TryAgainButtonContent() }
                    }
                }
                issues.isEmpty() -> item {
                    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        IssueScreenContent.ticketsEmptyIcon()
                        Spacer(Modifier.height(8.dp))
                        Text("No issues found", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                else -> items(issues, key = { it.id }) { issue ->
                    Card(onClick = { onNavigateToIssueDetail(issue.id) }, modifier = Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                                Text(issue.ticket, style = MaterialTheme.typography.labelMedium, modifier = Modifier.weight(1f))
                                PriorityLabel(issue.priority)
                                StatusLabel(issue.status)
                            }
                            Text(issue.subject, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Text(
                                listOfNotNull(issue.category.label, issue.job?.code, formatInstant(issue.createdAt)).joinToString(" · "),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** One issue (route `issues/detail/{issueId}`): details, status actions and the ticket menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IssueDetailScreen(
    issueId: String,
    onNavigateBack: () -> Unit,
    modifier: Modifier? = null,
    viewModel: IssueDetailViewModel = hiltViewModel(),
) {
    val issueState = remember { mutableStateOf(viewModel.uiStateFlow.value) }
    issueState.value = viewModel.uiStateFlow.collectAsState().value
    val ticket = issueState.value.issue
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val menuExpanded = remember { mutableStateOf(false) }
    // A new id from the route replaces the one the view model read, and is loaded once.
    LaunchedEffect(issueId) {
        if (issueId.isNotBlank() && issueId != viewModel.issueId) {
            viewModel.issueId = issueId
            viewModel.loadIssue()
        }
    }
    // An error after an action is shown once as a snackbar while the issue stays on screen.
    LaunchedEffect(issueState.value.error, ticket != null) {
        val error = issueState.value.error
        if (error != null && ticket != null) snackbarHostState.showSnackbar(error)
    }
    Scaffold(
        modifier = modifier ?: Modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                title = IssueScreenContent.issueDetailsHeader,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = IssueScreenContent.backIcon) },
                actions = { TicketTopBarActions(menuExpanded, ticket, context, scope, viewModel, snackbarHostState)(this) },
            )
        },
    ) { padding -> TicketScreenContent(issueState, ticket, context, scope, viewModel, snackbarHostState)(padding) }
}

/** The ticket's header: its number with a copy button, the subject and the status. */
@Composable
internal fun TicketHeader(ticket: Issue, onCopy: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(ticket.ticket, style = MaterialTheme.typography.labelLarge, modifier = Modifier.weight(1f))
            TextButton(onClick = onCopy) { CopyButtonContent() }
        }
        Text(ticket.subject, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            StatusLabel(ticket.status)
            PriorityLabel(ticket.priority)
        }
    }
}

/** A card with an optional title over its content. */
@Composable
internal fun TicketSection(title: String?, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (title != null) Text(title, fontWeight = FontWeight.SemiBold)
            content()
        }
    }
}

/** The ticket's subject with its priority and status. */
@Composable
internal fun TicketDetails(ticket: Issue, context: Context, scope: CoroutineScope, repository: SnackbarHostState) {
    Text(ticket.subject, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        StatusLabel(ticket.status)
        PriorityLabel(ticket.priority)
    }
}

/** Section 0: the labelled details. */
@Composable
internal fun IssueTopSection(issue: Issue) {
    TitledSection("Issue Details") { IssueDetailsContent(issue, 0)() }
}

/** Section 2: the resolution, once support has written one. */
@Composable
internal fun IssueMiddleSection(issue: Issue) {
    val resolution = issue.resolution ?: return
    TitledSection("Resolution") { Text(resolution) }
}

/** Section 4: the timeline. */
@Composable
internal fun IssueBottomSection(issue: Issue) {
    TitledSection("Timeline") { IssueDetailsContent(issue, 4)() }
}

/** A card with a title over its content. */
@Composable
internal fun TitledSection(title: String, content: @Composable () -> Unit) = TicketSection(title, content)

/** The photos the user sent with the report. */
@Composable
internal fun AttachmentsSection(attachments: List<IssueAttachment>) {
    TitledSection("Photos") {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(attachments, key = { it.id }) { attachment ->
                coil.compose.AsyncImage(
                    model = attachment.url,
                    contentDescription = attachment.fileName,
                    modifier = Modifier.size(96.dp),
                )
            }
        }
    }
}

/** The status actions under a ticket: confirm a resolution, reopen it, or withdraw the issue. */
@Composable
internal fun TicketActions(ticket: Issue, viewModel: IssueDetailViewModel, state: IssueDetailUiState) {
    when {
        ticket.status == IssueStatus.RESOLVED && state.reopening -> TicketSection(null) {
            IssueScreenContent.stillWrongPrompt()
            OutlinedTextField(
                value = state.reopenReason,
                onValueChange = viewModel::onReplyChange,
                modifier = Modifier.fillMaxWidth(),
                minLines = 3,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { viewModel.uiState.update { it.copy(reopening = false) } }) { CancelButtonContent() }
                Button(
                    onClick = {
                        viewModel.submitTicket({ viewModel.uiState.update { it.copy(reopening = false, reopenReason = "") } }) {
                            PostIssueCommentAction(viewModel, state.reopenReason.trim())()
                        }
                    },
                    enabled = !state.acting && state.reopenReason.isNotBlank(),
                ) { ReopenIssueButtonContent() }
            }
        }
        ticket.status == IssueStatus.RESOLVED -> TicketSection("Is your issue solved?") {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { viewModel.uiState.update { it.copy(reopening = true) } }, enabled = !state.acting) {
                    NoReopenButtonContent()
                }
                Button(onClick = { viewModel.submitTicket({}, FetchIssueAttachmentsAction(viewModel)) }, enabled = !state.acting) {
                    YesSolvedButtonContent()
                }
            }
        }
        else -> {}
    }
}

/** Shown once a report is sent (route `issues/submitted/{issueId}`). */
@Composable
fun IssueSubmittedScreen(
    issueId: String,
    onNavigateBack: () -> Unit,
    onNavigateHome: () -> Unit,
    modifier: Modifier? = null,
) {
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().systemBarsPadding().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = Color(0xFF30A46C), modifier = Modifier.size(72.dp))
        Spacer(Modifier.height(16.dp))
        Text("Issue reported", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        Text(
            "We've received your report and will get back to you soon.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        Button(onClick = onNavigateBack, modifier = Modifier.fillMaxWidth(), enabled = issueId.isNotBlank()) { ViewIssueButtonContent() }
        Spacer(Modifier.height(8.dp))
        OutlinedButton(onClick = onNavigateHome, modifier = Modifier.fillMaxWidth()) { BackToHomeButtonContent() }
    }
}
