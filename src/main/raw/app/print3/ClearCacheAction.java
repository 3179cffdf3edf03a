/*
 * Coroutine body that acts only when the current ImageCollectionUiState holds a documentId. It
 * stores a copy of the pages state value into DocumentSelectionViewModel2's pagesState, then
 * passes that id to onCleared. The store is repeated from a fresh read until h accepts it. When
 * documentId is null, nothing is changed and onCleared is not called.
 */
package app.print3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClearCacheAction extends SuspendLambda implements Function2 {
    public final A0.k0_2 stateRef;
    public final DocumentSelectionViewModel2 stateHolder;
    public final Function1 onCleared;

    public ClearCacheAction(A0.k0_2 stateRef, DocumentSelectionViewModel2 stateHolder, Function1 onCleared, Continuation completion) {
        super(2, completion);
        this.stateRef = stateRef;
        this.stateHolder = stateHolder;
        this.onCleared = onCleared;
    }

    /**
     * The value argument is ignored. A new instance is built with the same three captured
     * references and bound to completion, so each invoke runs on its own instance.
     */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ClearCacheAction(this.stateRef, this.stateHolder, this.onCleared, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is cast to B7.D_2 only to match create's signature; create never reads it.
        ClearCacheAction action = (ClearCacheAction)this.create((B7.D_2)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke returns Unit on every path.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        String documentId = ((ImageCollectionUiState)this.stateRef.getValue()).documentId;
        if (documentId != null) {
            DocumentSelectionViewModel2 stateHolder = this.stateHolder;
            E7.r0 pagesState;
            Object value;

            // On each pass the loop reads the current value, builds the copy from that same value
            // and offers both to h. When h returns false, the loop starts again from a fresh read.
            do {
                pagesState = stateHolder.pagesState;
            } while(!pagesState.h(value = pagesState.getValue(), ImageCollectionUiState.copy((ImageCollectionUiState)value, null, false, 0, 0, null, null, 31)));

            // This runs only after h has returned true. It receives the id that was read before
            // the loop.
            this.onCleared.invoke(documentId);
        }

        return Unit.INSTANCE;
    }
}
