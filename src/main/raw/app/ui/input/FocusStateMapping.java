/*
 * Lookup table for switching on FocusState. Indexing it by ordinal gives case labels 1, 2 and 3 in
 * declaration order.
 */
package app.ui.input;

public abstract class FocusStateMapping {
    // Maps FocusState ordinals to switch case labels.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() and filled by ordinal, so the labels stay correct even if the enum
        // is reordered.
        int[] temp = new int[FocusState.values().length];
        temp[FocusState.Focused.ordinal()] = 1;
        temp[FocusState.UnfocusedEmpty.ordinal()] = 2;
        temp[FocusState.UnfocusedNotEmpty.ordinal()] = 3;
        $EnumSwitchMapping$0 = temp;
    }
}
