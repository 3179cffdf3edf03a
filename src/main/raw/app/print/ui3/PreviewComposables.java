/*
 * Holds four I0.f_2 values, built once when the class initializes, each wrapping a static item
 * from PrintScreenLambda, ScreenLambda or HomeMenuSlots with false and its own int key.
 */
package app.print.ui3;

public abstract class PreviewComposables {

    public static final I0.f_2 previewLight = new I0.f_2(PrintScreenLambda.summaryContent, false, 1283849608);
    public static final I0.f_2 previewDark = new I0.f_2(ScreenLambda.previewDarkItem, false, 1190841127);

    public static final I0.f_2 previewSmall = new I0.f_2(PrintScreenLambda.refreshContent, false, 646476470);
    public static final I0.f_2 previewLarge = new I0.f_2(HomeMenuSlots.previewLargeItem, false, -1949675290);

}
