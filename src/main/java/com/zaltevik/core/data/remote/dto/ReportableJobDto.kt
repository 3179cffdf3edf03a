/*
 * Holds one order decoded by kotlinx.serialization; every field has a default, so absent keys
 * decode to blanks, zero, null, BW colour mode or one copy.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportableJobDto(
    val id: String = "",
    val orderCode: String = "",
    val status: String = "",
    val costPaise: Int = 0,
    val pagesToPrint: Int = 0,
    val colorMode: String = "BW",
    val sideMode: String? = null,
    val copies: Int = 1,
    val createdAt: String? = null,
    val paymentMethod: String? = null,
    val document: IssueDocumentDto? = null,
    val printer: IssuePrinterDto? = null,
    val vendor: IssueVendorDto? = null
)
