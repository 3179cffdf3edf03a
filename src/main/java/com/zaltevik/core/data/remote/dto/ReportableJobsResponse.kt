/*
 * Carries orders and printers together; each list decodes as empty when its key is absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportableJobsResponse(
    val orders: List<ReportableJobDto> = emptyList(),
    val printers: List<IssuePrinterDto> = emptyList()
)
