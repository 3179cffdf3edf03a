/*
 * Holds three nullable values of any type and compares, hashes and prints them one by one. Java
 * serialization succeeds only if the held values are serializable too.
 */
package app.core2

import java.io.Serializable

class TupleTriple(
	val first: Any?,
	val second: Any?,
	val third: Any?,
) : Serializable{
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TupleTriple) return false
		if (first != other.first) return false
		if (second != other.second) return false
		return third == other.third
	}
	
	/**
	 * Null counts as 0, so holding Int values 1, 2 and 3 gives (1*31+2)*31+3 = 1026.
	 */
	override fun hashCode(): Int {
		var result: Int = (first?.hashCode() ?: 0)
		result = result * 31 + (second?.hashCode() ?: 0)
		result = result * 31 + (third?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "($first, $second, $third)"
	}
}
