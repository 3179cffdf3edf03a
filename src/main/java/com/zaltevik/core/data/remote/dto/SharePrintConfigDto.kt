/*
 * Serializable print settings; omitted fields decode as one single-sided, black-and-white A4 copy
 * with null pages.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SharePrintConfigDto(
    val copies: Int = 1,
    val color: Boolean = false,
    val duplex: Boolean = false,
    val paperSize: String = "A4",
    val pages: String? = null,
)
