/*
 * Serializable result of a print verification: a paid flag plus balance and charge amounts in
 * points and paise.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys decode as false or zero.
 */
@Serializable
data class PrintVerifyResponse(
    val paid: Boolean = false,
    val balancePoints: Int = 0,
    val balancePaise: Int = 0,
    val chargedPoints: Int = 0,
    val chargedPaise: Int = 0
)
