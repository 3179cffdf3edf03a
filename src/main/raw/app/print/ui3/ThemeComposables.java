/*
 * Holds two I0.f_2 values, built once at class initialization, from ScreenLambda.allActionsItem
 * and ScreenLambda.backButtonItem.
 */
package app.print.ui3;

public abstract class ThemeComposables {

    public static final I0.f_2 lightComposable = new I0.f_2(ScreenLambda.allActionsItem, false, -663752684);
    public static final I0.f_2 darkComposable = new I0.f_2(ScreenLambda.backButtonItem, false, -806861389);
}
