/*
 * Packs two deferred UI actions into one function object, chosen by the kind that the constructor
 * used sets. Both constructors store their arguments in shared untyped fields, and invoke casts
 * them back to the types that constructor took. Kind 0 adds page items and a footer to a lazy
 * grid. Kind 1 returns a camera preview view and binds the camera later on the main thread.
 */
package app.print3

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.printer.CameraBindTask
import app.camera.CaptureCallbacks
import app.scanner.FrameAnalyzer
import java.util.concurrent.ExecutorService

/**
 * Kind 0 fills the page grid; kind 1 creates the camera preview view and
 * binds the camera once the provider is ready.
 */
class PrintScreenContent : (Any?) -> Any {
    /**
     * Selects the branch of invoke: 0 comes from the grid constructor and 1 from the camera
     * constructor. Any value other than 0 takes the camera branch.
     */
    val kind: Int
    val pagesState: MutableState<*>
    val owner: Any
    /**
     * Holds a Context under kind 0 and an ExecutorService under kind 1. The next two fields hold
     * the launchers under kind 0, and the analyzer and callbacks under kind 1.
     */
    val contextOrExecutor: Any
    val launcherOrAnalyzer: Any
    val launcherOrCallbacks: Any
    val selectedPagesState: MutableState<*>
    val selectionOrderState: MutableState<*>
    val footerState: MutableState<*>

    constructor(
        pagesState: MutableState<*>,
        controller: PageController,
        context: Context,
        firstLauncher: ManagedActivityResultLauncher<*, *>,
        secondLauncher: ManagedActivityResultLauncher<*, *>,
        selectedPagesState: MutableState<*>,
        selectionOrderState: MutableState<*>,
        footerState: MutableState<*>
    ) {
        kind = 0
        this.pagesState = pagesState
        owner = controller
        contextOrExecutor = context
        launcherOrAnalyzer = firstLauncher
        launcherOrCallbacks = secondLauncher
        this.selectedPagesState = selectedPagesState
        this.selectionOrderState = selectionOrderState
        this.footerState = footerState
    }

    constructor(
        lifecycleOwner: LifecycleOwner,
        pagesState: MutableState<*>,
        executor: ExecutorService,
        analyzer: FrameAnalyzer,
        selectedPagesState: MutableState<*>,
        selectionOrderState: MutableState<*>,
        callbacks: CaptureCallbacks,
        footerState: MutableState<*>
    ) {
        kind = 1
        owner = lifecycleOwner
        this.pagesState = pagesState
        contextOrExecutor = executor
        launcherOrAnalyzer = analyzer
        this.selectedPagesState = selectedPagesState
        this.selectionOrderState = selectionOrderState
        launcherOrCallbacks = callbacks
        this.footerState = footerState
    }

    /**
     * The argument's meaning depends on kind: a LazyGridScope for kind 0 and a Context for kind 1.
     * The result is Unit for kind 0 or the created PreviewView for kind 1.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val grid = p1 as LazyGridScope
                // Pages are read from the state each time invoke runs, not when the object was
                // built. The value must be PageTitles or the cast throws.
                val pages = (pagesState.value as PageTitles).pages
                val controller = owner as PageController
                val context = contextOrExecutor as Context
                val firstLauncher = launcherOrAnalyzer as ManagedActivityResultLauncher<*, *>
                val secondLauncher = launcherOrCallbacks as ManagedActivityResultLauncher<*, *>
                // Keying items by page id lets the grid keep each item's state when pages move.
                // Lazy grids reject duplicate keys, so page ids must be unique.
                grid.items(pages, key = { it.id }) { page ->
                    PageGridItem(
                        page, controller, context, firstLauncher, secondLauncher,
                        pagesState, selectedPagesState, selectionOrderState
                    )
                }
                // Added after the page items, so the footer is always the grid's last cell.
                grid.item {
                    PageGridFooter(footerState)
                }
                return Unit
            }
            else -> {
                val lifecycleOwner = owner as LifecycleOwner
                val executor = contextOrExecutor as ExecutorService
                val analyzer = launcherOrAnalyzer as FrameAnalyzer
                val callbacks = launcherOrCallbacks as CaptureCallbacks
                val context = p1 as Context
                val view = PreviewView(context)
                // FILL_CENTER scales the preview to cover the whole view, keeps it centred and
                // crops whatever overflows.
                view.scaleType = PreviewView.ScaleType.FILL_CENTER
                // The provider arrives asynchronously. Binding waits in the listener, which runs
                // on the main executor once the future completes.
                val providerFuture = ProcessCameraProvider.getInstance(context)
                providerFuture.addListener(
                    CameraBindTask(
                        providerFuture, lifecycleOwner, pagesState, context, view, executor,
                        analyzer, selectedPagesState, selectionOrderState, callbacks, footerState
                    ),
                    ContextCompat.getMainExecutor(context)
                )
                // Returned before the listener runs; the camera is bound to this view later.
                return view
            }
        }
    }
}
