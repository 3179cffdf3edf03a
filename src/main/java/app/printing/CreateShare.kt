/*
 * Creates a share link for the given ids, copying the print config's copies, color, duplex, paper
 * size and pages.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.ShareCreateRequestDto
import com.zaltevik.core.data.remote.dto.SharePrintConfigDto
import app.models.SharePrintConfig

suspend fun ShareRepository.createShare(ids: List<String>, config: SharePrintConfig) =
    api.createShareLink(ShareCreateRequestDto(ids, SharePrintConfigDto(config.copies, config.color, config.duplex, config.paperSize, config.pages)))
