/*
 * Removes a job from the queue and its remote printer job if any, then clears tracking state.
 */
package app.print3

private suspend fun resetJob(
    vm: PrintViewModel,
    jobId: String,
    printerJobId: String?,
) {
    vm.printQueue.removeJob(jobId)
    if (printerJobId != null) {
        vm.printerRepository.deleteRemote(printerJobId)
    }
    vm.printerJob?.cancel()
    vm.printerJob = null
    vm.lastRequestKey = null
}
