/*
 * Implements file-system operations on java.nio. f reads basic attributes without following
 * symbolic links and returns null when that read fails with a file-system error. For a link, it
 * reports the target as a parsed path. j performs an atomic, replacing move and turns
 * missing-source and unsupported-move errors into java.io exceptions. k turns file times of zero
 * into null.
 */
package T7

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption.NOFOLLOW_LINKS
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption.ATOMIC_MOVE
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class B_2 : A_2() {

  override fun f(path: G_2): r_2? {
    val nioPath = path.f()
    val attrs = try {
      // NOFOLLOW_LINKS makes a symlink report its own attributes, so isSymbolicLink can be true.
      Files.readAttributes(nioPath, BasicFileAttributes::class.java, NOFOLLOW_LINKS)
    } catch (e: FileSystemException) {
      // NoSuchFileException and AccessDeniedException are both FileSystemException subclasses, so
      // a missing or unreadable path yields null.
      return null
    }
    val symlinkTarget = if (attrs.isSymbolicLink) Files.readSymbolicLink(nioPath) else null
    return r_2(
      attrs.isRegularFile,
      attrs.isDirectory,
      symlinkTarget?.toString()?.a(),
      attrs.size(),
      attrs.creationTime()?.k(),
      attrs.lastModifiedTime()?.k(),
      attrs.lastAccessTime()?.k(),
    )
  }

  override fun j(source: G_2, target: G_2) {
    try {
      Files.move(source.f(), target.f(), ATOMIC_MOVE, REPLACE_EXISTING)
    } catch (e: NoSuchFileException) {
      // The NIO exception's message, usually the path, is carried into the java.io exception.
      throw FileNotFoundException(e.message)
    } catch (e: UnsupportedOperationException) {
      // Atomic moves aren't supported on this file system.
      throw IOException("atomic move not supported")
    }
  }

  override fun toString() = "NioSystemFileSystem"

  /** Epoch milliseconds of this file time, or null when it is zero. */
  private fun FileTime.k(): Long? {
    val ms = toMillis()
    return if (ms == 0L) null else ms
  }
}
