package app.ui.input;

import java.util.LinkedHashMap;

/**
 * Owns one LinkedHashMap of the kind that DateFormatter.formatMillis takes as its cache.
 */
public final class FormatCache {
    public final LinkedHashMap cache = new LinkedHashMap();

    public FormatCache() {
    }
}
