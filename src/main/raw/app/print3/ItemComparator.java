/*
 * Comparator for StoredDocument values. It passes the two arguments' addedAt fields to
 * AppUtils.compareNullable in swapped order.
 */
package app.print3;

import app.compose.AppUtils;
import app.models.StoredDocument;
import java.util.Comparator;

public final class ItemComparator implements Comparator {
    // Descending order of addedAt.
    @Override
    public final int compare(Object first, Object second) {
        return AppUtils.compareNullable(((StoredDocument)second).addedAt, ((StoredDocument)first).addedAt);
    }
}
