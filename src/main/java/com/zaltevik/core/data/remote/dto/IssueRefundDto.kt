/*
 * Serializable refund record; absent fields take defaults, so a missing status reads PENDING.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueRefundDto(
    val id: String = "",
    val amountPaise: Int = 0,
    val status: String = "PENDING",
    val note: String? = null,
    val createdAt: String? = null,
)
