package app.ui.input;

/**
 * Names three states: focused, or unfocused with either empty or non-empty content.
 */
public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;

    FocusState() {
    }
}
