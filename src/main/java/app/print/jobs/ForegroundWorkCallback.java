/*
 * Callbacks to start and stop foreground work and to report a job's progress.
 */
package app.print.jobs;

import app.print.PrintJob;

public interface ForegroundWorkCallback {
    void onProgress(PrintJob printJob);

    void startForegroundWork();

    void stopForegroundWork();
}
