/* Stand-in for Razorpay's checkout SDK (see Checkout.kt): the activity that opens checkout gets the result here. */
package com.razorpay

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?)
    fun onPaymentError(errorCode: Int, message: String?, paymentData: PaymentData?)
}
