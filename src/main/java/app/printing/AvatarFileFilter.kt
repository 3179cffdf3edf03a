/*
 * Accepts a file only when its name starts with "avatar-", the user id and a dash, and ends in
 * lowercase ".jpg".
 */
package app.printing

import java.io.File
import java.io.FileFilter

internal class AvatarFileFilter(private val userId: String) : FileFilter {
    override fun accept(file: File): Boolean {
        return file.name.startsWith("avatar-$userId-") && file.name.endsWith(".jpg")
    }
}
