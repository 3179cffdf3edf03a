/*
 * Stand-in for Razorpay's checkout SDK (com.razorpay:checkout), whose published AAR carries no classes here.
 * Billing is not rebuilt: this stand-in takes no payment. open() answers every checkout as not paid, through the
 * activity's PaymentResultWithDataListener.onPaymentError, the way a payment the user cancels comes back. Only a
 * test may replace [answer] (from code among the tests). Only the members the app calls are here.
 */
package com.razorpay

import android.app.Activity
import android.content.Context
import org.json.JSONObject

class Checkout {
    private var keyId: String? = null

    fun setKeyID(keyId: String) {
        this.keyId = keyId
    }

    /** Opens checkout for [options] (amount, order_id, prefill, ...); the result goes to [activity]'s listener. */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultWithDataListener ?: return
        activity.runOnUiThread { answer(listener, keyId, options) }
    }

    companion object {
        /** Error code of a checkout that ended without payment. */
        const val PAYMENT_CANCELED = 0

        /** How a checkout ends: unpaid. */
        @JvmStatic
        var answer: (PaymentResultWithDataListener, String?, JSONObject) -> Unit = { listener, _, options ->
            listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled", PaymentData(orderId = options.optString("order_id", null)))
        }

        /** The real SDK warms its web checkout here; the stand-in has nothing to warm. */
        @JvmStatic
        fun preload(context: Context) = Unit
    }
}
