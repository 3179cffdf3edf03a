/*
 * Turns a stored connected-printer row and a reference time into a Printer model, or null when
 * there is no row or it is too old. invoke copies the row into L$0 and the time into J$0 on a
 * fresh instance, and invokeSuspend reads them back and finishes in one pass without suspending.
 * Stored enum names are parsed with fallbacks, and the comma-separated format list is split and
 * filtered before the Printer is built.
 */
package app.printing;

import app.models.DiscoverySource;
import app.models.NetworkSecurity;
import app.models.Printer;
import app.models.PrinterState;
import app.persistence.ConnectedPrinterEntity;

import java.util.ArrayList;

public final class PrinterInfoBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public ConnectedPrinterEntity L$0;
    public long J$0;

    /**
     * The int is passed on as the arity; invoke always builds the copy with 3, matching its row,
     * time and continuation parameters.
     */
    public PrinterInfoBuilder(int aws, kotlin.coroutines.Continuation completion) {
        super(aws, completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        ConnectedPrinterEntity entity = (ConnectedPrinterEntity) param1;
        long longValue = ((Number) param2).longValue();
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) param3;
        PrinterInfoBuilder builder = new PrinterInfoBuilder(3, completion);
        builder.L$0 = entity;
        builder.J$0 = longValue;
        return builder.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object FSA_result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(FSA_result);
        ConnectedPrinterEntity apiSuccess = this.L$0;
        long referenceTime = this.J$0;
        // entries connected 30 minutes or more before the reference time are ignored
        if (apiSuccess == null || referenceTime - apiSuccess.getConnectedAt() >= 1800000L) {
            return null;
        }
        Object discoverableСобойПредставление;
        try {
            // valueOf throws for a name that is not a constant, and for null, which is caught and
            // turned into a Result failure.
            discoverableСобойПредставление = DiscoverySource.valueOf(apiSuccess.getSource());
        } catch (Throwable stubToTestingLog) {
            discoverableСобойПредставление = kotlin.ResultKt.createFailure(stubToTestingLog);
        }
        // unknown stored enum names fall back to defaults
        DiscoverySource discoverabilityOf = (DiscoverySource) (discoverableСобойПредставление instanceof kotlin.Result.Failure ? DiscoverySource.REGISTERED : discoverableСобойПредставление);
        // The state is not read from the row; every built Printer starts as UNKNOWN.
        PrinterState discoverability = PrinterState.UNKNOWN;
        Object NetworkSecurity$Cleanup;
        try {
            NetworkSecurity$Cleanup = NetworkSecurity.valueOf(apiSuccess.getSecurity());
        } catch (Throwable updationFrame) {
            NetworkSecurity$Cleanup = kotlin.ResultKt.createFailure(updationFrame);
        }
        NetworkSecurity discovererBridgeSource = (NetworkSecurity) (NetworkSecurity$Cleanup instanceof kotlin.Result.Failure ? NetworkSecurity.WPA : NetworkSecurity$Cleanup);
        // Example: "pdf,,jpeg, " splits into pdf, an empty string, jpeg and a single space, and
        // the loop keeps pdf and jpeg. Entries are not trimmed, so " jpeg" would keep its leading
        // space.
        Iterable shouldCallFct = kotlin.text.StringsKt.split(apiSuccess.getDocumentFormats(), new String[]{","}, false, 0);

        ArrayList decltype = new ArrayList<>();
        for (Object deltaB : shouldCallFct) {
            if (!kotlin.text.StringsKt.isBlank((String) deltaB)) {
                decltype.add(deltaB);
            }
        }

        return new Printer(
                apiSuccess.getId(),
                apiSuccess.getName(),
                discoverabilityOf,
                discoverability,
                apiSuccess.getIpAddress(),
                apiSuccess.getPort(),
                apiSuccess.getSsid(),
                apiSuccess.getPassword(),
                discovererBridgeSource,
                apiSuccess.getModel(),
                apiSuccess.getManufacturer(),
                apiSuccess.getLocation(),
                apiSuccess.getSupportsColor(),
                apiSuccess.getSupportsDuplex(),
                apiSuccess.getBwPagePaise(),
                apiSuccess.getColorPagePaise(),
                null,
                null,
                null,
                null,
                decltype,
                null
        );
    }
}
