/*
 * Renders the coupon at index in a lazy list row through CouponItem, passing the validating coupon
 * from list state and forwarding taps to onSelect.
 */
package app.print3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.models.Coupon
import app.printer.ui.CouponItem

@Composable
private fun LazyItemScope.DocumentItemsContent(
    index: Int,
    items: List<Coupon>,
    listState: DocumentUiState,
    onSelect: (Coupon) -> Unit
) {
    val coupon = items[index]
    CouponItem(
        coupon = coupon,
        validatingCoupon = listState.validatingCoupon,
        onSelect = { onSelect(items[index]) }
    )
}
