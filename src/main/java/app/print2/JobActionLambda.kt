package app.print2

import app.print.PrintJob

// Starts a coroutine for the job on the view model's scope; variant selects which one.
class JobActionLambda(
    @JvmField val viewModel: PrintViewModel,
    @JvmField val job: PrintJob,
    @JvmField val variant: Int,
) : () -> Unit {

    override fun invoke() {
        // Variant 0 retries the job, any other value cancels it; each launches on the view model's
        // scope with job.id as it is when invoked.
        when (this.variant) {
            0 -> viewModel.retry(job.id)
            else -> viewModel.cancel(job.id)
        }
    }
}
