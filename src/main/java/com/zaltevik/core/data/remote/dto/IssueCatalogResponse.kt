/*
 * Serializable issue catalog of categories, priorities and input limits, each taking its default
 * when its key is absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueCatalogResponse(
    val categories: List<IssueCategoryDto> = emptyList(),
    val priorities: List<IssuePriorityDto> = emptyList(),
    val maxAttachments: Int = 5,
    val maxAttachmentBytes: Long = 8 * 1024 * 1024,
    val maxDescriptionLength: Int = 2000
)
