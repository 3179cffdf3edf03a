/*
 * Serializable result flag; ok reads false when its key is absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareOutcomeResultDto(val ok: Boolean = false)
