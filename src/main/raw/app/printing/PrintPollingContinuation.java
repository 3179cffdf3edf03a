/*
 * Resumption state for ProfileRepository.downloadProfilePhoto; invokeSuspend records the result,
 * ORs the sign bit into label and calls the method again with null, 0L and itself, with L$0 and
 * J$0 as open fields.
 */
package app.printing;

public final class PrintPollingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public long J$0;
    public Object result;
    public int label;
    public final ProfileRepository this$0;

    public PrintPollingContinuation(ProfileRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadProfilePhoto((String) null, 0L, this);
    }

}
