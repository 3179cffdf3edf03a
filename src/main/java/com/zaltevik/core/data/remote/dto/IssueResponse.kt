/*
 * Envelope around one issue; a missing issue key decodes to a default IssueDto.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueResponse(
    val issue: IssueDto = IssueDto(),
)
