/*
 * Resume state for ChatStore.sendMessage: each resumption stores the incoming value and re-enters
 * sendMessage with this object as its continuation.
 */
package app.chat;

import app.core2.p_2;
import h7.a;
import i7.c_2;

public final class SuspendCallState extends c_2 {
    public final ChatStore delegate;
    public Object result;
    public int label;

    public SuspendCallState(ChatStore chatStore, c_2 continuation) {
        super(continuation);
        this.delegate = chatStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this state as resumed before re-entering the call
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.delegate.sendMessage(null, this);
        // The suspension marker passes through unchanged so the caller keeps waiting; any finished
        // outcome is wrapped in p_2.
        if (outcome == a.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new p_2(outcome);
    }
}
