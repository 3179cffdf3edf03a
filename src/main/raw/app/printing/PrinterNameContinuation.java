/*
 * Resumption state for ShareRepository.resolveShareLink; invokeSuspend stores the result, ORs the
 * sign bit into label and calls resolveShareLink with a null String and itself, while L$0 holds a
 * String.
 */
package app.printing;

public final class PrinterNameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final ShareRepository this$0;


    public PrinterNameContinuation(ShareRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveShareLink((String) null, this);
    }
}
