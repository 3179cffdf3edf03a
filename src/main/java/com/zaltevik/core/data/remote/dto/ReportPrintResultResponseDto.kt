package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Acknowledgement returned after the device reports the outcome of a print attempt.
 *
 * [ok] defaults to `true`, so an empty `{}` body decodes cleanly and means "acknowledged".
 */
@Serializable
data class ReportPrintResultResponseDto(
    val ok: Boolean = true,
)
