/* Stand-in for Razorpay's checkout SDK (see Checkout.kt): the data handed to a payment result. */
package com.razorpay

class PaymentData
