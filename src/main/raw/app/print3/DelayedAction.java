/*
 * Callback that obtains a request from AppHelpers.createDefaultConfig and hands it to callback.a.
 * Each of the four switch branches performs these same two steps and returns Unit, so every kind
 * value ends the same way.
 */
package app.print3;

import app.lazy.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final int kind;
    public final c.h callback;

    public DelayedAction(c.h callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                e.o_2 request = AppHelpers.createDefaultConfig();
                this.callback.a(request);
                return Unit.INSTANCE;
            }
            case 1: {
                e.o_2 request = AppHelpers.createDefaultConfig();
                this.callback.a(request);
                return Unit.INSTANCE;
            }
            case 2: {
                e.o_2 request = AppHelpers.createDefaultConfig();
                this.callback.a(request);
                return Unit.INSTANCE;
            }
            // Kinds below 0 or above 2 land here.
            default: {
                e.o_2 request = AppHelpers.createDefaultConfig();
                this.callback.a(request);
                return Unit.INSTANCE;
            }
        }
    }
}
