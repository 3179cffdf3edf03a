/*
 * Packs many zero-argument actions into one bound function reference whose switchIndex picks the
 * branch that invoke runs against the bound receiver. The caller must pair each index with a
 * receiver of the matching type, because each branch casts the receiver before use. Most branches
 * either replace a StateFlow value through a copy and then launch a coroutine in viewModelScope,
 * or call a single method on the receiver. Branches 4 and 5 do longer inline work, on a Room-style
 * database shutdown and on focus event delivery. Every branch returns Unit except 18 and 20, which
 * return a value.
 */
package app.flow2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.capture.CaptureSessionWrapper
import app.compat.ViewApi30
import app.db.Database
import app.db.SyncTriggersTask
import app.diagnostics.Errors
import app.download.DownloadQueued
import app.export.ExportRequest
import app.focus.FocusEventListener
import app.focus.FocusInvalidator
import app.focus.FocusOwnerHandle
import app.focus.FocusTargetState
import app.host.HostView
import app.layout.Nodes
import app.layout.TreeNode
import app.logs.CollectLogsCoroutine
import app.logs.LogViewModel
import app.logs.RefreshLogsCoroutine
import app.models.ColorMode
import app.models.DiscoveredPrinter
import app.models.PrintOptions
import app.navigation.BackDispatcher
import app.node.ChainNode
import app.print.ui3.LoadPrintJobs
import app.print.ui3.PrintHistoryViewModel
import app.print.ui3.ResetJobCoroutine
import app.print.ui3.PrintViewModel as PrintViewModel5
import app.print2.JobSubmitCoroutine
import app.print2.OrderSort
import app.print2.OrdersUiState
import app.print2.PrintViewModel
import app.print2.PrintViewModel2
import app.print2.RefreshPrintQueue
import app.print3.BlankSheetUploader
import app.print3.DocumentSelectionViewModel2
import app.print3.IdCardCopyPreparer
import app.print3.IdCardUiState
import app.print3.IdCardViewModel
import app.print3.ImageCollectionUiState
import app.print3.PrintUiState
import app.print3.PrinterViewModel
import app.print3.RatingUiState
import app.print3.SavePhotosPdfJob
import app.print3.PrintViewModel as PrintViewModel3
import app.print3.PrintViewModel2 as PrintViewModel4
import app.sync.Blocking
import app.ui.Action
import app.update3.UpdateUiState
import app.update3.UpdateViewModel
import app.viewcompat.ViewApi29
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bound function reference whose target is chosen by [switchIndex]. */
class ReferenceLambda(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val switchIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Action {
    /**
     * Binds the receiver to the openRating target with no arguments and switchIndex 24, so invoke
     * runs the branch that replaces ratingState.
     */
    constructor(receiver: Any?) : this(0, receiver, PrintViewModel3::class.java, "openRating", "openRating()V", 0, 24)

    /**
     * Each branch casts receiver with `as`, so a receiver of the wrong type for the chosen index
     * throws ClassCastException, and any index above 28 falls through to the last branch.
     */
    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> {
                // Updates the UI state first, then opens settings; the settings screens are only
                // tried on API 26 and higher, so older devices get just the state change.
                val viewModel = this.receiver as UpdateViewModel
                viewModel.uiState.update { UpdateUiState.copy(it, null, null, false, null, false, null, 191) }
                val manager = viewModel.manager
                if (Build.VERSION.SDK_INT >= 26) {
                    val context = manager.appContext
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from an
                    // application context rather than an Activity.
                    val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Fall back to the general security settings when the per-app screen cannot be opened.
                    if (runCatching { context.startActivity(intent) }.exceptionOrNull() != null) {
                        // A failure of this fallback is also swallowed by runCatching, so this
                        // branch never throws from startActivity.
                        runCatching {
                            context.startActivity(Intent("android.settings.SECURITY_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val viewModel = this.receiver as UpdateViewModel
                // The state is set to DownloadQueued before startDownload runs, so observers see
                // the queued state before any download progress.
                viewModel.uiState.update { UpdateUiState.copy(it, null, DownloadQueued, false, null, false, null, 253) }
                viewModel.startDownload()
                return Unit
            }

            2 -> {
                (this.receiver as UpdateViewModel).startDownload()
                return Unit
            }

            3 -> {
                (this.receiver as UpdateViewModel).dismissUpdate()
                return Unit
            }

            4 -> {
                // Closing proceeds in order: cancel the coroutine scope, detach the multi-instance
                // client, then close the connection pool last, so no scoped work or observer can
                // reach a closed pool.
                val database = this.receiver as Database
                database.coroutineScope.cancel(null)
                val client = database.tracker().multiInstanceClient
                // compareAndSet makes detaching happen at most once; a second invoke finds stopped
                // already true and goes straight to closing the pool.
                if (client != null && client.stopped.compareAndSet(false, true)) {
                    val registry = client.registry
                    val observer = client.observer
                    val lock = registry.lock
                    // The observer map is only changed while holding the registry lock, and the
                    // finally block releases it even if remove throws.
                    lock.lock()
                    val entry = try {
                        registry.observers.remove(observer)
                    } finally {
                        lock.unlock()
                    }
                    if (entry != null) {
                        val core = registry.core
                        val tableIds = entry.tableIds
                        // Triggers are synced only when onObserverRemoved reports a change for the
                        // removed observer's table ids; an observer that was not registered yields
                        // null and skips this.
                        if (core.tableStates.onObserverRemoved(tableIds)) {
                            Blocking.runTask(SyncTriggersTask(registry, null))
                        }
                    }
                    // Only RemoteException is caught and logged; the service is unbound afterwards
                    // whether or not a remote service was set.
                    try {
                        val service = client.service
                        if (service != null) {
                            service.unregisterCallback(client.callback, client.clientId)
                        }
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    val connection = client.connection
                    client.context.unbindService(connection)
                }
                database.connectionManager.pool.close()
                return Unit
            }

            5 -> {
                // Three outcomes depend on the active target: none means every pending listener
                // gets Inactive; an attached one means listeners on its ancestor chain get real
                // states and the rest get Inactive; one that is present but detached means
                // listeners are cleared without any event.
                val invalidator = this.receiver as FocusInvalidator
                val owner = invalidator.activeTargetRef.get()
                val pendingTargets = invalidator.pendingTargets
                val pendingListeners = invalidator.pendingListeners
                if (owner == null) {
                    // Visit every element of the set by scanning its metadata bytes.
                    val elements = pendingListeners.elements
                    val metadata = pendingListeners.metadata
                    // Each metadata long covers eight slots, one byte per slot, and a byte below
                    // 128 marks an occupied slot whose element sits at index i * 8 + j.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // The expression yields 8 for every group before lastIndex and 7
                                // for the group at lastIndex; for example with lastIndex 3, i = 1
                                // gives 8 and i = 3 gives 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventListener).onFocusEvent(FocusTargetState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // Only the final group has a count below 8, so this break ends the
                                // scan after it.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (owner.isAttached) {
                    // A pending owner is invalidated before its state is read, so focusState
                    // reflects the refresh.
                    if (pendingTargets.contains(owner)) {
                        owner.invalidateFocus()
                    }
                    val state = owner.focusState()
                    if (!owner.node.isAttached) {
                        Errors.illegalState("visitAncestors called on an unattached node")
                    }
                    var node: ChainNode? = owner.node
                    // The walk moves up node by node within each layout node, then steps to the
                    // parent layout node and resumes at the tail of its chain.
                    var treeNode: TreeNode? = Nodes.layoutNodeOf(owner)
                    var targetCount = 0
                    // Walk up the ancestors; only the nearest focus target gets the owner's state.
                    while (treeNode != null) {
                        // Layout nodes whose chain head lacks the 0x1400 bits in childKindSet are
                        // skipped entirely, without visiting their nodes.
                        if ((treeNode.chain.head.childKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // targetCount counts nodes with the 0x400 bit seen so far
                                        // on the way up.
                                        targetCount++
                                    }
                                    if (node is FocusEventListener && pendingListeners.contains(node)) {
                                        // A listener reached before a second such node gets the
                                        // owner's own state; one reached after it gets
                                        // ActiveParent. For example, a listener above two counted
                                        // nodes gets ActiveParent.
                                        if (targetCount <= 1) {
                                            node.onFocusEvent(state)
                                        } else {
                                            node.onFocusEvent(FocusTargetState.ActiveParent)
                                        }
                                        // Removing a delivered listener keeps the sweep below from
                                        // also sending it Inactive.
                                        pendingListeners.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        treeNode = treeNode.parent()
                        node = treeNode?.chain?.tail
                    }
                    // Listeners not reached above become inactive.
                    val elements = pendingListeners.elements
                    val metadata = pendingListeners.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventListener).onFocusEvent(FocusTargetState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // onInvalidated runs before the pending sets are cleared; resetting
                // invalidationScheduled last lets the next change schedule a new pass.
                invalidator.onInvalidated.invoke()
                pendingTargets.clear()
                pendingListeners.clear()
                invalidator.invalidationScheduled = false
                return Unit
            }

            6 -> {
                val handle = this.receiver as FocusOwnerHandle
                // onInactive runs either when there is no active request or when the root is
                // Inactive.
                if (handle.activeRequest == null || handle.root.focusState() == FocusTargetState.Inactive) {
                    handle.onInactive.invoke()
                }
                return Unit
            }

            // Indexes 7 and 8 both run the same dispatch on the receiver.
            7, 8 -> {
                (this.receiver as BackDispatcher).dispatch()
                return Unit
            }

            9 -> {
                val viewModel = this.receiver as PrintHistoryViewModel
                // The flag is set before launching, so a second invoke while it is still true
                // launches no second reset.
                val resetInProgress = viewModel.resetInProgress
                if (!resetInProgress.value) {
                    resetInProgress.value = true
                    viewModel.viewModelScope.launch(block = ResetJobCoroutine(viewModel, null))
                }
                return Unit
            }

            10 -> {
                val viewModel = this.receiver as PrintViewModel5
                viewModel.viewModelScope.launch(block = LoadPrintJobs(viewModel, null))
                return Unit
            }

            11 -> {
                val viewModel = this.receiver as LogViewModel
                viewModel.viewModelScope.launch(block = RefreshLogsCoroutine(viewModel, null))
                return Unit
            }

            12 -> {
                val viewModel = this.receiver as LogViewModel
                viewModel.viewModelScope.launch(block = CollectLogsCoroutine(viewModel, null))
                return Unit
            }

            13 -> {
                val viewModel = this.receiver as LogViewModel
                // The selected logs are converted when invoke runs, so selections made later are
                // not included in this request.
                viewModel.exportRequest.update { ExportRequest.copy(it, null, d7.q_2.I0(viewModel.selectedLogs), null, 13) }
                return Unit
            }

            14 -> {
                val viewModel = this.receiver as PrintViewModel2
                viewModel.viewModelScope.launch(block = RefreshPrintQueue(viewModel, null))
                return Unit
            }

            15 -> {
                val viewModel = this.receiver as PrintViewModel2
                viewModel.viewModelScope.launch(block = JobSubmitCoroutine(viewModel, null))
                return Unit
            }

            16 -> {
                val viewModel = this.receiver as PrintViewModel
                // Each call raises displayLimit by 5, for example from 10 to 15.
                viewModel.uiState.update { OrdersUiState.copy(it, null, null, null, null, null, false, false, it.displayLimit + 5, 127) }
                return Unit
            }

            17 -> {
                val viewModel = this.receiver as PrintViewModel
                // The sort toggles: LATEST becomes OLDEST, and any other value becomes LATEST.
                viewModel.uiState.update { OrdersUiState.copy(it, null, null, null, if (it.sort == OrderSort.LATEST) OrderSort.OLDEST else OrderSort.LATEST, null, false, false, 0, 247) }
                return Unit
            }

            18 -> {
                val view = this.receiver as View
                // On API 30 and higher the view is prepared first; on API 29 a session is looked
                // up without that step. Below 29, or when no session exists, null is returned.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    ViewApi30.prepareContentCapture(view)
                }
                if (sdk >= 29) {
                    val session = ViewApi29.getContentCaptureSession(view)
                    if (session != null) {
                        return CaptureSessionWrapper(session, view)
                    }
                }
                return null
            }

            19 -> {
                val hostView = this.receiver as HostView
                // Focus is cleared when the host view is focused itself or holds a focused
                // descendant.
                if (hostView.isFocused || hostView.hasFocus()) {
                    hostView.clearFocus()
                } else if (hostView.hasFocus()) {
                    val focused = hostView.findFocus()
                    if (focused != null) {
                        focused.clearFocus()
                    }
                    hostView.clearFocus()
                }
                return Unit
            }

            20 -> {
                val hostView = this.receiver as HostView
                // Unlike most branches, this one returns the host view's current value instead of
                // Unit.
                return hostView.currentValue()
            }

            21 -> {
                val viewModel = this.receiver as PrinterViewModel
                // pageCount is read once here and passed to the uploader, so later state changes
                // do not alter the count it receives.
                val pageCount = viewModel.uiState.value.pageCount
                viewModel.viewModelScope.launch(block = BlankSheetUploader(viewModel, pageCount, null))
                return Unit
            }

            22 -> {
                val viewModel = this.receiver as IdCardViewModel
                val uiState = viewModel.uiState
                val state = uiState.value
                val imagePath = state.imagePath
                // Nothing happens without an image path or while processing is already set;
                // otherwise the state is updated before the launch, and the launched work gets the
                // state read before that update.
                if (imagePath != null && !state.isProcessing) {
                    uiState.update { IdCardUiState.copy(it, null, null, true, null, null, 19) }
                    viewModel.viewModelScope.launch(block = IdCardCopyPreparer(viewModel, imagePath, state, null))
                }
                return Unit
            }

            23 -> {
                val viewModel = this.receiver as DocumentSelectionViewModel2
                val uiState = viewModel.uiState
                // The save is skipped while already saving or when there are no photos; the update
                // passes photos.size, so an 8-photo list passes 8, and the same list is handed to
                // SavePhotosPdfJob.
                if (!uiState.value.isSaving) {
                    val photos = uiState.value.photos
                    if (!photos.isEmpty()) {
                        uiState.update { ImageCollectionUiState.copy(it, null, true, 0, photos.size, null, null, 33) }
                        viewModel.viewModelScope.launch(block = SavePhotosPdfJob(photos, viewModel, null))
                    }
                }
                return Unit
            }

            24 -> {
                val viewModel = this.receiver as PrintViewModel3
                // The previous rating state is ignored and replaced with a new RatingUiState.
                viewModel.ratingState.update { RatingUiState(14) }
                return Unit
            }

            25 -> {
                val viewModel = this.receiver as PrintViewModel3
                viewModel.ratingState.update { RatingUiState(15) }
                return Unit
            }

            26 -> {
                (this.receiver as PrintViewModel4).reload()
                return Unit
            }

            27 -> {
                val uiState = (this.receiver as PrintViewModel4).uiState
                val document = uiState.value.document
                if (document != null) {
                    // Builds one entry for each even number from 2 up to pageCount; for pageCount
                    // 5 that is 2 and 4, and for pageCount 1 the list is empty.
                    val pages = (2..document.pageCount step 2).map { DiscoveredPrinter(it, it) }
                    // Nothing changes when no document is loaded, since the page list depends on
                    // its page count.
                    uiState.update { PrintUiState.copy(it, null, null, null, PrintOptions.copy(it.options, 0, null, false, false, ColorMode(pages), 2015), null, null, false, false, null, false, null, null, false, null, null, null, null, null, null, false, null, null, 8388599) }
                }
                return Unit
            }

            28 -> {
                val viewModel = this.receiver as PrintViewModel4
                viewModel.uiState.update { PrintUiState.copy(it, null, null, null, null, null, null, false, false, null, false, null, null, false, null, null, null, null, null, "", false, null, null, 1441791) }
                return Unit
            }

            else -> {
                // Makes the same options copy as branch 27 but passes null where that branch
                // passes a ColorMode, and it needs no loaded document.
                val viewModel = this.receiver as PrintViewModel4
                viewModel.uiState.update { PrintUiState.copy(it, null, null, null, PrintOptions.copy(it.options, 0, null, false, false, null, 2015), null, null, false, false, null, false, null, null, false, null, null, null, null, null, null, false, null, null, 8388599) }
                return Unit
            }
        }
    }
}
