package app.print2

import app.print.PrintJob

// Starts a coroutine for the job on the view model's scope; variant selects which one.
class JobActionLambda(
    @JvmField val viewModel: PrintViewModel,
    @JvmField val job: PrintJob,
    @JvmField val variant: Int,
) : () -> Unit {

    override fun invoke() {
        // Variant 0 launches DownloadListState. Any other value launches JobActionTask.
        when (this.variant) {
            0 -> {
                // The id is read when invoked, not when the lambda is built, so each launch uses
                // job.id as it is at that moment.
                val jobId = this.job.id
                val jobTarget = this.viewModel
                B7.G_2.y(
                    androidx.lifecycle.Z_2.g(jobTarget),
                    null,
                    null,
                    DownloadListState(
                        jobTarget,
                        jobId,
                        null
                    ),
                    3
                )
            }

            else -> {
                val cancelJob = this.job
                val cancelJobTarget = this.viewModel
                val jobId = cancelJob.id
                B7.G_2.y(
                    androidx.lifecycle.Z_2.g(cancelJobTarget),
                    null,
                    null,
                    JobActionTask(
                        cancelJobTarget,
                        jobId,
                        null
                    ),
                    3
                )
            }
        }
    }
}
