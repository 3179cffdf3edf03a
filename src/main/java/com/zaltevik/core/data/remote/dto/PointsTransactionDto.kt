/*
 * Serializable entry holding point and paise amounts with balances; only id is required, so
 * missing JSON fields take defaults.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PointsTransactionDto(
    val id: String,
    val type: String? = null,
    val amountPoints: Int = 0,
    val balancePoints: Int = 0,
    val amountPaise: Int = 0,
    val balancePaise: Int = 0,
    val description: String = "",
    val createdAt: String? = null,
)
