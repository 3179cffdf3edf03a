package com.zaltevik.feature.payment.upi

import com.razorpay.PaymentData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Receives the Razorpay checkout result that the SDK delivers to the activity and hands it on to
 * whichever payment screen is waiting for it.
 */
object ZaltevikPaymentCallbacks {

    /** A finished checkout: paid with [paymentId], or failed with Razorpay's [code] and [message]. */
    sealed interface Result {
        data class Success(val paymentId: String?, val data: PaymentData?) : Result
        data class Error(val code: Int, val message: String?, val data: PaymentData?) : Result
    }

    // One buffered slot, so a result that arrives before the screen collects is not lost.
    private val _results = MutableSharedFlow<Result>(replay = 1)
    val results: SharedFlow<Result> = _results.asSharedFlow()

    fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        _results.tryEmit(Result.Success(razorpayPaymentId, paymentData))
    }

    fun onPaymentError(errorCode: Int, message: String?, paymentData: PaymentData?) {
        _results.tryEmit(Result.Error(errorCode, message, paymentData))
    }
}
