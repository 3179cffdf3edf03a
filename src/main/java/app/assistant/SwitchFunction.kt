/*
 * Routes a one-argument UI callback to one of several view models, choosing the branch by
 * switchId. The receiver held by FunctionReferenceImpl is cast to the view model type that branch
 * expects, and arg to the value type it expects. Most branches change state through update with a
 * copy, so each change is applied to the latest state value. The PrintViewModel2 branches (13–20)
 * and the DocumentViewModel branches (23–27) handle the same inputs: page-range text, colour-page
 * toggles, page toggles, duplex and copies. The page branches do nothing until a document is
 * present in that state.
 */
package app.assistant

import androidx.lifecycle.viewModelScope
import app.logs.LogViewModel
import app.models.PageRange
import app.models.PageRanges
import app.models.PrintMethod
import app.print2.PrintViewModel
import app.print3.ApplyCouponJob
import app.support.chat.SupportBotViewModel
import app.print3.DocumentEditorViewModel
import app.print3.DocumentViewModel
import app.print3.PrintViewModel2
import app.printer.PrinterViewModel
import app.printer.ScanViewModel
import app.printing.AuthRepository
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dispatches the callback selected by [switchId].
 */
class SwitchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The receiver and argument types are fixed by switchId; a mismatch throws ClassCastException.
     * All cases here return Unit. The library cases (1, 2, 4, 10-12) and the app cases 5, 8, 9, 22, whose
     * types or members exist nowhere, are in src/main/raw/app/assistant/SwitchFunction.kt.
     */
    override fun invoke(arg: Any?): Any? {
        // Each switchId expects its own receiver and argument types. Any id without its own branch
        // goes to the else branch, which treats the receiver as a ScanViewModel.
        return when (switchId) {
            0 -> {
                val viewModel = receiver as SupportBotViewModel
                val text = arg as String
                // update applies the copy to the current value, so a concurrent change to other
                // fields is kept and only inputText is replaced.
                viewModel.mutableState.update { it.copy(inputText = text) }
                Unit
            }
            
            3 -> {
                val repository = receiver as AuthRepository
                // startBackgroundJobs launches its loads in the app scope and returns at once.
                repository.startBackgroundJobs()
                Unit
            }
            
            6 -> {
                val viewModel = receiver as LogViewModel
                val text = arg as String
                viewModel.setQuery(text)
                Unit
            }
            
            7 -> {
                val viewModel = receiver as PrintViewModel
                viewModel.setQuery(arg as String)
                Unit
            }
            
            13 -> {
                val viewModel = receiver as PrintViewModel2
                val text = arg as String
                // If the state holds no document, the page count is unknown, so the typed text is
                // ignored.
                val state = viewModel._uiState
                val currentDocument = state.value.document
                if (currentDocument != null) {
                    val normalized = text.trim()
                    // A null pages value stands for the whole document, matching the fallback to
                    // 1..pageCount in the page-toggle branches. Blank text or "all" in any letter
                    // case selects everything.
                    if (normalized.isEmpty() || normalized.equals("all", ignoreCase = true)) {
                        state.update { it.copy(options = it.options.copy(pages = null)) }
                    } else {
                        // If parse returns null, pages falls back to every page of the document.
                        // ranges then becomes null, so unparseable text selects the whole
                        // document.
                        val parsed = PageRanges.parse(normalized)
                        val pageCount = currentDocument.pageCount
                        val pages = parsed?.toPageList(pageCount) ?: (1..pageCount).toList()
                        // A page list at least as long as the document collapses to null. For
                        // example, with 10 pages, text that toPageList turns into [1, 2, 3] is
                        // stored as parsed, and a list of ten or more pages is stored as null.
                        val ranges = if (pages.size >= pageCount) null else parsed
                        state.update { it.copy(options = it.options.copy(pages = ranges)) }
                    }
                }
                Unit
            }
            
            14 -> {
                val viewModel = receiver as PrintViewModel2
                val method = arg as PrintMethod
                viewModel._uiState.update { it.copy(method = method) }
                Unit
            }
            
            15 -> {
                val viewModel = receiver as PrintViewModel2
                val code = arg as String
                // Editing the code clears any earlier error so stale feedback is not shown next to
                // new input.
                viewModel._uiState.update { it.copy(couponInputCode = code, couponError = null) }
                Unit
            }
            
            16 -> {
                val viewModel = receiver as PrintViewModel2
                val state = viewModel._uiState
                // A null argument means "apply what was typed", so the code is taken from
                // couponInputCode. Surrounding spaces are trimmed either way.
                val code = ((arg as String?) ?: state.value.couponInputCode).trim()
                if (code.isEmpty()) {
                    // When the code is blank, only the error is set and no job is launched.
                    state.update { it.copy(couponError = "Enter a coupon code.") }
                } else {
                    // validatingCoupon is set and the earlier message and error are cleared before
                    // the job starts. The job runs in viewModelScope, which is cancelled when the
                    // view model is cleared.
                    state.update { it.copy(validatingCoupon = true, couponMessage = null, couponError = null) }
                    viewModel.viewModelScope.launch { ApplyCouponJob(viewModel, code).run() }
                }
                Unit
            }
            
            17 -> {
                val viewModel = receiver as PrintViewModel2
                // arg is a zero-based page index, while colorPages holds one-based page numbers,
                // so index 0 marks page 1.
                val pageNumber = (arg as Number).toInt() + 1
                viewModel._uiState.update {
                    val marked = it.options.colorPages
                    // The page number is toggled: it is removed if present and added if absent.
                    // The read and the write happen inside the same update.
                    val updated = if (marked.contains(pageNumber)) marked - pageNumber else marked + pageNumber
                    it.copy(options = it.options.copy(colorPages = updated))
                }
                Unit
            }
            
            18 -> {
                val viewModel = receiver as PrintViewModel2
                val index = (arg as Number).toInt()
                val state = viewModel._uiState
                val currentDocument = state.value.document
                if (currentDocument != null) {
                    val ranges = state.value.options.pages
                    val pageCount = currentDocument.pageCount
                    // The current selection is expanded to a set of page numbers. A null selection
                    // means every page from 1 to pageCount.
                    var pages = (ranges?.toPageList(pageCount) ?: (1..pageCount)).toSet()
                    val pageNumber = index + 1
                    if (pages.contains(pageNumber)) {
                        // Keep at least one page selected.
                        if (pages.size > 1) {
                            // Removing is skipped when only one page is left, so the selection
                            // never becomes empty.
                            pages = pages - pageNumber
                        }
                    } else {
                        pages = pages + pageNumber
                    }
                    // With 5 pages and the set {1, 2, 4}, three single-page ranges are stored.
                    // Toggling pages 3 and 5 back in fills the set, and it collapses to null.
                    val newRanges = if (pages.size == pageCount) {
                        null
                    } else {
                        // Each selected page becomes its own range, sorted ascending. A typed
                        // range such as 1-3 is therefore stored as three single-page ranges after
                        // any toggle.
                        PageRanges(pages.sorted().map { PageRange(it, it) })
                    }
                    state.update { it.copy(options = it.options.copy(pages = newRanges)) }
                }
                Unit
            }
            
            19 -> {
                val viewModel = receiver as PrintViewModel2
                val enabled = arg as Boolean
                viewModel._uiState.update {
                    val options = it.options
                    it.copy(
                        options = options.copy(
                            duplex = enabled,
                            duplexShortEdge = if (enabled) options.duplexShortEdge else false
                        )
                    )
                }
                Unit
            }
            
            20 -> {
                val viewModel = receiver as PrintViewModel2
                val copies = (arg as Number).toInt()
                // Copies are clamped to the range 1 to 20, so 0 becomes 1 and 25 becomes 20.
                viewModel._uiState.update { it.copy(options = it.options.copy(copies = copies.coerceIn(1, 20))) }
                Unit
            }
            
            21 -> {
                val viewModel = receiver as DocumentEditorViewModel
                val query = arg as String
                // The lambda ignores the old value and replaces the query outright.
                viewModel.searchQuery.update { query }
                Unit
            }
            
            23 -> {
                val viewModel = receiver as DocumentViewModel
                val text = arg as String
                val state = viewModel.state
                val currentDocument = state.value.document
                if (currentDocument != null) {
                    val normalized = text.trim()
                    if (normalized.isEmpty() || normalized.equals("all", ignoreCase = true)) {
                        state.update { it.copy(options = it.options.copy(pages = null)) }
                    } else {
                        // Same rule as for PrintViewModel2: text that does not parse, or that
                        // covers the whole document, is stored as null.
                        val parsed = PageRanges.parse(normalized)
                        val pageCount = currentDocument.pageCount
                        val pages = parsed?.toPageList(pageCount) ?: (1..pageCount).toList()
                        state.update {
                            it.copy(options = it.options.copy(pages = if (pages.size >= pageCount) null else parsed))
                        }
                    }
                }
                Unit
            }
            
            24 -> {
                val viewModel = receiver as DocumentViewModel
                // The zero-based index is shifted to a one-based page number before toggling
                // colorPages.
                val pageNumber = (arg as Number).toInt() + 1
                viewModel.state.update {
                    val marked = it.options.colorPages
                    val updated = if (marked.contains(pageNumber)) marked - pageNumber else marked + pageNumber
                    val options = it.options.copy(colorPages = updated)
                    it.copy(document = it.document, options = options)
                }
                Unit
            }
            
            25 -> {
                val viewModel = receiver as DocumentViewModel
                val index = (arg as Number).toInt()
                val state = viewModel.state
                val currentDocument = state.value.document
                if (currentDocument != null) {
                    val ranges = state.value.options.pages
                    val pageCount = currentDocument.pageCount
                    // Null pages expands to all pages, and the same rule keeps at least one page
                    // selected.
                    var pages = (ranges?.toPageList(pageCount) ?: (1..pageCount)).toSet()
                    val pageNumber = index + 1
                    if (pages.contains(pageNumber)) {
                        // Keep at least one page selected.
                        if (pages.size > 1) {
                            pages = pages - pageNumber
                        }
                    } else {
                        pages = pages + pageNumber
                    }
                    val newRanges = if (pages.size == pageCount) {
                        null
                    } else {
                        PageRanges(pages.sorted().map { PageRange(it, it) })
                    }
                    state.update { it.copy(options = it.options.copy(pages = newRanges)) }
                }
                Unit
            }
            
            26 -> {
                val viewModel = receiver as DocumentViewModel
                val enabled = arg as Boolean
                viewModel.state.update {
                    val options = it.options
                    it.copy(
                        options = options.copy(
                            duplex = enabled,
                            duplexShortEdge = if (enabled) options.duplexShortEdge else false
                        )
                    )
                }
                Unit
            }
            
            27 -> {
                val viewModel = receiver as DocumentViewModel
                val copies = (arg as Number).toInt()
                // The DocumentViewModel copy count is clamped to 1 to 99, unlike the limit of 20
                // in branch 20.
                viewModel.state.update { it.copy(options = it.options.copy(copies = copies.coerceIn(1, 99))) }
                Unit
            }
            
            28 -> {
                val viewModel = receiver as PrinterViewModel
                viewModel.setSearchQuery(arg as String)
                Unit
            }
            
            else -> {
                val viewModel = receiver as ScanViewModel
                // The scanned text is passed on unchanged; interpreting it is left to
                // onPayloadScanned.
                viewModel.onPayloadScanned(arg as String)
                Unit
            }
        }
    }
}
