/*
 * Callable that also works as a ComposableRef and adds function-modifier queries such as suspend,
 * inline and operator.
 */
package app.reflect;

import app.core2.ComposableRef;

public interface CallableFunction extends Callable2, ComposableRef {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
