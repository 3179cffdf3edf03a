/*
 * Renders the list of the user's own print-job ratings in Jetpack Compose. ReviewScreen collects
 * the view model's uiState and picks one body: a placeholder skeleton while loading, an
 * empty-state message when there are no ratings, or a lazy list with an overview card, the star
 * filter row and one ReviewCard per visible rating. The filter row holds no state of its own. Chip
 * taps and the Refresh option go back through callbacks to the screen, which forwards them to the
 * view model and owns the menu-open flag and the snackbar host state. Cards take their colours
 * from app.print2 and a few local helpers, and both timestamps on a card go through
 * formatTimestamp.
 */
package app.orders.rate

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.MyRating
import app.print2.getBackgroundColor
import app.print2.getBorderColor
import app.print2.getContentColor
import app.print2.getPrimaryColor
import app.print2.getSecondaryTextColor
import app.print2.getSubtleColor
import app.print2.getSurfaceColor
import app.print2.isDarkTheme
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

// ── Colors and formatting ─────────────────────────────────────────────────────

val AmberColor = Color(0xFFF59E0B)
/**
 * Tint of the print icon on cards with at most one order code, while AmberColor above colours the
 * stars, the rating pill and the overview bars.
 */
val EmeraldColor = Color(0xFF10B981)

/**
 * Built once when the declaration is first initialised, so it keeps the locale and time zone of
 * that moment. The zone is needed because an Instant has no calendar fields: without withZone,
 * format would throw, and formatTimestamp would then fall back to the raw string.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter
    .ofPattern("d MMM, hh:mm a", Locale.getDefault())
    .withZone(ZoneId.systemDefault())

/** The star filters of the filter row: "All", then 5 down to 1 stars. */
private val reviewFilters = listOf("All", "5", "4", "3", "2", "1")

// ── Empty state ───────────────────────────────────────────────────────────────

