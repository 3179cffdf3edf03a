/*
 * Click handler that writes a value into a captured state holder and then starts a launcher, so
 * the state change always happens before the launch. kind decides both the value written
 * (Boolean.FALSE, or a CardSide) and the launcher input: a MIME type array, a built e.o_2 request,
 * or AppHelpers.createDefaultConfig().
 */
package app.print.ui3;

import app.lazy.AppHelpers;
import app.ui.cards.CardDefaults;
import app.print3.CardSide;
import app.print3.CardUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Updates the captured state, then launches the picker; kind selects the picker input.
public final class DocumentPickLauncherLambda implements Function0 {
    /**
     * 0 and 5 pass the MIME list, 1 builds a request object, 2 and 3 store FRONT or BACK, and 4
     * and default pass the default config.
     */
    public final int kind;
    public final c.h launcher;
    /**
     * Receives Boolean.FALSE for kinds 0, 1, 4, 5 and default, but a CardSide for kinds 2 and 3.
     * The holder given must accept whatever its kind writes.
     */
    public final A0.k0_2 state;

    public DocumentPickLauncherLambda(c.h launcher, A0.k0_2 state, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        c.h launcher = this.launcher;
        A0.k0_2 state = this.state;
        switch (this.kind) {
            case 0: {
                state.setValue(Boolean.FALSE);
                // Six MIME types are passed as one String array: PDF, JPEG, PNG, Word .doc, Word
                // .docx and plain text. Case 5 passes the same list.
                launcher.a(new String[]{"application/pdf", "image/jpeg", "image/png", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain"});
                return unit;
            }
            case 1: {
                state.setValue(Boolean.FALSE);
                f.j_2 mediaType = f.j_2.a;
                f.i_2 initialMediaType = f.i_2.a;
                f.f_2.Companion.getClass();
                int itemCount = f.e_2.a();
                f.h option = f.h.a;
                e.o_2 request = new e.o_2();
                // request.a is first set to initialMediaType and then replaced by mediaType, so
                // mediaType is the value the launcher sees. b takes the count from f.e_2.a() and c
                // takes the option.
                request.a = initialMediaType;
                f.e_2.a();
                request.a = mediaType;
                request.b = itemCount;
                request.c = option;
                launcher.a(request);
                return unit;
            }
            case 2: {
                CardSide cardSide = CardSide.FRONT;
                CardDefaults defaults = CardUiKt.defaults;
                // The chosen side is stored before the launch. Case 3 does the same with BACK.
                state.setValue(cardSide);
                launcher.a(AppHelpers.createDefaultConfig());
                return unit;
            }
            case 3: {
                CardSide cardSide = CardSide.BACK;
                CardDefaults defaults = CardUiKt.defaults;
                state.setValue(cardSide);
                launcher.a(AppHelpers.createDefaultConfig());
                return unit;
            }
            case 4: {
                state.setValue(Boolean.FALSE);
                launcher.a(AppHelpers.createDefaultConfig());
                return unit;
            }
            case 5: {
                state.setValue(Boolean.FALSE);
                launcher.a(new String[]{"application/pdf", "image/jpeg", "image/png", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain"});
                return unit;
            }
            default: {
                state.setValue(Boolean.FALSE);
                launcher.a(AppHelpers.createDefaultConfig());
                return unit;
            }
        }
    }
}
