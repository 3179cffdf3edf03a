/*
 * Serializable reply whose fields all fall back to false or zero when absent from the payload.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrintReconcileResponse(
    val paid: Boolean = false,
    val balancePoints: Int = 0,
    val balancePaise: Int = 0,
    val recovered: Boolean = false,
)
