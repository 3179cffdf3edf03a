/*
 * Every kind does the same thing: invoke boxes value as an Integer, passes it to onValue and
 * returns app.core2.I_2.a, so kind changes nothing about the result.
 */
package app.print3;

/** Shared action that passes a fixed Int to a callback. */
public final class IntArgAction implements q7.a {
  public final int kind;
  public final q7.c_2 onValue;
  public final int value;

  public IntArgAction(q7.c_2 onCopiesChange, int value, int kind) {
    this.kind = kind;
    this.onValue = onCopiesChange;
    this.value = value;
  }

  @Override public final Object invoke() {
    Integer arg = value;
    switch (kind) {
      case 0: onValue.invoke(arg); return app.core2.I_2.a;
      case 1: onValue.invoke(arg); return app.core2.I_2.a;
      default: onValue.invoke(arg); return app.core2.I_2.a;
    }
  }
}
