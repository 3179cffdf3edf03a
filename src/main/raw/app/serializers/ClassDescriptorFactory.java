/*
 * Single-method contract that builds a descriptor from a class reference and a list.
 */
package app.serializers;

import java.util.ArrayList;

public interface ClassDescriptorFactory {
    Object createDescriptor(w7.c_2 classifiable, ArrayList arrayList);
}
