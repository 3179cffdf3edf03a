/*
 * Holds the result of one lazy grid measure pass together with its scroll bookkeeping. It
 * implements LayoutResult by delegating size, alignment lines, rulers and placement to the wrapped
 * measure result. Its place method tries to absorb a small scroll by moving the already measured
 * visible items in place, and returns a new page that shares the same item list. When place
 * returns null, the caller needs a full measure instead.
 */
package ui.lazylayout

import kotlinx.coroutines.CoroutineScope
import ui.gestures.ScrollAxis
import ui.lazyutil.mainAxisOffset
import ui.measure.LayoutResult
import ui.unit.ScreenDensity

class MeasuredPage(
    val firstLine: MeasuredGridLine?,
    val firstLineScrollOffset: Int,
    val canScrollForward: Boolean,
    val consumedScroll: Float,
    val measureResult: LayoutResult,
    val pendingScroll: Float,
    val remeasureNeeded: Boolean,
    val coroutineScope: CoroutineScope,
    val density: ScreenDensity,
    val spanCount: Int,
    val lineInfo: (Int) -> Any?,
    val visibleItems: List<MeasuredGridItem>,
    val viewportStartOffset: Int,
    val viewportEndOffset: Int,
    val itemCount: Int,
    val orientation: ScrollAxis,
    val contentPaddingAfter: Int,
    val itemSpacing: Int,
) : LayoutResult {

    /**
     * Shifts the visible items by [scrollDelta] without a new measure pass, or
     * returns null when the delta cannot be applied in place.
     */
    fun place(scrollDelta: Int, updateAnimations: Boolean): MeasuredPage? {
        // The fast path needs a settled measure and a first line, since the offsets below are
        // relative to it.
        if (!remeasureNeeded && visibleItems.isNotEmpty() && firstLine != null) {
            val newScrollOffset = firstLineScrollOffset - scrollDelta
            // The first visible line must stay first. With offset 10 in a line of 100, a delta of
            // -30 gives 40 and passes, while a delta of 20 gives -10 and fails.
            if (newScrollOffset >= 0 && newScrollOffset < firstLine.mainAxisSize) {
                val first = visibleItems.first()
                val last = visibleItems.last()
                // A non-scrollable item at either end rules out the in-place shift.
                if (!first.nonScrollable && !last.nonScrollable) {
                    // A negative delta moves content toward the start. The first and last items
                    // must still end more than that distance past the viewport start and end, so
                    // no item leaves or enters. For example, ends 50 and 40 beyond with delta -30
                    // give a minimum of 40 > 30, which fits.
                    val fits = if (scrollDelta < 0) {
                        minOf(
                            mainAxisOffset(first, orientation) + first.mainAxisSize - viewportStartOffset,
                            mainAxisOffset(last, orientation) + last.mainAxisSize - viewportEndOffset,
                        ) > -scrollDelta
                    } else {
                        // A positive delta moves content toward the end, so the first and last
                        // items must start more than delta before the viewport start and end.
                        minOf(
                            viewportStartOffset - mainAxisOffset(first, orientation),
                            viewportEndOffset - mainAxisOffset(last, orientation),
                        ) > scrollDelta
                    }
                    if (fits) {
                        // Items are changed in place, so the previous page's list sees the shifted
                        // offsets too; non-scrollable items keep theirs.
                        for (index in 0 until visibleItems.size) {
                            val item = visibleItems[index]
                            if (!item.nonScrollable) {
                                // The offset packs x in the upper and y in the lower 32 bits.
                                // Masking the low half after the add keeps a negative y from
                                // sign-extending into x.
                                val offset = item.offset
                                // Keep the cross-axis half of the packed offset, move the main-axis half.
                                item.offset = if (orientation == ScrollAxis.Vertical) {
                                    ((offset shr 32).toInt().toLong() shl 32) or
                                        (((offset and 0xffffffffL).toInt() + scrollDelta).toLong() and 0xffffffffL)
                                } else {
                                    (((offset shr 32).toInt() + scrollDelta).toLong() shl 32) or
                                        (offset and 0xffffffffL)
                                }
                                // Looks up each placeable's animation under the item key only when
                                // the caller asks for animation updates.
                                if (updateAnimations) {
                                    for (placeableIndex in 0 until item.placeables.size) {
                                        item.animator.findAnimation(placeableIndex, item.key)
                                    }
                                }
                            }
                        }
                        // The new page reports the delta as consumed and can scroll forward if it
                        // already could or the move was forward. Everything else is carried over
                        // unchanged.
                        return MeasuredPage(
                            firstLine,
                            newScrollOffset,
                            canScrollForward || scrollDelta > 0,
                            scrollDelta.toFloat(),
                            measureResult,
                            pendingScroll,
                            remeasureNeeded,
                            coroutineScope,
                            density,
                            spanCount,
                            lineInfo,
                            visibleItems,
                            viewportStartOffset,
                            viewportEndOffset,
                            itemCount,
                            orientation,
                            contentPaddingAfter,
                            itemSpacing,
                        )
                    }
                }
            }
        }
        // Any failed check ends here.
        return null
    }

    /**
     * Alignment lines, rulers, placement and size all come from the wrapped measure result.
     */
    override val alignmentLines get() = measureResult.alignmentLines

    override fun placeChildren() {
        measureResult.placeChildren()
    }

    override val rulers get() = measureResult.rulers

    /** Width in the upper and height in the lower 32 bits. */
    fun packedSize(): Long =
        (measureResult.width.toLong() shl 32) or (measureResult.height.toLong() and 0xffffffffL)

    override val height: Int get() = measureResult.height

    override val width: Int get() = measureResult.width
}
