package app.issues

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import common.PrintScreenSlots2
import kotlinx.coroutines.CoroutineScope
import ui.PrintScreenSlots3

/**
 * Builds the report screen's lazy list as five items in a fixed order: category, priority, sheet
 * content, then the two screenshot slot sections.
 */
class IssueListContent2(
    private val uiState: MutableState<ReportUiState>,
    private val formState: MutableState<*>,
    private val submitState: MutableState<*>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val pickerLauncher: c.h,
    private val galleryLauncher: c.h,
    private val cameraLauncher: c.h,
    private val listState: j0.b_2,
    private val snackbarHost: m1.g1_2,
    private val viewModel: ReportViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // These items have no keys, so the lazy list identifies them by position. Inserting or
        // reordering an item shifts which saved state and scroll position each one gets.
        lazyListScope.item {
            IssueCategoryItem(0, viewModel, uiState)
        }
        lazyListScope.item {
            IssueCategoryItem(1, viewModel, uiState)
        }
        lazyListScope.item {
            ReportIssueSheetContent(viewModel, uiState, formState)
        }
        lazyListScope.item {
            PrintScreenSlots2(
                viewModel,
                listState,
                scope,
                snackbarHost,
                uiState
            )
        }
        lazyListScope.item {
            PrintScreenSlots3(
                context,
                pickerLauncher,
                galleryLauncher,
                cameraLauncher,
                viewModel,
                uiState,
                submitState
            )
        }
    }
}
