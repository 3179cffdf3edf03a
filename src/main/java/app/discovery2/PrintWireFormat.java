/*
 * Describes a format that print data can be sent in: a MIME-style format string, a display label,
 * and whether pages must be rendered before sending. The static block builds four instances and
 * lists them in ALL_FORMATS. Only PDF is sent without rendering, and only JPEG and URF also have
 * constants of their own. Instances compare by all three fields, so a format built elsewhere with
 * the same values equals the shared one.
 */
package app.discovery2;

import java.util.List;

public final class PrintWireFormat {
    public static final PrintWireFormat JPEG;
    public static final PrintWireFormat URF;
    public static final List<PrintWireFormat> ALL_FORMATS;
    public final String documentFormat;
    public final boolean requiresRender;
    public final String label;

    static {
        PrintWireFormat pdf = new PrintWireFormat("application/pdf", "PDF", false);
        JPEG = new PrintWireFormat("image/jpeg", "JPEG", true);
        PrintWireFormat pwgRaster = new PrintWireFormat("image/pwg-raster", "PWG Raster", true);
        URF = new PrintWireFormat("image/urf", "URF (Apple Raster)", true);
        // Arrays.asList gives a fixed-size list, so add or remove throws. Its order is PDF, JPEG,
        // URF, PWG Raster, which is not the order the instances were created in.
        ALL_FORMATS = java.util.Arrays.asList(pdf, JPEG, URF, pwgRaster);
    }

    /**
     * documentFormat and label must not be null, because equals and hashCode call methods on both.
     */
    public PrintWireFormat(String documentFormat, String label, boolean requiresRender) {
        this.documentFormat = documentFormat;
        this.requiresRender = requiresRender;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrintWireFormat) {
                PrintWireFormat wire = (PrintWireFormat) other;
                if (this.documentFormat.equals(wire.documentFormat) && this.requiresRender == wire.requiresRender && this.label.equals(wire.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((this.documentFormat.hashCode() * 31 + Boolean.hashCode(this.requiresRender)) * 31) + this.label.hashCode();
    }

    @Override
    public String toString() {
        return "PrintWire(documentFormat=" + this.documentFormat + ", requiresRender=" + this.requiresRender + ", label=" + this.label + ")";
    }
}