@Composable
fun EmptyReviewsView(modifier: Modifier) {
    // The 32dp padding goes inside the caller's modifier, which from ReviewScreen already fills
    // the space the scaffold leaves, so the message sits centred in that area.
    Box(modifier = modifier.padding(32.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            // Star icon surface
            Surface(modifier = Modifier.size(64.dp), shape = CircleShape, color = getStarContainerColor()) {
                // The icon itself comes from emptyStateContent and is drawn inside the 64dp
                // circle.
                emptyStateContent()
            }
            Spacer(Modifier.height(16.dp))
            Text(
                "No Reviews Yet",
                color = getContentColor(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(6.dp))
            // Centre alignment keeps the wrapped lines of this longer text under the centred
            // title.
            Text(
                "When you rate print jobs at printing stations, your reviews and station feedback will appear here.",
                color = getSecondaryTextColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

// ── Filter row ────────────────────────────────────────────────────────────────

@Composable
fun ReviewFilterRow(
    state: ReviewsUiState,
    menuExpanded: Boolean,
    onMenuExpandedChange: (Boolean) -> Unit,
    onFilterSelected: (String) -> Unit,
    onMenuOptionSelected: (String) -> Unit,
) {
    // Chips sit on the left, then an 8dp gap, then the options button on the right.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the filter list take all the width left after the spacer and the menu button.
        LazyRow(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Counts come from state.items, not state.visible, so each chip shows its total even
            // while another filter is active. A rating matches a chip when stars.toString() equals
            // its label. With stars 5, 5 and 3 the chips read All (3), 5★ (2), 4★ (0), 3★ (1), 2★
            // (0) and 1★ (0).
            items(reviewFilters) { filter ->
                val count = if (filter == "All") state.items.size else state.items.count { it.stars.toString() == filter }
                // A chip shows as selected only when state.filter holds exactly the same string,
                // so the view model's filter values must be "All" or "5" to "1".
                FilterChip(
                    selected = state.filter == filter,
                    onClick = { onFilterSelected(filter) },
                    label = { Text(if (filter == "All") "All ($count)" else "$filter★ ($count)") },
                    shape = RoundedCornerShape(12.dp),
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // Menu button with its dropdown
        Box(contentAlignment = Alignment.TopEnd) {
            // Tapping only asks the caller to open the menu. Whether it actually opens depends on
            // the menuExpanded value that the caller passes back in.
            Surface(
                onClick = { onMenuExpandedChange(true) },
                shape = RoundedCornerShape(12.dp),
                color = getSurfaceColor(),
                border = BorderStroke(1.dp, getBorderColor()),
            ) {
                Icon(
                    Icons.Filled.FilterList,
                    contentDescription = "Options",
                    modifier = Modifier.padding(8.dp).size(20.dp),
                    tint = getAccentColor(),
                )
            }
            // Dismissing reports false. Picking an option does not close the menu here; the
            // screen's onMenuOptionSelected handler does that.
            DropdownMenu(expanded = menuExpanded, onDismissRequest = { onMenuExpandedChange(false) }) {
                // Refresh is the only entry, and its label is the exact string handed to
                // onMenuOptionSelected.
                DropdownMenuItem(text = { Text("Refresh") }, onClick = { onMenuOptionSelected("Refresh") })
            }
        }
    }
}

// ── Screen ────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier? = null,
    viewModel: ReviewsViewModel = hiltViewModel(),
) {
    // The State object is kept as well as its value because RatingLoader receives screenState
    // itself, while the rest of the screen reads the delegated state.
    val screenState = viewModel.uiState.collectAsState()
    val state by screenState
    // remember keeps one SnackbarHostState across recompositions, and the same instance goes to
    // both RatingLoader and the scaffold's SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }
    // The menu starts closed, and the state object is kept across recompositions.
    var menuExpanded by remember { mutableStateOf(false) }

    // Keyed on the message, so an equal message arriving twice in a row does not rerun the block.
    // The message is cleared only after the snackbar is dismissed.
    LaunchedEffect(state.message) { RatingLoader(screenState, snackbarHostState, viewModel).load() }

    // A null modifier falls back to a plain Modifier.
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = titleContent,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = backButtonContent) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = getBackgroundColor()),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = getBackgroundColor(),
    ) { padding ->
        when {
            // Loading is tested first, so a reload while ratings are already present shows the
            // skeleton instead of the old list.
            state.loading -> ReviewLoadingSkeleton(Modifier.padding(padding))
            // Emptiness is judged on state.items, so a filter with no matches still shows the
            // overview and the filter row with no cards below them, and the chips stay reachable.
            state.items.isEmpty() -> EmptyReviewsView(Modifier.fillMaxSize().padding(padding))
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 48.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The overview card averages all ratings, not only the filtered ones.
                item { ReviewOverviewCard(state) }
                item {
                    // The option handler ignores the string it receives. Any selection closes the
                    // menu and calls viewModel.load().
                    ReviewFilterRow(
                        state = state,
                        menuExpanded = menuExpanded,
                        onMenuExpandedChange = { menuExpanded = it },
                        onFilterSelected = viewModel::onFilter,
                        onMenuOptionSelected = {
                            menuExpanded = false
                            viewModel.load()
                        },
                    )
                }
                // Items are keyed by id so each card keeps its identity when the filter changes.
                // Ids must be unique within state.visible, because a LazyColumn rejects duplicate
                // keys.
                items(state.visible, key = { it.id }) { ReviewCard(it) }
            }
        }
    }
}

// ── Cards ─────────────────────────────────────────────────────────────────────

@Composable
fun ReviewCard(review: MyRating) {
    // Read once and reused for the rating pill's alpha and for the station-response colours.
    val isDark = isDarkTheme()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = getSurfaceColor(),
        border = BorderStroke(1.dp, getBorderColor()),
    ) {
        // Children run top to bottom: header row, score chips, tags, comment, then station
        // response. A part that is left out adds no gap, because spacing goes only between
        // children that are emitted.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // More than one order switches to the alternate icon and tint.
                val many = review.orderCodes.size > 1
                // The 44dp container uses the accent container colour for either icon.
                Surface(modifier = Modifier.size(44.dp), shape = RoundedCornerShape(12.dp), color = getAccentContainerColor()) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            if (many) Icons.Filled.Layers else Icons.Filled.Print,
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = if (many) getAccentColor() else EmeraldColor,
                        )
                    }
                }
                // Weight 1 gives the title and time all the width between the icon and the rating
                // pill.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    // The title falls back from printerName to vendorName to the order codes
                    // joined with ", ". With both names null and codes A1 and B2 it reads "A1,
                    // B2"; with no codes it is empty.
                    Text(
                        review.printerName ?: review.vendorName ?: review.orderCodes.joinToString(),
                        color = getContentColor(),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // Empty when createdAt is null or blank, and shown raw when it is not an ISO
                    // instant.
                    Text(
                        formatTimestamp(review.createdAt),
                        color = getSecondaryTextColor(),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The rating pill: one decimal in the default locale, then a star of the same size.
                Surface(shape = CircleShape, color = AmberColor.copy(alpha = if (isDark) 0.16f else 0.12f)) {
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A stars value of 4 prints as 4.0, or as 4,0 in a locale that uses a
                        // decimal comma.
                        Text(
                            String.format(Locale.getDefault(), "%.1f", review.stars.toDouble()),
                            color = AmberColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(13.dp), tint = AmberColor)
                    }
                }
            }
            // Null scores are dropped, so only the scores that were given get chips, always in the
            // order Quality, Speed, Paper, Reliability.
            val scores = listOf(
                Triple(Icons.Filled.HighQuality, "Quality", review.quality),
                Triple(Icons.Filled.Speed, "Speed", review.speed),
                Triple(Icons.Filled.Description, "Paper", review.paper),
                Triple(Icons.Filled.Verified, "Reliability", review.reliability),
            ).filter { it.third != null }
            // When all four scores are null the FlowRow is left out entirely, so no empty row adds
            // spacing.
            if (scores.isNotEmpty()) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // After the filter no score is null. The ?: 0 only turns the nullable type
                    // into the Int that TagChip takes.
                    scores.forEach { (icon, label, score) -> TagChip(icon, label, score ?: 0) }
                }
            }
            // Tags are joined with a middle dot, so Fast and Clean give "Fast · Clean".
            if (review.tags.isNotEmpty()) {
                Text(review.tags.joinToString(" · "), color = getSecondaryTextColor(), style = MaterialTheme.typography.bodySmall)
            }
            // The comment is always wrapped in quote marks.
            if (!review.comment.isNullOrBlank()) {
                Text(
                    "\"" + review.comment + "\"",
                    modifier = Modifier.padding(12.dp),
                    color = getSecondaryTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The response box appears whenever vendorResponse is non-null, even for an empty
            // string. Its colours switch on isDark rather than coming from the shared palette.
            review.vendorResponse?.let { response ->
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    color = if (isDark) Color(0xFF1E293B) else Color(0xFFF1F5F9),
                    border = BorderStroke(1.dp, if (isDark) Color(0xFF334155) else Color(0xFFE2E8F0)),
                ) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("Station response", color = getContentColor(), fontWeight = FontWeight.SemiBold, fontSize = 12.sp)
                        Text(response, color = getSecondaryTextColor(), style = MaterialTheme.typography.bodySmall)
                        // The time line is hidden when vendorResponseAt is null or blank, because
                        // formatTimestamp then returns an empty string.
                        val at = formatTimestamp(review.vendorResponseAt)
                        if (at.isNotEmpty()) Text(at, color = getSecondaryTextColor(), fontSize = 11.sp)
                    }
                }
            }
        }
    }
}

