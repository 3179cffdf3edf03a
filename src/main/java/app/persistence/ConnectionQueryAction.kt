/*
 * Implements one function object that runs one of several unrelated actions chosen by caseIndex,
 * each using the captured argument string as a lookup key, filter text, label or string operand.
 * Cases 0 to 3 cast the input to a SQLiteConnection, prepare a statement, bind argument as its
 * only parameter, step it and close it in a finally block, so the statement is released on both
 * normal return and exception. Cases 4 and 5 are predicates over Printer and StoredDocument, and
 * case 6 writes accessibility semantics. Any other index treats the input as a String and combines
 * it with argument. The two constructor values never change, so one instance gives the same
 * behaviour on every call.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import app.models.Printer
import app.models.StoredDocument
import app.print.jobs.PrintJobEntity

// Shared callback whose behaviour is chosen by caseIndex; argument is the captured string.
class ConnectionQueryAction(val argument: String, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The result type depends on caseIndex: an entity or null for the lookups, Unit for the delete
     * and semantics cases, a Boolean for the predicates, and a String for the fallback. Each case
     * casts `it` with a non-null `as`, so a null input or one of another type throws
     * ClassCastException before any work is done.
     */
    override fun invoke(it: Any?): Any? {
        // Any caseIndex outside 0..6, including negative values, reaches the else branch, so an
        // unexpected index does not fail here and instead attempts the String cast.
        when (caseIndex) {
            0 -> {
                // Loads one local document by id, or null when there is none
                var statement = (it as SQLiteConnection).prepare("SELECT * FROM local_documents WHERE id = ?");
                // The try starts right after prepare, so the finally closes the statement even if
                // binding, column lookup or stepping throws.
                try {
                    // SQLite numbers parameters from 1, so index 1 is the single `?` in the WHERE
                    // clause; binding as text compares argument against the stored id text.
                    statement.bindText(1, argument);
                    // Every column index is resolved by name before stepping;
                    // getColumnIndexOrThrow throws when a column is absent, so a table missing any
                    // of these eight columns fails here before a row is read.
                    var idIndex = getColumnIndexOrThrow(statement, "id");
                    var fileNameIndex = getColumnIndexOrThrow(statement, "file_name");
                    var sizeBytesIndex = getColumnIndexOrThrow(statement, "size_bytes");
                    var pageCountIndex = getColumnIndexOrThrow(statement, "page_count");
                    var filePathIndex = getColumnIndexOrThrow(statement, "file_path");
                    var addedAtIndex = getColumnIndexOrThrow(statement, "added_at");
                    var expiresAtIndex = getColumnIndexOrThrow(statement, "expires_at");
                    var printedAtIndex = getColumnIndexOrThrow(statement, "printed_at");
                    // step() returns true when a row is available. Only the first matching row is
                    // read, and any further matches are ignored.
                    return if (statement.step()) {
                        var id = statement.getText(idIndex);
                        var fileName = statement.getText(fileNameIndex);
                        var sizeBytes = statement.getLong(sizeBytesIndex);
                        // page_count is read as a 64-bit value and narrowed with toInt(), which
                        // keeps only the low 32 bits; a stored 2147483648 would become
                        // -2147483648.
                        var pageCount = statement.getLong(pageCountIndex).toInt();
                        var filePath = statement.getText(filePathIndex);
                        var addedAt = statement.getLong(addedAtIndex);
                        // isNull is checked first because SQLite returns 0 from getLong on a NULL
                        // column, which would be indistinguishable from a stored timestamp of 0.
                        var expiresAt = if (statement.isNull(expiresAtIndex)) {
                            null;
                        } else {
                            statement.getLong(expiresAtIndex);
                        };
                        // printed_at gets the same NULL check, so an unset value stays null rather
                        // than becoming 0.
                        var printedAt = if (statement.isNull(printedAtIndex)) null else statement.getLong(printedAtIndex);
                        // This return exits invoke directly from inside the try; the finally still
                        // closes the statement before the entity reaches the caller.
                        return LocalDocumentEntity(id, fileName, sizeBytes, pageCount, filePath, addedAt, expiresAt, printedAt);
                    } else {
                        // When no row has this id, the lookup yields null rather than throwing.
                        null;
                    };
                } finally {
                    // Runs on every path, including the early return above and any exception from
                    // getText or getLong.
                    statement.close();
                };
            }
            // Removes the row whose id equals argument and reports completion only as Unit, not as
            // a count of deleted rows.
            1 -> {
                // Deletes one local document by id
                var statement = (it as SQLiteConnection).prepare("DELETE FROM local_documents WHERE id = ?");
                try {
                    // The id is bound as text, the same way the lookup in case 0 binds it, so both
                    // cases match the same rows.
                    statement.bindText(1, argument);
                    // One step executes the DELETE. Its Boolean result is discarded, so an id with
                    // no matching row changes nothing and still completes normally.
                    statement.step();
                } finally {
                    statement.close();
                };
                // Unit is returned after the finally has closed the statement, giving the caller a
                // non-null completion value.
                return Unit;
            }
            // Maps a full print_jobs row into a PrintJobEntity, resolving all 41 column indexes by
            // name first, so the query fails early if the table lacks any of them.
            2 -> {
                // Loads one print job by id, or null when there is none
                var statement = (it as SQLiteConnection).prepare("SELECT * FROM print_jobs WHERE id = ?");
                try {
                    // argument is the job id, bound as text to the single placeholder.
                    statement.bindText(1, argument);
                    var idIndex = getColumnIndexOrThrow(statement, "id");
                    var orderIdIndex = getColumnIndexOrThrow(statement, "order_id");
                    var serverJobIdIndex = getColumnIndexOrThrow(statement, "server_job_id");
                    var documentIdIndex = getColumnIndexOrThrow(statement, "document_id");
                    var documentNameIndex = getColumnIndexOrThrow(statement, "document_name");
                    var sourceFilePathIndex = getColumnIndexOrThrow(statement, "source_file_path");
                    var printerIdIndex = getColumnIndexOrThrow(statement, "printer_id");
                    var printerNameIndex = getColumnIndexOrThrow(statement, "printer_name");
                    var printerIpIndex = getColumnIndexOrThrow(statement, "printer_ip");
                    var printerPortIndex = getColumnIndexOrThrow(statement, "printer_port");
                    var printerSsidIndex = getColumnIndexOrThrow(statement, "printer_ssid");
                    var printerPasswordIndex = getColumnIndexOrThrow(statement, "printer_password");
                    var printerSecurityIndex = getColumnIndexOrThrow(statement, "printer_security");
                    var printerFormatsIndex = getColumnIndexOrThrow(statement, "printer_formats");
                    var copiesIndex = getColumnIndexOrThrow(statement, "copies");
                    var colorIndex = getColumnIndexOrThrow(statement, "color");
                    var duplexIndex = getColumnIndexOrThrow(statement, "duplex");
                    var pageRangeIndex = getColumnIndexOrThrow(statement, "page_range");
                    var paperSizeIndex = getColumnIndexOrThrow(statement, "paper_size");
                    var stateIndex = getColumnIndexOrThrow(statement, "state");
                    var createdAtIndex = getColumnIndexOrThrow(statement, "created_at");
                    var updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at");
                    var printerJobIdIndex = getColumnIndexOrThrow(
                        statement,
                        "printer_job_id",
                    );
                    var sentAsFormatIndex = getColumnIndexOrThrow(statement, "sent_as_format");
                    var pagesCompletedIndex = getColumnIndexOrThrow(statement, "pages_completed");
                    var totalPagesIndex = getColumnIndexOrThrow(statement, "total_pages");
                    var bytesSentIndex = getColumnIndexOrThrow(statement, "bytes_sent");
                    var bytesTotalIndex = getColumnIndexOrThrow(statement, "bytes_total");
                    var costPaiseIndex = getColumnIndexOrThrow(statement, "cost_paise");
                    var isRatedIndex = getColumnIndexOrThrow(statement, "is_rated");
                    var ratingStarsIndex = getColumnIndexOrThrow(statement, "rating_stars");
                    var ratingCommentIndex = getColumnIndexOrThrow(statement, "rating_comment");
                    var vendorResponseIndex = getColumnIndexOrThrow(statement, "vendor_response");
                    var vendorResponseAtIndex = getColumnIndexOrThrow(statement, "vendor_response_at");
                    var attemptIndex = getColumnIndexOrThrow(statement, "attempt");
                    var failureKindIndex = getColumnIndexOrThrow(statement, "failure_kind");
                    var failureMessageIndex = getColumnIndexOrThrow(statement, "failure_message");
                    var failureTechnicalIndex = getColumnIndexOrThrow(statement, "failure_technical");
                    var failureRetryableIndex = getColumnIndexOrThrow(statement, "failure_retryable");
                    var stopTitleIndex = getColumnIndexOrThrow(statement, "stop_title");
                    var stopDetailIndex = getColumnIndexOrThrow(statement, "stop_detail");
                    // Only the first row is mapped; when no row has this id, the else branch
                    // returns null.
                    return if (statement.step()) {
                        var id = statement.getText(idIndex);
                        // order_id may be NULL and is kept as null, so a job can exist without an
                        // order.
                        var orderId = if (statement.isNull(orderIdIndex)) {
                            null;
                        } else {
                            statement.getText(orderIdIndex);
                        };
                        var serverJobId = if (statement.isNull(serverJobIdIndex)) null else statement.getText(serverJobIdIndex);
                        var documentId = statement.getText(documentIdIndex);
                        var documentName = statement.getText(documentNameIndex);
                        var sourceFilePath = statement.getText(sourceFilePathIndex);
                        var printerId = statement.getText(printerIdIndex);
                        var printerName = statement.getText(printerNameIndex);
                        var printerIp = if (statement.isNull(printerIpIndex)) null else statement.getText(printerIpIndex);
                        // printer_port is read without a NULL check and narrowed to Int, so the
                        // mapping treats it as always present.
                        var printerPort = statement.getLong(printerPortIndex).toInt();
                        var printerSsid = if (statement.isNull(printerSsidIndex)) null else statement.getText(printerSsidIndex);
                        var printerPassword = if (statement.isNull(printerPasswordIndex)) {
                            null;
                        } else {
                            statement.getText(printerPasswordIndex);
                        };
                        var printerSecurity = statement.getText(printerSecurityIndex);
                        var printerFormats = statement.getText(printerFormatsIndex);
                        var copies = statement.getLong(copiesIndex).toInt();
                        // The flag is true for any nonzero value, for example 1 or -1, and false
                        // only for 0. The check runs after toInt(), so only the low 32 bits are
                        // compared.
                        var color = statement.getLong(colorIndex).toInt() != 0;
                        var duplex = statement.getLong(duplexIndex).toInt() != 0;
                        var pageRange = if (statement.isNull(pageRangeIndex)) null else statement.getText(pageRangeIndex);
                        var paperSize = statement.getText(paperSizeIndex);
                        var state = statement.getText(stateIndex);
                        var createdAt = statement.getLong(createdAtIndex);
                        var updatedAt = statement.getLong(updatedAtIndex);
                        // printer_job_id becomes a nullable Int: NULL stays null, and any stored
                        // number is narrowed with toInt().
                        var printerJobId = if (statement.isNull(printerJobIdIndex)) {
                            null;
                        } else {
                            statement.getLong(printerJobIdIndex).toInt();
                        };
                        var sentAsFormat = if (statement.isNull(sentAsFormatIndex)) null else statement.getText(sentAsFormatIndex);
                        // pages_completed and total_pages are non-null Ints read directly, so NULL
                        // in either would read as 0.
                        var pagesCompleted = statement.getLong(pagesCompletedIndex).toInt();
                        var totalPages = statement.getLong(totalPagesIndex).toInt();
                        // Byte counters stay as Long without narrowing, so sizes above
                        // Int.MAX_VALUE keep their full value.
                        var bytesSent = statement.getLong(bytesSentIndex);
                        var bytesTotal = statement.getLong(bytesTotalIndex);
                        // cost_paise is narrowed to Int; a stored 2147483648 would wrap to
                        // -2147483648.
                        var costPaise = statement.getLong(costPaiseIndex).toInt();
                        var isRated = statement.getLong(isRatedIndex).toInt() != 0;
                        // rating_stars is NULL-checked before narrowing, so an unrated job keeps
                        // null rather than 0 stars.
                        var ratingStars = if (statement.isNull(ratingStarsIndex)) null else statement.getLong(ratingStarsIndex).toInt();
                        var ratingComment = if (statement.isNull(ratingCommentIndex)) null else statement.getText(ratingCommentIndex);
                        var vendorResponse = if (statement.isNull(vendorResponseIndex)) null else statement.getText(vendorResponseIndex);
                        var vendorResponseAt = if (statement.isNull(vendorResponseAtIndex)) null else statement.getLong(vendorResponseAtIndex);
                        var attempt = statement.getLong(attemptIndex).toInt();
                        var failureKind = if (statement.isNull(failureKindIndex)) null else statement.getText(failureKindIndex);
                        var failureMessage = if (statement.isNull(failureMessageIndex)) null else statement.getText(failureMessageIndex);
                        var failureTechnical = if (statement.isNull(failureTechnicalIndex)) null else statement.getText(failureTechnicalIndex);
                        // failure_retryable is a non-null flag with the same nonzero-means-true
                        // rule as color and duplex.
                        var failureRetryable = statement.getLong(failureRetryableIndex).toInt() != 0;
                        var stopTitle = if (statement.isNull(stopTitleIndex)) null else statement.getText(stopTitleIndex);
                        // Arguments are positional, so their order must match PrintJobEntity's
                        // parameter order exactly; stop_detail is read inline as the last argument
                        // instead of through a local.
                        return PrintJobEntity(
                            id,
                            orderId,
                            serverJobId,
                            documentId,
                            documentName,
                            sourceFilePath,
                            printerId,
                            printerName,
                            printerIp,
                            printerPort,
                            printerSsid,
                            printerPassword,
                            printerSecurity,
                            printerFormats,
                            copies,
                            color,
                            duplex,
                            pageRange,
                            paperSize,
                            state,
                            createdAt,
                            updatedAt,
                            printerJobId,
                            sentAsFormat,
                            pagesCompleted,
                            totalPages,
                            bytesSent,
                            bytesTotal,
                            costPaise,
                            isRated,
                            ratingStars,
                            ratingComment,
                            vendorResponse,
                            vendorResponseAt,
                            attempt,
                            failureKind,
                            failureMessage,
                            failureTechnical,
                            failureRetryable,
                            stopTitle,
                            if (statement.isNull(stopDetailIndex)) null else statement.getText(stopDetailIndex),
                        );
                    } else {
                        // No matching row gives null, the same contract as the local document
                        // lookup in case 0.
                        null;
                    };
                } finally {
                    // Closes the statement whether the entity, null or an exception leaves the
                    // try.
                    statement.close();
                };
            }
            // Runs the same query and column mapping as case 2, so changing the print_jobs schema
            // means updating both branches in step.
            3 -> {
                // Loads one print job by id, or null when there is none
                var statement = (it as SQLiteConnection).prepare("SELECT * FROM print_jobs WHERE id = ?");
                try {
                    // Binds argument as the job id at parameter 1, as in case 2.
                    statement.bindText(1, argument);
                    var idIndex = getColumnIndexOrThrow(statement, "id");
                    var orderIdIndex = getColumnIndexOrThrow(statement, "order_id");
                    var serverJobIdIndex = getColumnIndexOrThrow(statement, "server_job_id");
                    var documentIdIndex = getColumnIndexOrThrow(statement, "document_id");
                    var documentNameIndex = getColumnIndexOrThrow(statement, "document_name");
                    var sourceFilePathIndex = getColumnIndexOrThrow(statement, "source_file_path");
                    var printerIdIndex = getColumnIndexOrThrow(statement, "printer_id");
                    var printerNameIndex = getColumnIndexOrThrow(statement, "printer_name");
                    var printerIpIndex = getColumnIndexOrThrow(statement, "printer_ip");
                    var printerPortIndex = getColumnIndexOrThrow(statement, "printer_port");
                    var printerSsidIndex = getColumnIndexOrThrow(statement, "printer_ssid");
                    var printerPasswordIndex = getColumnIndexOrThrow(statement, "printer_password");
                    var printerSecurityIndex = getColumnIndexOrThrow(statement, "printer_security");
                    var printerFormatsIndex = getColumnIndexOrThrow(statement, "printer_formats");
                    var copiesIndex = getColumnIndexOrThrow(statement, "copies");
                    var colorIndex = getColumnIndexOrThrow(statement, "color");
                    var duplexIndex = getColumnIndexOrThrow(statement, "duplex");
                    var pageRangeIndex = getColumnIndexOrThrow(statement, "page_range");
                    var paperSizeIndex = getColumnIndexOrThrow(statement, "paper_size");
                    var stateIndex = getColumnIndexOrThrow(statement, "state");
                    var createdAtIndex = getColumnIndexOrThrow(statement, "created_at");
                    var updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at");
                    var printerJobIdIndex = getColumnIndexOrThrow(
                        statement,
                        "printer_job_id",
                    );
                    var sentAsFormatIndex = getColumnIndexOrThrow(statement, "sent_as_format");
                    var pagesCompletedIndex = getColumnIndexOrThrow(statement, "pages_completed");
                    var totalPagesIndex = getColumnIndexOrThrow(statement, "total_pages");
                    var bytesSentIndex = getColumnIndexOrThrow(statement, "bytes_sent");
                    var bytesTotalIndex = getColumnIndexOrThrow(statement, "bytes_total");
                    var costPaiseIndex = getColumnIndexOrThrow(statement, "cost_paise");
                    var isRatedIndex = getColumnIndexOrThrow(statement, "is_rated");
                    var ratingStarsIndex = getColumnIndexOrThrow(statement, "rating_stars");
                    var ratingCommentIndex = getColumnIndexOrThrow(statement, "rating_comment");
                    var vendorResponseIndex = getColumnIndexOrThrow(statement, "vendor_response");
                    var vendorResponseAtIndex = getColumnIndexOrThrow(statement, "vendor_response_at");
                    var attemptIndex = getColumnIndexOrThrow(statement, "attempt");
                    var failureKindIndex = getColumnIndexOrThrow(statement, "failure_kind");
                    var failureMessageIndex = getColumnIndexOrThrow(statement, "failure_message");
                    var failureTechnicalIndex = getColumnIndexOrThrow(statement, "failure_technical");
                    var failureRetryableIndex = getColumnIndexOrThrow(statement, "failure_retryable");
                    var stopTitleIndex = getColumnIndexOrThrow(statement, "stop_title");
                    var stopDetailIndex = getColumnIndexOrThrow(statement, "stop_detail");
                    // As in case 2, only the first matching row is mapped, and an absent id falls
                    // through to null.
                    return if (statement.step()) {
                        var id = statement.getText(idIndex);
                        var orderId = if (statement.isNull(orderIdIndex)) {
                            null;
                        } else {
                            statement.getText(orderIdIndex);
                        };
                        var serverJobId = if (statement.isNull(serverJobIdIndex)) null else statement.getText(serverJobIdIndex);
                        var documentId = statement.getText(documentIdIndex);
                        var documentName = statement.getText(documentNameIndex);
                        var sourceFilePath = statement.getText(sourceFilePathIndex);
                        var printerId = statement.getText(printerIdIndex);
                        var printerName = statement.getText(printerNameIndex);
                        var printerIp = if (statement.isNull(printerIpIndex)) null else statement.getText(printerIpIndex);
                        // printer_port is narrowed to Int with no NULL check, matching case 2.
                        var printerPort = statement.getLong(printerPortIndex).toInt();
                        var printerSsid = if (statement.isNull(printerSsidIndex)) null else statement.getText(printerSsidIndex);
                        var printerPassword = if (statement.isNull(printerPasswordIndex)) {
                            null;
                        } else {
                            statement.getText(printerPasswordIndex);
                        };
                        var printerSecurity = statement.getText(printerSecurityIndex);
                        var printerFormats = statement.getText(printerFormatsIndex);
                        var copies = statement.getLong(copiesIndex).toInt();
                        // Integer columns are read as flags here: nonzero means true and 0 means
                        // false.
                        var color = statement.getLong(colorIndex).toInt() != 0;
                        var duplex = statement.getLong(duplexIndex).toInt() != 0;
                        var pageRange = if (statement.isNull(pageRangeIndex)) null else statement.getText(pageRangeIndex);
                        var paperSize = statement.getText(paperSizeIndex);
                        var state = statement.getText(stateIndex);
                        var createdAt = statement.getLong(createdAtIndex);
                        var updatedAt = statement.getLong(updatedAtIndex);
                        var printerJobId = if (statement.isNull(printerJobIdIndex)) {
                            null;
                        } else {
                            statement.getLong(printerJobIdIndex).toInt();
                        };
                        var sentAsFormat = if (statement.isNull(sentAsFormatIndex)) null else statement.getText(sentAsFormatIndex);
                        var pagesCompleted = statement.getLong(pagesCompletedIndex).toInt();
                        var totalPages = statement.getLong(totalPagesIndex).toInt();
                        var bytesSent = statement.getLong(bytesSentIndex);
                        var bytesTotal = statement.getLong(bytesTotalIndex);
                        // cost_paise is narrowed to Int here as well, so both branches wrap the
                        // same way for values above Int.MAX_VALUE.
                        var costPaise = statement.getLong(costPaiseIndex).toInt();
                        var isRated = statement.getLong(isRatedIndex).toInt() != 0;
                        var ratingStars = if (statement.isNull(ratingStarsIndex)) null else statement.getLong(ratingStarsIndex).toInt();
                        var ratingComment = if (statement.isNull(ratingCommentIndex)) null else statement.getText(ratingCommentIndex);
                        var vendorResponse = if (statement.isNull(vendorResponseIndex)) null else statement.getText(vendorResponseIndex);
                        var vendorResponseAt = if (statement.isNull(vendorResponseAtIndex)) null else statement.getLong(vendorResponseAtIndex);
                        var attempt = statement.getLong(attemptIndex).toInt();
                        var failureKind = if (statement.isNull(failureKindIndex)) null else statement.getText(failureKindIndex);
                        var failureMessage = if (statement.isNull(failureMessageIndex)) null else statement.getText(failureMessageIndex);
                        var failureTechnical = if (statement.isNull(failureTechnicalIndex)) null else statement.getText(failureTechnicalIndex);
                        var failureRetryable = statement.getLong(failureRetryableIndex).toInt() != 0;
                        var stopTitle = if (statement.isNull(stopTitleIndex)) null else statement.getText(stopTitleIndex);
                        // The positional argument order must stay identical to case 2 and to
                        // PrintJobEntity's parameters.
                        return PrintJobEntity(
                            id,
                            orderId,
                            serverJobId,
                            documentId,
                            documentName,
                            sourceFilePath,
                            printerId,
                            printerName,
                            printerIp,
                            printerPort,
                            printerSsid,
                            printerPassword,
                            printerSecurity,
                            printerFormats,
                            copies,
                            color,
                            duplex,
                            pageRange,
                            paperSize,
                            state,
                            createdAt,
                            updatedAt,
                            printerJobId,
                            sentAsFormat,
                            pagesCompleted,
                            totalPages,
                            bytesSent,
                            bytesTotal,
                            costPaise,
                            isRated,
                            ratingStars,
                            ratingComment,
                            vendorResponse,
                            vendorResponseAt,
                            attempt,
                            failureKind,
                            failureMessage,
                            failureTechnical,
                            failureRetryable,
                            stopTitle,
                            if (statement.isNull(stopDetailIndex)) null else statement.getText(stopDetailIndex),
                        );
                    } else {
                        // A missing id returns null instead of throwing.
                        null;
                    };
                } finally {
                    // Releases the statement on every exit path from this branch.
                    statement.close();
                };
            }
            // Returns true for every printer whose id differs from argument, so filtering a list
            // with it drops only the printer with that exact id. The comparison is case-sensitive
            // and does not trim.
            4 -> return (it as Printer).id != argument;
            5 -> {
                // The cast throws if the element is not a StoredDocument, so this case must only
                // be used on document lists.
                val document = it as StoredDocument;
                // A blank filter, either empty or whitespace only, matches every document.
                // Otherwise the trimmed text is searched in fileName ignoring case, so " Report "
                // matches "q3_report.pdf".
                return argument.isBlank() || document.fileName.contains(argument.trim(), ignoreCase = true);
            }
            6 -> {
                // Sets the content description and role 5 on the semantics receiver
                val scope = it as SemanticsPropertyReceiver;
                // The captured text is used verbatim as the spoken description, without trimming.
                scope.contentDescription = argument;
                scope.role = Role.Image;
                // Returns Unit because the receiver is changed in place and there is no value to
                // hand back.
                return Unit;
            }
            else -> {
                // The input must be a non-null String, because the cast throws otherwise. Inside
                // let, `it` refers to that string, not to invoke's parameter.
                return (it as String).let {
                    // isBlank is true for empty and whitespace-only strings. For example, "  "
                    // (length 2) with argument "abc" (length 3) gives "abc", while with argument
                    // "a" the "  " is returned unchanged. A non-blank "42" with argument "ID-"
                    // gives "ID-42".
                    if (it.isBlank()) {
                        // A blank value is replaced by the argument only when it is shorter
                        if (it.length < argument.length) argument else it;
                    } else {
                        // A non-blank value is appended to the captured argument: the captured
                        // argument first and the incoming string second.
                        argument + it;
                    };
                };
            }
        };
    }

}
