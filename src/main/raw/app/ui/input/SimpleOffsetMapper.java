package app.ui.input;

import app.unit.TextLayoutInput;

/**
 * Same offset mapping as OffsetMapper, but without a layout-direction argument.
 */
public interface SimpleOffsetMapper {
    int mapPositionBasic(TextLayoutInput text, long dstOffset, int theme);
}
