/*
 * Holds five untyped slots plus kind, and when composed casts the slots to the types that kind
 * needs and draws one of three UIs. Kind 0 shows a dialog back-stack entry with its lifecycle
 * effect and owners. Kind 1 shows an order summary card with sheets, price and printer. Any other
 * kind shows a full-screen grid of print preview pages. Slot meanings change with kind, so callers
 * must fill each slot with the matching type or the casts throw. The dialog effect object is the
 * only value remembered across recompositions.
 */
package app.ui.navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CurrencyRupee
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.j0_2
import androidx.navigation.NavBackStackEntry
import app.print3.PrintPagerPage
import app.settings.SettingsScreens
import app.ui.effects.DialogEntryEffect
import app.ui.grid.CellSpec
import app.ui.icons.AppIcons
import app.ui.owners.EntryOwnersProvider
import app.ui.print.PrintComposables
import app.ui.print.PrintJobSummary
import app.ui.print.PrintPalette
import app.ui.print.PrintPreviewItems
import java.io.File

/** Contingut composable compartit; [kind] tria quina de les tres variants es pinta. */
class ScreenContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // entrada de dialeg: efecte lligat a l'entrada i contingut amb els seus propietaris
                val entry = first as NavBackStackEntry
                val dialogNavigator = second as DialogEntryNavigator
                // This is remembered per entry and navigator, so recomposition reuses the same
                // effect object and builds a new one only when either key changes.
                val effect = remember(entry, dialogNavigator) {
                    DialogEntryEffect(fourth as SnapshotStateList<NavBackStackEntry>, entry, dialogNavigator, 1)
                }
                // The remembered DialogEntryEffect is the effect body, keyed on entry. When entry
                // changes, the previous result is disposed and the body runs again.
                DisposableEffect(entry, effect)
                val destination = fifth as DialogEntryDestination
                // The dialog content is drawn inside the entry's owner scope, using the
                // SaveableStateHolder from the third slot.
                entry.EntryOwnersProvider(third as SaveableStateHolder) {
                    destination.content(entry)
                }
            }
            // The slots here are: first the palette, second the connect callback, third the job
            // summary, fourth the price per sheet as an Int, and fifth the printer name.
            1 -> {
                // resum de la comanda: fulls, preu per full i impressora
                val palette = first as PrintPalette
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Order details",
                        modifier = Modifier.weight(1f),
                        color = palette.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Surface(
                        shape = CircleShape,
                        color = palette.chipBackground,
                        border = BorderStroke(1.dp, palette.chipBorder),
                    ) {
                        PrintComposables.OrderBadge(palette)
                    }
                }
                Spacer(Modifier.height(6.dp))
                PrintComposables.DetailRow(
                    AppIcons.sheets,
                    "Sheets",
                    (third as State<PrintJobSummary>).value.sheetCount.toString(),
                    palette.accent,
                )
                // Both dividers use this start indent so they line up with each other.
                val dividerIndent = 54.dp
                HorizontalDivider(Modifier.padding(start = dividerIndent), color = palette.outline)
                PrintComposables.DetailRow(
                    Icons.Filled.CurrencyRupee,
                    "Price per sheet",
                    SettingsScreens.formatPrice((fourth as State<Int>).value) + " / sheet",
                    palette.priceAccent,
                )
                HorizontalDivider(Modifier.padding(start = dividerIndent), color = palette.outline)
                // With no printer name, the value reads "Connect", uses the accent colour and gets
                // the second slot as its click callback. With a name, it uses the primary text
                // colour and gets a null callback.
                val printerName = fifth as State<String?>
                // sense impressora connectada, la fila convida a connectar-ne una
                PrintComposables.DetailRow(
                    AppIcons.printer,
                    "Printer",
                    printerName.value ?: "Connect",
                    palette.printerAccent,
                    if (printerName.value == null) palette.accent else palette.textPrimary,
                    if (printerName.value == null) second as () -> Unit else null,
                )
            }
            else -> {
                // 10dp is passed both as the first argument and as equal padding on all four
                // sides. The first slot supplies the cell spec and the fifth the file shown in the
                // previews.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    val spacing = 10.dp
                    val contentPadding = PaddingValues(spacing, spacing, spacing, spacing)
                    val selectedPages = second as Set<*>
                    val page = third as PrintPagerPage
                    // Generic types are erased, so this cast only checks that fourth is a
                    // one-argument function. A wrong parameter type fails later, when the callback
                    // runs, not here.
                    val onPageClick = fourth as (Any?) -> Unit
                    val file = fifth as File
                    j0_2.g(
                        spacing,
                        { PrintPreviewItems(selectedPages, page, onPageClick, file) },
                        null,
                        Modifier.fillMaxSize(),
                        null,
                        null,
                        null,
                        contentPadding,
                        null,
                        first as CellSpec,
                        null,
                        false,
                    )
                }
            }
        }
    }
}
