/*
 * Coroutine step that applies new issue-id text to the view model. When it runs, it ignores text
 * that StringSearch.isBlank rejects and text equal to the current issueId; otherwise it stores the
 * text and calls loadIssue. create builds a fresh instance bound to the given continuation, and
 * invoke runs that instance immediately.
 */
package app.issues;

import app.coroutine.Continuation;
import app.coroutine.ContinuationImpl;
import app.coroutine.CoroutineScope;
import app.core2.Unit;
import app.result.ResultKt;
import app.text.StringSearch;
import app.ui.SuspendFunction2;

public final class TicketTextUpdate extends ContinuationImpl implements SuspendFunction2 {
    public final IssueDetailViewModel viewModel;
    public final String text;

    public TicketTextUpdate(IssueDetailViewModel viewModel, String text, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new TicketTextUpdate(viewModel, text, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        TicketTextUpdate update = (TicketTextUpdate) create((CoroutineScope) value, (Continuation) continuation);
        // invokeSuspend has no suspension point here, so its return value is dropped and Unit is
        // returned.
        update.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed incoming result before any view-model state is touched.
        ResultKt.throwOnFailure(result);
        String text = this.text;
        IssueDetailViewModel viewModel = this.viewModel;
        // Example: text "42" while issueId is "41" stores "42" and reloads. A second call with
        // "42" does nothing, so repeated identical updates cause no reload.
        if (!StringSearch.isBlank(text) && !text.equals(viewModel.issueId)) {
            viewModel.issueId = text;
            viewModel.loadIssue();
        }
        return Unit.INSTANCE;
    }
}
