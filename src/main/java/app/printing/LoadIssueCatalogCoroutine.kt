/*
 * Loads the issue form setup with retry and builds an IssueFormConfig from it, copying each
 * category into an IssueCategoryOption and the attachment and description limits straight across.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.IssueCategoryOption
import app.models.IssueFormConfig

suspend fun PhotoUploader.loadIssueCatalogCoroutine(): ApiResult<IssueFormConfig> {
        val result = caller.callWithRetry(
            tag = "issue catalog",
            call = { api.getIssueCategories() },
        )
        return when (result) {
            is ApiSuccess -> {
                val dto = result.value
                // With no categories, the whole response, limits included, is replaced by
                // IssueFormConfig.DEFAULT; e.g. zero categories and maxAttachments 5 still give
                // DEFAULT's limits.
                if (dto.categories.isEmpty()) ApiSuccess(IssueFormConfig.DEFAULT)
                else ApiSuccess(
                    IssueFormConfig(
                        categories = ArrayList(dto.categories.map {
                            IssueCategoryOption(it.value, it.label, it.icon, it.needsJob)
                        }),
                        maxAttachments = dto.maxAttachments,
                        maxAttachmentBytes = dto.maxAttachmentBytes,
                        maxDescriptionLength = dto.maxDescriptionLength,
                    ),
                )
            }
            is Failure -> result
        }
    }
