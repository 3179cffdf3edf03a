/*
 * Collapses an expanded state by setting it to false, then asks the view model to refresh. kind 0
 * calls loadIssue directly; any other kind calls submitTicket with a FetchIssueAction as the
 * follow-up.
 */
package app.issues;

import app.compose.StateHolder;
import app.core2.Unit;
import app.print3.SubmitCallback;
import app.ui.Action;

public final class DismissAction implements Action {
    public final StateHolder expanded;

    public final IssueDetailViewModel viewModel;

    public final int kind;

    public DismissAction(IssueDetailViewModel viewModel, StateHolder expanded, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                Boolean value = Boolean.FALSE;
                // Collapsing comes first in both branches, so the state is already false when the
                // view-model call runs, even if that call throws.
                this.expanded.setValue(value);
                this.viewModel.loadIssue();
                return Unit.INSTANCE;

            default:
                Boolean value2 = Boolean.FALSE;
                this.expanded.setValue(value2);
                IssueDetailViewModel viewModel = this.viewModel;
                FetchIssueAction action = new FetchIssueAction(viewModel, null);
                // The SubmitCallback and the fetch action are both handed to submitTicket; nothing
                // is awaited here.
                viewModel.submitTicket(new SubmitCallback(1), action);
                return Unit.INSTANCE;
        }
    }
}
