/*
 * Holds nine static I0.f_2 instances built the same way as those in ItemTypes, eight from
 * PrintScreenContent members and one from PrintItemContent, each with a false flag and a fixed
 * int. They are created once at class initialization and shared by all readers.
 */
package app.print2;

public abstract class ValueKeys {
  public static final I0.f_2 flagOne = new I0.f_2(PrintScreenContent.flagOneContent, false, -1103720819);
  public static final I0.f_2 flagTwo = new I0.f_2(PrintScreenContent.flagTwoContent, false, -1237424882);
  public static final I0.f_2 flagThree = new I0.f_2(PrintScreenContent.flagThreeContent, false, 607439239);
  public static final I0.f_2 flagFour = new I0.f_2(PrintItemContent.instance, false, -548295183);
  public static final I0.f_2 flagFive = new I0.f_2(PrintScreenContent.flagFiveContent, false, 2129082628);
  public static final I0.f_2 flagSix = new I0.f_2(PrintScreenContent.flagSixContent, false, 107798494);
  public static final I0.f_2 flagSeven = new I0.f_2(PrintScreenContent.flagSevenContent, false, -2000874539);
  public static final I0.f_2 flagEight = new I0.f_2(PrintScreenContent.flagEightContent, false, -814802685);
  public static final I0.f_2 flagNine = new I0.f_2(PrintScreenContent.flagNineContent, false, 1967720234);
}
