/*
 * Runs the print queue by delegating wholly to PrintJobQueue.runQueue.
 */
package app.print.jobs

public class DrainQueueCoroutine(private val service: PrintJobQueue) {
    public suspend fun run() {
        service.runQueue()
    }
}
