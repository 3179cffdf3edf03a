package app.printing;

import java.io.File;

import app.logging.LogCategory;
import app.util.AppLog;

/**
 * Coroutine that removes the print folder under the app cache directory, then logs it.
 */
public final class PrintCacheCleanupJob extends i7.j_2 implements q7.e_2 {

    public final ProfileRepository this$0;

    public PrintCacheCleanupJob(ProfileRepository outer, g7.c_2 completion) {
        super(2, completion);
        this.this$0 = outer;
    }

    @Override
    public final g7.c_2 create(Object value, g7.c_2 completion) {
        return new PrintCacheCleanupJob(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((PrintCacheCleanupJob) this.create((B7.D_2) coroutineScope, (g7.c_2) continuation)).invokeSuspend(app.core2.I_2.a);
        return app.core2.I_2.a;
    }

    @Override
    public final Object invokeSuspend(Object outerResult) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(outerResult);
        // The path is fixed, so any file any caller placed under print goes with it.
        n7.k_2.U(new File(this.this$0.context.getCacheDir(), "print"));
        AppLog.log(this.this$0.logger, LogCategory.UI, "temporary print files deleted", null, null, 12);
        return app.core2.I_2.a;
    }
}
