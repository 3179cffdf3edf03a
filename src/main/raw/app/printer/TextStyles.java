/*
 * Static table of shared ComposableBlock instances. Each wraps one lambda from
 * PrinterActionComposables or SearchScreenComposables under a fixed integer key, with false as the
 * second argument. A field's name says nothing about its content. For example, titleStyle wraps
 * the continue button and captionStyle wraps the find-printers section. Callers such as
 * ComposableContent reach these lambdas only through the field names.
 */
package app.printer;

import app.composition.lambda.ComposableBlock;

public abstract class TextStyles   {

    /**
     * As static finals, all blocks are created once when the class initializes, so every caller
     * shares the same instance and key.
     */
    public static final ComposableBlock bodyStyle = new ComposableBlock(PrinterActionComposables.statusText, false, 427430263);
    /**
     * ComposableContent's mode 1 card passes this block first to CardComponent.render.
     */
    public static final ComposableBlock captionStyle = new ComposableBlock(SearchScreenComposables.findPrintersSection, false, -250416211);
    public static final ComposableBlock labelStyle = new ComposableBlock(SearchScreenComposables.backButton, false, -594321165);
    public static final ComposableBlock subtitleStyle = new ComposableBlock(SearchScreenComposables.resultsList, false, -36664513);
    public static final ComposableBlock buttonStyle = new ComposableBlock(SearchScreenComposables.searchHint, false, -1333779858);
    public static final ComposableBlock overlineStyle = new ComposableBlock(SearchScreenComposables.searchField, false, -111177233);
    public static final ComposableBlock subheadingStyle = new ComposableBlock(SearchScreenComposables.clearButton, false, -1495087256);
    public static final ComposableBlock displayStyle = new ComposableBlock(SearchScreenComposables.searchingText, false, 842442042);

    public static final ComposableBlock headerStyle = new ComposableBlock(PrinterActionComposables.dividerItem, false, -804468299);
    public static final ComposableBlock errorStyle = new ComposableBlock(PrinterActionComposables.spacerItem, false, -554562801);
    public static final ComposableBlock hintStyle = new ComposableBlock(SearchScreenComposables.selectedLabel, false, -1483282049);
    public static final ComposableBlock linkStyle = new ComposableBlock(SearchScreenComposables.locationUnavailableText, false, -1034868656);
    public static final ComposableBlock footnoteStyle = new ComposableBlock(PrinterActionComposables.directionsButton, false, -1905936598);

    /**
     * ComposableContent's mode 0 dialog passes this block to AlertDialog.show.
     */
    public static final ComposableBlock titleStyle = new ComposableBlock(PrinterActionComposables.continueButton, false, -613339416);

    public static final ComposableBlock tagStyle = new ComposableBlock(SearchScreenComposables.searchIconButton, false, -602306178);
    public static final ComposableBlock badgeStyle = new ComposableBlock(PrinterActionComposables.searchAgainButton, false, 1482943305);
    public static final ComposableBlock chipStyle = new ComposableBlock(PrinterActionComposables.grantButton, false, 427144012);
}
