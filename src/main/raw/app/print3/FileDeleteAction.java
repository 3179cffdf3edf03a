/*
 * Coroutine body that deletes one file. create puts the same File into a new instance for each
 * continuation, invoke runs that copy and returns Unit, and invokeSuspend calls File.delete
 * without suspending.
 */
package app.print3;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileDeleteAction extends SuspendLambda implements Function2 {
    public final File file;

    public FileDeleteAction(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileDeleteAction(file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileDeleteAction action = (FileDeleteAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed; that result is ignored, so this step ends normally either way.
        file.delete();
        return Unit.INSTANCE;
    }
}
