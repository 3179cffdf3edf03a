/*
 * Declares an empty interface; PrinterOptionContinuation keeps one in its L$0 field.
 */
package app.printing;

public interface PrintProgressListener {}
