/*
 * Pairs a cropped image's URI string with a nullable replaceIndex.
 */
package app.print3

data class CroppedImage(val uri: String, val replaceIndex: Int?)
