/*
 * Abstract one-argument function type whose protected constructor leaves instantiation to
 * subclasses.
 */
package app.ui

abstract class LambdaBase protected constructor() : (Any?) -> Any?
