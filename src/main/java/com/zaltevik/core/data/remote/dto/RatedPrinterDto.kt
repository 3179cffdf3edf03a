/*
 * Decodes a printer reference, with id and name defaulting to empty strings.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RatedPrinterDto(
    val id: String = "",
    val name: String = "",
)
