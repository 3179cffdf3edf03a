package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/** Response for cancelling a job; `ok` defaults to `true` when absent. */
@Serializable
data class CancelJobResponseDto(val ok: Boolean = true)
