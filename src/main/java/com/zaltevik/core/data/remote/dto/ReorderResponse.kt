/*
 * Serializable reorder result holding the order, an optional print job id, and the balances and
 * deductions.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * When decoding, an absent printJobId becomes null and an absent deductedPaise becomes 0.
 */
@Serializable
data class ReorderResponse(
    val order: OrderDto,
    val printJobId: String? = null,
    val balancePoints: Int,
    val balancePaise: Int,
    val deductedPoints: Int,
    val deductedPaise: Int = 0
)
