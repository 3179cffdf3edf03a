/*
 * Serializable outcome record where only kind is required; evidence, reason, detail and
 * pagesPrinted default to null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrintResultOutcomeDto(
    val kind: String,
    val evidence: String? = null,
    val reason: String? = null,
    val detail: String? = null,
    val pagesPrinted: Int? = null,
)
