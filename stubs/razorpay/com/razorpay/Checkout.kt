/*
 * Stand-in for Razorpay's checkout SDK (com.razorpay:checkout), whose published AAR carries no classes here.
 * Billing is not rebuilt: this stand-in takes no payment. Only the members the app calls are here.
 */
package com.razorpay

import android.content.Context

class Checkout {
    companion object {
        /** The real SDK warms its web checkout here; the stand-in has nothing to warm. */
        @JvmStatic
        fun preload(context: Context) = Unit
    }
}
