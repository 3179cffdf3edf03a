/*
 * Printer update body whose two fields both default to null when not set.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrinterPatchRequest(
    val nickname: String? = null,
    val isDefault: Boolean? = null,
)
