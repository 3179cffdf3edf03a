/*
 * Serves as the continuation object handed to PrintEngine.submit. On each resume, invokeSuspend
 * stores the result value, sets label's sign bit, and calls submit again with nine null arguments
 * and this object last. The other fields start as null or zero, and only submit reads or writes
 * them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.discovery2

import app.print.JobStatus
import app.print.PrintJob
import app.pdf.PrinterCapabilities
import app.ipp.IppEndpoint
import printer.wifi.NetworkLease
import java.io.BufferedInputStream
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchContinuation(
    private val engine: PrintEngine,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var file: File? = null
    var reporter: (suspend (JobStatus, PrintStatus) -> Unit)? = null
    var capabilities: PrinterCapabilities? = null
    var pages: List<*>? = null
    var pagesIterator: Iterator<*>? = null
    var authScope: PrintAuthScope? = null
    var list: MutableList<Any?>? = null
    var ref: kotlin.jvm.internal.C_2? = null
    var printerInfo: PrinterInfo? = null
    var iterator: Iterator<String>? = null
    var job: PrintJob? = null
    var file2: File? = null
    var jobId: String? = null
    var stream: BufferedInputStream? = null
    var printerId: String? = null
    var firstInt = 0
    var endpoint: IppEndpoint? = null
    var secondInt = 0
    var lease: NetworkLease? = null
    var thirdInt = 0
    var cancelled: AtomicBoolean? = null
    var fourthInt = 0
    var fifthInt = 0
    var firstLong = 0L
    var secondLong = 0L
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // keeps the raw result so a failure is rethrown on resume
        this.result = result.value
        // OR with Integer.MIN_VALUE sets only the sign bit. For example, label 2 becomes
        // 0x80000002, and clearing that bit gives 2 back.
        label = label or Integer.MIN_VALUE
        // Whatever submit returns is handed back as the result of this resume step.
        return engine.submit(null, null, null, null, null, null, null, null, null, this)
    }
}
