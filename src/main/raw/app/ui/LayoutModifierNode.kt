/*
 * Hosts a pager layout node that delegates to two children: a persistent PagerScreenState render
 * node created on attach, and a cached effect node taken from whichever PdfJpegConverter is
 * active. The isAttached flag picks the active converter: overlayNode when true, baseNode
 * otherwise. updateNode, onReadsChanged and onDirectionChanged each store new inputs, drop and
 * rebuild the cached delegate when the active source may have changed, and push the current values
 * into the render node. onAttach must compute direction before creating the render node, because
 * the render node is constructed with that value.
 */
package app.ui

import bounds.ClipSpec
import effect.EffectNode
import interaction.InteractionStream
import lambdas.NodeLambda
import layout.Direction
import node.DelegateHostNode
import node.LocalReaderNode
import node.NodeDelegate
import node.NodeUtils
import node.ReadObserverNode
import pager.BalanceRepository
import pager.DensitySpec
import pager.PagerOrientation
import pager.PagerScreenState

class LayoutModifierNode : DelegateHostNode(),
    LocalReaderNode, ReadObserverNode {
    var constraints: BalanceRepository? = null
    var orientation: PagerOrientation? = null
    var reverseLayout: Boolean = false

    var density: DensitySpec? = null
    var contentPadding: InteractionStream? = null
    var clipBounds: ClipSpec? = null

    /**
     * A plain flag, separate from the framework's isNodeAttached, that chooses overlayNode over
     * baseNode.
     */
    var isAttached = false

    var baseNode: PdfJpegConverter? = null
    var renderNode: PagerScreenState? = null
    /**
     * Effect node currently delegated; onDetach undelegates it but keeps the reference, so
     * refreshRenderNode can re-delegate it on the next attach.
     */
    var cachedNode: NodeDelegate? = null

    var layoutId: IppRequest? = null
    var overlayNode: PdfJpegConverter? = null

    /**
     * Cached result of computeVerticalOrLtr, compared in onDirectionChanged to skip updates when
     * nothing changed.
     */
    var isVerticalOrLtr = false

    fun refreshRenderNode() {
        val currentCache = cachedNode
        // With no cache, picks the active converter and delegates its effect node only if that
        // node is not already attached elsewhere, then caches it.
        if (currentCache == null) {
            if (isAttached) {
                // Read observation is registered only while the overlay source is selected, since
                // only then does the local value decide the overlay.
                NodeUtils.observeReads(this, NodeLambda(this, 16))
            }

            val activeNode = if (isAttached) overlayNode else baseNode
            if (activeNode != null) {
                val state = activeNode.effectNode
                if (!state.node.isNodeAttached) {
                    delegate(state)
                    cachedNode = state
                }
            }
            return
        }

        // Re-attach the cached delegate if it was detached
        if (!(currentCache as EffectNode).node.isNodeAttached) {
            delegate(currentCache)
        }
    }

    /**
     * Falls back to Ltr when not attached. Examples: Rtl with Horizontal gives false, Rtl with
     * Vertical gives true, and Ltr with either orientation gives true.
     */
    fun computeVerticalOrLtr(): Boolean {
        val direction = if (isNodeAttached) NodeUtils.layoutNodeOf(this).layoutDirection else Direction.Ltr
        return direction != Direction.Rtl || orientation == PagerOrientation.Vertical
    }

    fun updateNode(
        baseNode: PdfJpegConverter?,
        density: DensitySpec?,
        orientation: PagerOrientation?,
        constraints: BalanceRepository?,
        contentPadding: InteractionStream?,
        clipBounds: ClipSpec?,
        isAttached: Boolean,
        reverseLayout: Boolean,
    ) {
        this.constraints = constraints
        this.orientation = orientation

        var cleanCache = false
        if (this.isAttached != isAttached) {
            this.isAttached = isAttached
            cleanCache = true
        }

        var baseChanged = false
        if (this.baseNode != baseNode) {
            this.baseNode = baseNode
            baseChanged = true
        }

        // Rebuilds the cache when the flag flips, or when baseNode changes while it is the active
        // source; a base change during overlay mode leaves the cache alone.
        if (cleanCache || (baseChanged && !isAttached)) {
            val cache = cachedNode
            if (cache != null) {
                undelegate(cache)
            }
            cachedNode = null
            refreshRenderNode()
        }

        this.reverseLayout = reverseLayout
        this.density = density
        this.contentPadding = contentPadding
        this.clipBounds = clipBounds

        // Recomputed on every update so the render node always receives the current direction.
        val verticalOrLtr = computeVerticalOrLtr()
        isVerticalOrLtr = verticalOrLtr

        renderNode?.update(
            if (isAttached) overlayNode else baseNode,
            density,
            orientation,
            constraints,
            contentPadding,
            clipBounds,
            reverseLayout,
            verticalOrLtr,
        )
    }

    /**
     * Returns false, so changes arrive only through updateNode, onReadsChanged and
     * onDirectionChanged.
     */
    override fun autoInvalidate() = false

    override fun onReadsChanged() {
        // Runs when an observed read changes; a new local value discards the overlay and rebuilds
        // the cached delegate from the active source.
        val nextId = NodeUtils.currentValueOf(this, Section.local) as IppRequest?
        if (nextId != layoutId) {
            layoutId = nextId
            overlayNode = null

            val cached = cachedNode
            if (cached != null) {
                undelegate(cached)
            }
            cachedNode = null
            refreshRenderNode()

            renderNode?.update(
                if (isAttached) overlayNode else baseNode,
                density,
                orientation,
                constraints,
                contentPadding,
                clipBounds,
                reverseLayout,
                isVerticalOrLtr,
            )
        }
    }

    override fun onAttach() {
        // Direction is computed first because the render node below is constructed with
        // isVerticalOrLtr.
        isVerticalOrLtr = computeVerticalOrLtr()
        refreshRenderNode()

        // The render node is created and delegated only once; later attaches reuse it.
        if (renderNode == null) {
            val node = if (isAttached) overlayNode else baseNode
            PagerScreenState(
                node,
                density,
                orientation,
                constraints,
                contentPadding,
                clipBounds,
                reverseLayout,
                isVerticalOrLtr,
            ).also { state ->
                delegate(state)
                renderNode = state
            }
        }
    }

    override fun onDetach() {
        val cache = cachedNode
        if (cache != null) {
            undelegate(cache)
        }
    }

    override fun onDirectionChanged() {
        val verticalOrLtr = computeVerticalOrLtr()
        // updateNode recomputes the same value and forwards the stored inputs to the render node.
        if (isVerticalOrLtr != verticalOrLtr) {
            isVerticalOrLtr = verticalOrLtr

            updateNode(
                baseNode,
                density,
                orientation,
                constraints,
                contentPadding,
                clipBounds,
                isAttached,
                reverseLayout,
            )
        }
    }
}
