/*
 * Wraps one staged attachment and defaults to an empty record when the key is missing.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class StagedAttachmentResponse(val attachment: StagedAttachmentDto = StagedAttachmentDto())
