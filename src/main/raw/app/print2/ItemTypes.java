/*
 * Holds thirteen static I0.f_2 instances, each built from a content member of PrintScreenContent
 * or ItemTypeContent, a false flag and a fixed int. They are created once when the class
 * initializes and are shared by every reader, and the abstract class serves only as their holder.
 */
package app.print2;

public abstract class ItemTypes {
  public static final I0.f_2 flagDefault = new I0.f_2(PrintScreenContent.backButton, false, -1973658195);
  public static final I0.f_2 flagQuery = new I0.f_2(ItemTypeContent.objects, false, 498653444);
  public static final I0.f_2 flagResult = new I0.f_2(ItemTypeContent.parcelableSpan, false, 56956015);
  public static final I0.f_2 flagPath = new I0.f_2(ItemTypeContent.redo, false, 1472874320);
  public static final I0.f_2 flagName = new I0.f_2(ItemTypeContent.removeView, false, 2076448305);
  public static final I0.f_2 flagCount = new I0.f_2(ItemTypeContent.title, false, 1746661436);
  public static final I0.f_2 flagDate = new I0.f_2(ItemTypeContent.voidLabel, false, 1760784008);
  public static final I0.f_2 flagTitle = new I0.f_2(ItemTypeContent.voiceButton, false, 281454361);

  public static final I0.f_2 flagOwner = new I0.f_2(PrintScreenContent.actionIconButton, false, -1582013931);

  public static final I0.f_2 flagState = new I0.f_2(PrintScreenContent.printAgainPrompt, false, -1412870156);

  public static final I0.f_2 flagKind = new I0.f_2(PrintScreenContent.summaryLayout, false, -1978515673);

  public static final I0.f_2 flagLevel = new I0.f_2(PrintScreenContent.fourRows, false, -982981730);

  public static final I0.f_2 flagType = new I0.f_2(PrintScreenContent.gridRows, false, -281047137);
}
