/*
 * Builds the Compose print screen and its reusable widgets, all drawn from one of two colour
 * palettes. MainScreen collects the view model's ui state, printer list and printer status flows
 * and hands them to the top bar, bottom bar and content slots of a Scaffold. It also watches the
 * state's document id and passes each one to onReady. Every widget calls pickColorScheme itself
 * instead of receiving colours, so each one follows the current MaterialTheme background on its
 * own.
 */
package app.print3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

// Color palettes; pickColorScheme() chooses one by the theme's background luminance
val DarkColors = RenderLimits(
    Color(0xFF0B1120),
    Color(0xFF151E31),
    Color(0xFF263247),
    Color(0xFFF1F5F9),
    Color(0xFFCBD5E1),
    Color(0xFF94A3B8),
    Color(0xFF60A5FA),
    Color(0xFF12213D),
    Color(0xFF1E3A8A),
    Color(0xFF2DD4BF),
    Color(0xFFFBBF24),
    Color(0xFF2A1F0A),
    Color(0xFF78350F),
    Color(0xFF94A3B8),
    Color(0xFFE2E8F0),
    Color(0xFF475569)
)

/**
 * Same sixteen-slot RenderLimits layout as DarkColors, in the same slot order, so any widget
 * reading a named colour gets the light counterpart.
 */
val LightColors = RenderLimits(
    Color(0xFFF6F8FB),
    Color(0xFFFFFFFF),
    Color(0xFFE2E8F0),
    Color(0xFF0F172A),
    Color(0xFF334155),
    Color(0xFF64748B),
    Color(0xFF2563EB),
    Color(0xFFEFF6FF),
    Color(0xFFBFDBFE),
    Color(0xFF0D9488),
    Color(0xFFD97706),
    Color(0xFFFFFBEB),
    Color(0xFFFDE68A),
    Color(0xFF475569),
    Color(0xFFFFFFFF),
    Color(0xFFE2E8F0)
)

@Composable
fun MainScreen(
    onBack: () -> Unit,
    onReady: (String) -> Unit,
    onPrinterSettings: () -> Unit,
    onPickDocument: () -> Unit,
    vm: PrinterViewModel = hiltViewModel()
) {
    BackHandler(enabled = false, onBack = onBack)

    // Each collectAsState subscription recomposes MainScreen when its flow emits, and the new
    // values reach the bars and content through the Scaffold slots.
    val uiState        by vm.uiState.collectAsState()
    val printers       by vm.printers.collectAsState()
    val printerStatus  by vm.printerStatus.collectAsState()
    val colors         = pickColorScheme()

    // Restarted whenever the stored document of the UI state changes; it opens once per document.
    LaunchedEffect(uiState.documentId) {
        // The id is captured in it before clearDocumentId runs, so onReady still receives the
        // value read when this effect launched.
        uiState.documentId?.let { vm.clearDocumentId(); onReady(it) }
    }

    Scaffold(
        topBar = {
            PrintTopBar(
                colors             = colors,
                onBack             = onBack,
                onSettings         = onPrinterSettings
            )
        },
        bottomBar = {
            PrintBottomBar(
                viewModel = vm,
                printers  = printers,
                uiState   = uiState
            )
        },
        containerColor = colors.background,
        content = { padding ->
            PrintContent(
                padding        = padding,
                uiState        = uiState,
                colors         = colors,
                viewModel      = vm,
                onAddFile      = onPickDocument,
                printers       = printers,
                printerStatus  = printerStatus
            )
        }
    )
}

// ── Summary bar ───────────────────────────────────────────────────────────────

@Composable
fun SummaryBar(
    count: Int,
    total: Int,
    checked: Boolean,
    onClick: () -> Unit
) {
    val colors = pickColorScheme()
    Surface(
        color  = colors.surface,
        border = BorderStroke(1.dp, colors.border)
    ) {
        Row(
            modifier          = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the two counts as a fraction, for example count 3 and total 10 render as "3 /
            // 10", and the weight pushes the switch to the right edge.
            Text(
                text     = "$count / $total",
                modifier = Modifier.weight(1f),
                color    = colors.textPrimary
            )
            // The new checked value from the switch is dropped and only onClick is called, so the
            // toggle moves only when the caller changes checked.
            Switch(checked = checked, onCheckedChange = { onClick() })
        }
    }
}

// ── Info row ──────────────────────────────────────────────────────────────────

@Composable
fun InfoBauBanner(label: String) {
    val colors = pickColorScheme()
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector        = Icons.Outlined.Info,
            contentDescription = null,
            modifier           = Modifier.size(16.dp),
            tint               = colors.success
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text       = label,
            color      = colors.textSecondary,
            fontWeight = FontWeight.Medium,
            style      = MaterialTheme.typography.labelMedium
        )
    }
}

// ── Detail row, clickable only when onClick is given ─────────────────────────

