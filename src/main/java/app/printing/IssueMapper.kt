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
 * Stateless mapping from transport DTOs to domain models; unknown server values fall back to
 * defaults instead of failing.
 */
internal object IssueMapper {
    /** Maps a transport [IssueDto] onto the domain [Issue], normalising the server status. */
    fun toIssue(dto: IssueDto, baseUrl: String): Issue {
        val origin = baseUrl.trimEnd('/')
        // Blank codes become "PRN-<issueNumber>" (42 gives "PRN-42"), or "—" when the number is
        // not positive. Category, priority and status match case-insensitively and default to
        // OTHER, MEDIUM and OPEN. Attachments count as admin unless uploadedVia is exactly "USER".
        // reorderCount falls back to the attachment count, and unreadCount counts messages without
        // readAt.
        return Issue(
            id = dto.id,
            code = dto.code.ifBlank { if (dto.issueNumber > 0) "PRN-${dto.issueNumber}" else "—" },
            category = IssueCategory.entries.find { it.serverName.equals(dto.category, ignoreCase = true) }
                ?: IssueCategory.OTHER,
            priority = IssuePriority.entries.find { it.name.equals(dto.priority, ignoreCase = true) }
                ?: IssuePriority.MEDIUM,
            subject = dto.subject,
            description = dto.description,
            status = IssueStatus.entries.find { it.name.equals(dto.status, ignoreCase = true) }
                ?: IssueStatus.OPEN,
            createdAt = dto.createdAt,
            updatedAt = dto.updatedAt,
            resolvedAt = dto.resolvedAt,
            closedAt = dto.closedAt,
            job = dto.job?.let { job ->
                IssueJob(
                    job.id, job.code, job.status?.status, job.pageCount,
                    job.colorMode.equals("COLOR", true),
                    job.totalAmount, job.createdAt, job.completedAt,
                )
            },
            printerName = dto.printer?.name,
            vendorName = dto.vendor?.name ?: dto.printer?.vendorName,
            attachments = dto.attachments.map { a ->
                IssueAttachment(
                    id = a.id,
                    fileName = a.fileName,
                    url = "$origin/api/issues/${dto.id}/attachments/${a.id}?t=${a.fileUrl}",
                    contentType = a.contentType,
                    isAdmin = a.uploadedVia != "USER",
                )
            },
            messages = dto.messages.map { m ->
                IssueMessage(
                    m.id, m.body, m.createdAt,
                    m.readAt != null,
                    m.senderType.equals("USER", ignoreCase = true),
                )
            },
            events = dto.events.map { e ->
                IssueEvent(id = e.id, eventType = e.eventType, description = e.description, createdAt = e.createdAt)
            },
            refunds = dto.refunds.map { r ->
                IssueRefund(id = r.id, refundType = r.refundType, amount = r.totalAmount,
                    approvalStatus = r.approvalStatus, processedAt = r.processedAt)
            },
            reorderCount = dto.reorderStats?.jobCount ?: dto.attachments.size,
            unreadCount = dto.messages.count { it.readAt == null },
        )
    }
}
