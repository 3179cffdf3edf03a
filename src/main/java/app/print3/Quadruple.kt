/*
 * Holds four values of any type and prints them labelled Tuple4.
 */
package app.print3

data class Quadruple(val a: Any?, val b: Any?, val c: Any?, val d: Any?) {
    override fun toString(): String = "Tuple4(a=$a, b=$b, c=$c, d=$d)"
}
