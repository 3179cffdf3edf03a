/*
 * Property read from a given receiver through get, with an initialize hook.
 */
package app.reflect;

import app.ui.ItemAction;

public interface Property1 extends Property, ItemAction {
    void initialize();

    Object get(Object receiver);
}
