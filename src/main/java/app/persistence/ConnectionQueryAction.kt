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
     * The result type depends on the case. Loads return an entity or null, the delete and
     * semantics cases return Unit, cases 4 and 5 return Boolean, and the fallback returns a
     * String.
     */
    override fun invoke(it: Any?): Any? {
        // Each branch casts the argument to the type its case expects. Passing the wrong type for
        // a given caseIndex throws ClassCastException rather than returning null.
        when (caseIndex) {
            0 -> {
                // Loads one local document by id, or null when there is none
                var statement = (it as SQLiteConnection).prepare("SELECT * FROM local_documents WHERE id = ?");
                try {
                    // The id is bound as parameter 1 and is not spliced into the SQL text, so
                    // quotes or other characters in it are matched as literal data.
                    statement.bindText(1, argument);
                    // Columns are found by name rather than by position, so this does not depend
                    // on the column order of SELECT *. A missing column throws here, before step()
                    // is called.
                    var margin = getColumnIndexOrThrow(statement, "id");
                    var borderWidth = getColumnIndexOrThrow(statement, "file_name");
                    var columns = getColumnIndexOrThrow(statement, "size_bytes");
                    var pageCount = getColumnIndexOrThrow(statement, "page_count");
                    var filePath = getColumnIndexOrThrow(statement, "file_path");
                    var endOffset = getColumnIndexOrThrow(statement, "added_at");
                    var barCode = getColumnIndexOrThrow(statement, "expires_at");
                    var metadata = getColumnIndexOrThrow(statement, "printed_at");
                    // At most the first row is read. When no row has this id, step() returns false
                    // and the branch returns null instead of throwing.
                    return if (statement.step()) {
                        var selectedImageUri = statement.getText(margin);
                        var toastOnDownload = statement.getText(borderWidth);
                        var merchantId = statement.getLong(columns);
                        // page_count comes back as a 64-bit value and is narrowed to Int.
                        // Long.toInt keeps only the low 32 bits, so a stored 4294967297 would read
                        // back as 1.
                        var coordinateRegionSystem = statement.getLong(pageCount).toInt();
                        var screenWidthDp = statement.getText(filePath);
                        var cstCreateTime = statement.getLong(endOffset);
                        // expires_at may be NULL. isNull is checked before getLong so that a
                        // missing expiry stays null and is not read as 0.
                        var downloadSuccessCallback = if (statement.isNull(barCode)) {
                            null;
                        } else {
                            statement.getLong(barCode);
                        };
                        // printed_at follows the same rule. A document that was never printed
                        // keeps null here, not 0.
                        var getCallback = if (statement.isNull(metadata)) null else statement.getLong(metadata);
                        return LocalDocumentEntity(selectedImageUri, toastOnDownload, merchantId, coordinateRegionSystem, screenWidthDp, cstCreateTime, downloadSuccessCallback, getCallback);
                    } else {
                        null;
                    };
                } finally {
                    // The finally block always closes the statement. This covers the early return
                    // inside the if, the null result, and an exception from a missing column.
                    statement.close();
                };
            }
            1 -> {
                // Deletes one local document by id
                var statement = (it as SQLiteConnection).prepare("DELETE FROM local_documents WHERE id = ?");
                try {
                    statement.bindText(1, argument);
                    // A DELETE yields no rows, so a single step() runs it to completion.
                    statement.step();
                } finally {
                    statement.close();
                };
                return Unit;
            }
            2 -> {
                // Loads one print job by id, or null when there is none
                var statement = (it as SQLiteConnection).prepare("SELECT * FROM print_jobs WHERE id = ?");
                try {
                    statement.bindText(1, argument);
                    // Each index is looked up by column name, so the column order of SELECT * does
                    // not matter. If a column is renamed or dropped, getColumnIndexOrThrow throws
                    // before any row is read.
                    var margin = getColumnIndexOrThrow(statement, "id");
                    var borderWidth = getColumnIndexOrThrow(statement, "order_id");
                    var columns = getColumnIndexOrThrow(statement, "server_job_id");
                    var pageCount = getColumnIndexOrThrow(statement, "document_id");
                    var filePath = getColumnIndexOrThrow(statement, "document_name");
                    var endOffset = getColumnIndexOrThrow(statement, "source_file_path");
                    var barCode = getColumnIndexOrThrow(statement, "printer_id");
                    var metadata = getColumnIndexOrThrow(statement, "printer_name");
                    var dayValues = getColumnIndexOrThrow(statement, "printer_ip");
                    var roundToInt = getColumnIndexOrThrow(statement, "printer_port");
                    var coerceAtLeast = getColumnIndexOrThrow(statement, "printer_ssid");
                    var filteredHighRemarkPoints = getColumnIndexOrThrow(statement, "printer_password");
                    var clearCacheNoUserInput = getColumnIndexOrThrow(statement, "printer_security");
                    var formats = getColumnIndexOrThrow(statement, "printer_formats");
                    var configuredCoverCount = getColumnIndexOrThrow(statement, "copies");
                    var nightModeEnabled = getColumnIndexOrThrow(statement, "color");
                    var duplex = getColumnIndexOrThrow(statement, "duplex");
                    var imprintsPerPage = getColumnIndexOrThrow(statement, "page_range");
                    var coefficient = getColumnIndexOrThrow(statement, "paper_size");
                    var eventAcceptedStatus = getColumnIndexOrThrow(statement, "state");
                    var extensionGuardianTokenMinor = getColumnIndexOrThrow(statement, "created_at");
                    var timeCategoryService = getColumnIndexOrThrow(statement, "updated_at");
                    var notifyEntryRecyclerViewAdapterContains = getColumnIndexOrThrow(
                        statement,
                        "printer_job_id",
                    );
                    var hasOverlayCallbackInvoked = getColumnIndexOrThrow(statement, "sent_as_format");
                    var defaultViewBackUpTracker = getColumnIndexOrThrow(statement, "pages_completed");
                    var countryCodeMinorVersion = getColumnIndexOrThrow(statement, "total_pages");
                    var scanResultViewAnimator = getColumnIndexOrThrow(statement, "bytes_sent");
                    var scanResultViewCallback = getColumnIndexOrThrow(statement, "bytes_total");
                    var displayOption = getColumnIndexOrThrow(statement, "cost_paise");
                    var migrateExistingConnection = getColumnIndexOrThrow(statement, "is_rated");
                    var participantProcessor = getColumnIndexOrThrow(statement, "rating_stars");
                    var processTransactionData = getColumnIndexOrThrow(statement, "rating_comment");
                    var addMiniAppMessage = getColumnIndexOrThrow(statement, "vendor_response");
                    var sendMessage = getColumnIndexOrThrow(statement, "vendor_response_at");
                    var keepFromSurrogatePairAtIndex = getColumnIndexOrThrow(statement, "attempt");
                    var bigDecimalPow = getColumnIndexOrThrow(statement, "failure_kind");
                    var binarySearchRange = getColumnIndexOrThrow(statement, "failure_message");
                    var performStartCaptureSessionIfNeeded = getColumnIndexOrThrow(statement, "failure_technical");
                    var doubleQuotation = getColumnIndexOrThrow(statement, "failure_retryable");
                    var takeWhileContext = getColumnIndexOrThrow(statement, "stop_title");
                    var down = getColumnIndexOrThrow(statement, "stop_detail");
                    // At most one row is mapped. If no print job has this id, step() returns false
                    // and the branch yields null.
                    return if (statement.step()) {
                        var selectedImageUri = statement.getText(margin);
                        // Only nullable columns go through isNull first. Columns read directly,
                        // such as id, document_id, printer_id and state, are treated as always
                        // present.
                        var toastOnDownload = if (statement.isNull(borderWidth)) {
                            null;
                        } else {
                            statement.getText(borderWidth);
                        };
                        var merchantId = if (statement.isNull(columns)) null else statement.getText(columns);
                        var coordinateRegionSystem = statement.getText(pageCount);
                        var screenWidthDp = statement.getText(filePath);
                        var cstCreateTime = statement.getText(endOffset);
                        var downloadSuccessCallback = statement.getText(barCode);
                        var getCallback = statement.getText(metadata);
                        var groupId = if (statement.isNull(dayValues)) null else statement.getText(dayValues);
                        // printer_port, copies, pages_completed, total_pages, cost_paise and
                        // attempt are narrowed from Long to Int. created_at, updated_at,
                        // bytes_sent and bytes_total keep the full Long range.
                        var rgb = statement.getLong(roundToInt).toInt();
                        var enableDistinctRegionColorFor = if (statement.isNull(coerceAtLeast)) null else statement.getText(coerceAtLeast);
                        var onBoardingUpdateListener = if (statement.isNull(filteredHighRemarkPoints)) {
                            null;
                        } else {
                            statement.getText(filteredHighRemarkPoints);
                        };
                        var feedbackLanguage = statement.getText(clearCacheNoUserInput);
                        var feedbackRegion = statement.getText(formats);
                        var mainBgColor = statement.getLong(configuredCoverCount).toInt();
                        // color, duplex, is_rated and failure_retryable are stored as integers. A
                        // value of 0 reads as false and 1 reads as true.
                        var supportedLanguages = statement.getLong(nightModeEnabled).toInt() != 0;
                        var transliterationReproTest = statement.getLong(duplex).toInt() != 0;
                        var userProfileModifiedTime = if (statement.isNull(imprintsPerPage)) null else statement.getText(imprintsPerPage);
                        var targetCityCode = statement.getText(coefficient);
                        var eventInitiatorUserId = statement.getText(eventAcceptedStatus);
                        var isPrivilege = statement.getLong(extensionGuardianTokenMinor);
                        var isDeleted = statement.getLong(timeCategoryService);
                        // printer_job_id is optional. A NULL stays null rather than becoming job
                        // id 0.
                        var setAddViewExpanded = if (statement.isNull(notifyEntryRecyclerViewAdapterContains)) {
                            null;
                        } else {
                            statement.getLong(notifyEntryRecyclerViewAdapterContains).toInt();
                        };
                        var sendCallback = if (statement.isNull(hasOverlayCallbackInvoked)) null else statement.getText(hasOverlayCallbackInvoked);
                        var activityDestroyed = statement.getLong(defaultViewBackUpTracker).toInt();
                        var scannedImage = statement.getLong(countryCodeMinorVersion).toInt();
                        var copyErrorInfo = statement.getLong(scanResultViewAnimator);
                        var errorCode = statement.getLong(scanResultViewCallback);
                        var defaultInputMethodSubValueFrom = statement.getLong(displayOption).toInt();
                        var writeBooleanFeatureToPath = statement.getLong(migrateExistingConnection).toInt() != 0;
                        // rating_stars stays null for a job that has no rating, so an unrated job
                        // can be told apart from a rating of 0.
                        var copy = if (statement.isNull(participantProcessor)) null else statement.getLong(participantProcessor).toInt();
                        var dropWhileIndexed = if (statement.isNull(processTransactionData)) null else statement.getText(processTransactionData);
                        var binarySearchInternalRecursive = if (statement.isNull(addMiniAppMessage)) null else statement.getText(addMiniAppMessage);
                        // vendor_response_at is a nullable Long, checked with isNull first so that
                        // a missing response time is not read as 0.
                        var getServerTimeScheme = if (statement.isNull(sendMessage)) null else statement.getLong(sendMessage);
                        var attempt = statement.getLong(keepFromSurrogatePairAtIndex).toInt();
                        var formatSample = if (statement.isNull(bigDecimalPow)) null else statement.getText(bigDecimalPow);
                        var highlightKeyword = if (statement.isNull(binarySearchRange)) null else statement.getText(binarySearchRange);
                        var succeedTests = if (statement.isNull(performStartCaptureSessionIfNeeded)) null else statement.getText(performStartCaptureSessionIfNeeded);
                        var validateCheck = statement.getLong(doubleQuotation).toInt() != 0;
                        var descendRuleUsage = if (statement.isNull(takeWhileContext)) null else statement.getText(takeWhileContext);
                        // Arguments are passed by position, so their order must follow
                        // PrintJobEntity's constructor exactly. Swapping two neighbouring values
                        // of the same type, such as two Strings or two Longs, would still compile
                        // and would quietly store data under the wrong field.
                        return PrintJobEntity(
                            selectedImageUri,
                            toastOnDownload,
                            merchantId,
                            coordinateRegionSystem,
                            screenWidthDp,
                            cstCreateTime,
                            downloadSuccessCallback,
                            getCallback,
                            groupId,
                            rgb,
                            enableDistinctRegionColorFor,
                            onBoardingUpdateListener,
                            feedbackLanguage,
                            feedbackRegion,
                            mainBgColor,
                            supportedLanguages,
                            transliterationReproTest,
                            userProfileModifiedTime,
                            targetCityCode,
                            eventInitiatorUserId,
                            isPrivilege,
                            isDeleted,
                            setAddViewExpanded,
                            sendCallback,
                            activityDestroyed,
                            scannedImage,
                            copyErrorInfo,
                            errorCode,
                            defaultInputMethodSubValueFrom,
                            writeBooleanFeatureToPath,
                            copy,
                            dropWhileIndexed,
                            binarySearchInternalRecursive,
                            getServerTimeScheme,
                            attempt,
                            formatSample,
                            highlightKeyword,
                            succeedTests,
                            validateCheck,
                            descendRuleUsage,
                            if (statement.isNull(down)) null else statement.getText(down),
                        );
                    } else {
                        null;
                    };
                } finally {
                    // The statement is closed on every path, including the early return of the
                    // entity and any exception raised while reading columns.
                    statement.close();
                };
            }
            3 -> {
                // Loads one print job by id, or null when there is none
                var statement = (it as SQLiteConnection).prepare("SELECT * FROM print_jobs WHERE id = ?");
                try {
                    statement.bindText(1, argument);
                    var margin = getColumnIndexOrThrow(statement, "id");
                    var borderWidth = getColumnIndexOrThrow(statement, "order_id");
                    var columns = getColumnIndexOrThrow(statement, "server_job_id");
                    var pageCount = getColumnIndexOrThrow(statement, "document_id");
                    var filePath = getColumnIndexOrThrow(statement, "document_name");
                    var endOffset = getColumnIndexOrThrow(statement, "source_file_path");
                    var barCode = getColumnIndexOrThrow(statement, "printer_id");
                    var metadata = getColumnIndexOrThrow(statement, "printer_name");
                    var dayValues = getColumnIndexOrThrow(statement, "printer_ip");
                    var roundToInt = getColumnIndexOrThrow(statement, "printer_port");
                    var coerceAtLeast = getColumnIndexOrThrow(statement, "printer_ssid");
                    var filteredHighRemarkPoints = getColumnIndexOrThrow(statement, "printer_password");
                    var clearCacheNoUserInput = getColumnIndexOrThrow(statement, "printer_security");
                    var formats = getColumnIndexOrThrow(statement, "printer_formats");
                    var configuredCoverCount = getColumnIndexOrThrow(statement, "copies");
                    var nightModeEnabled = getColumnIndexOrThrow(statement, "color");
                    var duplex = getColumnIndexOrThrow(statement, "duplex");
                    var imprintsPerPage = getColumnIndexOrThrow(statement, "page_range");
                    var coefficient = getColumnIndexOrThrow(statement, "paper_size");
                    var eventAcceptedStatus = getColumnIndexOrThrow(statement, "state");
                    var extensionGuardianTokenMinor = getColumnIndexOrThrow(statement, "created_at");
                    var timeCategoryService = getColumnIndexOrThrow(statement, "updated_at");
                    var notifyEntryRecyclerViewAdapterContains = getColumnIndexOrThrow(
                        statement,
                        "printer_job_id",
                    );
                    var hasOverlayCallbackInvoked = getColumnIndexOrThrow(statement, "sent_as_format");
                    var defaultViewBackUpTracker = getColumnIndexOrThrow(statement, "pages_completed");
                    var countryCodeMinorVersion = getColumnIndexOrThrow(statement, "total_pages");
                    var scanResultViewAnimator = getColumnIndexOrThrow(statement, "bytes_sent");
                    var scanResultViewCallback = getColumnIndexOrThrow(statement, "bytes_total");
                    var displayOption = getColumnIndexOrThrow(statement, "cost_paise");
                    var migrateExistingConnection = getColumnIndexOrThrow(statement, "is_rated");
                    var participantProcessor = getColumnIndexOrThrow(statement, "rating_stars");
                    var processTransactionData = getColumnIndexOrThrow(statement, "rating_comment");
                    var addMiniAppMessage = getColumnIndexOrThrow(statement, "vendor_response");
                    var sendMessage = getColumnIndexOrThrow(statement, "vendor_response_at");
                    var keepFromSurrogatePairAtIndex = getColumnIndexOrThrow(statement, "attempt");
                    var bigDecimalPow = getColumnIndexOrThrow(statement, "failure_kind");
                    var binarySearchRange = getColumnIndexOrThrow(statement, "failure_message");
                    var performStartCaptureSessionIfNeeded = getColumnIndexOrThrow(statement, "failure_technical");
                    var doubleQuotation = getColumnIndexOrThrow(statement, "failure_retryable");
                    var takeWhileContext = getColumnIndexOrThrow(statement, "stop_title");
                    var down = getColumnIndexOrThrow(statement, "stop_detail");
                    // At most one row is mapped. A missing id yields null, not an exception.
                    return if (statement.step()) {
                        var selectedImageUri = statement.getText(margin);
                        var toastOnDownload = if (statement.isNull(borderWidth)) {
                            null;
                        } else {
                            statement.getText(borderWidth);
                        };
                        var merchantId = if (statement.isNull(columns)) null else statement.getText(columns);
                        var coordinateRegionSystem = statement.getText(pageCount);
                        var screenWidthDp = statement.getText(filePath);
                        var cstCreateTime = statement.getText(endOffset);
                        var downloadSuccessCallback = statement.getText(barCode);
                        var getCallback = statement.getText(metadata);
                        var groupId = if (statement.isNull(dayValues)) null else statement.getText(dayValues);
                        var rgb = statement.getLong(roundToInt).toInt();
                        var enableDistinctRegionColorFor = if (statement.isNull(coerceAtLeast)) null else statement.getText(coerceAtLeast);
                        var onBoardingUpdateListener = if (statement.isNull(filteredHighRemarkPoints)) {
                            null;
                        } else {
                            statement.getText(filteredHighRemarkPoints);
                        };
                        var feedbackLanguage = statement.getText(clearCacheNoUserInput);
                        var feedbackRegion = statement.getText(formats);
                        var mainBgColor = statement.getLong(configuredCoverCount).toInt();
                        var supportedLanguages = statement.getLong(nightModeEnabled).toInt() != 0;
                        var transliterationReproTest = statement.getLong(duplex).toInt() != 0;
                        var userProfileModifiedTime = if (statement.isNull(imprintsPerPage)) null else statement.getText(imprintsPerPage);
                        var targetCityCode = statement.getText(coefficient);
                        var eventInitiatorUserId = statement.getText(eventAcceptedStatus);
                        var isPrivilege = statement.getLong(extensionGuardianTokenMinor);
                        var isDeleted = statement.getLong(timeCategoryService);
                        var setAddViewExpanded = if (statement.isNull(notifyEntryRecyclerViewAdapterContains)) {
                            null;
                        } else {
                            statement.getLong(notifyEntryRecyclerViewAdapterContains).toInt();
                        };
                        var sendCallback = if (statement.isNull(hasOverlayCallbackInvoked)) null else statement.getText(hasOverlayCallbackInvoked);
                        var activityDestroyed = statement.getLong(defaultViewBackUpTracker).toInt();
                        var scannedImage = statement.getLong(countryCodeMinorVersion).toInt();
                        var copyErrorInfo = statement.getLong(scanResultViewAnimator);
                        var errorCode = statement.getLong(scanResultViewCallback);
                        var defaultInputMethodSubValueFrom = statement.getLong(displayOption).toInt();
                        var writeBooleanFeatureToPath = statement.getLong(migrateExistingConnection).toInt() != 0;
                        var copy = if (statement.isNull(participantProcessor)) null else statement.getLong(participantProcessor).toInt();
                        var dropWhileIndexed = if (statement.isNull(processTransactionData)) null else statement.getText(processTransactionData);
                        var binarySearchInternalRecursive = if (statement.isNull(addMiniAppMessage)) null else statement.getText(addMiniAppMessage);
                        var getServerTimeScheme = if (statement.isNull(sendMessage)) null else statement.getLong(sendMessage);
                        var attempt = statement.getLong(keepFromSurrogatePairAtIndex).toInt();
                        var formatSample = if (statement.isNull(bigDecimalPow)) null else statement.getText(bigDecimalPow);
                        var highlightKeyword = if (statement.isNull(binarySearchRange)) null else statement.getText(binarySearchRange);
                        var succeedTests = if (statement.isNull(performStartCaptureSessionIfNeeded)) null else statement.getText(performStartCaptureSessionIfNeeded);
                        var validateCheck = statement.getLong(doubleQuotation).toInt() != 0;
                        var descendRuleUsage = if (statement.isNull(takeWhileContext)) null else statement.getText(takeWhileContext);
                        // Arguments are passed by position, exactly as in case 2. Any change to
                        // PrintJobEntity's parameter order must be made in both calls.
                        return PrintJobEntity(
                            selectedImageUri,
                            toastOnDownload,
                            merchantId,
                            coordinateRegionSystem,
                            screenWidthDp,
                            cstCreateTime,
                            downloadSuccessCallback,
                            getCallback,
                            groupId,
                            rgb,
                            enableDistinctRegionColorFor,
                            onBoardingUpdateListener,
                            feedbackLanguage,
                            feedbackRegion,
                            mainBgColor,
                            supportedLanguages,
                            transliterationReproTest,
                            userProfileModifiedTime,
                            targetCityCode,
                            eventInitiatorUserId,
                            isPrivilege,
                            isDeleted,
                            setAddViewExpanded,
                            sendCallback,
                            activityDestroyed,
                            scannedImage,
                            copyErrorInfo,
                            errorCode,
                            defaultInputMethodSubValueFrom,
                            writeBooleanFeatureToPath,
                            copy,
                            dropWhileIndexed,
                            binarySearchInternalRecursive,
                            getServerTimeScheme,
                            attempt,
                            formatSample,
                            highlightKeyword,
                            succeedTests,
                            validateCheck,
                            descendRuleUsage,
                            if (statement.isNull(down)) null else statement.getText(down),
                        );
                    } else {
                        null;
                    };
                } finally {
                    statement.close();
                };
            }
            // This is true for every printer except the one whose id equals the argument.
            // Filtering with it removes that single printer and keeps all others.
            4 -> return (it as Printer).id != argument;
            5 -> {
                val document = it as StoredDocument;
                // isBlank is tested first, so an empty or whitespace-only filter matches every
                // document, and trim() is only reached with visible text. Otherwise the match is a
                // case-insensitive substring check, so a filter of " rep " matches
                // "Monthly_Report.pdf".
                return argument.isBlank() || document.fileName.contains(argument.trim(), ignoreCase = true);
            }
            6 -> {
                // Sets the content description and role 5 on the semantics receiver
                val scope = it as SemanticsPropertyReceiver;
                scope.contentDescription = argument;
                scope.role = Role.Image;
                return Unit;
            }
            else -> {
                // This branch handles every caseIndex outside 0 to 6, including negative values.
                // The incoming value must therefore be a String, or the cast throws.
                return (it as String).let {
                    // For example, with the argument "N/A", an empty string becomes "N/A", while a
                    // blank of four spaces is kept unchanged because it is not shorter.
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
