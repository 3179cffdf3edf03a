/*
 * Serializable holder for one required checkoutUrl string, with no default value, so decoding
 * fails when it is absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutSessionResponse(val checkoutUrl: String)
