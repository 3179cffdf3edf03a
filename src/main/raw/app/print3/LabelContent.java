/*
 * Variant 0 draws a text label, and any other variant draws an icon. Both pick their colour by the
 * same priority: added first, then required, then neither. The label takes a palette colour, or
 * the colour of a CardSide when the side is required. The icon takes T0.y_2.c, field q of the
 * theme value, or T0.y_2.c(0.5F, field s).
 */
package app.print3;

/** Composable lambda for a status label (variant 0) or a status icon (other variants). */
public final class LabelContent implements q7.e_2 {
  public final int variant; // 0=Text, other=Icon
  public final boolean added;
  public final boolean required;
  public final Object payload;
  public LabelContent(boolean added, boolean required, Object payload, int variant) {
    this.variant = variant;
    this.added = added;
    this.required = required;
    this.payload = payload;
  }
  @Override public final Object invoke(Object obj, Object obj2) {
    switch (variant) {
      case 0: {
        A0.m_2 composer = (A0.m_2) obj;
        int iU = ((Number) obj2).intValue();
        if ((iU & 3) == 2 && ((A0.t_2) composer).C()) {
          ((A0.t_2) composer).S();
        } else {
          // added wins over required, so with both true the label reads "Added", and with both
          // false it reads "Optional".
          String label = added ? "Added" : required ? "Required" : "Optional";
          A0.t_2 composerImpl = (A0.t_2) composer;
          w1.V_2 textStyle =
              ((w0.f4_2) composerImpl.k(w0.g4_2.a)).o;
          A1.q_2 fontWeight = A1.q_2.f;
          long color;
          if (added) {
            composerImpl.Y(123688424);
            color = CardUiKt.palette(composerImpl).n;
          } else if (required) {
            composerImpl.Y(123689354);
            // payload is cast to CardSide only on this path, so variant 0 needs a CardSide only
            // when required is true and added is false.
            color = CardUiKt.sideColor((CardSide) payload, composerImpl);
          } else {
            composerImpl.Y(123690025);
            color = CardUiKt.palette(composerImpl).b;
          }
          composerImpl.p(false);
          w0.Y3_2.b(label,
              androidx.compose.foundation.layout.a.m(M0.r_2.Companion, 10, 4),
              color, 0L, fontWeight, 0L,
              null, 0L, 0, false, 0, 0, textStyle, composer, 196656, 0, 65496);
        }
        return app.core2.I_2.a;
      }
      default: {
        long color;
        A0.m_2 composer = (A0.m_2) obj;
        int iU = ((Number) obj2).intValue();
        if ((iU & 3) == 2 && ((A0.t_2) composer).C()) {
          ((A0.t_2) composer).S();
        } else {
          A0.t_2 composerImpl = (A0.t_2) composer;
          if (added) {
            // Each branch pairs Y with p(false). The added branch closes before it picks its
            // colour; the other two close after.
            composerImpl.Y(1383227462);
            composerImpl.p(false);
            color = T0.y_2.c;
          } else if (required) {
            composerImpl.Y(1383229066);
            color = ((w0.m0_2)
                composerImpl.k(w0.o0_2.a)).q;
            composerImpl.p(false);
          } else {
            composerImpl.Y(1383230931);
            color = T0.y_2.c(0.5F,
                ((w0.m0_2)
                    composerImpl.k(w0.o0_2.a)).s);
            composerImpl.p(false);
          }
          M0.r_2 modifier =
              androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 8), 18);
          // The icon variant casts payload to Z0.g_2 on every draw, so payload must be of that
          // type or null here.
          w0.J1_2.a((Z0.g_2) payload, null, modifier, color, composer, 432, 0);
        }
        return app.core2.I_2.a;
      }
    }
  }
}
