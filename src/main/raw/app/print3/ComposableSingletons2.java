/*
 * Holds thirty static composable wrappers, composable0 to composable29. Each is created once, at
 * class initialisation, from a lambda body, the flag false and an int constant. Each field N takes
 * the body named singletons2BodyN with the same N, drawn from PrintFlowButtons, PrintScreens or
 * PrintUiLambda. No two fields share a constant. Because the fields are static and final, every
 * reader gets the same wrapper object while the class stays loaded.
 */
package app.print3;

/** Shared composable lambdas, created once. */
public abstract class ComposableSingletons2 {
    /**
     * PrintFlowButtons supplies twelve bodies, for fields 0, 1, 6, 7, 8, 18, 20, 23, 24, 25, 27
     * and 29.
     */
    public static final I0.f_2 composable0 =
            new I0.f_2(PrintFlowButtons.singletons2Body0, false, -1890577636);

    public static final I0.f_2 composable1 =
            new I0.f_2(PrintFlowButtons.singletons2Body1, false, -1476765395);

    /**
     * PrintScreens supplies twelve bodies, for fields 2, 4, 5, 9, 11 to 15, 21, 22 and 26.
     */
    public static final I0.f_2 composable2 =
            new I0.f_2(PrintScreens.singletons2Body2, false, -705493368);

    /**
     * PrintUiLambda supplies the remaining six bodies, for fields 3, 10, 16, 17, 19 and 28.
     */
    public static final I0.f_2 composable3 =
            new I0.f_2(PrintUiLambda.singletons2Body3, false, -1567797529);

    public static final I0.f_2 composable4 =
            new I0.f_2(PrintScreens.singletons2Body4, false, -445105351);

    public static final I0.f_2 composable5 =
            new I0.f_2(PrintScreens.singletons2Body5, false, 877533434);

    public static final I0.f_2 composable6 =
            new I0.f_2(PrintFlowButtons.singletons2Body6, false, 831164784);

    public static final I0.f_2 composable7 =
            new I0.f_2(PrintFlowButtons.singletons2Body7, false, 1550956530);

    public static final I0.f_2 composable8 =
            new I0.f_2(PrintFlowButtons.singletons2Body8, false, -700607632);

    public static final I0.f_2 composable9 =
            new I0.f_2(PrintScreens.singletons2Body9, false, -781363403);

    public static final I0.f_2 composable10 =
            new I0.f_2(PrintUiLambda.singletons2Body10, false, -1823634668);

    public static final I0.f_2 composable11 =
            new I0.f_2(PrintScreens.singletons2Body11, false, -709579346);

    public static final I0.f_2 composable12 =
            new I0.f_2(PrintScreens.singletons2Body12, false, 157707217);

    public static final I0.f_2 composable13 =
            new I0.f_2(PrintScreens.singletons2Body13, false, 1823580912);

    public static final I0.f_2 composable14 =
            new I0.f_2(PrintScreens.singletons2Body14, false, -805512689);

    public static final I0.f_2 composable15 =
            new I0.f_2(PrintScreens.singletons2Body15, false, 944002614);

    public static final I0.f_2 composable16 =
            new I0.f_2(PrintUiLambda.singletons2Body16, false, -1584461393);

    public static final I0.f_2 composable17 =
            new I0.f_2(PrintUiLambda.singletons2Body17, false, -1034980186);

    public static final I0.f_2 composable18 =
            new I0.f_2(PrintFlowButtons.singletons2Body18, false, 1898807968);

    public static final I0.f_2 composable19 =
            new I0.f_2(PrintUiLambda.singletons2Body19, false, -2010067507);

    public static final I0.f_2 composable20 =
            new I0.f_2(PrintFlowButtons.singletons2Body20, false, 62218620);

    public static final I0.f_2 composable21 =
            new I0.f_2(PrintScreens.singletons2Body21, false, 1273833987);

    public static final I0.f_2 composable22 =
            new I0.f_2(PrintScreens.singletons2Body22, false, -2064916525);

    public static final I0.f_2 composable23 =
            new I0.f_2(PrintFlowButtons.singletons2Body23, false, -1857302474);

    public static final I0.f_2 composable24 =
            new I0.f_2(PrintFlowButtons.singletons2Body24, false, -216923300);

    public static final I0.f_2 composable25 =
            new I0.f_2(PrintFlowButtons.singletons2Body25, false, -2060611810);

    public static final I0.f_2 composable26 =
            new I0.f_2(PrintScreens.singletons2Body26, false, 1043104016);

    public static final I0.f_2 composable27 =
            new I0.f_2(PrintFlowButtons.singletons2Body27, false, -1480043730);

    public static final I0.f_2 composable28 =
            new I0.f_2(PrintUiLambda.singletons2Body28, false, -145851270);

    /**
     * Static initialisers run in the order they are written, so this wrapper is built last, after
     * the other twenty-nine.
     */
    public static final I0.f_2 composable29 =
            new I0.f_2(PrintFlowButtons.singletons2Body29, false, -1603990656);
}
