/*
 * Describes a callable member: it can be called positionally or with a parameter map, and it
 * reports its name, parameters, types, visibility and modifiers.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface Callable2 extends Annotated {
    Object call(Object... args);

    Object callBy(Map arguments);

    String getName();

    List getParameters();

    Type2 getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
