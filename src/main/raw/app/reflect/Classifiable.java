/*
 * Combines Classifier and Annotated under one type without adding members.
 */
package app.reflect;

public interface Classifiable extends Classifier, Annotated {
}
