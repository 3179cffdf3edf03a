/*
 * Adds the report form's five rows to a lazy list in a fixed order: the category section, the
 * priority section, the sheet content, then two slot groups. It holds every dependency those rows
 * need, so the caller only passes invoke as the list content. The first two rows match the
 * numbered titles 1 and 2.
 */
package app.issues

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class IssueListContent2(
    private val uiState: MutableState<ReportIssueUiState>,
    private val formState: MutableState<Any?>,
    private val submitState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val pickerLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, List<Uri>>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val listState: LazyListState,
    private val snackbarHost: SnackbarHostState,
    private val viewModel: ReportViewModel,
) {
    /**
     * Each call adds five items, and it must run inside a lazy list's content block, which
     * supplies the LazyListScope.
     */
    operator fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            IssueCategoryItem(0, viewModel, uiState)
        }
        lazyListScope.item {
            IssueCategoryItem(1, viewModel, uiState)
        }
        lazyListScope.item {
            // The value returned by ReportIssueSheetContent is invoked at once with null inside
            // this item's composition.
            ReportIssueSheetContent(0, viewModel, uiState, formState)(null)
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
        // The launchers, context and submitState reach only this last item.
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
