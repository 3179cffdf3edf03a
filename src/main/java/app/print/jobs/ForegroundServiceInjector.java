/*
 * Single hook that receives a PrintForegroundService to inject into.
 */
package app.print.jobs;

import com.zaltevik.printengine.queue.PrintForegroundService;

public interface ForegroundServiceInjector {
    void injectPrintForegroundService(PrintForegroundService printForegroundService);
}
