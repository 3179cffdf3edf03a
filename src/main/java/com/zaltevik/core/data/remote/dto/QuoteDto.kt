/*
 * Serializable print quote in integer paise; missing fields decode to zero, except copies, which
 * defaults to one.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuoteDto(
    val pages: Int = 0,
    val copies: Int = 1,
    val pricePerPagePaise: Int = 0,
    val subtotalPaise: Int = 0,
    val discountPaise: Int = 0,
    val pointsApplied: Int = 0,
    val totalPaise: Int = 0,
)