/**
 * Summarises every rating in state.items. The left side shows the mean star count with the number
 * of ratings; the right side shows a five-row distribution.
 */
@Composable
fun ReviewOverviewCard(state: ReviewsUiState) {
    val items = state.items
    // Mean of the star values. Stars 5, 4 and 4 give 13 / 3 ≈ 4.33, shown as "4.3". An empty list
    // gives 0.0 instead of dividing by zero.
    val average = if (items.isEmpty()) 0.0 else items.sumOf { it.stars }.toDouble() / items.size
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = getSurfaceColor(),
        border = BorderStroke(1.dp, getBorderColor()),
    ) {
        Row(modifier = Modifier.padding(18.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        String.format(Locale.getDefault(), "%.1f", average),
                        color = getContentColor(),
                        fontSize = 30.sp,
                        fontWeight = FontWeight.ExtraBold,
                    )
                    Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(22.dp), tint = AmberColor)
                }
                // The singular form is used only for exactly one rating; zero reads "0 ratings".
                Text(
                    if (items.size == 1) "1 rating" else "${items.size} ratings",
                    color = getSecondaryTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // One bar per star count, 5 down to 1, each the share of ratings with that count.
            Column(modifier = Modifier.weight(1.1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                for (stars in 5 downTo 1) {
                    // With stars 5, 4 and 4 the bars get 1/3 for five stars, 2/3 for four, and 0
                    // for three down to one. An empty list gives 0 rather than the NaN that 0f / 0
                    // would produce.
                    val share = if (items.isEmpty()) 0f else items.count { it.stars == stars }.toFloat() / items.size
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text("$stars", color = getSecondaryTextColor(), fontSize = 11.sp)
                        // progress is passed as a lambda, so the bar reads share when it draws.
                        LinearProgressIndicator(
                            progress = { share },
                            modifier = Modifier.fillMaxWidth().height(10.dp),
                            color = AmberColor,
                            trackColor = getBorderColor(),
                        )
                    }
                }
            }
        }
    }
}

