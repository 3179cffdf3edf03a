/*
 * Carries the printer record, name, copy count, sides and page count for
 * PrintEngine.joinPrinterWithRetries. invokeSuspend saves the resumed value, sets the sign bit of
 * label and re-enters that method with null arguments and this object.
 */
package app.discovery2;

public final class PrinterLookupContinuation extends i7.c_2 {
    public int label;
    public Object printerRecord;
    public String printerName;
    public int copyCount;
    public int sides;
    public int pageCount;
    public Object result;
    public final PrintEngine owner;

    public PrinterLookupContinuation(PrintEngine owner, i7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.joinPrinterWithRetries(null, null, this);
    }
}
