/*
 * Holds fifteen static composable wrappers. Each is built once, when the class is initialised,
 * from a lambda body in PrintUiLambda or PrintFlowButtons, the flag false and its own int
 * constant. Callers read the fields directly, so every use gets the same instance.
 */
package app.print3;

/** Shared composable lambdas, created once. */
public abstract class CachedComposables {
  /**
   * No two fields here share an int constant.
   */
  public static final I0.f_2 cachedComposable0 =
      new I0.f_2(PrintUiLambda.decreaseCopiesItem, false, -527940070);

  public static final I0.f_2 cachedComposable1 =
      new I0.f_2(PrintUiLambda.idTypeRowItem, false, 1662339217);

  public static final I0.f_2 cachedComposable2 =
      new I0.f_2(PrintUiLambda.backgroundItem, false, -756951386);

  public static final I0.f_2 cachedComposable3 =
      new I0.f_2(PrintUiLambda.cornerTrimItem, false, 297235036);

  public static final I0.f_2 cachedComposable4 =
      new I0.f_2(PrintUiLambda.lightModeItem, false, 1677790720);

  /**
   * ScreenContentLambda passes this wrapper as the content of its kind 0 button.
   */
  public static final I0.f_2 cachedComposable5 =
      new I0.f_2(PrintFlowButtons.cachedBody5, false, 728375270);

  public static final I0.f_2 cachedComposable6 =
      new I0.f_2(PrintUiLambda.cachedBody6, false, -1508359684);

  public static final I0.f_2 cachedComposable7 =
      new I0.f_2(PrintUiLambda.cachedBody7, false, 1712877259);

  /**
   * Fields 5, 8, 9, 10 and 11 take their bodies from PrintFlowButtons; every other field takes its
   * body from PrintUiLambda.
   */
  public static final I0.f_2 cachedComposable8 =
      new I0.f_2(PrintFlowButtons.cachedBody8, false, 1378124208);

  public static final I0.f_2 cachedComposable9 =
      new I0.f_2(PrintFlowButtons.cachedBody9, false, -923483553);

  public static final I0.f_2 cachedComposable10 =
      new I0.f_2(PrintFlowButtons.cachedBody10, false, 44388095);

  public static final I0.f_2 cachedComposable11 =
      new I0.f_2(PrintFlowButtons.cachedBody11, false, 906221697);

  public static final I0.f_2 cachedComposable12 =
      new I0.f_2(PrintUiLambda.cachedBody12, false, 805025797);

  public static final I0.f_2 cachedComposable13 =
      new I0.f_2(PrintUiLambda.cachedBody13, false, 1235942598);

  public static final I0.f_2 cachedComposable14 =
      new I0.f_2(PrintUiLambda.cachedBody14, false, 1666859399);
}
