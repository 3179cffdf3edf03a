/*
 * Builds a coroutine block that jumps the given pager, without animation, to the page after its
 * current one.
 */
package app.print.ui2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

fun pagerScrollToNextPage(controller: PagerState): suspend CoroutineScope.() -> Unit = {
    val target = controller.currentPage + 1
    controller.scrollToPage(page = target)
}
