/*
 * Holds six I0.f_2 values, built once at class initialization, that mix items from HomeMenuSlots
 * and ScreenLambda; sheetHeader wraps menuItem, sheetFooter wraps moneyRowItem, and sheetAction
 * wraps gotItItem.
 */
package app.print.ui3;

public abstract class SheetComposables {

    public static final I0.f_2 sheetHeader = new I0.f_2(HomeMenuSlots.menuItem, false, -989184541);
    public static final I0.f_2 sheetBody = new I0.f_2(HomeMenuSlots.sheetBodyItem, false, 1184155484);

    public static final I0.f_2 sheetFooter = new I0.f_2(ScreenLambda.moneyRowItem, false, 835515731);
    public static final I0.f_2 sheetContent = new I0.f_2(HomeMenuSlots.sheetContentItem, false, 363143414);
    public static final I0.f_2 sheetAction = new I0.f_2(ScreenLambda.gotItItem, false, -1310608409);
    public static final I0.f_2 sheetDismiss = new I0.f_2(ScreenLambda.sheetDismissItem, false, 1283324867);

}
