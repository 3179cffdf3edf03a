/*
 * Holds one shared composable block that wraps the text label lambda under a fixed key.
 */
package app.printer;

import app.composition.lambda.ComposableBlock;

public abstract class DefaultTextStyle   {

    public static final ComposableBlock defaultStyle = new ComposableBlock(PrinterActionComposables.textLabel, false, -599203830);
}
