/*
 * Formats epoch milliseconds with a pattern and locale. It reuses SimpleDateFormat instances from
 * a caller-supplied cache keyed by pattern plus language tag, and every formatter uses
 * DateModel.timeZone.
 */
package app.ui.input;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class DateFormatter {
    public static String formatMillis(long epochMillis, String pattern, Locale locale, LinkedHashMap cache) {
        // The key is plain concatenation, so pattern "yyyy" with locale tag "en-US" gives
        // "yyyyen-US".
        String cacheKey = pattern + locale.toLanguageTag();
        Object sdf = cache.get(cacheKey);
        if (sdf == null) {
            SimpleDateFormat instance = new SimpleDateFormat(pattern, locale);
            sdf = instance;
            // The time zone is set only when a formatter is created, and cached formatters keep
            // it.
            instance.setTimeZone(DateModel.timeZone);
            cache.put(cacheKey, sdf);
        }
        SimpleDateFormat formatter = (SimpleDateFormat) sdf;
        Calendar calendar = Calendar.getInstance(DateModel.timeZone);
        calendar.setTimeInMillis(epochMillis);
        return formatter.format(Long.valueOf(calendar.getTimeInMillis()));
    }
}
