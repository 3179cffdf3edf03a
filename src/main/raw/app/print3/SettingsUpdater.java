/*
 * Coroutine body for a four-value combine step that packs three flags and a selection set into a
 * Quadruple, keeping argument order. a() creates a new instance bound to the continuation, stores
 * the unboxed arguments and runs invokeSuspend at once. ListMerger reads this Quadruple as its
 * second state, unboxing the first three slots and casting the fourth to Set.
 */
package app.print3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.io.Serializable;
import java.util.Set;

public final class SettingsUpdater extends SuspendLambda implements q7.h {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public Set selection;

    @Override
    public Object a(Object flagOneArg, Object flagTwoArg, Object flagThreeArg, Object selectionArg, Serializable completionArg) {
        // A wrong argument type throws ClassCastException, and a null Boolean throws
        // NullPointerException on unboxing.
        boolean flagOne = ((Boolean)flagOneArg).booleanValue();
        boolean flagTwo = ((Boolean)flagTwoArg).booleanValue();
        boolean flagThree = ((Boolean)flagThreeArg).booleanValue();
        Set selection = (Set)selectionArg;
        Continuation completion = (Continuation)completionArg;
        // Arity 5 covers the four values plus the continuation.
        SettingsUpdater updater = new SettingsUpdater(5, completion);
        updater.flagOne = flagOne;
        updater.flagTwo = flagTwo;
        updater.flagThree = flagThree;
        updater.selection = selection;
        return updater.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        boolean flagOne = this.flagOne;
        boolean flagTwo = this.flagTwo;
        boolean flagThree = this.flagThree;
        Set selection = this.selection;
        return new Quadruple(flagOne, flagTwo, flagThree, selection);
    }

    public SettingsUpdater(int arity, Continuation completion) {
        super(arity, completion);
    }
}
