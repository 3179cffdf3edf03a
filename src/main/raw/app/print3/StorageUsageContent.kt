/*
 * Draws a storage usage card with three parts: a header, a progress indicator and a footer. The
 * header holds an icon badge, a Storage label and the used and total megabytes. The footer shows
 * the used percentage and a clickable action. invoke receives a composer and a flags integer and
 * emits nested layout nodes by hand, each with the same open, fill and close sequence. Opened
 * nodes must be closed with end in reverse order, and the outer column stays open until the last
 * two end calls. sizeFraction feeds both the remembered progress lambda and the percentage text.
 */
package app.print3

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import com.zaltevik.print.setup.SetupValueThunk
import draw.ClipKt
import font.FontWeight
import graphics.Color
import graphics.ComposeUiNodeUpdater
import lambdas.ComposableLambdaKt
import layout.Arrangement
import layout.BoxAlignment
import layout.ColumnFactory
import material.CircularProgress
import material.ColorSchemeKt
import material.SurfaceKt
import material.TextKt
import material.ThemeColors
import material.Typography
import material.TypographyKt
import node.ComposeUiNode
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updater
import shape.IconResources
import ui.Alignment
import ui.ComposedModifier
import ui.Modifier
import widgets.TintedContent

/**
 * Holds the values the card shows; sizeFraction is read as a fraction, so 0.25 becomes 25% used.
 */
