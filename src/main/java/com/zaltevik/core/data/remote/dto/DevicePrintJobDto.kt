/*
 * Carries one print job's settings, page progress, cost, printer condition and failure details as
 * a kotlinx.serialization transfer object, with timestamps left as unparsed strings.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, documentName, printerName or status is missing, since they have no
 * default; any other absent field takes its default, such as copies 1, paperSize "A4" or null.
 */
@Serializable
data class DevicePrintJobDto(
    val id: String,
    val documentName: String,
    val printerName: String,
    val printerDeviceId: String? = null,
    val status: String,
    val copies: Int = 1,
    val color: Boolean = false,
    val duplex: Boolean = false,
    val paperSize: String = "A4",
    val pageRange: String? = null,
    val totalPages: Int = 0,
    val pagesCompleted: Int = 0,
    val costPaise: Int = 0,
    val sentAsFormat: String? = null,
    val printerReachable: Boolean? = null,
    val tonerPercent: Int? = null,
    val paperPercent: Int? = null,
    val paperState: String? = null,
    val printerStatus: String? = null,
    val printerError: String? = null,
    val failureKind: String? = null,
    val failureMessage: String? = null,
    val startedAt: String? = null,
    val finishedAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
