/*
 * Content lambda that draws a rounded, full-width, bordered surface through w0.Q3.a and nests
 * AboutScreenContent inside it. The border colour depends on isEnabled, and the surface colour
 * comes from color. section, onClick, tint and payload pass through to the inner content, and the
 * lambda itself keeps no state between calls.
 */
package app.print.ui3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import app.ui.print.PrintComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.Q3;

// Draws the bordered status card, skipping when the composer allows it.
public final class StatusCardLambda implements Function2 {
    public final boolean isEnabled;
    public final long color;
    public final Section section;
    public final Function0 onClick;
    public final long tint;
    public final long payload;

    public StatusCardLambda(boolean isEnabled, long color, Section section, Function0 onClick, long tint, long payload) {
        this.isEnabled = isEnabled;
        this.color = color;
        this.section = section;
        this.onClick = onClick;
        this.tint = tint;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Low two bits equal to 2 mean no input changed. Only then, and only if the composer also
        // reports skipping, is the group skipped and nothing below runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            l0.d_2 shape = l0.e_2.b(24);
            // The border is 1.2 wide. isEnabled picks between two ARGB colour literals passed to
            // ColorKt.Color.
            BorderStroke strokeBorder = PrintComposables.createStroke(1.2f, ColorKt.Color(this.isEnabled ? 4281549141L : 4293060848L));
            Modifier baseModifier = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f);
            Modifier modifier = androidx.compose.foundation.layout.a.n(baseModifier, 0.0f, 20, 1);
            Section section = this.section;
            long tint = this.tint;
            long payload = this.payload;
            Function0 onClick = this.onClick;
            // The inner content is wrapped by I0.m_2.e with a fixed integer key and this Composer.
            // It captures the four values read just above.
            I0.f_2 content = I0.m_2.e(-1793834046, new AboutScreenContent(section, onClick, tint, payload), composer);
            // Shape, surface colour and border come from the values built above. The Composer and
            // two int masks follow the content.
            Q3.a(modifier, shape, this.color, 0L, 0.0f, 8, strokeBorder, content, composer, 12779526, 24);
        }
        return Unit.INSTANCE;
    }
}
