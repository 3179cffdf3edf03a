/*
 * Map contract plus unwrap(), which hands out an underlying object of unspecified type.
 */
package app.collections;

import java.util.Map;

public interface ReadOnlyMap extends Map, r7.a {
    Object unwrap();
}
