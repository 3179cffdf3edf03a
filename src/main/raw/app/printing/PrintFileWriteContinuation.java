/*
 * Resumption state for ProfileRepository.uploadProfilePhoto; invokeSuspend stores the result, sets
 * the sign bit of label and calls the method again with two nulls and this object.
 */
package app.printing;

import java.io.File;

public final class PrintFileWriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * The String and File fields stay on this object between resumptions.
     */
    public String L$0;
    public File L$1;
    public Object result;
    public int label;
    public final ProfileRepository this$0;

    public PrintFileWriteContinuation(ProfileRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadProfilePhoto(null, null, this);

    }
}
