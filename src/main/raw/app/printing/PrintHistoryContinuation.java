/*
 * Resumption state for ConfigRepository.refreshConfig, which takes only a continuation;
 * invokeSuspend saves the incoming result, marks label with the sign bit and passes itself back
 * in.
 */
package app.printing;

public final class PrintHistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public K7.a L$0;
    public Object result;
    public int label;
    public final ConfigRepository this$0;

    public PrintHistoryContinuation(ConfigRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object SuspendCall) {
        this.result = SuspendCall;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshConfig(this);
    }


}
