/*
 * Resumption state for the static ProfileRepository.loadSavedPrinters, which takes the repository
 * explicitly; invokeSuspend saves the result, sets the sign bit of label and calls it with this$0
 * and itself.
 */
package app.printing;

public final class PrintRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepository this$0;

    public PrintRetryContinuation(ProfileRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProfileRepository.loadSavedPrinters(this.this$0, this);
    }
}
