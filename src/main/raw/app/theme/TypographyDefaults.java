/*
 * Builds three shared text and shape constants once, when the class loads: a twelve-style
 * typography set, a standalone small text style, and a five-step shape scale. Every typography
 * style uses the same font family and the same trailing argument. Only the size, line height and
 * weight vary between them.
 */
package app.theme;

import A1.q_2;
import A1.s_2;

import w0.f4_2;
import w0.n3_2;

import w1.V_2;

public abstract class TypographyDefaults {

  public static final f4_2 typography;

  public static final V_2 defaultTextStyle;

  public static final n3_2 shapes;

  static {
    s_2 fontFamily = A1.f_2.b;
    // The twelve styles step down in size from 32 to 11. Line heights run from 40 down to 16, and
    // the gap between size and line height narrows from 8 to 4 or 5 at the small end.
    typography = new f4_2(
        new V_2(0L, s7.a.H(32), q_2.f, fontFamily, 0L, 0, s7.a.H(40), 16646105),
        new V_2(0L, s7.a.H(26), q_2.f, fontFamily, 0L, 0, s7.a.H(34), 16646105),
        new V_2(0L, s7.a.H(22), q_2.e, fontFamily, 0L, 0, s7.a.H(30), 16646105),
        new V_2(0L, s7.a.H(20), q_2.e, fontFamily, 0L, 0, s7.a.H(28), 16646105),
        new V_2(0L, s7.a.H(16), q_2.e, fontFamily, 0L, 0, s7.a.H(24), 16646105),
        new V_2(0L, s7.a.H(14), q_2.d, fontFamily, 0L, 0, s7.a.H(20), 16646105),
        new V_2(0L, s7.a.H(16), q_2.c, fontFamily, 0L, 0, s7.a.H(24), 16646105),
        new V_2(0L, s7.a.H(14), q_2.c, fontFamily, 0L, 0, s7.a.H(20), 16646105),
        new V_2(0L, s7.a.H(12), q_2.c, fontFamily, 0L, 0, s7.a.H(16), 16646105),
        new V_2(0L, s7.a.H(14), q_2.e, fontFamily, 0L, 0, s7.a.H(20), 16646105),
        new V_2(0L, s7.a.H(12), q_2.d, fontFamily, 0L, 0, s7.a.H(16), 16646105),
        new V_2(0L, s7.a.H(11), q_2.d, fontFamily, 0L, 0, s7.a.H(16), 16646105),
        11);

    // Differs from the typography styles: its weight slot is null, its font family is A1.f_2.c,
    // and its last argument is 16646109 instead of 16646105.
    defaultTextStyle = new V_2(0L, s7.a.H(11), null, A1.f_2.c, 0L, 0, s7.a.H(15), 16646109);

    // The five radii 4, 8, 12, 16 and 24 are the same values as xs, sm, md, lg and xl in Spacing.
    shapes = new n3_2(
        l0.e_2.b(4),
        l0.e_2.b(8),
        l0.e_2.b(12),
        l0.e_2.b(16),
        l0.e_2.b(24));
  }
}
