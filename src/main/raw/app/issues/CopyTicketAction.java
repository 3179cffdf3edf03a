/*
 * Copies the ticket's number to the system clipboard when invoked, then launches a follow-up
 * coroutine in the supplied scope, built from the navigator state. Both switch branches perform
 * the same clipboard write; kind only selects which coroutine class is launched. If the context
 * does not return a ClipboardManager, the clipboard step is skipped quietly, but the coroutine is
 * still launched.
 */
package app.issues;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import app.coroutine.CoroutineScope;
import app.coroutine.CoroutineUtils;
import app.core2.Unit;
import app.models.Issue;
import app.theme.NavigatorState;
import app.ui.Action;

public final class CopyTicketAction implements Action {
    /**
     * Selects the branch in invoke: 0 picks CopyFeedbackCoroutine, and every other value picks
     * ShowTicketCopiedCoroutine.
     */
    public final int kind;
    public final Context context;
    public final Issue ticket;
    public final CoroutineScope scope;
    public final NavigatorState navigatorState;

    public CopyTicketAction(int kind, CoroutineScope scope, Issue ticket, Context context, NavigatorState navigatorState) {
        this.kind = kind;
        this.context = context;
        this.ticket = ticket;
        this.scope = scope;
        this.navigatorState = navigatorState;
    }

    @Override
    public Object invoke() {
        ClipboardManager manager;
        switch (kind) {
            case 0:
                String ticketNumber = this.ticket.ticketNumber;
                CharSequence text = ticketNumber;
                Context context = this.context;
                // getSystemService may return null or another type. The instanceof check then
                // leaves manager null, so no cast exception occurs and the copy is skipped.
                Object systemService = context.getSystemService("clipboard");
                if (systemService instanceof ClipboardManager) {
                    manager = (ClipboardManager) systemService;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    // Replaces the current primary clip with a plain-text clip that has a fixed
                    // label and the ticket number as its text.
                    manager.setPrimaryClip(ClipData.newPlainText("Northwind ticket", text));
                }
                CopyFeedbackCoroutine suspendLambda = new CopyFeedbackCoroutine(this.navigatorState, null);
                // Runs after the clipboard write, whether or not that write happened, and returns
                // without waiting for the coroutine.
                CoroutineUtils.launch(this.scope, null, null, suspendLambda, 3);
                return Unit.INSTANCE;
            default:
                String ticketNumber2 = this.ticket.ticketNumber;
                CharSequence text2 = ticketNumber2;
                Context context2 = this.context;
                Object systemService2 = context2.getSystemService("clipboard");
                if (systemService2 instanceof ClipboardManager) {
                    manager = (ClipboardManager) systemService2;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    manager.setPrimaryClip(ClipData.newPlainText("Northwind ticket", text2));
                }
                // Same clipboard logic as case 0; only the launched coroutine class differs.
                ShowTicketCopiedCoroutine suspendLambda2 = new ShowTicketCopiedCoroutine(this.navigatorState, null);
                CoroutineUtils.launch(this.scope, null, null, suspendLambda2, 3);
                return Unit.INSTANCE;
        }
    }
}
