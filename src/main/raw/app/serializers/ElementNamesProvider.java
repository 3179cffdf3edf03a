/*
 * Exposes a set of element names through a single getter.
 */
package app.serializers;

import java.util.Set;

public interface ElementNamesProvider {
    Set getElementNames();
}
