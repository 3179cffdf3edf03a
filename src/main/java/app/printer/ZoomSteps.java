/*
 * Holds a fixed four-step zoom ratio table, plus a mutable index and start and end times.
 */
package app.printer;

public final class ZoomSteps {
    public static final float[] zoomValues = new float[]{1.0f, 1.8f, 2.6f, 3.4f};
    public long endTime;
    public long startTime;
    public int index;

    public ZoomSteps() {    }

}
