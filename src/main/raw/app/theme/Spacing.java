/*
 * Immutable set of seven spacing values in dp. The only constructor always fills them with the
 * same fixed numbers, and equality, hashing and printing cover every field.
 */
package app.theme;

/**
 * Spacing values in dp.
 */
public final class Spacing {
  public final float xs;
  public final float sm;
  public final float md;
  public final float lg;
  public final float xl;
  public final float xxl;
  /**
   * Defaults to 16 like lg, but it is a separate field, so equality, hashing and toString treat it
   * on its own.
   */
  public final float screen;

  public Spacing() {
    this.xs = 4;
    this.sm = 8;
    this.md = 12;
    this.lg = 16;
    this.xl = 24;
    this.xxl = 32;
    this.screen = 16;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Spacing)) return false;
    Spacing other = (Spacing) obj;
    // Two instances are equal only when all seven pairs match, with each pair compared through
    // I1.h.a and the check stopping at the first mismatch.
    return I1.h.a(xs, other.xs) &&
           I1.h.a(sm, other.sm) &&
           I1.h.a(md, other.md) &&
           I1.h.a(lg, other.lg) &&
           I1.h.a(xl, other.xl) &&
           I1.h.a(xxl, other.xxl) &&
           I1.h.a(screen, other.screen);
  }

  @Override
  public int hashCode() {
    // Folds the raw float bits of the seven fields in declaration order with multiplier 31, so the
    // same values in a different order usually give a different hash.
    int result = Float.floatToIntBits(xs);
    result = 31 * result + Float.floatToIntBits(sm);
    result = 31 * result + Float.floatToIntBits(md);
    result = 31 * result + Float.floatToIntBits(lg);
    result = 31 * result + Float.floatToIntBits(xl);
    result = 31 * result + Float.floatToIntBits(xxl);
    result = 31 * result + Float.floatToIntBits(screen);
    return result;
  }

  @Override
  public String toString() {
    return "Spacing(xs=" + I1.h.b(xs) + ", sm=" + I1.h.b(sm) + ", md=" + I1.h.b(md) +
        ", lg=" + I1.h.b(lg) + ", xl=" + I1.h.b(xl) + ", xxl=" + I1.h.b(xxl) +
        ", screen=" + I1.h.b(screen) + ")";
  }
}
