/*
 * Holds one issue record as decoded with kotlinx.serialization, with nested order, printer, vendor
 * and count objects and lists of attachments, messages, activity and refunds.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes: absent text becomes
 * empty, numbers zero, lists empty, and category, priority and status fall back to OTHER, MEDIUM
 * and OPEN.
 */
@Serializable
data class IssueDto(
    @SerialName("id") val id: String = "",
    val ticket: String = "",
    val ticketNumber: Int = 0,
    val category: String = "OTHER",
    val priority: String = "MEDIUM",
    val subject: String = "",
    val description: String = "",
    val status: String = "OPEN",
    val resolution: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val reopenCount: Int = 0,
    val order: IssueOrderDto? = null,
    val printer: IssuePrinterDto? = null,
    val vendor: IssueVendorDto? = null,
    val attachments: List<IssueAttachmentDto> = emptyList(),
    val messages: List<IssueMessageDto> = emptyList(),
    val activity: List<IssueActivityDto> = emptyList(),
    val refunds: List<IssueRefundDto> = emptyList(),
    @SerialName("_count") val _count: IssueCountDto? = null,
)