class StorageUsageContent(val sizeFraction: Float, val primaryColor: Long, val secondaryColor: Long, val backgroundColor: Long, val usedMb: Double, val totalMb: Double, val onClick: () -> Unit) : (Any?, Any?) -> Any? {
    operator override fun invoke(a: Any?, b: Any?): Any? {
        val applier = a as Composer
        // The low two bits of the flags decide skipping: flags 2 with a skipping composer skip the
        // whole body, while flags 3 or 0 always emit it again.
        val digestFlags = (b as Number).toInt()
        // Only skip when the caller reports unchanged input and the composer allows skipping
        if ((digestFlags and 3) != 2 || !(applier as ComposerImpl).skipping) {
            val modifier = Modifier
            // Only the outer column gets 16 units of padding; every inner node starts from the
            // bare Modifier.
            val modifier2 = PaddingKt.padding(modifier, 16f)
            // Outer column
            val col = ColumnFactory.measurePolicy(Arrangement.spacedBy(10f), Alignment.Start, applier, 6)
            // The key hash and composition locals are read before the node starts, then written
            // onto it by the setters below.
            val digestOffset = (applier as ComposerImpl).compoundKeyHash
            val digestPosition = applier.currentCompositionLocalMap
            val modifier3 = ComposedModifier.materialize(applier, modifier2)
            // This constructor and the four setter keys fetched below are reused for every node in
            // the card.
            val eps = ComposeUiNode.Constructor
            applier.startReusableNode()
            // Creates a fresh node on first composition and reuses the existing one on
            // recomposition.
            if (applier.inserting) {
                applier.createNode(eps)
            } else {
                applier.useNode()
            }
            val digestInputBytes = ComposeUiNode.SetMeasurePolicy
            Updater.set(applier, col, digestInputBytes)
            val digestByteOffset = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(applier, digestPosition, digestByteOffset)
            val digestStateMask = ComposeUiNode.SetCompositeKeyHash
            // The key hash setter runs only when inserting or when the remembered hash differs
            // from the current one.
            if (applier.inserting || applier.rememberedValue() != digestOffset) {
                ComposeUiNodeUpdater.applyCompositeKeyHash(digestOffset, applier, digestOffset, digestStateMask)
            }
            val digestLength = ComposeUiNode.SetModifier
            Updater.set(applier, modifier3, digestLength)
            // Header row: icon surface and text
            val touches = Alignment.CenterVertically
            // The header row centres its children vertically, with 12 units between the badge and
            // the text column.
            val align = BoxAlignment.measurePolicy(Arrangement.spacedBy(12f), touches, applier, 54)
            val digestOutputBytes = applier.compoundKeyHash
            val digestTotalBits = applier.currentCompositionLocalMap
            val modifier4 = ComposedModifier.materialize(applier, modifier)
            applier.startReusableNode()
            if (applier.inserting) {
                applier.createNode(eps)
            } else {
                applier.useNode()
            }
            Updater.set(applier, align, digestInputBytes)
            Updater.set(applier, digestTotalBits, digestByteOffset)
            if (applier.inserting || applier.rememberedValue() != digestOutputBytes) {
                ComposeUiNodeUpdater.applyCompositeKeyHash(digestOutputBytes, applier, digestOutputBytes, digestStateMask)
            }
            Updater.set(applier, modifier4, digestLength)
            val painter = IconResources.CircleShape
            val modifier5 = SizeKt.size(modifier, 44f)
            // A 44-unit circle filled with backgroundColor holds content built by TintedContent
            // with primaryColor.
            SurfaceKt.surface(modifier5, painter, backgroundColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(189452959, TintedContent(9, primaryColor), applier), applier, 12582918, 120)
            // The inner column stacks the Storage label above the amount row, with 2 units of
            // spacing.
            val col2 = ColumnFactory.measurePolicy(Arrangement.spacedBy(2f), Alignment.Start, applier, 6)
            val digestCompressedInputBytes = applier.compoundKeyHash
            val digestWordOffset = applier.currentCompositionLocalMap
            val modifier6 = ComposedModifier.materialize(applier, modifier)
            applier.startReusableNode()
            if (applier.inserting) {
                applier.createNode(eps)
            } else {
                applier.useNode()
            }
            Updater.set(applier, col2, digestInputBytes)
            Updater.set(applier, digestWordOffset, digestByteOffset)
            if (applier.inserting || applier.rememberedValue() != digestCompressedInputBytes) {
                ComposeUiNodeUpdater.applyCompositeKeyHash(digestCompressedInputBytes, applier, digestCompressedInputBytes, digestStateMask)
            }
            Updater.set(applier, modifier6, digestLength)
            val digestState = TypographyKt.LocalTypography
            // Typography and colours come from composition locals, so the label follows the
            // current theme.
            val paperFiber = (applier.consume(digestState) as Typography).labelMedium
            val scale = FontWeight.SemiBold
            val digestIndex = ColorSchemeKt.LocalColorScheme
            TextKt.text("Storage", null, (applier.consume(digestIndex) as ThemeColors).onSurface, 0L, scale, 0L, null, 0L, 0, false, 0, 0, paperFiber, applier, 196614, 0, 65498)
            // The amount row aligns its two texts to the bottom, so the larger figure and the
            // smaller suffix share a bottom edge.
            val row = BoxAlignment.measurePolicy(Arrangement.Start, Alignment.Bottom, applier, 48)
            val digestMd5 = applier.compoundKeyHash
            val digestInternalState = applier.currentCompositionLocalMap
            val modifier7 = ComposedModifier.materialize(applier, modifier)
            applier.startReusableNode()
            if (applier.inserting) {
                applier.createNode(eps)
            } else {
                applier.useNode()
            }
            Updater.set(applier, row, digestInputBytes)
            Updater.set(applier, digestInternalState, digestByteOffset)
            if (applier.inserting || applier.rememberedValue() != digestMd5) {
                ComposeUiNodeUpdater.applyCompositeKeyHash(digestMd5, applier, digestMd5, digestStateMask)
            }
            Updater.set(applier, modifier7, digestLength)
            // String.format uses the default locale, so 123.456 shows as 123.5 MB, or as 123,5 MB
            // where the comma is the decimal separator.
            TextKt.text(String.format("%.1f MB", usedMb), null, primaryColor, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, (applier.consume(digestState) as Typography).titleMedium, applier, 196608, 0, 65498)
            // The total is rounded to whole megabytes: 512.0 shows as " / 512 MB used".
            TextKt.text(String.format(" / %.0f MB used", totalMb), PaddingKt.padding(modifier, 0.0f, 0.0f, 0.0f, 1f, 7), (applier.consume(digestIndex) as ThemeColors).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, (applier.consume(digestState) as Typography).bodySmall, applier, 48, 0, 65528)
            val endParentGroup = true
            // These three end calls close the amount row, the inner column and the header row,
            // innermost first; dropping one would nest the progress indicator inside the header.
            applier.end(endParentGroup)
            applier.end(endParentGroup)
            applier.end(endParentGroup)
            // Progress lambda is remembered and recreated only when the fraction changes
            applier.startReplaceGroup(5004770)
            val digestFullStateReset = sizeFraction
            val hasChanged = applier.changed(digestFullStateReset)
            var digestInputSize = applier.rememberedValue()
            // The thunk is rebuilt when sizeFraction has changed, or on first composition while
            // the slot still holds Composer.Empty.
            if (hasChanged || digestInputSize === Composer.Empty) {
                digestInputSize = SetupValueThunk(1, digestFullStateReset)
                applier.updateRememberedValue(digestInputSize)
            }
            // Closes the replace group opened above.
            applier.end(false)
            // A full-width, 6-unit-tall modifier clipped to the circle shape is passed to the
            // indicator together with the remembered fraction lambda.
            val digestState2 = ClipKt.clip(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 6f), IconResources.circleShape())
            CircularProgress.indicator(digestInputSize as () -> Float, digestState2, primaryColor, secondaryColor, 1, 0.0f, null, applier, 0, 96)
            // Footer row: percentage and action
            val box = BoxAlignment.measurePolicy(Arrangement.SpaceBetween, touches, applier, 54)
            val digestLargeWordOffset = applier.compoundKeyHash
            val digestOutputOffset = applier.currentCompositionLocalMap
            val modifier8 = ComposedModifier.materialize(applier, SizeKt.fillMaxWidth(modifier, 1.0f))
            applier.startReusableNode()
            if (applier.inserting) {
                applier.createNode(eps)
            } else {
                applier.useNode()
            }
            Updater.set(applier, box, digestInputBytes)
            Updater.set(applier, digestOutputOffset, digestByteOffset)
            if (applier.inserting || applier.rememberedValue() != digestLargeWordOffset) {
                ComposeUiNodeUpdater.applyCompositeKeyHash(digestLargeWordOffset, applier, digestLargeWordOffset, digestStateMask)
            }
            Updater.set(applier, modifier8, digestLength)
            // The percentage is rounded to a whole number: a fraction of 0.25 gives "25% used",
            // and %% writes a literal percent sign.
            val digestWordsHigh = String.format("%.0f%% used", (sizeFraction * 100))
            val digestBlockCount = (applier.consume(digestState) as Typography).bodySmall
            TextKt.text(digestWordsHigh, null, (applier.consume(digestIndex) as ThemeColors).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, digestBlockCount, applier, 0, 0, 65530)
            val buttonShape = IconResources.roundedCornerShape(8f)
            val buttonColor = Color.Transparent
            // A transparent surface with 8-unit rounded corners invokes onClick; its content is
            // built by TintedContent with primaryColor.
            SurfaceKt.clickableSurface(onClick, null, false, buttonShape, buttonColor, 0L, 0.0f, null, null, ComposableLambdaKt.rememberComposableLambda(-1109865960, TintedContent(10, primaryColor), applier), applier, 24576, 998)
            // Closes the footer row, then the outer column opened at the top.
            applier.end(true)
            applier.end(true)
        } else {
            (applier as ComposerImpl).skipToGroupEnd()
        }
        return Unit
    }
}
