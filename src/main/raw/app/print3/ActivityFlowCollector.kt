/*
 * Collects the view model's UI state until the calling coroutine is cancelled. It creates an order
 * once documents exist and no orders do, then marks the document group as in drop with that id. It
 * marks it again whenever payment status 1, a delivery estimate and a pincode are seen.
 */
package app.print3

import android.app.Activity
import kotlin.jvm.internal.Ref

suspend fun ActivityFlowCollector(
    viewModel: PrintViewModel2,
    activity: Activity?
) {
    val orderIdRef = Ref.ObjectRef<String?>()

    viewModel.uiStateFlow.collect { state ->

        // create order only once
        if (
            state.orders.isNullOrEmpty() &&
            state.documentGroup.documents.isNotEmpty() &&
            orderIdRef.element == null
        ) {
            val orderId = viewModel.createOrder()

            // A null or empty id leaves orderIdRef unset, so a later emission can retry
            // createOrder.
            if (orderId == null || orderId.isEmpty()) {
                toast(activity)
            } else {
                viewModel.markAsInDrop(state.documentGroup, orderId)
                orderIdRef.element = orderId
            }
        }

        if (
            !state.orders.isNullOrEmpty() &&
            state.paymentInfo?.status == 1 &&
            state.printDeliveryEstimate > 0 &&
            state.pincode.isNotEmpty() &&
            state.documentGroup.documents.isNotEmpty()
        ) {
            orderIdRef.element?.let { orderId ->
                viewModel.markAsInDrop(state.documentGroup, orderId)
            }
        }
    }

}
