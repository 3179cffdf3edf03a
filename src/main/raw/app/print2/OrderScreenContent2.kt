/*
 * Renders one of several small pieces of a print-order screen into a Compose composition. The
 * piece is chosen by an integer kind and fed a single integer value. The object is called like a
 * composable lambda with a Composer and a changed-flags integer; invoke casts both, then branches
 * on kind, and each branch either skips its whole group or emits its content. Branches that lay
 * out children build layout nodes by hand: start a reusable node, create or reuse it, set the
 * measure policy, composition locals, key hash and modifier, emit the children, then end the node.
 * The value means something different in each branch: a height, a count, a page number, an amount,
 * a zero-based index or a page threshold.
 */
package app.print2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.print2.PrintOrderComponents
import format.Dimension
import app.print3.CartIcons
import icons.StatusIcons
import theme.LocalExtendedColors

/**
 * Holds the two inputs every branch depends on: kind is fixed per instance and selects what invoke
 * draws, and value is read by every branch. Kinds 0 to 6 have their own branches, and any other
 * kind, negative ones included, falls through to the scratch-card message.
 */
class OrderScreenContent2(
    val value: Int,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Both casts throw ClassCastException if the arguments are not a Composer and a Number, so
        // a wrong call fails here rather than rendering nothing.
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()

        // Every branch applies the same skip test first: when the low two bits of flags equal 2
        // and the composer reports it may skip, the group is skipped and the earlier output stays;
        // otherwise the content is emitted again.
        when (kind) {
            0 -> amountToDeductRow(composer, flags)
            1 -> run {
                // Vertical gap of value dp; for example, value 12 gives a 12.dp spacer.
                if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else Spacer(
                    composer,
                    Modifier.height(value.dp)
                )
            }

            2 -> run {
                if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // Shows value as plain digits, so 3 becomes "3", padded 8.dp sideways and 3.dp
                    // vertically, in semibold labelMedium with the onPrimaryContainer colour.
                    val countText = value.toString()
                    val labelStyle = composer.consume(LocalTypography).labelMedium
                    val color = composer.consume(LocalColorScheme).onPrimaryContainer
                    Text(
                        countText,
                        Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        color,
                        0L,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        composer,
                        196656,
                        0,
                        65496
                    )
                }
            }

            3 -> run {
                // The content description embeds value so accessibility services announce which
                // page the icon removes; value 4 gives "Remove page 4".
                if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else Icon(
                    CartIcons.removeIcon(),
                    "Remove page " + value,
                    Modifier.size(16.dp),
                    Color.DarkGray,
                    composer,
                    3456,
                    0
                )
            }

            4 -> { // 4
                if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // The outer column has 16.dp padding and start-aligned children 6.dp apart. It
                    // holds the icon-and-title row followed by two lines of text.
                    val columnModifier = Modifier.padding(16.dp)
                    val verticalSpacing = Arrangement.spacedBy(6.dp)
                    val colMeasurePolicy = columnMeasurePolicy(
                        verticalSpacing,
                        Alignment.Start,
                        composer,
                        6
                    )
                    // The key hash, the locals and the resolved modifier are read before the node
                    // is started, so they belong to the column's own position in the composition.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Node setup order: open a reusable node, create it on first composition or
                    // reuse it on recomposition, then run the updaters. Everything emitted before
                    // the matching endNode becomes a child of this column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(colMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is pushed to the node only when the node is new or the
                    // remembered hash differs, so an unchanged recomposition skips that write.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)

                    // This row nests inside the column because it starts before the column's node
                    // is ended; its children are 8.dp apart and centred vertically.
                    val centeredArrangementSpacing = Arrangement.spacedBy(8.dp)
                    val rowMeasure = rowMeasurePolicy(
                        centeredArrangementSpacing,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowMeasure, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

                    // The icon has a null content description, so only the title beside it carries
                    // meaning.
                    Icon(
                        StatusIcons.creditedIcon(),
                        null,
                        Modifier.size(22.dp),
                        composer.consume(LocalColorScheme).primary,
                        composer,
                        432,
                        0
                    )
                    val titleStyle = composer.consume(LocalTypography).titleMedium
                    Text(
                        "Refund credited",
                        null,
                        composer.consume(LocalColorScheme).primary,
                        0L,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        196614,
                        0,
                        65498
                    )
                    // This endNode closes the row, not the column, so the two texts that follow
                    // stack below the icon and title as column children.
                    composer.endNode()
                    val bodyStyle = composer.consume(LocalTypography).bodyMedium
                    Text(
                        "Your payment was successful, but the printer couldn't complete the job.",
                        null,
                        composer.consume(LocalColorScheme).onSurface,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        6,
                        0,
                        65530
                    )
                    // The credit line joins the formatted value with a fixed suffix; the
                    // formatting of the amount is left entirely to Dimension.formatCredit.
                    val creditedText = Dimension.formatCredit(value) + " has been credited to your account."
                    val creditedStyle = composer.consume(LocalTypography).bodyMedium
                    // The replace group wraps only the read of the extended colours. The start and
                    // end calls must stay paired, or the composer's group structure is left
                    // unbalanced.
                    composer.startReplaceGroup(-1457811240)
                    val extendedColors = composer.consume(LocalExtendedColors)
                    composer.endReplaceGroup()
                    Text(
                        creditedText,
                        null,
                        extendedColors.success,
                        0L,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        creditedStyle,
                        composer,
                        196608,
                        0,
                        65498
                    )
                    // Closes the outer column opened at the start of this branch.
                    composer.endNode()
                }
            }

            5 -> { // 5
                if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    val fileCount = value
                    // The singular is used only for exactly one: 1 gives "1 file", 0 gives "0
                    // files" and 3 gives "3 files".
                    val countLabel = if (fileCount == 1) "1 file" else "$fileCount files"
                    PrintOrderComponents.summaryLabel(countLabel, composer, 0)
                }
            }

            6 -> { // 6
                if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // A box that centres its single child; false is passed as the
                    // propagate-minimum-constraints flag, so the child is not forced to the box's
                    // minimum size.
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(
                        Alignment.Center,
                        false
                    )
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                    // value is treated as zero-based, so value 0 is shown as "1" and value 4 as
                    // "5"; adding 1 to Int.MAX_VALUE wraps to Int.MIN_VALUE.
                    val index = value + 1
                    val indexText = index.toString()
                    val labelStyle = composer.consume(LocalTypography).labelMedium
                    Text(
                        indexText,
                        null,
                        composer.consume(LocalColorScheme).onPrimary,
                        0L,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        composer,
                        196608,
                        0,
                        65498
                    )
                    // Ends the box, so the number is its only child.
                    composer.endNode()
                }
            }

            else -> {
                if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // A full-width column with 20.dp padding and horizontally centred children
                    // 6.dp apart: an icon, a title, then the threshold hint.
                    val columnModifier = Modifier.fillMaxWidth(1.0f).padding(20.dp)
                    val spacedByArrangement = Arrangement.spacedBy(6.dp)
                    val colMeasurePolicy = columnMeasurePolicy(
                        spacedByArrangement,
                        Alignment.CenterHorizontally,
                        composer,
                        54
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(colMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    // Decorative icon with no content description, tinted onSurfaceVariant to
                    // match the hint text below it.
                    Icon(
                        PrintOrderComponents.scratchCardIcon(),
                        null,
                        Modifier.size(26.dp),
                        composer.consume(LocalColorScheme).onSurfaceVariant,
                        composer,
                        432,
                        0
                    )
                    val titleStyle = composer.consume(LocalTypography).titleSmall
                    Text(
                        "No scratch cards yet",
                        null,
                        composer.consume(LocalColorScheme).onSurface,
                        0L,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        196614,
                        0,
                        65498
                    )
                    // value is the page threshold; 10 gives "Print 10 or more pages in one order
                    // to earn a card.", centre-aligned to match the column.
                    val bodyText = "Print ${value} or more pages in one order to earn a card."
                    val bodyStyle = composer.consume(LocalTypography).bodySmall
                    Text(
                        bodyText,
                        null,
                        composer.consume(LocalColorScheme).onSurfaceVariant,
                        0L,
                        null,
                        0L,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65018
                    )
                    // Closes the column, so the icon and both texts stay its children.
                    composer.endNode()
                }
            }
        }
        // Function2 needs an Any? result, so Unit is returned whichever branch ran.
        return Unit
    }

    /**
     * Draws the kind 0 branch: a padded row with a label and the formatted amount side by side. It
     * uses the same skip test and node sequence as the other layout branches.
     */
    private fun amountToDeductRow(
        composer: Composer,
        flags: Int,
    ) {
        // The early return matters here because, unlike the single-expression branches, the rest
        // of the function would otherwise still emit the row after skipping.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val rowModifier = Modifier.padding(12.dp)
        // Arrangement.Start packs the children from the leading edge and adds no space between the
        // label and the amount.
        val centeredRowMeasure = rowMeasurePolicy(
            Arrangement.Start,
            Alignment.CenterVertically,
            composer,
            54
        )
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materializeModifier(rowModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(centeredRowMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
        val labelStyle = composer.consume(LocalTypography).bodySmall
        // The label and the amount take their colours from Color2 calls that are given the
        // composer, rather than from the colour scheme read in the other branches.
        Text(
            "Amount to deduct:",
            null,
            Color2.labelColor(composer),
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            labelStyle,
            composer,
            6,
            0,
            65530
        )
        // The amount text comes from Dimension.formatAmount and is drawn bold in titleMedium, next
        // to the smaller bodySmall label.
        val amountText = Dimension.formatAmount(value)
        val amountStyle = composer.consume(LocalTypography).titleMedium
        Text(
            amountText,
            null,
            Color2.amountColor(composer),
            0L,
            FontWeight.Bold,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            amountStyle,
            composer,
            196608,
            0,
            65498
        )
        // Closes the row; without it, whatever the caller emits next would become a child of this
        // row.
        composer.endNode()
    }
}
