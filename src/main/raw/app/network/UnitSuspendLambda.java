/*
 * Suspend lambda of one argument whose body hands the result to C5.c_2.U and then returns Unit
 * rather than the suspended marker.
 */
package app.network;

import app.core2.Unit;

import g7.Continuation;

import h7.CoroutineSingletons;

import i7.SuspendLambda;

import q7.Function1;

public final class UnitSuspendLambda extends SuspendLambda implements Function1 {
    public UnitSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UnitSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object arg) {
        // invoke builds a fresh instance bound to the given continuation, runs its body directly
        // with Unit, ignores the body's return value and always returns Unit.
        Continuation complete = (Continuation) arg;
        UnitSuspendLambda unitSuspendLambda = (UnitSuspendLambda) create(complete);
        Unit unit = Unit.INSTANCE;
        unitSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        return Unit.INSTANCE;
    }
}
