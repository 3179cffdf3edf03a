/*
 * Serializable request body that rates one print job in stars, with an optional comment, printer
 * name and document name.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitPrintFeedbackRequest(
    val jobId: String,
    val stars: Int,
    val comment: String? = null,
    val printerName: String? = null,
    val documentName: String? = null,
)
