/*
 * Holds four static composable wrappers. Each is built once at class initialisation from
 * PrintScreens.singletons3BodyN with the same index N, the flag false and a distinct int constant.
 */
package app.print3;

/** Shared composable lambdas, created once. */
public abstract class ComposableSingletons3 {
    public static final I0.f_2 composable0 =
            new I0.f_2(PrintScreens.singletons3Body0, false, -1825401159);

    public static final I0.f_2 composable1 =
            new I0.f_2(PrintScreens.singletons3Body1, false, -1091344316);

    public static final I0.f_2 composable2 =
            new I0.f_2(PrintScreens.singletons3Body2, false, 1479220367);

    public static final I0.f_2 composable3 =
            new I0.f_2(PrintScreens.singletons3Body3, false, -2054685059);
}
