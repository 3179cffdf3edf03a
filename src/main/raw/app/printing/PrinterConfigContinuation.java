/*
 * Resumption state for ShareRepository.downloadSharedDocument; invokeSuspend keeps the result,
 * sets the sign bit of label and calls the method again with three nulls and itself, with a String
 * and an ApiService held in open fields.
 */
package app.printing;

import app.network.ApiService;

public final class PrinterConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public ApiService L$1;
    public Object result;
    public int label;
    public final ShareRepository this$0;


    public PrinterConfigContinuation(ShareRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadSharedDocument(null, null, null, this);
    }
}