@Composable
fun DetailRow(
    icon: ImageVector,
    iconTint: Color,
    label: String,
    value: String,
    valueColor: Color = pickColorScheme().textPrimary,
    onClick: (() -> Unit)? = null
) {
    // The valueColor default is read when DetailRow is called, so it also follows the current
    // palette.
    val colors = pickColorScheme()
    // The row is built once as a lambda so the clickable and plain wrappers below show identical
    // content.
    val content: @Composable () -> Unit = {
        Row(
            modifier          = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector        = icon,
                contentDescription = null,
                modifier           = Modifier.size(20.dp),
                tint               = iconTint
            )
            Spacer(Modifier.width(10.dp))
            Text(text = label, modifier = Modifier.weight(1f), color = colors.textSecondary)
            Text(text = value, color = valueColor, fontWeight = FontWeight.SemiBold)
        }
    }
    // With a callback the row sits in a transparent clickable Surface that gives click handling;
    // with null it sits in a plain Box and cannot be clicked.
    if (onClick != null) {
        Surface(
            onClick  = onClick,
            modifier = Modifier.fillMaxWidth(),
            color    = Color.Transparent
        ) { content() }
    } else {
        Box(Modifier.fillMaxWidth()) { content() }
    }
}

// ── Card wrapper ───────────────────────────────────────────────────────────────

@Composable
fun AppCard(content: @Composable () -> Unit) {
    val colors = pickColorScheme()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(20.dp),
        color    = colors.surface,
        border   = BorderStroke(1.dp, colors.border)
    ) {
        // The 14 dp padding applies around all of the content together, which is stacked
        // vertically in a Column.
        Column(modifier = Modifier.padding(14.dp)) { content() }
    }
}

// ── Accent-tinted card ─────────────────────────────────────────────────────────

@Composable
fun DividerDashed() {
    val colors = pickColorScheme()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(20.dp),
        color    = colors.accentSurface,
        border   = BorderStroke(1.dp, colors.accentBorder)
    ) {}
}

// ── Toggle button ──────────────────────────────────────────────────────────────

@Composable
fun ToggleButton(
    icon: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val colors = pickColorScheme()
    // The 44 dp minimum height keeps the button at that size even though the icon is only 14 dp
    // tall.
    Surface(
        onClick  = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        shape    = RoundedCornerShape(12.dp),
        color    = if (selected) colors.accent else colors.surface,
        border   = BorderStroke(1.dp, if (selected) colors.accent else colors.border)
    ) {
        Row(
            modifier              = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                painter            = painterResource(icon),
                contentDescription = null,
                modifier           = Modifier.size(14.dp),
                tint               = if (selected) Color.White else colors.textSecondary
            )
        }
    }
}

// ── Warning-tinted card ────────────────────────────────────────────────────────

@Composable
fun NoticeCard() {
    val colors = pickColorScheme()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(20.dp),
        color    = colors.warningSurface,
        border   = BorderStroke(1.dp, colors.warningBorder)
    ) {}
}

// ── A4 page illustration ──────────────────────────────────────────────────────

@Composable
fun StatBlock() {
    val colors = pickColorScheme()
    // Children of a Box are drawn in order, so the front page declared second covers the back page
    // where they overlap inside the 86 by 96 dp area.
    Box(modifier = Modifier.size(86.dp, 96.dp)) {
        // Back page, tilted left
        Box(
            modifier = Modifier
                .offset(6.dp, 10.dp)
                .size(58.dp, 78.dp)
                .rotate(-8f)
                .clip(RoundedCornerShape(6.dp))
                .background(colors.paperShadow)
        )

        // Front page, tilted right, with a label and placeholder text lines
        Box(
            modifier = Modifier
                .offset(20.dp, 6.dp)
                .size(58.dp, 80.dp)
                .rotate(6f)
                .clip(RoundedCornerShape(6.dp))
                .background(colors.paper)
                .padding(8.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Text(
                    text       = "A4",
                    color      = Color(0xFF2563EB),
                    fontSize   = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Draws four placeholder lines; the one with i equal to 3 is 22 dp wide and the
                // others are 38 dp, so the last line looks like the short end of a paragraph.
                for (i in 0..3) {
                    Box(
                        Modifier.height(3.dp)
                            .width(if (i == 3) 22.dp else 38.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(Color(0xFFCBD5E1))
                    )
                }
            }
        }
    }
}

// ── SelectableItem ────────────────────────────────────────────────────────────

@Composable
fun SelectableItem(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val colors = pickColorScheme()
    Surface(
        onClick  = onClick,
        modifier = Modifier.size(54.dp),
        enabled  = enabled,
        shape    = CircleShape,
        color    = if (selected && enabled) colors.accent else colors.accentSurface,
        border   = if (selected && enabled) null
                   else                     BorderStroke(1.dp, colors.accentBorder)
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector        = icon,
                contentDescription = label,
                tint               = if (selected && enabled) Color.White
                                     else if (enabled)      colors.accent
                                     else                   colors.textSecondary
            )
        }
    }
}

// ── ColorScheme pick helper ──────────────────────────────────────────────────────

@Composable
fun pickColorScheme(): RenderLimits {
    // Uses 0.5 luminance as the cut-off: a white background has luminance 1.0 and gets
    // LightColors, and a black one has 0.0 and gets DarkColors.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    return if (isDark) DarkColors else LightColors
}

/**
 * Six fixed amounts in ascending order, from 1 to 100.
 */
val QUICK_AMOUNTS = listOf(1, 5, 10, 20, 50, 100)
