package app.ui.input;

import app.unit.LayoutDirection;
import app.unit.TextLayoutInput;

/**
 * Maps a long offset within laid-out text to an int position, given a layout direction.
 */
public interface OffsetMapper {
    int mapPosition(TextLayoutInput text, long dstOffset, int theme, LayoutDirection direction);
}
