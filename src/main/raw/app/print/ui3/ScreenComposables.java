/*
 * Holds the I0.f_2 values for screen pieces as static finals, so each one is built once when the
 * class initializes and every caller shares that instance. Each wraps one static item from
 * ScreenLambda, or from HomeMenuSlots for the two menu fields, with false and an int that no other
 * field here repeats.
 */
package app.print.ui3;

public abstract class ScreenComposables {

    public static final I0.f_2 topBar = new I0.f_2(ScreenLambda.topBarItem, false, -1440881660);
    public static final I0.f_2 titleRow = new I0.f_2(ScreenLambda.titleRowItem, false, -1851699751);
    /**
     * Field names do not always follow the wrapped item: header wraps liveStatusItem, footer wraps
     * closeRowItem, banner wraps balanceItem and snackbar wraps docxRowItem, so check the item
     * before reusing a field by its name.
     */
    public static final I0.f_2 header = new I0.f_2(ScreenLambda.liveStatusItem, false, 1546619519);

    public static final I0.f_2 footer = new I0.f_2(ScreenLambda.closeRowItem, false, 1500429954);
    public static final I0.f_2 subtitleRow = new I0.f_2(ScreenLambda.subtitleRowItem, false, -1487264584);
    public static final I0.f_2 iconRow = new I0.f_2(ScreenLambda.iconRowItem, false, -1379432026);
    public static final I0.f_2 banner = new I0.f_2(ScreenLambda.balanceItem, false, 1645749405);
    public static final I0.f_2 emptyState = new I0.f_2(ScreenLambda.emptyStateItem, false, -363686103);
    public static final I0.f_2 divider = new I0.f_2(ScreenLambda.dividerItem, false, 579850214);
    public static final I0.f_2 spacer = new I0.f_2(ScreenLambda.spacerItem, false, 1831644573);
    public static final I0.f_2 infoCard = new I0.f_2(ScreenLambda.infoCardItem, false, -1369713443);
    public static final I0.f_2 statsCard = new I0.f_2(ScreenLambda.statsCardItem, false, 1866468510);
    public static final I0.f_2 actionRow = new I0.f_2(ScreenLambda.actionRowItem, false, 1901292447);
    public static final I0.f_2 progressRow = new I0.f_2(ScreenLambda.progressRowItem, false, 1936116384);
    public static final I0.f_2 listHeader = new I0.f_2(ScreenLambda.listHeaderItem, false, -1232450352);
    public static final I0.f_2 listFooter = new I0.f_2(ScreenLambda.listFooterItem, false, -1951357669);
    public static final I0.f_2 chipRow = new I0.f_2(ScreenLambda.chipRowItem, false, -1205501908);
    public static final I0.f_2 badge = new I0.f_2(ScreenLambda.badgeItem, false, -278780078);
    public static final I0.f_2 caption = new I0.f_2(ScreenLambda.captionItem, false, -1967360878);
    public static final I0.f_2 hint = new I0.f_2(ScreenLambda.hintItem, false, -938064631);
    public static final I0.f_2 note = new I0.f_2(ScreenLambda.noteItem, false, 1317479591);
    public static final I0.f_2 snackbar = new I0.f_2(ScreenLambda.docxRowItem, false, -1589102434);
    public static final I0.f_2 toolbar = new I0.f_2(ScreenLambda.toolbarItem, false, -79080609);
    /**
     * These two fields read HomeMenuSlots, so initializing this class also initializes that class
     * as well as ScreenLambda.
     */
    public static final I0.f_2 menuHeader = new I0.f_2(HomeMenuSlots.menuHeaderItem, false, 1858215741);
    public static final I0.f_2 menuFooter = new I0.f_2(HomeMenuSlots.menuFooterItem, false, 2016803369);

}
