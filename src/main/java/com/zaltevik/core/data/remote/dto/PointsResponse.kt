/*
 * Decodes a points balance, in points and paise, plus its transactions; absent fields fall back to
 * zero or empty.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PointsResponse(
    val balancePoints: Int = 0,
    val balancePaise: Int = 0,
    val transactions: List<PointsTransactionDto> = emptyList(),
)
