/*
 * Coroutine body for a four-value combine step. a() builds a new instance bound to the given
 * continuation, stores the list, PrintOption, string and flag, and runs invokeSuspend immediately.
 * invokeSuspend packs those four values into a Quadruple in the same order. ListMerger unpacks
 * this Quadruple as its first state, so the slot order is a contract between the two.
 */
package app.print3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.io.Serializable;
import java.util.List;

public final class ProfileBuilder extends SuspendLambda implements q7.h {
    public List items;
    public PrintOption settings;
    public String title;
    public boolean enabled;

    @Override
    public Object a(Object itemsArg, Object settingsArg, Object titleArg, Object enabledArg, Serializable completionArg) {
        List items = (List)itemsArg;
        PrintOption settings = (PrintOption)settingsArg;
        String title = (String)titleArg;
        boolean enabled = ((Boolean)enabledArg).booleanValue();
        Continuation completion = (Continuation)completionArg;
        // Arity 5 counts the four values plus the continuation.
        ProfileBuilder builder = new ProfileBuilder(5, completion);
        builder.items = items;
        builder.settings = settings;
        builder.title = title;
        builder.enabled = enabled;
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        List items = this.items;
        PrintOption settings = this.settings;
        String title = this.title;
        boolean enabled = this.enabled;
        // The boolean is boxed into the fourth slot, and ListMerger unboxes it from there.
        return new Quadruple(items, settings, title, enabled);
    }

    public ProfileBuilder(int arity, Continuation completion) {
        super(arity, completion);
    }
}
