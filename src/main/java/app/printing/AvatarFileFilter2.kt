/*
 * Accepts files named avatar-, the prefix and a dash, except the excluded file.
 */
package app.printing

import java.io.File
import java.io.FileFilter

class AvatarFileFilter2(val prefix: String, val excluded: File) : FileFilter {
    override fun accept(file: File): Boolean {
        return file.name.startsWith("avatar-$prefix-") && file != excluded
    }
}
