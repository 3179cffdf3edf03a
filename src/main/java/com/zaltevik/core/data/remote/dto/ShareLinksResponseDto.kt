package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Entries are ShareLinkDto; an absent links field decodes as empty.
 */
@Serializable
data class ShareLinksResponseDto(val links: List<ShareLinkDto> = emptyList())