// ── Loading skeleton ──────────────────────────────────────────────────────────

@Composable
fun ReviewLoadingSkeleton(modifier: Modifier) {
    // Uses the same content padding and spacing as the real list in ReviewScreen, so the layout
    // does not jump when loading ends.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // One placeholder stands in for the overview card, then four stand in for rating cards.
        item { SkeletonCard(skeletonContent) }
        items(4) { SkeletonCard(ratingCardContent) }
    }
}

/**
 * Matches ReviewCard's shape, surface colour and border, so placeholders have the same outline as
 * real cards.
 */
@Composable
private fun SkeletonCard(content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = getSurfaceColor(),
        border = BorderStroke(1.dp, getBorderColor()),
        content = content,
    )
}

// ── Tag chip ─────────────────────────────────────────────────────────────────

@Composable
fun TagChip(icon: ImageVector, label: String, index: Int) {
    val isDark = isDarkTheme()
    // In dark theme the fill is half transparent, so the surface beneath shows through.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = if (isDark) Color(0xFF334155).copy(alpha = 0.5f) else Color(0xFFF1F5F9),
        border = BorderStroke(1.dp, getBorderColor()),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(12.dp), tint = getSecondaryTextColor())
            // The count is not clamped: "Speed" with 4 gives "Speed: 4/5".
            Text("$label: $index/5", color = getSecondaryTextColor(), fontSize = 11.5.sp, fontWeight = FontWeight.Medium)
        }
    }
}

// ── Shimmer placeholder ───────────────────────────────────────────────────────

@Composable
fun LoadingCardLine(modifier: Modifier, shape: Shape) {
    // Draws a placeholder area filled with a moving diagonal gradient. The caller sets its size
    // through modifier and its outline through shape.
    val isDark = isDarkTheme()
    // Both the base and the highlight colour switch with the theme.
    val baseColor = Color(if (isDark) 0xFF1E293B else 0xFFE2E8F0)
    val highlightColor = Color(if (isDark) 0xFF334155 else 0xFFF1F5F9)
    // translate runs from 0 to 1000 and restarts, so the highlight sweeps in one direction only.
    val translate by rememberInfiniteTransition("shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerTranslate",
    )
    // The order base, highlight, base puts the highlight mid-gradient.
    val brush = Brush.linearGradient(
        colors = listOf(baseColor, highlightColor, baseColor),
        start = Offset(translate - 500f, translate - 500f),
        end = Offset(translate, translate),
    )
    // The gradient spans a 500-unit band from (t − 500, t − 500) to (t, t); at t = 600 it runs
    // from (100, 100) to (600, 600). translate is read during composition, so the function
    // recomposes and rebuilds the brush on each animation frame.
    Box(modifier = modifier.background(brush, shape))
}

// ── Color helpers ─────────────────────────────────────────────────────────────
// The shared palette (isDarkTheme, border, surface, background, text colors) is app.print2's.

@Composable
fun getAccentColor(): Color = getPrimaryColor()

/**
 * Both accent helpers are aliases of app.print2's primary and subtle colours, so a palette change
 * there reaches these cards.
 */
@Composable
fun getAccentContainerColor(): Color = getSubtleColor()

/**
 * Null or blank input yields an empty string, which callers test with isEmpty to hide the line.
 * runCatching turns any parse or format failure into the raw input.
 */
fun formatTimestamp(value: String?): String {
    if (value != null && !value.isBlank()) {
        // Falls back to the raw value when it is not an ISO instant.
        return runCatching { dateFormatter.format(Instant.parse(value)) }.getOrDefault(value)
    }
    return ""
}

/**
 * Dark theme uses AmberColor at 16% alpha, and light theme uses a fixed opaque colour.
 */
@Composable
fun getStarContainerColor(): Color = if (isDarkTheme()) AmberColor.copy(alpha = 0.16f) else Color(0xFFFFFBEB)

/**
 * Alias of getContentColor.
 */
@Composable
fun getPrimaryTextColor(): Color = getContentColor()
