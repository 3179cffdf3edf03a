/*
 * Draws one bordered block through Q3.a. invoke builds an icon, a one-unit stroke in the border
 * colour, a modifier chain and a content slot, then hands them to Q3.a together with the
 * background colour. The slot is an UploadDocumentContent that receives every other captured
 * value, so this class only carries the caller's colours and three callbacks down into the inner
 * content. When the skip condition holds, nothing is rebuilt.
 */
package app.print.ui3;

import app.ui.print.PrintComposables;
import w0.Q3;

public final class ContentLambda implements q7.e_2 {
    /**
     * borderColor feeds the stroke and backgroundColor goes straight to Q3.a; the other
     * twenty-four fields are forwarded to UploadDocumentContent in their declaration order.
     */
    public final /* synthetic */ long $borderColor;
    public final /* synthetic */ long $backgroundColor;
    public final /* synthetic */ long $titleColor;
    public final /* synthetic */ q7.a $onClick;
    public final /* synthetic */ long $subtitleColor;
    public final /* synthetic */ long $cancelColor;
    public final /* synthetic */ q7.a $onDismiss;
    public final /* synthetic */ long $textColor;
    public final /* synthetic */ q7.a $onConfirm;
    public final /* synthetic */ long $contentColor;
    public final /* synthetic */ long $hintColor;
    public final /* synthetic */ long $badgeColor;
    public final /* synthetic */ long $dividerColor;
    public final /* synthetic */ long $labelColor;
    public final /* synthetic */ long $rippleColor;
    public final /* synthetic */ long $accentColor;
    public final /* synthetic */ long $iconTint;
    public final /* synthetic */ boolean $isSelected;
    public final /* synthetic */ long $selectedColor;
    public final /* synthetic */ long $valueColor;
    public final /* synthetic */ long $disabledColor;
    public final /* synthetic */ long $pressedColor;
    public final /* synthetic */ long $hoverColor;
    public final /* synthetic */ long $focusColor;
    public final /* synthetic */ long $errorColor;
    public final /* synthetic */ long $spacing;

    /**
     * The parameters are positional and mostly long, so swapping two colours still compiles; keep
     * this order in step with the fields and with the UploadDocumentContent call.
     */
    public ContentLambda(long borderColor, long backgroundColor, long titleColor, q7.a onClick, long subtitleColor,
                         long cancelColor, q7.a onDismiss, long textColor, q7.a onConfirm, long contentColor, long hintColor,
                         long badgeColor, long dividerColor, long labelColor, long rippleColor, long accentColor, long iconTint,
                         boolean isSelected, long selectedColor, long valueColor, long disabledColor, long pressedColor,
                         long hoverColor, long focusColor, long errorColor, long spacing) {
        this.$borderColor = borderColor;
        this.$backgroundColor = backgroundColor;
        this.$titleColor = titleColor;
        this.$onClick = onClick;
        this.$subtitleColor = subtitleColor;
        this.$cancelColor = cancelColor;
        this.$onDismiss = onDismiss;
        this.$textColor = textColor;
        this.$onConfirm = onConfirm;
        this.$contentColor = contentColor;
        this.$hintColor = hintColor;
        this.$badgeColor = badgeColor;
        this.$dividerColor = dividerColor;
        this.$labelColor = labelColor;
        this.$rippleColor = rippleColor;
        this.$accentColor = accentColor;
        this.$iconTint = iconTint;
        this.$isSelected = isSelected;
        this.$selectedColor = selectedColor;
        this.$valueColor = valueColor;
        this.$disabledColor = disabledColor;
        this.$pressedColor = pressedColor;
        this.$hoverColor = hoverColor;
        this.$focusColor = focusColor;
        this.$errorColor = errorColor;
        this.$spacing = spacing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        A0.m_2 $composer = (A0.m_2) composer;
        // Drawing is skipped only when the low two bits of changed equal 2 and C() on the composer
        // is true, in which case S() is called; flag values such as 0 or 3 take the else branch.
        if ((((Number) changed).intValue() & 3) == 2 && ((A0.t_2) $composer).C()) {
            ((A0.t_2) $composer).S();
        } else {
            l0.d_2 icon = l0.e_2.b(26);
            X.x border = PrintComposables.createStroke(1, $borderColor);
            float elevation = 0;
            M0.r_2 modifier = androidx.compose.foundation.layout.a.n(
                    androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0F), 20, 0.0F, 2);
            // The content slot is rebuilt on every pass that is not skipped, using a fixed key and
            // the current composer.
            I0.f_2 content = I0.m_2.e(-709856677, new UploadDocumentContent($titleColor, $onClick, $subtitleColor,
                    $cancelColor, $onDismiss, $textColor, $onConfirm, $contentColor, $hintColor, $badgeColor,
                    $dividerColor, $labelColor, $rippleColor, $accentColor, $iconTint, $isSelected, $selectedColor,
                    $valueColor, $disabledColor, $pressedColor, $hoverColor, $focusColor, $errorColor, $spacing
            ), $composer);
            Q3.a(modifier, icon, $backgroundColor, 0L, 0.0F, elevation, border, content, $composer, 12779526, 24);
        }

        // Both paths return the same app.core2.I_2.a value, so the caller cannot tell whether
        // drawing was skipped.
        return app.core2.I_2.a;
    }
}
