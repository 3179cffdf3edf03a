/*
 * Serializable printer record in which every field has a default, so JSON that leaves keys out
 * still decodes; vendor nests an IssueVendorDto.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportablePrinterDto(
    val id: String = "",
    val name: String = "",
    val shopName: String? = null,
    val locationName: String? = null,
    val vendor: IssueVendorDto? = null
)
