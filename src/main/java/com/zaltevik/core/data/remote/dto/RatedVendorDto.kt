/*
 * Decodes a vendor reference, with id and shopName defaulting to empty strings.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RatedVendorDto(
    val id: String = "",
    val shopName: String = "",
)
