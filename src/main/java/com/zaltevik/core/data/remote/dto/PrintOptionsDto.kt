/*
 * Serializable print settings, all defaulted; an empty JSON object decodes as one single-sided
 * monochrome A4 copy.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrintOptionsDto(
    val copies: Int = 1,
    val color: Boolean = false,
    val duplex: Boolean = false,
    val pageRange: String? = null,
    val paperSize: String = "A4",
)
