/*
 * Deletes the print folder under the outer DocumentStore's app cache directory as a coroutine
 * body, then writes an info log entry under the UI category. create builds a fresh job bound to
 * the same store, and invoke runs that copy straight through, returning Unit without suspending.
 */
package app.printing;

import java.io.File;

import app.logexport.LogCategory;
import app.logexport.AppLog;

public final class PrintCacheCleanupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DocumentStore this$0;

    public PrintCacheCleanupJob(DocumentStore outer, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.this$0 = outer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new PrintCacheCleanupJob(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((PrintCacheCleanupJob) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object outerResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outerResult);
        // The boolean from deleteRecursively is ignored, so the log line below is written even
        // when some files could not be removed.
        kotlin.io.FilesKt.deleteRecursively(new File(this.this$0.getAppContext().getCacheDir(), "print"));
        AppLog.info(this.this$0.getLogger(), LogCategory.UI, "temporary print files deleted", null, null);
        return kotlin.Unit.INSTANCE;
    }
}
