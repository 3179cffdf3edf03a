/*
 * Immutable value carrying an order id, key id and amount in paise; alreadyPaid defaults to false
 * when omitted.
 */
package app.models

data class NativeTopUpOrder(val razorpayOrderId: String, val keyId: String, val amountPaise: Int, val alreadyPaid: Boolean = false)
