/*
 * Bundles four unrelated callbacks behind one function type, choosing the body by kind and getting
 * its inputs back by casting the five generic fields. Kind 0 handles a back stack entry: it sets a
 * shared flag, cuts the part of a shared back stack list since the last handled position, and
 * forwards it to the controller. Kind 1 adds the sections of a print job screen, kind 2 those of a
 * saved-documents screen driven by a SavedFilesUiState, and every other kind those of an issue
 * detail screen. Each body returns Unit.
 */
package app.navigation

import A0.k0_2
import B7.D_2
import I0.f_2
import I2.m_2
import android.content.Context
import android.os.Bundle
import app.assistant.ListItemLambda
import app.assistant.ScreenContentLambda
import app.flow2.ScreenSlot
import app.issues.IssueDetailViewModel
import app.issues.IssueSectionRenderer
import app.issues.TicketListItemContent
import app.models.Issue
import app.models.IssueAttachment
import app.print.JobStatus
import app.print.PrintJob
import app.print.ui2.IconAndMapperLambdas
import app.print.ui3.PrintJobSection
import app.print.ui3.PrintScreenContent2
import app.print.ui3.PrintScreenSlot
import app.print.ui3.SettingsItemContent
import app.print2.ItemTypes
import app.print2.ListItemPainter
import app.print2.PrintViewModel2
import app.print3.DocumentEditorViewModel
import app.print3.DocumentListItems
import app.print3.FileListContent
import app.print3.ListItemContent
import app.print3.SavedFilesUiState
import f0.g_2
import kotlin.jvm.internal.Ref
import w0.D3_2

/**
 * Holds several small one-argument lambdas; [kind] selects which body runs.
 */
