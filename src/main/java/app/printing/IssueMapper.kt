/*
 * Turns a server issue record into the app's Issue model and builds each attachment's download
 * address from a base URL. The single object keeps no state, so the result depends only on the DTO
 * and the base URL passed to toIssue. Nested order, attachment, message, activity and refund
 * entries are each mapped into their own model type, and every list field is built as a new
 * ArrayList from the DTO's list.
 */
package app.printing

import app.models.Issue
import app.models.IssueAttachment
import app.models.IssueCategory
import app.models.IssueEvent
import app.models.IssueJob
import app.models.IssueMessage
import app.models.IssuePriority
import app.models.IssueRefund
import app.models.IssueStatus
import com.zaltevik.core.data.remote.dto.IssueDto

/**
 * A null order leaves job null. Otherwise the job's color flag is true only when colorMode is
 * "COLOR" in any letter case, and its file name is null when the order has no document. vendorName
 * falls back to the printer's shop name when no vendor is present.
 */
internal object IssueMapper {
    /** Maps a transport [IssueDto] onto the domain [Issue], normalising the server status. */
    fun toIssue(dto: IssueDto, baseUrl: String): Issue {
        // trimEnd strips every trailing slash, so a base ending in "/" or "//" gives the same
        // attachment address as one with none. For issue 7 and attachment 3 the address is the
        // base, then "/api/issues/7/attachments/3?t=", then that attachment's token.
        val origin = baseUrl.trimEnd('/')
        // Blank tickets become "PRN-<ticketNumber>" (42 gives "PRN-42"), or "—" when the number is
        // not positive. Category, priority and status match case-insensitively and default to
        // OTHER, Medium and OPEN. Attachments count as the vendor's unless uploadedByRole is exactly
        // "USER". attachmentCount falls back to the attachment list's size, and unreadMessageCount
        // counts messages without readAt.
        return Issue(
            id = dto.id,
            ticket = dto.ticket.ifBlank { if (dto.ticketNumber > 0) "PRN-${dto.ticketNumber}" else "—" },
            category = IssueCategory.entries.find { it.serverName.equals(dto.category, ignoreCase = true) }
                ?: IssueCategory.OTHER,
            priority = IssuePriority.entries.find { it.name.equals(dto.priority, ignoreCase = true) }
                ?: IssuePriority.Medium,
            subject = dto.subject,
            description = dto.description,
            status = IssueStatus.entries.find { it.name.equals(dto.status, ignoreCase = true) }
                ?: IssueStatus.OPEN,
            resolution = dto.resolution,
            createdAt = dto.createdAt,
            updatedAt = dto.updatedAt,
            reopenCount = dto.reopenCount,
            job = dto.order?.let { job ->
                IssueJob(
                    job.id, job.orderCode, job.document?.fileName, job.pagesToPrint,
                    job.colorMode.equals("COLOR", true),
                    job.costPaise, job.status, job.createdAt,
                )
            },
            printerName = dto.printer?.name,
            vendorName = dto.vendor?.shopName ?: dto.printer?.shopName,
            attachments = ArrayList(dto.attachments.map { a ->
                IssueAttachment(
                    id = a.id,
                    fileName = a.fileName,
                    url = "$origin/api/issues/${dto.id}/attachments/${a.id}?t=${a.token}",
                    messageId = a.messageId,
                    fromVendor = a.uploadedByRole != "USER",
                )
            }),
            messages = ArrayList(dto.messages.map { m ->
                IssueMessage(
                    m.id, m.body, m.createdAt,
                    m.readAt != null,
                    m.senderRole.equals("USER", ignoreCase = true),
                )
            }),
            timeline = ArrayList(dto.activity.map { e ->
                IssueEvent(id = e.id, action = e.action, actorRole = e.actorRole, createdAt = e.createdAt)
            }),
            refunds = ArrayList(dto.refunds.map { r ->
                IssueRefund(id = r.id, amountPaise = r.amountPaise, status = r.status, note = r.note, createdAt = r.createdAt)
            }),
            attachmentCount = dto._count?.attachments ?: dto.attachments.size,
            unreadMessageCount = dto.messages.count { it.readAt == null },
        )
    }
}
