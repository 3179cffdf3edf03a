/*
 * Property read without a receiver through get, and also usable as an Action.
 */
package app.reflect;

import app.ui.Action;

public interface Property0 extends Property, Action {
    Object get();
}