public final class NavContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Any kind other than 0, 1 or 2 falls through to the issue body, and a field holding the wrong
     * type fails with ClassCastException at its cast.
     */
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val entry = input as m_2
                (this.first as Ref.BooleanRef).element = true
                val backStack = this.second as ArrayList<m_2>
                // indexOf finds the first equal entry or returns -1; when the entry is absent the
                // cursor is left unchanged and an empty list is forwarded.
                val lastStateIndex = backStack.indexOf(entry)

                val targetStates: List<m_2> = if (lastStateIndex != -1) {
                    val cursor = this.third as Ref.IntRef
                    val previousPos = cursor.element
                    val end = lastStateIndex + 1
                    // The slice runs from the previous cursor up to and including the entry: with
                    // stack [A, B, C, D], cursor 1 and entry C at index 2, it is [B, C] and the
                    // cursor becomes 3. subList throws if the cursor is past end, and the slice is
                    // a view backed by backStack, not a copy.
                    val slice = backStack.subList(previousPos, end)
                    cursor.element = end

                    slice
                } else {
                    emptyList()
                }

                // The destination passed on is the entry's own b, with the Bundle from fifth,
                // which may be null.
                val destToNavigate = entry.b

                (this.fourth as IppRequest).addEntryToBackStack(destToNavigate, this.fifth as Bundle?, entry, targetStates)
                return Unit
            }
            1 -> {
                val scope = input as g_2
                val jobRef = this.first as PrintJob

                // Sections go in a fixed order: parts 1 to 4 always, part 5 only for a failed job,
                // then the slot bound to the view model, callback and two states, then
                // ItemTypes.flagResult last.
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(PrintJobSection(jobRef, 1), true, -16532492), 3)
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(PrintJobSection(jobRef, 2), true, 21857643), 3)
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(PrintJobSection(jobRef, 3), true, -1043109588), 3)
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(PrintJobSection(jobRef, 4), true, -2108076819), 3)

                // Both conditions are needed, so a FAILED job whose failure is null gets no fifth
                // section.
                if (jobRef.state == JobStatus.FAILED && jobRef.failure != null) {
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(PrintJobSection(jobRef, 5), true, -528992625), 3)
                }

                val viewPadding = PrintScreenSlot(
                    jobRef,
                    this.second as PrintViewModel2,
                    this.third as (Any?) -> Any?,
                    this.fourth as k0_2<Any?>,
                    this.fifth as k0_2<Any?>,
                    2
                )
                com.google.android.recaptcha.internal.a.p(scope, null, f_2(viewPadding, true, 1121923246), 3)
                com.google.android.recaptcha.internal.a.p(scope, null, ItemTypes.flagResult, 3)
                return Unit
            }
            2 -> {
                val scope = input as g_2
                val cachedDocsKey = this.first as k0_2<Any?>
                val editorViewModel = this.second as DocumentEditorViewModel

                com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                    FileListContent(cachedDocsKey, editorViewModel),
                    true,
                    -1721250256
                ), 3)

                // The first file list section is always added, but sections 2 and 3 are left out
                // while multi-select mode is on.
                if (!(cachedDocsKey.value as SavedFilesUiState).isMultiSelectMode) {
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                        FileListContent(editorViewModel, cachedDocsKey, 2),
                        true,
                        -578702645
                    ), 3)
                }

                if (!(cachedDocsKey.value as SavedFilesUiState).isMultiSelectMode) {
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                        FileListContent(editorViewModel, cachedDocsKey, 3),
                        true,
                        1831400322
                    ), 3)
                }

                // The ScreenSlot needs multi-select mode off and a non-empty allDocuments, which
                // is checked apart from documents.
                if (!(cachedDocsKey.value as SavedFilesUiState).isMultiSelectMode && !(cachedDocsKey.value as SavedFilesUiState).allDocuments.isEmpty()) {
                    val searchHit = ScreenSlot(8, cachedDocsKey)
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(searchHit, true, -208063165), 3)
                }

                val filesState = cachedDocsKey.value as SavedFilesUiState
                // The empty-state item needs loading finished and no documents; if documents is
                // empty while allDocuments holds three entries, it shows next to the ScreenSlot
                // above.
                if (!filesState.loading && filesState.documents.isEmpty()) {
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                        SettingsItemContent(2, cachedDocsKey, this.third as () -> Unit),
                        true,
                        2047440644
                    ), 3)
                }

                val fileName = (cachedDocsKey.value as SavedFilesUiState).documents
                val deleteEntries = ListItemPainter(
                    28,
                    IconAndMapperLambdas(10),
                    fileName
                )

                // One item per document, so zero documents add no rows; each row gets the list,
                // view model, callback from fourth and the state.
                scope.n(
                    fileName.size,
                    deleteEntries,
                    ListItemLambda(10, fileName),
                    f_2(
                        ListItemContent(
                            fileName,
                            editorViewModel,
                            this.fourth as (Any?) -> Any?,
                            cachedDocsKey,
                            0
                        ),
                        true,
                        -632812321
                    )
                )

                // The part built from the callback in fifth is added only outside multi-select
                // mode.
                if (!(cachedDocsKey.value as SavedFilesUiState).isMultiSelectMode) {
                    val msgPart = PrintScreenContent2(2, this.fifth as () -> Unit)
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(msgPart, true, 7977157), 3)
                }

                // DocumentListItems.listFooter comes last, and only when there are documents and
                // multi-select mode is off.
                if (!(cachedDocsKey.value as SavedFilesUiState).documents.isEmpty() && !(cachedDocsKey.value as SavedFilesUiState).isMultiSelectMode) {
                    com.google.android.recaptcha.internal.a.p(scope, null, DocumentListItems.listFooter, 3)
                }
                return Unit
            }
            else -> {
                // Adds the ticket item, sections 0 and 1, non-vendor attachments, section 2, then
                // messages, refunds and timeline, each of the last three only when its list is
                // non-empty.
                val scope = input as g_2
                val coroutineScope = this.third as D_2
                val hostState = this.fourth as D3_2
                val label = this.first as Issue
                val context = this.second as Context

                com.google.android.recaptcha.internal.a.p(
                    scope,
                    null,
                    f_2(TicketListItemContent(0, coroutineScope, label, context, hostState), true, -1650659117),
                    3
                )
                com.google.android.recaptcha.internal.a.p(
                    scope,
                    null,
                    f_2(IssueSectionRenderer(label, 0), true, -1897401142),
                    3
                )
                com.google.android.recaptcha.internal.a.p(
                    scope,
                    null,
                    f_2(IssueSectionRenderer(label, 1), true, -1839418869),
                    3
                )

                val attachments = label.attachments
                val externalFiles = ArrayList<Any?>()

                // Keeps attachments whose fromVendor is false: two attachments with one from the
                // vendor leave one entry. An element that is not an IssueAttachment fails the
                // cast.
                for (item in attachments) {
                    if (!(item as IssueAttachment).fromVendor) externalFiles.add(item)
                }

                val detailViewModel = this.fifth as IssueDetailViewModel
                // The attachment slot is skipped when there are no attachments or all of them came
                // from the vendor.
                if (!externalFiles.isEmpty()) {
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                        ScreenContentLambda(15, externalFiles, detailViewModel),
                        true,
                        -187155474
                    ), 3)
                }

                com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                    IssueSectionRenderer(label, 2),
                    true,
                    -1781436596
                ), 3)

                if (!label.messages.isEmpty()) {
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                        ScreenContentLambda(16, label, detailViewModel),
                        true,
                        75293989
                    ), 3)
                }

                if (!label.refunds.isEmpty()) {
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                        IssueSectionRenderer(label, 3),
                        true,
                        133276262
                    ), 3)
                }

                if (!label.timeline.isEmpty()) {
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(
                        IssueSectionRenderer(label, 4),
                        true,
                        191258535
                    ), 3)
                }
                return Unit
            }
        }
    }
}
