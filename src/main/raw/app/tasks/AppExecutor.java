/*
 * Wraps an ExecutorService in a JobRecord, exposes that as a coroutine context, and keeps a
 * Handler on the main looper. execute forwards each command to the JobRecord.
 */
package app.tasks;

import app.coroutines.CoroutineContext;
import app.coroutines.CoroutineUtils;
import app.invalidation.JobRecord;
import device.compat.ActionHandler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class AppExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final JobRecord executor;
    public final CoroutineContext scope;

    /**
     * Field initializers run before the constructor body, so executor and scope are still null
     * when this handler is built.
     */
    public final ActionHandler actionRunner = new ActionHandler(this, 2);

    public AppExecutor(ExecutorService executor) {
        this.executor = new JobRecord(executor);
        this.scope = CoroutineUtils.fromExecutor(this.executor);
    }

    public final void execute(Runnable command) {
        executor.execute(command);
    }
}
