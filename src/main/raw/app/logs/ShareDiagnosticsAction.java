/*
 * One-shot coroutine body that, when a diagnostics string is available, opens the system share
 * chooser with it as plain text and then passes null to i() on the view model's mutableFilter.
 * create() copies the captured state holder, context and view model into a fresh instance for each
 * continuation. invoke() runs that instance straight through and returns the unit value without
 * suspending.
 */
package app.logs;

import A0.k0_2;

import B7.D_2;

import android.content.Context;
import android.content.Intent;

import app.core2.I_2;

import java.text.SimpleDateFormat;

public final class ShareDiagnosticsAction extends i7.j_2 implements q7.e_2 {
    public final k0_2 diagnosticsFlow;
    public final Context context;
    public final LogViewModel viewModel;

    public ShareDiagnosticsAction(k0_2 stateHolder, Context context, LogViewModel logViewModel, g7.c_2 continuation) {
        super(2, continuation);
        this.diagnosticsFlow = stateHolder;
        this.context = context;
        this.viewModel = logViewModel;
    }

    @Override
    public final g7.c_2 create(Object obj, g7.c_2 continuation) {
        LogViewModel logViewModel = this.viewModel;
        return new ShareDiagnosticsAction(this.diagnosticsFlow, this.context, logViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareDiagnosticsAction shareDiagnosticsAction = (ShareDiagnosticsAction) create((D_2) obj, (g7.c_2) obj2);
        I_2 unit = I_2.a;
        shareDiagnosticsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(obj);
        SimpleDateFormat simpleDateFormat = LogUi.timeFormat;
        String str = (String) this.diagnosticsFlow.getValue();
        // A null value means there is nothing to share, so no chooser opens and the filter is left
        // alone.
        if (str != null) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Acme diagnostics");
            intent.putExtra("android.intent.extra.TEXT", str);
            // The chooser wraps the SEND intent so the user picks the target app each time.
            Intent createChooser = Intent.createChooser(intent, "Share diagnostics");
            // FLAG_ACTIVITY_NEW_TASK: started from a non-activity context
            createChooser.addFlags(268435456);
            this.context.startActivity(createChooser);
            // This runs only after startActivity returns without throwing.
            this.viewModel.mutableFilter.i(null);
        }
        return I_2.a;
    }
}
