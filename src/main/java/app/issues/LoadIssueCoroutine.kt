package app.issues

import app.printing.DiscardEvidenceCoroutine
import app.printing.PhotoUploader

/**
 * Runs DiscardEvidenceCoroutine for label on the uploader's dispatcher and returns Unit whatever
 * it yields.
 */
class LoadIssueCoroutine(
    val repository: ReportViewModel,
    val label: String,
    completion: g7.c_2?,
) : i7.j_2(2, completion), Function2<Any?, Any?, Any?> {

    var label2 = 0

    /**
     * Each invoke creates a fresh instance, so label2 always starts at 0.
     */
    override fun create(obj: Any?, completion: g7.c_2): g7.c_2 {
        val coroutine = LoadIssueCoroutine(
            repository, label,
            completion
        )
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1 as B7.D_2, p2 as g7.c_2)
        return (coroutine as LoadIssueCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = h7.a.COROUTINE_SUSPENDED
        val i = label2
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            C5.c_2.U(obj)
        } else {
            C5.c_2.U(obj)
            val issueRepository = repository.issueRepository
            // Set before the suspending call so a resume takes the label2 == 1 branch instead of
            // starting the work again.
            label2 = 1
            // Throws ClassCastException if issueRepository is not a PhotoUploader.
            val uploader = issueRepository as PhotoUploader
            val floatecoroutine = DiscardEvidenceCoroutine(uploader, label, null)
            // Runs the repository work on its own context.
            if (B7.G_2.I(uploader.dispatcher, floatecoroutine, this) == coroutineSingletons) {
                return coroutineSingletons
            }
        }
        return Unit
    }
}
