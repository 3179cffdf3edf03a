@file:JvmName("F_2")

package T7

import java.io.File

/** Parses this string into a [G_2] path. */
fun String.a(): G_2 {
  // Each call fills its own new buffer, so calls share nothing.
  val buffer = k_2()
  buffer.G0(this)
  return U7.c_2.d(buffer, false)
}

/** Converts this [File] into a [G_2] path. */
fun File.b(): G_2 = toString().a()
